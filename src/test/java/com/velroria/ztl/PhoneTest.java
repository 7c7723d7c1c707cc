package com.velroria.ztl;

import static com.velroria.ztl.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.View.PhoneNumActivity;
import com.velroria.ztl.View.PhoneNumShowActivity;
import com.velroria.ztl.page.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandinServer;

/** Bind the phone number with a code, show it, open the change. */
public class PhoneTest extends AppTestBase {

    /**
     * Each test builds a fresh bind screen of its own.
     */
    static PhoneNumActivity phoneScreen() {
        return Robolectric.buildActivity(PhoneNumActivity.class).setup().get();
    }

    @Test
    public void bindShowAndChangeThePhone() {
        loggedIn("phone1@example.com", "pw1");
        PhoneNumActivity bind = phoneScreen();
        assertEquals("绑定手机号", text(bind, R.id.phone_toolbar_title));
        type(bind, R.id.phone_num, "13800000001");
        settle();
        bind.findViewById(R.id.verify).performClick();
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Reads the code the server issued for this number. The verify tap and settle() must come
        // before this call.
        type(bind, R.id.verify_num, StandinServer.lastVerifyCode("13800000001"));
        bind.findViewById(R.id.bind_phone).performClick();
        settle();
        assertEquals("手机号码已绑定成功，如需修改请在个人中心进行修改", ShadowToast.getTextOfLatestToast());
        // Time moves 2000 ms before the finish and result code 5 are checked.
        advance(2000);
        assertTrue(bind.isFinishing());
        assertEquals(5, shadowOf(bind).getResultCode());
        assertEquals("13800000001", SharedUtil.getString("phone"));

        // A new show screen displays the stored number. Its change button opens PhoneNumActivity
        // again, this time with the change title.
        PhoneNumShowActivity show = Robolectric.buildActivity(PhoneNumShowActivity.class).setup().get();
        assertEquals("已绑定手机号: 13800000001", text(show, R.id.phone_num_show));
        show.findViewById(R.id.btn_phone_change).performClick();
        PhoneNumActivity change = follow(show, PhoneNumActivity.class);
        assertEquals("修改手机号", text(change, R.id.phone_toolbar_title));
    }

    /** No number: refused before any request; a wrong code: the server's refusal is shown and nothing is stored. */
    @Test
    public void aNumberAndItsRightCodeAreNeeded() {
        loggedIn("phone2@example.com", "pw2");
        PhoneNumActivity bind = phoneScreen();
        // With the number field empty, both the send button and the bind button give the same
        // number toast.
        bind.findViewById(R.id.verify).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.bind_phone).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.phone_num, "13800000002");
        settle();
        bind.findViewById(R.id.verify).performClick();
        settle();
        // -1 is typed as a wrong code. The error toast is expected, the screen stays open after
        // the same 2000 ms, and phone stays empty.
        type(bind, R.id.verify_num, "-1");
        bind.findViewById(R.id.bind_phone).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        advance(2000);
        assertFalse(bind.isFinishing());
        assertEquals("", SharedUtil.getString("phone"));
    }
}
