/* Stand-in for the X5 WebResourceResponse (com.tencent.smtt.export.external.interfaces): the HTTP status of an answer. */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceResponse {
    int getStatusCode();
}
