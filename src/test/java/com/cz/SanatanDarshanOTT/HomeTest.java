/*
 * Exercises MainActivity, the home screen, under Robolectric. setUp fixes ANDROID_ID, resets the
 * static Constant flags and lists, and stores the portal base URL, a portal reply and an Xtream
 * playlist URL. Tests change prefs or flags and only then call start(), because the resume check
 * reads them. After each click or back press the helpers idle the main looper, so that pending
 * fragment transactions have finished before overlay() reads the fragment in frameContainer or
 * screen() collects the visible text. started() returns null when a button was blocked, which is
 * how gating is asserted.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.Activity.ChangeServerActivity;
import com.cz.SanatanDarshanOTT.Activity.FilmsActivity;
import com.cz.SanatanDarshanOTT.Activity.LiveTvListActivity;
import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.SeriesActivity;
import com.cz.SanatanDarshanOTT.Activity.SettingsActivity;
import com.cz.SanatanDarshanOTT.Activity.SplashActivity;
import com.cz.SanatanDarshanOTT.Activity.UserAccount;
import com.cz.SanatanDarshanOTT.Dailog.ExitDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Live;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Series;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDPlaylistInfo;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Stored as ANDROID_ID and given as macAddress in the portal reply, so the "add your playlist"
     * alert can be checked against it.
     */
    private static final String DEVICE = "5e1f0a2b3c4d5e6f";
    private String server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        Constant.clearConstantData();
        // Flags and cached lists are reset so that each test starts with no check done and nothing
        // parsed.
        Constant.isAccountExpired = false;
        Constant.mdPlaylistInfo = new MDPlaylistInfo();
        Constant.live_listCatChannel = null;
        Constant.movies_listCatChannel = null;
        Constant.series_listCatChannel = null;
        // what Splash stores after the portal reply, and the stand-in's Xtream playlist as picked
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server + "/panel/");
        // The portal reply carries websiteUrl and device data; noPlaylistShowsAddYourPlaylistAlert
        // builds its expected alert text from these fields.
        portalReply("{\"websiteUrl\":\"" + server + "/\",\"data\":{\"macAddress\":\"" + DEVICE
                + "\",\"deviceId\":\"A1B2C3\"}}");
        SharedPrefs.save(app, "url", server + "/player_api.php?username=xcuser&password=xcpass");
        SharedPrefs.save(app, "base", server);
        // The playlist id also prefixes M3U stream ids: with 8 stored, the first parsed channel
        // gets 80.
        SharedPrefs.save(app, "playListId", 7);
    }

    private void portalReply(String json) {
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_RESPONSE, json);
    }

    /** State after a successful account and playlist check: no new check on resume, no flag set. */
    private static void checkedAndValid() {
        Constant.isDateShowing = true;
    }

    private static Fragment overlay(MainActivity home) {
        // Loading overlay, dialog or alert all sit in frameContainer; null means none is shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static String screen(MainActivity home) {
        // Idles first so that a dialog committed by the last action is in the view tree before its
        // text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return texts(home.getWindow().getDecorView());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void back(MainActivity home) {
        home.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void xtreamResumeRegistersDeviceAndMarksPlaylistExpired() {
        MainActivity home = start();
        // isDateShowing becomes true once the player_api reply has been handled, so it marks when
        // the flags can be read.
        waitUntil("the player_api reply", () -> Constant.isDateShowing);
        assertTrue(Constant.isAccountExpired);
        assertTrue(Constant.isExpired);
        // An auth of 0 in the reply sets both expiry flags and shows the "Playlist Expired" alert.
        assertEquals(0, Constant.mdPlaylistInfo.user_info.auth);
        assertTrue(screen(home).contains("Playlist Expired"));

        back(home);
        assertNull(overlay(home));
        click(home, R.id.btnLiveTv);
        // After a reply that included server_info, isExpired also blocks Playlist, unlike
        // expiryFlagsGateTheButtons.
        click(home, R.id.btnPlaylist);
        assertNull(started());
        assertTrue(screen(home).contains("Please select another playlist."));
    }

    @Test
    public void m3uResumeDownloadsAndParsesIntoCategoryLists() {
        SharedPrefs.save(app, "playerListType", "general");
        SharedPrefs.save(app, "playerListTypeName", "Home M3U");
        SharedPrefs.save(app, "url", server + "/playlist.m3u");
        SharedPrefs.save(app, "playListId", 8);
        MainActivity home = start();
        // The overlay check matters because the parsed lists appear before the loading fragment
        // has been removed.
        waitUntil("the parsed playlist", () -> Constant.series_listCatChannel != null
                && Constant.series_listCatChannel.size() == 2 && !(overlay(home) instanceof LoadingFragment));

        // The account call to the portal base is refused, so isAccountExpired is set even though
        // the playlist itself parses.
        assertTrue(Constant.isAccountExpired);
        assertFalse(Constant.isExpired);
        CombineModel_Live news = Constant.live_listCatChannel.get(0);
        assertEquals("News", news.getMdLiveCategory().getCategory_name());
        assertEquals(2, Constant.live_listCatChannel.size());
        MDLIveTv first = news.getMdlIveTv().get(0);
        assertEquals("News 1", first.name);
        assertEquals(server + "/live/xcuser/xcpass/101.ts", first.direct_source);
        // ids are the stored playlist id followed by a running counter
        assertEquals(80, first.stream_id);
        // Counter worked through: playlist 8, News channels 0 and 1 give 80 and 81, so the next
        // category starts at 82.
        assertEquals(82, Constant.live_listCatChannel.get(1).getMdlIveTv().get(0).stream_id);
        assertEquals("Action", Constant.movies_listCatChannel.get(0).getMdFilmCategory().getCategory_name());
        assertEquals(2, Constant.movies_listCatChannel.get(0).getMoviesList().size());
        // The films section also starts its second category at 82 after two films, so the counter
        // runs separately for each section.
        assertEquals(82, Constant.movies_listCatChannel.get(1).getMoviesList().get(0).stream_id);
        CombineModel_Series kids = Constant.series_listCatChannel.get(0);
        MDSeries show = kids.getSeriesList().get(0);
        // the title is all after the first comma outside the quotes, the season its number
        assertEquals("Show, Part 1", show.getName());
        assertEquals("1", show.getSeriesName());
        // Both episode URLs are kept as a JSON array string, in file order.
        assertEquals(2, show.getSeriesEpisodeCount());
        assertEquals("[\"" + server + "/series/xcuser/xcpass/5001.mp4\",\"" + server
                + "/series/xcuser/xcpass/5002.mp4\"]", show.getSeriesEpisodesList());

        // the refused account blocks the content buttons
        click(home, R.id.btnFilms);
        assertNull(started());
        assertTrue(screen(home).contains("Account Expired / In-Active"));
    }

    @Test
    public void m3uDownloadKeepsItsLoadingOverlayWhenTheAccountCallFails() throws Exception {
        int refused;
        // Binding port 0 and closing the socket leaves a free port with no listener, so the
        // account call is refused at once.
        try (ServerSocket closed = new ServerSocket(0)) {
            refused = closed.getLocalPort();
        }
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, "http://127.0.0.1:" + refused + "/");
        SharedPrefs.save(app, "playerListType", "general");
        // This socket stays open but never answers, so the playlist download hangs for the whole
        // block and the overlay cannot go away.
        try (ServerSocket silent = new ServerSocket(0)) {
            // a playlist server that takes the download and never answers
            SharedPrefs.save(app, "url", "http://127.0.0.1:" + silent.getLocalPort() + "/playlist.m3u");
            MainActivity home = start();
            waitUntil("the failed account call", () -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(overlay(home) instanceof LoadingFragment);
        }
    }

    @Test
    public void buttonsStartTheirScreensWhenNoFlagIsSet() {
        checkedAndValid();
        MainActivity home = start();
        assertNull(overlay(home));
        int[] plain = {R.id.btnLiveTv, R.id.btnFilms, R.id.btnSeries};
        Class<?>[] screens = {LiveTvListActivity.class, FilmsActivity.class, SeriesActivity.class};
        for (int i = 0; i < plain.length; i++) {
            click(home, plain[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        int[] forResult = {R.id.btnPlaylist, R.id.btnSettings, R.id.btnUserAccount};
        Class<?>[] resultScreens = {ChangeServerActivity.class, SettingsActivity.class, UserAccount.class};
        // Request codes expected for Playlist, Settings and User Account, in the same order as the
        // buttons.
        int[] codes = {123, 456, 456};
        ShadowActivity shadow = shadowOf(home);
        for (int i = 0; i < forResult.length; i++) {
            click(home, forResult[i]);
            ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
            assertEquals(resultScreens[i].getName(), sent.intent.getComponent().getClassName());
            assertEquals(codes[i], sent.requestCode);
        }
    }

    @Test
    public void expiryFlagsGateTheButtons() {
        checkedAndValid();
        // checkedAndValid skips the resume check, so only these hand-set flags decide what the
        // buttons do.
        Constant.isExpired = true;
        MainActivity home = start();
        click(home, R.id.btnSeries);
        assertNull(started());
        assertTrue(screen(home).contains("Playlist Expired"));
        back(home);
        assertNull(overlay(home));
        // Playlist treats isExpired as blocking only once the player_api reply had server_info
        click(home, R.id.btnPlaylist);
        assertEquals(ChangeServerActivity.class.getName(), started().getComponent().getClassName());

        Constant.isExpired = false;
        Constant.isAccountExpired = true;
        click(home, R.id.btnLiveTv);
        assertNull(started());
        assertTrue(screen(home).contains("Account Expired / In-Active"));
    }

    @Test
    public void noPlaylistShowsAddYourPlaylistAlert() {
        // An empty url means no playlist is chosen, so every content button shows the alert
        // instead of starting a screen.
        SharedPrefs.save(app, "url", "");
        MainActivity home = start();
        assertNull(overlay(home));
        click(home, R.id.btnLiveTv);
        assertNull(started());
        assertTrue(screen(home).contains("Please add your playlist from " + server + "/\nYour MAC Address: "
                + DEVICE + "\nDevice Key: A1B2C3"));

        // without the device part of the portal reply there is only a toast
        portalReply("{\"websiteUrl\":\"" + server + "/\"}");
        MainActivity bare = start();
        click(bare, R.id.btnFilms);
        assertNull(started());
        assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());

        // and so is it when no portal reply is stored at all
        portalReply("");
        MainActivity none = start();
        // Clears the toast left by the previous activity, so the assertion can only pass on a new
        // toast.
        ShadowToast.reset();
        click(none, R.id.btnSeries);
        assertNull(started());
        assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadPortalRestartsSplash() {
        checkedAndValid();
        MainActivity home = start();
        click(home, R.id.btnPortal);
        Intent intent = started();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // isDateShowing is cleared so that the next home screen runs the account check again.
        assertFalse(Constant.isDateShowing);
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitClosesTheApp() {
        checkedAndValid();
        MainActivity home = start();
        click(home, R.id.btnExit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backShowsExitDialog() {
        checkedAndValid();
        MainActivity home = start();
        back(home);
        assertTrue(overlay(home) instanceof ExitDialogsFragment);
        overlay(home).requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(overlay(home));
        assertFalse(home.isFinishing());

        back(home);
        // No idle is needed here because finishing is recorded as soon as OK is clicked.
        overlay(home).requireView().findViewById(R.id.btnOk).performClick();
        assertTrue(home.isFinishing());
    }
}
