/*
 * Lets the user pick one image from the device gallery, preview it, and upload it with an order
 * parameter when the confirm button is pressed. A pick click first checks camera and storage
 * permissions, then opens the gallery. onActivityResult keeps the returned Uri in selectedImage
 * and swaps the empty layout for the preview. The confirm click resolves that Uri to a file path
 * and hands it to the shared UploadUtil instance, with this activity as listener. onUploadDone
 * relays the result through handler, which shows the response code, message and elapsed time in a
 * toast.
 */
package com.velroria.ztl.View;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.UploadUtil;
import com.velroria.ztl.page.PermissionsChecker;
import com.velroria.ztl.page.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumeActivity extends BaseActivity implements View.OnClickListener, UploadUtil.OnUploadProcessListener{
    private ImageView img_back,img_select;
    private String TAG = AlbumeActivity.class.getSimpleName();
    /**
     * Request code for the gallery pick; it shares the value 1 with TO_UPLOAD_FILE, but one is an
     * activity result code and the other a handler message type, so they do not meet.
     */
    private int CHOOSE_IMAGE = 1;
    private PermissionsChecker checker;
    private static final int PERMISSION_REQUEST = 100;
    /**
     * When lacksPermissions reports true for this set, all three are requested together and that
     * click does not open the gallery.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only in onActivityResult, so the confirm click reads null until a result carrying data
     * has arrived.
     */
    private Uri selectedImage;
    private List<Uri> uris;
    private LinearLayout layout_select,layout_getimg;
    private TextView text_add;
    private Button btn_sure;
    public static final int TO_SELECT_PHOTO = 3;
    private ProgressDialog progressDialog;
    protected static final int TO_UPLOAD_FILE = 1;  //  上传文件
    protected static final int UPLOAD_FILE_DONE = 2;  //  上传文件响应
    private static final int UPLOAD_INIT_PROCESS = 4;   //  上传初始化
    private static final int UPLOAD_IN_PROCESS = 5; //  上传中

    private TextView text_title;

    @Override
    protected void init() {
        super.init();
        img_back = findViewById(R.id.back);
        img_select = findViewById(R.id.img_select);
        layout_getimg = findViewById(R.id.layout_getimg);
        layout_select = findViewById(R.id.layout_select);
        text_add = findViewById(R.id.text_add);
        btn_sure = findViewById(R.id.btn_sure);
        text_title = findViewById(R.id.main_toolbar_title);

        checker = new PermissionsChecker(this.mContxt);
        Button button = findViewById(R.id.button);

        img_back.setOnClickListener(this);
        button.setOnClickListener(this);
        // text_add gets no listener here; onActivityResult attaches one once an image is shown, so
        // it works as a re-pick button only after the first pick.
        btn_sure.setOnClickListener(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_album_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
            case R.id.button:
                if (checker.lacksPermissions(PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
                } else {
                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentToPickPic, CHOOSE_IMAGE);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_sure:
                progressDialog = new ProgressDialog(this);
                String fileName = MyUtils.getRealPathFromUri(this, selectedImage);
                Toast.makeText(this,fileName,Toast.LENGTH_SHORT).show();
                UploadUtil uploadUtil = UploadUtil.getInstance();
                uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
                String picSuffix = "jpg";
                Map<String, String> params = new HashMap<>();
                params.put("orderId", "11111");
                // 上传文件
                    uploadUtil.uploadFile(fileName, picSuffix, "https://api.service.example/image-re/", params );
                progressDialog.setMessage("正在识别中...");
                progressDialog.show();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        // Swaps the empty-state layout for the preview and shows text_add, now clickable, for
        // choosing another image.
        layout_select.setVisibility(View.GONE);
        layout_getimg.setVisibility(View.VISIBLE);
        text_add.setVisibility(View.VISIBLE);
        text_add.setOnClickListener(this);
        text_title.setText("已选图片");
        selectedImage = data.getData();
        // This load runs for any result that carries data, before requestCode and resultCode are
        // checked; the block below loads the same Uri again only for an OK gallery result.
        Glide.with(this)
                .load(selectedImage)
                .centerCrop()
                .into(img_select);
        if (requestCode == CHOOSE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                Glide.with(this)
                        .load(selectedImage)
                        .centerCrop()
                        .into(img_select);

            }
        }
    }

    @Override
    public void initUpload(int fileSize) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        progressDialog.dismiss();
        // The result travels as a message: what marks it as done, arg1 carries the response code
        // and obj the message text, and handleMessage unpacks them.
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    /**
     * 上传服务器响应回调
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case TO_UPLOAD_FILE:
                    toUploadFile();
                    break;
                case UPLOAD_INIT_PROCESS:
                    break;
                case UPLOAD_IN_PROCESS:
                    break;
                case UPLOAD_FILE_DONE:
                    // Example: response code 200, message ok and a request time of 2 give three
                    // lines: the code, the message, then 2 followed by the seconds unit.
                    String result ="响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒";
                    Toast.makeText(AlbumeActivity.this, result, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 上传所选的第一个文件
     */
    private void toUploadFile() {
        progressDialog.setMessage("正在上传文件...");
        progressDialog.show();
        UploadUtil uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态

        String picSuffix = "img";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "11111");
        String fileName = MyUtils.getRealPathFromUri(this, uris.get(0));
        uploadUtil.uploadFile(fileName, picSuffix, "https://api.service.example/image-re/", params );
    }
}
