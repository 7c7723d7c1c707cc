/*
 * Hosts a com.tencent.smtt WebView that loads the URL from the "url" extra, routes page
 * navigation, and answers the page's file-upload requests with camera or video capture. The
 * WebViewClient turns tel: links into a dial attempt and sends URLs whose port segment is 808 to
 * an outside ACTION_VIEW activity; other URLs load in the same view. MyChromeClient stores the
 * page's upload callback in mUploadMessage or mUploadCallbackAboveL and starts capture.
 * onActivityResult later hands the resulting Uri back and nulls the stored callback. isVideo, set
 * while a URL is routed, and imageUri, set before capture, carry state between these steps.
 */
package com.velroria.ztl.page;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.ztl.page.R;
import com.velroria.ztl.Util.PhotoUtils;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class WebTecentActivity extends AppCompatActivity {

    private final String TAG = WebTecentActivity.class.getName();

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate; onDestroy destroys
     * the view and sets this field to null.
     */
    @BindView(R.id.tecent_webview)
    WebView webView;

    /**
     * Request codes that onActivityResult uses to tell a photo result from a video result;
     * PERMISSION_REQUEST also marks the runtime request checked in onRequestPermissionsResult.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 110;
    private static final int PERMISSION_REQUEST = 1110;

    private static final int PHONE_REQUEST = 1111;

    /**
     * Requested all at once at the end of onCreate; onRequestPermissionsResult ignores a refusal
     * of CAPTURE_AUDIO_OUTPUT when deciding whether to warn.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,//权限
            Manifest.permission.RECORD_AUDIO,//录音
            Manifest.permission.MODIFY_AUDIO_SETTINGS,//修改音频设置
            Manifest.permission.CAPTURE_AUDIO_OUTPUT,//使用输出音频
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 文件数据
     */
    private Uri imageUri;

    /**
     * 选中类型
     */
    private String acceptType;

    /**
     * 文件选择回调
     *
     * @see #onActivityResult
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The openFileChooser overloads store the single-Uri callback and onShowFileChooser stores the
     * array callback. If both are set, onActivityResult answers the array callback first, then
     * nulls whichever one it answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Rewritten for every non-empty URL that passes through shouldOverrideUrlLoading. The Chrome
     * client reads it later as the default choice between recording video and taking a photo.
     */
    private boolean isVideo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tecent);
        // Must run right after setContentView so that webView is non-null before the settings
        // below use it.
        ButterKnife.bind(this);

        // The extension can be null, so the scroll bars are disabled only when it exists;
        // otherwise they keep their defaults.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false); // 禁用水平滚动条
            webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false); // 禁用垂直滚动条
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true); // 开启 DOM 存储功能，DOM 存储功能默认是限制大小为 5M 的，超出大小会抛出 Exception
        webSettings.setDefaultTextEncodingName("UTF-8"); // 设置 WebView 的字符编码

        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true); // 是否可访问本地文件，默认值 true
        webSettings.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);    // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false

        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new MyChromeClient());

        // Decides for each URL whether to dial, open it outside, or load it here. It returns true
        // for every non-empty URL, so the view never loads one by itself, and the else branch
        // calls loadUrl explicitly.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.w(TAG, "shouldOverrideUrlLoading: " + url);
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }


                // Runs before the tel: check, so the default capture type is updated for every
                // non-empty URL, including tel: links.
                isVideo = url.contains("vedio");
                if (url.startsWith("tel:")) {
                    String phone = url.substring(url.lastIndexOf("/") + 1);
                    callPhone(phone);
                    return true;
                }

                int apiStart = url.lastIndexOf(":") + 1;
                int apiEnd = url.lastIndexOf("/");
                String api = apiEnd >= apiStart ? url.substring(apiStart, apiEnd) : "";
                // A port segment of 808 hands the URL to whichever activity handles ACTION_VIEW
                // for it, and this page stays where it was.
                if (api.equals("808")) {
                    //表示不需要去webview加载，启动一个新的Activity访问数据
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    WebTecentActivity.this.startActivity(intent);
                } else {
                    //需要webview继续加载
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // History is cleared before the first load, so back navigation in onKeyDown starts from
        // the URL loaded below.
        webView.clearHistory();
        webView.clearCache(true);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

        // Requested after the page has started loading; the user's answer arrives in
        // onRequestPermissionsResult.
        requestPermissions();

    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        Log.w(TAG, "callPhone: " + phone);
        // ACTION_CALL dials straight away, so it is started only once CALL_PHONE is granted;
        // otherwise only the permission prompt appears and no call starts.
        Intent i = new Intent(Intent.ACTION_CALL);
        // Adds the tel: scheme only when it is missing, so both "12345" and "tel:12345" become
        // "tel:12345".
        i.setData(Uri.parse(phone.startsWith("tel:") ? phone : "tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(i);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PHOTO_REQUEST);
        }
    }

    /**
     * 录视频
     */

    private void recordVideo() {
        // Asks the camera app for high-quality video (1) limited to 30 seconds. The clip's Uri
        // comes back in data to onActivityResult under VIDEO_REQUEST.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 显示图片选择器
     */
    private void showPhotoChooser() {

        //系统图库
        Intent photoIntent = new Intent(Intent.ACTION_PICK);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        //拍照
        //fileUri
        File file = new File(getFilesDir(), "zhangtl");
        File photoFile = new File(file, SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        }
        Intent photoCaptureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            photoCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        photoCaptureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //组合图库与拍照的选择Intent
        Intent sumIntent = new Intent(Intent.ACTION_CHOOSER);
        sumIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        sumIntent.putExtra(Intent.EXTRA_INTENT, photoIntent);
        sumIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{photoCaptureIntent});

        startActivityForResult(sumIntent, PHOTO_REQUEST);

    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Chooses the output file and its Uri before capture starts, because the camera writes to
        // imageUri and onActivityResult falls back to it when the result carries no Uri. On API 24
        // and later the file is in the app's private files directory, shared through the
        // FileProvider authority package name plus ".fileprovider". Below API 24 a plain file Uri
        // on external storage is used.
        final String FILE_PATH = Build.VERSION.SDK_INT >= 24 ? "zhangtls" : "pics";
        if (Build.VERSION.SDK_INT >= 24) {
            File zhangtlfile = new File(getFilesDir(), FILE_PATH);

            Log.d(TAG, "takePhoto: " + zhangtlfile.getPath());

            // mkdir creates a single level, so the parent is created first; this covers at most
            // two missing levels.
            if (!zhangtlfile.exists()) {
                zhangtlfile.getParentFile().mkdir();
                zhangtlfile.mkdir();
            }

            // The name comes from currentThreadTimeMillis, which is the thread's CPU time rather
            // than wall-clock time, giving names such as 1234.jpg.
            File picFile = new File(zhangtlfile, SystemClock.currentThreadTimeMillis() + ".jpg");
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picFile);
        } else {
            File zhangtlfile = new File(Environment.getExternalStorageDirectory(), FILE_PATH);
            if (!zhangtlfile.exists()) {
                zhangtlfile.getParentFile().mkdir();
                zhangtlfile.mkdir();
            }
            Log.d(TAG, "takePhoto: " + zhangtlfile.getPath() + "  " + zhangtlfile.exists());
            File picFile = new File(zhangtlfile, SystemClock.currentThreadTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(picFile);
        }

        // Passes the same PHOTO_REQUEST code that onActivityResult checks, so the photo result
        // takes that branch.
        PhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
    }

    /**
     * 截获 返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history and falls through to the default handling,
        // which closes the activity, only when no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 监听页面回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both capture paths end here. Each answers at most one stored upload callback and nulls
        // it, so a callback is never answered twice. The early returns leave results alone when no
        // callback is waiting.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + " " + resultCode);
        if (requestCode == PERMISSION_REQUEST && resultCode == 1) {
            Toast.makeText(this, "开户功能您不能正常使用", Toast.LENGTH_LONG).show();
        }

        if (requestCode == PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            // For a photo the result is null on cancel. Otherwise it is the Uri in data, or
            // imageUri when the camera wrote to EXTRA_OUTPUT and returned no Uri. The single-Uri
            // callback gets Uri.EMPTY instead of null.
            Uri result = resultCode != RESULT_OK ? null : (data != null && data.getData() != null ? data.getData() : imageUri);
            // The array callback is answered by onActivityResultAboveL, which builds its own
            // results from data and does not use result.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result == null ? Uri.EMPTY : result);
                mUploadMessage = null;
            }
        }

        if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            // For video, the Uri from data is used only on RESULT_OK. A cancel still answers the
            // page, with an empty array or Uri.EMPTY.
            Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result == null ? Uri.EMPTY : result);
                mUploadMessage = null;
            }
        }

    }

    /**
     * Builds the answer for onShowFileChooser: null on cancel, and on success every ClipData item,
     * the data string as one Uri, or imageUri when the Intent holds neither. For example, a result
     * with two clip items gives a two-element array.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else {
                    results = new Uri[]{imageUri};
                }
            }
        }
        PhotoUtils.getBitmapFromUri(imageUri, this);
        // Nulling after answering keeps each request answered once, and onActivityResult's null
        // checks then skip any later results.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Warns once, at the first refused permission other than CAPTURE_AUDIO_OUTPUT. For
        // example, results of granted then denied show the toast at index 1 and stop the loop.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !Manifest.permission.CAPTURE_AUDIO_OUTPUT.equals(permissions[i])) {
                    Toast.makeText(this, "开户功能您不能正常使用", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clients are detached and blank content is loaded before destroy, so no page callback
        // reaches this finishing activity.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);

            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory(); // 清空历史记录


            webView.destroy();
            webView = null;
        }
    }

    /**
     * Every entry point stores the page's callback and then starts capture directly without
     * showing a picker. Video is chosen when the accept type mentions video or when isVideo was
     * set by the last routed URL, and the result returns through onActivityResult.
     */
    class MyChromeClient extends WebChromeClient {


        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            Log.e(TAG, "openFileChooser: ");
            mUploadMessage = valueCallback;


            if (isVideo) {
                recordVideo();
            } else {
                takePhoto();
            }

        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            Log.e(TAG, "openFileChooser:  acceptType" + acceptType);
            mUploadMessage = valueCallback;

            boolean video = isVideo;
            if (acceptType != null && acceptType.contains("video")) {
                video = true;
            }

            if (video) {
                recordVideo();
            } else {
                takePhoto();
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.e(TAG, "openFileChooser: " + acceptType + "   capture = " + capture);
            mUploadMessage = valueCallback;

            boolean video = isVideo;
            if (acceptType != null && acceptType.contains("video")) {
                video = true;
            }

            if (video) {
                recordVideo();
            } else {
                takePhoto();
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                fileChooserParams) {

            Log.e(TAG, "onShowFileChooser: ");
            mUploadCallbackAboveL = filePathCallback;
            acceptType = fileChooserParams.getAcceptTypes()[0];

            boolean video = isVideo;
            if (acceptType != null && acceptType.contains("video")) {
                video = true;
            }

            if (video) {
                recordVideo();
            } else {
                takePhoto();
            }
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult.
            return true;
        }


        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            Log.w(TAG, "onPermissionRequest: " + request.getResources().toString());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.w(TAG, "onPermissionRequest: running");
                    request.grant(request.getResources());
                }
            });
        }
    }
}
