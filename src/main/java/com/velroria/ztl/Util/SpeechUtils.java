/*
 * A lazily created singleton holds one synthesizer, set up once in the constructor. The first
 * getInstance call builds it from the application context, and later calls ignore the context they
 * pass. speakText starts speaking with a listener that ignores every callback, and onStopSpeak
 * stops it.
 */
package com.velroria.ztl.Util;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * One speech synthesizer for the whole app. speakText replaces whatever is being spoken, so
 * speakText("") silences it.
 */
public class SpeechUtils {
    private static SpeechUtils speechUtils;
    private final SpeechSynthesizer mSynthesizer;

    /**
     * Nothing is done with the progress of speaking.
     */
    private final SynthesizerListener mSynListener = new SynthesizerListener() {
        public void onSpeakBegin() {
        }

        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        public void onSpeakPaused() {
        }

        public void onSpeakResumed() {
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        public void onCompleted(SpeechError error) {
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private SpeechUtils(Context context) {
        mSynthesizer = SpeechSynthesizer.createSynthesizer(context, null);
        // These settings are made once and apply to every later speakText call. Each value,
        // including the numbers, is passed as a string.
        mSynthesizer.setParameter("engine_type", "cloud");
        mSynthesizer.setParameter("voice_name", "xiaoyan");
        mSynthesizer.setParameter("speed", "50");
        mSynthesizer.setParameter("pitch", "50");
        mSynthesizer.setParameter("volume", "80");
        mSynthesizer.setParameter("stream_type", "3");
        mSynthesizer.setParameter("request_audio_focus", "true");
    }

    /**
     * Synchronized so that two threads calling for the first time at once cannot build two
     * synthesizers. Only the application context is kept, so the singleton holds no activity.
     */
    public static synchronized SpeechUtils getInstance(Context context) {
        if (speechUtils == null) {
            speechUtils = new SpeechUtils(context.getApplicationContext());
        }
        return speechUtils;
    }

    public void speakText(String text) {
        mSynthesizer.startSpeaking(text, mSynListener);
    }

    public void onStopSpeak() {
        mSynthesizer.stopSpeaking();
    }
}
