/* Stand-in for the X5 WebResourceError (com.tencent.smtt.export.external.interfaces): a load error's code and text. */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
