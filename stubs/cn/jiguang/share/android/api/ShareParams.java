/* Stand-in for JShare's ShareParams (cn.jiguang.share.android.api.ShareParams): what a share would send; with no share service it keeps nothing. */
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setShareType(int shareType) {
    }

    public void setImageData(Bitmap imageData) {
    }
}
