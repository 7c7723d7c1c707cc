/* Stand-in for the X5 ValueCallback (com.tencent.smtt.sdk.ValueCallback): receives a value. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
