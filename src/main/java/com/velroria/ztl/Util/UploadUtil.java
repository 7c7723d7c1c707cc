package com.velroria.ztl.Util;

import android.util.Log;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file with form fields as a multipart POST through OkGo's shared client, on its own
 * thread; the listener hears the file size, then the result (HTTP code and body) on that thread.
 */
public class UploadUtil {
    private static final String TAG = UploadUtil.class.getSimpleName();
    /**
     * onUploadDone codes besides the HTTP status.
     */
    private static final int UPLOAD_FILE_NOT_EXISTS_CODE = -1;
    private static final int UPLOAD_REQUEST_FAILED_CODE = -2;
    private static final UploadUtil uploadUtil = new UploadUtil();
    /**
     * Seconds the last upload took.
     */
    private static int requestTime = 0;
    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    public static UploadUtil getInstance() {
        return uploadUtil;
    }

    public static int getRequestTime() {
        return requestTime;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * Sends the file at filePath as form part fileKey, beside the fields of param, to requestURL.
     */
    public void uploadFile(final String filePath, final String fileKey, final String requestURL, final Map<String, String> param) {
        final OnUploadProcessListener listener = onUploadProcessListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                if (!file.exists()) {
                    listener.onUploadDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
                    return;
                }
                listener.initUpload((int) file.length());
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> field : param.entrySet()) {
                    body.addFormDataPart(field.getKey(), field.getValue());
                }
                body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                Request request = new Request.Builder().url(requestURL).post(body.build()).build();
                long start = System.currentTimeMillis();
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                    String message = response.body().string();
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    listener.onUploadProcess((int) file.length());
                    listener.onUploadDone(response.code(), message);
                } catch (Exception e) {
                    Log.e(TAG, "uploadFile: " + requestURL, e);
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    listener.onUploadDone(UPLOAD_REQUEST_FAILED_CODE, "上传失败：" + e.getMessage());
                }
            }
        }).start();
    }

    public interface OnUploadProcessListener {
        /**
         * Called once with the size of the file in bytes before it is sent.
         */
        void initUpload(int fileSize);

        /**
         * Bytes sent so far.
         */
        void onUploadProcess(int uploadSize);

        void onUploadDone(int responseCode, String message);
    }
}
