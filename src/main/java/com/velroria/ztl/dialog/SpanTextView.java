/*
 * Clickable text span that opens a stored Intent and draws its text red with no underline.
 */
package com.velroria.ztl.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SpanTextView extends ClickableSpan {
    private Intent intent;

    public SpanTextView(Intent intent) {
        super();
        this.intent = intent;
    }

    /**
     * The activity starts from the clicked view's context; a null intent makes the click do
     * nothing.
     */
    public void onClick(View tv) {
        if (this.intent != null)
            tv.getContext().startActivity(this.intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.RED);
        ds.setUnderlineText(false);
    }
}
