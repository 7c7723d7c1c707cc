/*
 * Stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud.SpeechSynthesizer): there is no
 * speech engine, so parameters have nothing to set and startSpeaking speaks nothing; it returns
 * 0 and, on the main thread, reports the whole text as begun, spoken and completed without error;
 * stopSpeaking drops a report not yet made; destroy stops it too.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                listener.onSpeakProgress(100, 0, text.length());
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
