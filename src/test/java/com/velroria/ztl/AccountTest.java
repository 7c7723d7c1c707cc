/*
 * Drives the account screens through Robolectric against StandinServer: login from MineActivity,
 * refused logins, the start's sign-in again with a stored account, WeChat login, register and find
 * password. Each test begins with UserInfo cleared and makes its accounts on the server with
 * account or loggedIn, then types into the screens and clicks as a person would. Answers come back
 * on other threads, so checks that depend on them come after settle or waitUntil. Verification
 * codes are read from StandinServer.lastVerifyCode, and results between activities are passed by
 * hand with receiveResult.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velroria.ztl.Base.Appcontext;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.FindPassActivity;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.MineActivity;
import com.velroria.ztl.View.RegisterActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandinServer;

/** Login (account, auto-login, WeChat), register and find password. */
public class AccountTest extends AppTestBase {

    @Before
    public void reset() {
        // UserInfo is reached through static calls, so a login left by an earlier test would
        // otherwise carry into this one.
        UserInfo.clean();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Ticks the agreement box every time, so a test that needs it unticked must untick it
     * afterwards and click for itself; returns the same activity, so one call can build and fill
     * it.
     */
    static LoginActivity fillLogin(LoginActivity login, String id, String pwd) {
        type(login, R.id.edit_email, id);
        type(login, R.id.edit_password, pwd);
        ((CheckBox) login.findViewById(R.id.agree_box)).setChecked(true);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheProfileAndReturnsToTheCaller() {
        account("login1@example.com", "pw1234");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.stay_unlogin).performClick();
        LoginActivity login = follow(mine, LoginActivity.class);
        fillLogin(login, "login1@example.com", "pw1234");
        waitUntil(login::isFinishing);
        // Result code 2 is what the login hands back to its caller; the same code is passed on to
        // MineActivity below.
        assertEquals(2, shadowOf(login).getResultCode());
        assertEquals("login1@example.com", SharedUtil.getString("id"));
        assertEquals("非会员", SharedUtil.getString("isvip"));
        // The password is kept as its MD5 under pass1; the start's sign-in test changes this value
        // to make the server refuse.
        assertEquals(MyUtils.getMD5("pw1234"), SharedUtil.getString("pass1"));

        // Hands the login's result to MineActivity, as Android would on return; the checks after
        // it are on what the caller does with that result.
        shadowOf(mine).receiveResult(login.getIntent(), 2, shadowOf(login).getResultIntent());
        assertTrue(SharedUtil.getBoolean("logined"));
        assertEquals("login1@example.com", text(mine, R.id.text_nickname));
        assertEquals("非会员", text(mine, R.id.mine_login));
    }

    /** An empty password or an unticked agreement stops the login before any request; a wrong password is refused and shown. */
    @Test
    public void loginRefusals() {
        account("login2@example.com", "right1");
        LoginActivity login = fillLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                "login2@example.com", "");
        // The box is ticked here and the password empty, so this toast is the empty-password
        // refusal.
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agree_box)).setChecked(false);
        type(login, R.id.edit_password, "wrong1");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // No ProgressDialog shows that the unticked box stopped the login before any request went
        // out.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        fillLogin(login, "login2@example.com", "wrong1");
        // The server refuses the wrong password, so this toast arrives later on the main looper.
        waitUntil(() -> "账号密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SharedUtil.getBoolean("logined"));
    }

    /** The start signs in again with the stored account; a stored password the server refuses logs out. */
    @Test
    public void startSignsInAgainWithTheStoredAccount() {
        loggedIn("auto1@example.com", "pw5678");
        // Blanked so that the check below proves the sign-in wrote the nickname back.
        SharedUtil.putString("nickname", "");
        ((Appcontext) RuntimeEnvironment.getApplication()).onCreate();
        settle();
        assertEquals("auto1@example.com", SharedUtil.getString("nickname"));
        assertEquals("auto1@example.com", UserInfo.get_id());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // A hash of another password turns the stored account into one the server refuses.
        SharedUtil.putString("pass1", MyUtils.getMD5("stale"));
        ((Appcontext) RuntimeEnvironment.getApplication()).onCreate();
        settle();
        assertFalse(SharedUtil.getBoolean("logined"));
    }

    @Test
    public void weChatLoginSignsInThroughWxAuth() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Puts the WeChat package into the package manager before the login screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_wechat).performClick();
        assertEquals("请先阅读隐私政策并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agree_box)).setChecked(true);
        login.findViewById(R.id.img_wechat).performClick();
        // With the box ticked, the click hands over to WeChat and the login screen closes.
        assertTrue(login.isFinishing());

        // Plays WeChat's answer: an auth code delivered to WXEntryActivity, which signs in through
        // the server and then closes.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("wx_auth_code", "CODE9");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        settle();
        assertTrue(entry.isFinishing());
        assertTrue(SharedUtil.getBoolean("logined"));
        assertEquals("wechat", SharedUtil.getString("type"));
        assertTrue(SharedUtil.getString("id").startsWith("wx"));
        assertEquals("非会员", SharedUtil.getString("isvip"));
    }

    /** Register with a code, then find the password with a new code, each result filling the login form. */
    @Test
    public void registerThenFindPasswordReturnToLogin() {
        String id = "reg1@example.com";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_register).performClick();
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.edit_email, id);
        reg.findViewById(R.id.btn_sendcode).performClick();
        settle();
        // The code the server sent to this address, read back from the server instead of from a
        // mailbox.
        type(reg, R.id.edit_code, StandinServer.lastVerifyCode(id));
        type(reg, R.id.edit_password, "first1");
        reg.findViewById(R.id.btn_submit).performClick();
        settle();
        assertTrue(reg.isFinishing());
        assertEquals((int) Api.REGISTERCODERESULT, shadowOf(reg).getResultCode());
        shadowOf(login).receiveResult(reg.getIntent(), Api.REGISTERCODERESULT, shadowOf(reg).getResultIntent());
        assertEquals(id, text(login, R.id.edit_email));
        assertEquals("first1", text(login, R.id.edit_password));

        login.findViewById(R.id.text_findpass).performClick();
        FindPassActivity find = follow(login, FindPassActivity.class);
        type(find, R.id.edit_email, id);
        find.findViewById(R.id.btn_sendcode).performClick();
        settle();
        type(find, R.id.edit_code, StandinServer.lastVerifyCode(id));
        type(find, R.id.edit_password, "second2");
        find.findViewById(R.id.btn_submit).performClick();
        // Submitting the new password finishes the screen only after the server answers.
        waitUntil(find::isFinishing);
        shadowOf(login).receiveResult(find.getIntent(), Api.FINDBACK, shadowOf(find).getResultIntent());
        assertEquals("second2", text(login, R.id.edit_password));
        // Logging in with the new password checks that the server took the change.
        fillLogin(login, id, "second2");
        waitUntil(login::isFinishing);
        assertEquals(id, SharedUtil.getString("id"));
    }

    /** Register needs an account; a code goes only to an email address (IsPhoneOrMail); a wrong code is refused. */
    @Test
    public void codesGoOnlyToEmailAndAWrongCodeIsRefused() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.edit_code, "123456");
        type(reg, R.id.edit_password, "pw");
        reg.findViewById(R.id.btn_submit).performClick();
        settle();
        // With no account typed, submit is refused with the same toast as an empty login.
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());

        type(reg, R.id.edit_email, "13800138000");
        reg.findViewById(R.id.btn_sendcode).performClick();
        assertEquals("请输入正确的", ShadowToast.getTextOfLatestToast());
        // A phone number is refused before any request is made: the server holds no code for it.
        assertNull(StandinServer.lastVerifyCode("13800138000"));

        type(reg, R.id.edit_email, "reg2@example.com");
        reg.findViewById(R.id.btn_sendcode).performClick();
        settle();
        // Chooses a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(reg, R.id.edit_code, "000000".equals(StandinServer.lastVerifyCode("reg2@example.com")) ? "111111" : "000000");
        type(reg, R.id.edit_password, "pw");
        reg.findViewById(R.id.btn_submit).performClick();
        settle();
        assertFalse(reg.isFinishing());
        assertEquals("该号码已经注册过，请找回密码或换别的手机号码注册吧", ShadowToast.getTextOfLatestToast());
    }
}
