/* Stand-in for the X5 PermissionRequest (com.tencent.smtt.export.external.interfaces): a page's request for resources. */
package com.tencent.smtt.export.external.interfaces;

public interface PermissionRequest {
    String[] getResources();

    void grant(String[] resources);
}
