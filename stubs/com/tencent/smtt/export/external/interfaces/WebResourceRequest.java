/* Stand-in for the X5 WebResourceRequest (com.tencent.smtt.export.external.interfaces): the URL asked for, and whether it is the page itself. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
