/*
 * Plays video in VideoPlayActivity under Robolectric, starting it from the same intent extras the
 * film and episode screens use, against the test server's Xtream playlist 7. start builds and
 * resumes each activity and records its controller, so tearDown can pause, stop and destroy it and
 * release its player. playUntil moves Robolectric's main-looper clock in 100 ms steps so playback
 * time advances. The tests cover stream URLs, saving and resuming positions through SharedPrefs,
 * the subtitle and audio track dialogs, the track adapter's row recycling, and touch and key
 * controls. setUp clears MediaCodecUtil's decoder cache so a decoder added by one test is not
 * remembered in the next.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.VideoPlayActivity;
import com.cz.SanatanDarshanOTT.Adapter.SubtitleAudioTrackAdapter;
import com.cz.SanatanDarshanOTT.Model.ResumeVideoModel;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The player screen started the way the film and episode screens start it, against the stand-in's
 * 16 s film (H.264, AAC eng + hin, tx3g eng). Robolectric has no media codecs: without one the
 * player skips video and audio, reaches READY on the subtitle and plays on Robolectric's clock,
 * which the tests advance. The track test adds a pass-through AAC decoder so audio can be picked.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start; tearDown closes them in order, so a test that destroys one
     * early removes it from here first.
     */
    private final List<ActivityController<VideoPlayActivity>> started = new ArrayList<>();
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        // What picking an Xtream playlist stores (the base keeps its trailing "/")
        TestSupport.storeXtreamPlaylist(ctx, server + "/", 7);
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @After
    public void tearDown() {
        for (ActivityController<VideoPlayActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    /**
     * direct_source is empty so the activity builds the URL from the stored playlist, videoType,
     * stream id and extension. streamId is added only when given: films pass null and rely on the
     * int stream_id, while episodes pass both.
     */
    private VideoPlayActivity start(String type, String streamId, int stream_id) {
        Intent i = new Intent(ctx, VideoPlayActivity.class)
                .putExtra("extension", ".mp4").putExtra("direct_source", "")
                .putExtra("stream_id", stream_id).putExtra("videoType", type);
        if (streamId != null) {
            i.putExtra("streamId", streamId);
        }
        // setup runs create, start and resume, so on return the player exists, or the resume
        // dialog is shown in its place.
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, i).setup();
        started.add(c);
        return c.get();
    }

    private static PlayerView view(VideoPlayActivity a) {
        return a.findViewById(R.id.exoplayerView);
    }

    private static Player player(VideoPlayActivity a) {
        return view(a).getPlayer();
    }

    /** Lets playback run: Robolectric's clock moves 100 ms per step while the condition is false. */
    private static void playUntil(String what, BooleanSupplier condition) {
        // The looper is idled before the condition is read, so even the first check sees 100 ms of
        // progress; waitUntil decides how long the polling goes on.
        waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static void waitPlaying(VideoPlayActivity a) {
        // A position above 300 ms shows that the clock really advanced playback, not just that the
        // state reached READY.
        playUntil("playback", () -> player(a).getPlaybackState() == Player.STATE_READY
                && player(a).isPlaying() && player(a).getCurrentPosition() > 300);
    }

    @Test
    public void filmAndEpisodePlayFromTheStandIn() {
        // A film uses videoType "movie" and stream 201; its URL is base/movie/user/pass/201 plus
        // the ".mp4" extension.
        VideoPlayActivity film = start("movie", null, 201);
        waitPlaying(film);
        assertEquals(server + "/movie/xcuser/xcpass/201.mp4",
                player(film).getCurrentMediaItem().localConfiguration.uri.toString());
        long before = player(film).getCurrentPosition();
        // The position is compared with a captured value, so the player must advance by more than
        // 500 ms.
        playUntil("the position to move", () -> player(film).getCurrentPosition() > before + 500);
        assertNull(player(film).getPlayerError());
        assertFalse(film.isPlaying()); // the screen's own Player methods answer defaults
        // the system destroys the screen without Back: its player is released
        Player filmPlayer = player(film);
        started.remove(0).pause().stop().destroy();
        // IDLE after destroy shows the player was released rather than left playing.
        assertEquals(Player.STATE_IDLE, filmPlayer.getPlaybackState());

        // An episode uses videoType "series" and gives its id both as the string and as the int
        // extra.
        VideoPlayActivity episode = start("series", "5002", 5002);
        waitPlaying(episode);
        assertEquals(server + "/series/xcuser/xcpass/5002.mp4",
                player(episode).getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void backSavesThePositionAndReopeningOffersResume() {
        VideoPlayActivity first = start("movie", null, 202);
        waitPlaying(first);
        // More than 10 s is played so the saved position is well past zero; 10500 leaves a margin.
        playUntil("10 s of playback", () -> player(first).getCurrentPosition() >= 10500);
        // Back, sent as a down and up pair, saves the position and finishes the activity.
        key(first, KeyEvent.KEYCODE_BACK);
        assertTrue(first.isFinishing());
        String url = server + "/movie/xcuser/xcpass/202.mp4";
        int index = SharedPrefs.find(ctx, new ResumeVideoModel(202, 0, url));
        // Index 0: this film's entry is the first one saved.
        assertEquals(0, index);
        long saved = SharedPrefs.finds(ctx, index).startTime;
        assertTrue("saved " + saved, saved >= 10500);

        // reopen, answer yes: playback starts at the saved position
        VideoPlayActivity yes = start("movie", null, 202);
        // With a saved position the activity shows the resume dialog in frameContainer and creates
        // no player until it is answered.
        assertNull(player(yes));
        View dialog = yes.findViewById(R.id.frameContainer);
        assertTrue(TestSupport.texts(dialog).startsWith("Resume\n"));
        // Ok resumes, so the new player starts at or after the saved position.
        dialog.findViewById(R.id.btnOk).performClick();
        playUntil("the player", () -> player(yes) != null && player(yes).getPlaybackState() == Player.STATE_READY);
        assertTrue(player(yes).getCurrentPosition() >= saved);
        // Once answered, the dialog's container is emptied.
        assertEquals("", TestSupport.texts(yes.findViewById(R.id.frameContainer)));

        // reopen, answer no: playback starts at 0
        VideoPlayActivity no = start("movie", null, 202);
        // Cancel starts from the beginning; the 1000 ms bound allows for the playback that has
        // already run.
        no.findViewById(R.id.frameContainer).findViewById(R.id.btnCancel).performClick();
        playUntil("the player", () -> player(no) != null && player(no).getPlaybackState() == Player.STATE_READY);
        assertTrue(player(no).getCurrentPosition() < 1000);
    }

    @Test
    public void streamWithoutIntIdAddsItsEntryInsteadOfOverwritingTheFirst() {
        // An entry for another stream, at 42 s, is saved first; the stream started next has no int
        // stream_id, only a direct_source URL.
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(999, 42000, "http://elsewhere/999.mp4"));
        Intent i = new Intent(ctx, VideoPlayActivity.class).putExtra("videoType", "movie")
                .putExtra("direct_source", server + "/movie/xcuser/xcpass/203.mp4");
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, i).setup();
        started.add(c);
        VideoPlayActivity a = c.get();
        playUntil("10 s of playback", () -> player(a).getCurrentPosition() >= 10500);
        key(a, KeyEvent.KEYCODE_BACK);
        // The saved entry stays at index 0 and the new stream's entry is added at index 1, so a
        // stream without an int id does not overwrite the first entry.
        assertEquals(999, SharedPrefs.finds(ctx, 0).stream_id);
        assertEquals(server + "/movie/xcuser/xcpass/203.mp4", SharedPrefs.finds(ctx, 1).url);
    }

    @Test
    public void subtitleAndAudioButtonsListAndSelectTracks() {
        // a pass-through AAC decoder, so that the audio tracks can be selected
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 22050, 1)).build()).build());
        // The decoder uses 4096-byte buffers; the callback consumes all input and writes 2048 zero
        // bytes, which lets the player treat the audio as decoded.
        ShadowMediaCodec.addDecoder("test.aac.decoder", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[2048]);
        }));
        VideoPlayActivity a = start("movie", null, 201);
        waitPlaying(a);
        // English audio is picked by default, and no subtitle track is selected.
        assertEquals("en", selected(a, C.TRACK_TYPE_AUDIO));
        assertEquals("", selected(a, C.TRACK_TYPE_TEXT));

        // Subtitle rows are Disable plus one row per text track; row 1 picks English and row 0
        // turns subtitles off.
        assertEquals("[Disable, English]", pick(a, R.id.exo_subtitle, "Subtitle", 1));
        playUntil("the subtitle track", () -> selected(a, C.TRACK_TYPE_TEXT).equals("en"));
        assertEquals("[Disable, English]", pick(a, R.id.exo_subtitle, "Subtitle", 0));
        playUntil("no subtitle track", () -> selected(a, C.TRACK_TYPE_TEXT).isEmpty());

        // The audio rows add Hindi; row 2 selects it, which needs the decoder added above.
        assertEquals("[Disable, English, Hindi]", pick(a, R.id.exo_audio_track, "Audio Track", 2));
        playUntil("the Hindi track", () -> selected(a, C.TRACK_TYPE_AUDIO).equals("hi"));
        assertNull(player(a).getPlayerError());
    }

    @Test
    public void scrollingALongTrackListPicksNoTrackAndKeepsTheCheckedRow() {
        // The activity serves only as context and host for the list; playback is not awaited.
        VideoPlayActivity a = start("movie", null, 201);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("Track " + i);
        }
        List<Integer> picked = new ArrayList<>();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // 40 rows with row 30 checked; picked collects every position the adapter reports as
        // chosen.
        rv.setAdapter(new SubtitleAudioTrackAdapter(a, rows, 30, picked::add));
        // A 300-pixel height shows only a few rows, so scrolling recycles view holders.
        a.addContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        ShadowLooper.idleMainLooper();
        // the rows scrolled in reuse the rows scrolled out
        while (rv.findViewHolderForAdapterPosition(35) == null) {
            // Scrolls 20 px at a time until row 35 is bound; rows 30 and beyond are bound on
            // reused holders along the way.
            rv.scrollBy(0, 20);
            ShadowLooper.idleMainLooper();
        }
        // Binding recycled rows must not fire the pick callback, and row 30 must still be checked
        // after it is rebound.
        assertEquals("[]", picked.toString());
        assertTrue(((RadioButton) rv.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.item_option)).isChecked());
    }

    @Test
    public void doubleTapsSeekAndCentreKeyShowsControls() {
        VideoPlayActivity a = start("movie", null, 201);
        waitPlaying(a);
        // The controls start hidden so the single tap's effect can be seen.
        view(a).hideController();
        tap(a.findViewById(R.id.view_right));
        assertTrue(view(a).isControllerVisible());
        long p = player(a).getCurrentPosition();
        // A double tap on the right seeks forward at least 10 s; the one on the left then seeks
        // back, landing below p + 1 s.
        doubleTap(a.findViewById(R.id.view_right));
        assertTrue(player(a).getCurrentPosition() >= p + 10000);
        playUntil("playing after the seek", () -> player(a).isPlaying());
        doubleTap(a.findViewById(R.id.view_left));
        assertTrue(player(a).getCurrentPosition() < p + 1000);
        playUntil("playing after the seek", () -> player(a).isPlaying());
        view(a).findViewById(R.id.exo_pause).performClick(); // paused: double taps do nothing
        long paused = player(a).getCurrentPosition();
        doubleTap(a.findViewById(R.id.view_right));
        // Under 1 s of drift shows the double tap made no forward seek while paused.
        assertTrue(player(a).getCurrentPosition() < paused + 1000);

        view(a).hideController();
        assertFalse(view(a).isControllerVisible());
        // DPAD_CENTER is consumed, and it shows the hidden controls.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(view(a).isControllerVisible());
    }

    // ----- helpers

    /** The languages of the selected tracks of a type, joined. */
    private static String selected(VideoPlayActivity a, int type) {
        // Walks every track group and appends the language of each selected track of the given
        // type. With no selection it returns "", and with one selected track it returns that
        // track's code, such as "en".
        StringBuilder out = new StringBuilder();
        for (Tracks.Group g : player(a).getCurrentTracks().getGroups()) {
            for (int i = 0; i < g.length; i++) {
                if (g.getType() == type && g.isTrackSelected(i)) {
                    out.append(g.getTrackFormat(i).language);
                }
            }
        }
        return out.toString();
    }

    /** Presses a track button, reads the rows of the dialog it opens and clicks one; returns the rows. */
    private static String pick(VideoPlayActivity a, int button, String title, int row) {
        view(a).findViewById(button).performClick();
        // Idling lets the dialog show; ShadowDialog then gives the one shown most recently.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = dialog.findViewById(R.id.rv_sub_track);
        List<String> rows = new ArrayList<>();
        // Reads only the laid-out children, so only visible rows count; the short track lists used
        // here fit.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        rv.getChildAt(row).performClick();
        // Clicking a row must close the dialog.
        assertFalse(dialog.isShowing());
        return rows.toString();
    }

    private static void key(VideoPlayActivity a, int code) {
        // A real key press is a down followed by an up, and the activity handles Back on these
        // events.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static void touch(View v, long downTime, long time, int action) {
        // One event at the centre of the view with the given down and event times; it is recycled
        // once dispatched.
        MotionEvent e = MotionEvent.obtain(downTime, time, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN);
        // Down and up 50 ms apart; idling one second lets the double-tap timeout pass, so the
        // touch counts as a single tap.
        touch(v, t, t + 50, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN);
        touch(v, t, t + 50, MotionEvent.ACTION_UP);
        // The second down comes 150 ms after the first, inside the double-tap window. The looper
        // is idled without moving the clock, so no single-tap timeout fires.
        touch(v, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(v, t + 150, t + 200, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
    }
}
