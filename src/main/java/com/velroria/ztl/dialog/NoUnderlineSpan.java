/*
 * Span that turns off underlining for the text it covers.
 */
package com.velroria.ztl.dialog;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
