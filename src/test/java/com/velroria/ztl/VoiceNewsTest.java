package com.velroria.ztl;

import static com.velroria.ztl.SignalTest.bridge;
import static com.velroria.ztl.SignalTest.column;
import static com.velroria.ztl.SignalTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.google.gson.JsonElement;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.velroria.ztl.Util.SpeechUtils;
import com.velroria.ztl.View.VoiceNewsActivity;
import com.velroria.ztl.page.R;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The voice news (JL0610), its time windows and their reading through SpeechUtils. */
public class VoiceNewsTest extends AppTestBase {
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    static final String YESTERDAY = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);

    /** What the app handed to the speech service, in order. */
    final List<String> spoken = new ArrayList<>();

    @Before
    public void hearSpeech() throws Exception {
        Field synthesizer = SpeechUtils.class.getDeclaredField("mSynthesizer");
        synthesizer.setAccessible(true);
        synthesizer.set(SpeechUtils.getInstance(RuntimeEnvironment.getApplication()), new SpeechSynthesizer() {
            @Override
            public int startSpeaking(String text, SynthesizerListener listener) {
                spoken.add(text);
                return super.startSpeaking(text, listener);
            }
        });
    }

    /** The contents of the server's news between two times (yyyyMMddHHmmss), in the order asked. */
    static List<String> news(String from, String to, int sort) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : serverGet("/oxapi2/news/v2/news_by_date?start_date=" + from + (to == null ? "" : "&end_date=" + to)
                + "&sort=" + sort).getAsJsonArray("Data")) out.add(e.getAsJsonObject().get("content").getAsString());
        return out;
    }

    /** The contents the screen shows, top down. */
    static List<String> shown(VoiceNewsActivity voice) {
        return column(voice.getWindow().getDecorView(), R.id.news_content);
    }

    /** The screen shows the first rows of these contents, in this order. */
    static void assertShows(List<String> contents, VoiceNewsActivity voice) {
        List<String> rows = shown(voice);
        assertFalse(rows.isEmpty());
        assertEquals(contents.subList(0, rows.size()), rows);
    }

    static void click(VoiceNewsActivity voice, int id) {
        voice.findViewById(id).performClick();
        settle();
    }

    @Test
    public void voiceNewsListsTheDaysWindowsAndReadsThem() {
        VoiceNewsActivity voice = bridge(home(), "JL0610", VoiceNewsActivity.class).get();
        List<String> evening = news(YESTERDAY + "150000", TODAY + "000000", 0);
        assertShows(evening, voice);

        click(voice, R.id.rb_00);
        assertShows(news(TODAY + "000000", TODAY + "090000", 0), voice);
        click(voice, R.id.rb_09);
        List<String> day = news(TODAY + "090000", null, 0);
        assertShows(day, voice);

        click(voice, R.id.img_play);
        click(voice, R.id.img_right);
        click(voice, R.id.img_left);
        assertEquals(day.subList(0, 2), spoken.subList(0, 2));
        assertEquals(day.get(0), spoken.get(2));
        click(voice, R.id.img_left);
        assertEquals("已经第一条了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, spoken.size());
        click(voice, R.id.img_play);
        assertEquals("", spoken.get(3));

        // A row's voice icon reads that row, also while another row's reading is on.
        row(voice.getWindow().getDecorView(), 0).findViewById(R.id.img_voice).performClick();
        row(voice.getWindow().getDecorView(), 1).findViewById(R.id.img_voice).performClick();
        settle();
        assertEquals(day.get(1), spoken.get(spoken.size() - 1));
    }

    /** 倒序 reverses the list and what previous/next read, and later windows come oldest first, read from their start. */
    @Test
    public void reversedOrderIsReadAndKeptForTheNextWindow() {
        VoiceNewsActivity voice = bridge(home(), "JL0610", VoiceNewsActivity.class).get();
        click(voice, R.id.rb_09);
        click(voice, R.id.img_dao);
        List<String> day = news(TODAY + "090000", null, 0);
        Collections.reverse(day);
        assertShows(day, voice);
        click(voice, R.id.img_play);
        click(voice, R.id.img_right);
        assertEquals(day.subList(0, 2), spoken);

        click(voice, R.id.rb_15);
        List<String> evening = news(YESTERDAY + "150000", TODAY + "000000", 1);
        assertShows(evening, voice);
        click(voice, R.id.img_right); // a new list starts again: next reads its second item
        assertEquals(evening.get(1), spoken.get(spoken.size() - 1));
        click(voice, R.id.img_zheng);
        Collections.reverse(evening);
        assertShows(evening, voice);
    }
}
