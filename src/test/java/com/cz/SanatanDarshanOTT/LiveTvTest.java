/*
 * Exercises the live TV screens under Robolectric against the test server's Xtream playlist with
 * id 7: the category and channel lists, hidden categories, the search dialog, preview playback
 * with its EPG, the full-screen toggle, favourites kept in Room, an M3U playlist parsed by the
 * home screen, and the single-channel player. setUp resets the static lists in Constant and
 * deletes playlist 7's saved live channels, so every test starts with no favourites and no cached
 * lists. The helpers drive views and drain the main looper, and waitUntil polls for results that
 * arrive from network replies. The tests rely on the server's data: categories News and Sports,
 * holding channels News 1, News 2 and Sports 1.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.LiveTvActivity;
import com.cz.SanatanDarshanOTT.Activity.LiveTvListActivity;
import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.RoomDatabse.MainDao;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Base URL of the test server, with no trailing slash; the stream URLs in the assertions are
     * built from it.
     */
    private String server;
    private Application app;
    /**
     * Room DAO used both to clear and to check the live channels saved as favourites, which are
     * keyed by playlist id.
     */
    private MainDao dao;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        app = RuntimeEnvironment.getApplication();
        // Constant keeps its lists in static fields that outlive an activity; clearing them, and
        // nulling the parsed M3U channel map, stops a previous test's lists from being shown in
        // place of a fresh load.
        Constant.clearConstantData();
        Constant.live_listCatChannel = null;
        // the stand-in's Xtream playlist, stored as picking it does (AdapterPlayList: base ends in "/")
        TestSupport.storeXtreamPlaylist(app, server + "/", 7);
        dao = RoomDB.getInstance(app).mainDao();
        // Favourites stay in Room between tests in the same run; deleting each one by stream_id
        // lets the size asserts below count from zero.
        for (MDLIveTv saved : dao.getLive(7)) {
            dao.deleteLive(saved.stream_id);
        }
    }

    /**
     * Stores the given names under the TinyDB key "liveList", which the list screen reads as the
     * categories to leave out.
     */
    private static void hide(Application app, String... categories) {
        new TinyDB(app).putListString("liveList", new ArrayList<>(Arrays.asList(categories)));
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns -1 when no adapter is attached, so a test can tell a list that never loaded from an
     * empty one (0).
     */
    private static int count(Activity a, int id) {
        RecyclerView rv = list(a, id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling first lets pending layout bind the row; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, and the click would then throw. Idling afterwards runs the
     * work the click handler posted.
     */
    private static void click(Activity a, int id, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list(a, id).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and resumes the list screen, then waits until the first category's channels are
     * shown; with the server's data the first category, News, has 2.
     */
    private LiveTvListActivity liveScreen(int channels) {
        LiveTvListActivity screen = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        waitUntil("the channels", () -> count(screen, R.id.rvLiveTVList) == channels);
        return screen;
    }

    /** Search button, type, then the dialog's Search. */
    private static void search(LiveTvListActivity screen, String query) {
        // The dialog is found by its fragment tag. Its own Search button shares the id btnSearch
        // with the toolbar button, so it is looked up inside the dialog's view.
        tap(screen, R.id.btnSearch);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("showSearchDialog").getView();
        ((EditText) dialog.findViewById(R.id.edtSearch)).setText(query);
        dialog.findViewById(R.id.btnSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the player has loaded url from the stand-in and found its video track. */
    private static void waitForStream(Player player, String url) {
        // All three must hold: a media item is set, its URI is the expected stream, and a video
        // track was found, which shows the stream was actually fetched and parsed.
        waitUntil("the stream " + url, () -> player.getCurrentMediaItem() != null
                && url.equals(player.getCurrentMediaItem().localConfiguration.uri.toString())
                && player.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO));
    }

    @Test
    public void listsCategoriesAndFirstCategoryChannelsThenPickedCategoryAndAll() {
        // The first category is picked on launch, so its two channels fill the channel list at
        // once.
        LiveTvListActivity screen = liveScreen(2);
        assertEquals("News\nSports\n", texts(list(screen, R.id.rvLiveCategory)));
        assertEquals("News 1\nNews 2\n", texts(list(screen, R.id.rvLiveTVList)));

        // Position 1 is Sports; its one channel replaces the list.
        click(screen, R.id.rvLiveCategory, 1);
        waitUntil("the Sports channels", () -> count(screen, R.id.rvLiveTVList) == 1);
        assertEquals("Sports 1\n", texts(list(screen, R.id.rvLiveTVList)));

        // All shows every category's channels: 2 News + 1 Sports = 3.
        tap(screen, R.id.txtAll);
        waitUntil("every channel", () -> count(screen, R.id.rvLiveTVList) == 3);
    }

    @Test
    public void hiddenCategoriesAreLeftOutAndHidingEveryCachedOneKeepsTheScreenWorking() {
        // Lower-case "news" still leaves out News, so hidden names are matched regardless of case;
        // only Sports and its one channel remain.
        hide(app, "news");
        LiveTvListActivity screen = liveScreen(1);
        assertEquals("Sports\n", texts(list(screen, R.id.rvLiveCategory)));
        assertEquals("Sports 1\n", texts(list(screen, R.id.rvLiveTVList)));

        // the second visit reads the kept lists; with nothing left to show, All still answers
        hide(app, "News", "Sports");
        // No wait follows: right after setup the category list is already empty.
        LiveTvListActivity again = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        assertEquals(0, count(again, R.id.rvLiveCategory));
        // With every category hidden, All still loads all 3 channels.
        tap(again, R.id.txtAll);
        waitUntil("every channel", () -> count(again, R.id.rvLiveTVList) == 3);
    }

    @Test
    public void searchFiltersChannelsByNameAndAnEmptySearchChangesNothing() {
        LiveTvListActivity screen = liveScreen(2);
        tap(screen, R.id.txtAll);
        waitUntil("every channel", () -> count(screen, R.id.rvLiveTVList) == 3);

        // The query has spaces around it and a different case, yet it matches only News 2, so it
        // is trimmed and compared ignoring case.
        search(screen, " NEWS 2 ");
        waitUntil("the search", () -> count(screen, R.id.rvLiveTVList) == 1);
        assertEquals("News 2\n", texts(list(screen, R.id.rvLiveTVList)));
        // The search filters only what is shown; the full list in Constant.liveArrayList keeps all
        // 3 channels.
        assertEquals(3, Constant.liveArrayList.size());

        // An empty query closes the dialog and leaves the earlier filtered result as it was.
        search(screen, "");
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("showSearchDialog"));
        assertEquals("News 2\n", texts(list(screen, R.id.rvLiveTVList)));
    }

    @Test
    public void searchAfterTheChannelListFailedToLoadClosesTheDialog() {
        // Pointing url at a path the server does not serve makes the channel request fail, which
        // the screen reports with a toast.
        SharedPrefs.save(app, "url", server + "/gone");
        LiveTvListActivity screen = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        waitUntil("the failure", () -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        search(screen, "News");
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("showSearchDialog"));
        // -1: no adapter was ever attached, and the search on a list that never loaded did not
        // attach one.
        assertEquals(-1, count(screen, R.id.rvLiveTVList));
    }

    @Test
    public void pickedChannelPlaysInPreviewWithInfoAndShortEpgAndFullScreenToggles() {
        LiveTvListActivity screen = liveScreen(2);
        // The stream URL is base/live/user/pass/<stream_id>.ts; the first channel has stream_id
        // 101.
        click(screen, R.id.rvLiveTVList, 0);
        Player player = ((PlayerView) screen.findViewById(R.id.exoplayerView)).getPlayer();
        waitForStream(player, server + "/live/xcuser/xcpass/101.ts");
        assertEquals("News 1", text(screen, R.id.txtChannelName));
        assertEquals("live", text(screen, R.id.txtStreamType));
        // txtEpgBasic shows the channel's EPG id; txtEpg lists each programme as "start - end
        // title", each followed by a blank line.
        assertEquals("news1", text(screen, R.id.txtEpgBasic));
        waitUntil("the EPG", () -> text(screen, R.id.txtEpg).contains("World Today"));
        assertEquals("6:00 - 7:00 सुप्रभात समाचार\n\n7:00 - 8:00 World Today\n\n", text(screen, R.id.txtEpg));

        // Tapping the player goes full screen: the list and info panels hide and only the basic
        // info bar stays.
        tap(screen, R.id.lyPlayer);
        assertFalse(screen.findViewById(R.id.lyLiveList).isShown());
        assertFalse(screen.findViewById(R.id.lyChannelInfo).isShown());
        assertTrue(screen.findViewById(R.id.lyChannelInfoBasic).isShown());
        // In full screen, Back only leaves full screen; the activity keeps running.
        screen.onBackPressed();
        assertTrue(screen.findViewById(R.id.lyLiveList).isShown());
        assertFalse(screen.isFinishing());

        // another channel: the EPG is that channel's only
        click(screen, R.id.rvLiveTVList, 1);
        waitForStream(player, server + "/live/xcuser/xcpass/102.ts");
        waitUntil("the EPG", () -> text(screen, R.id.txtEpg).contains("Business Hour"));
        // The first channel's programme must be gone, so the EPG text is replaced rather than
        // appended to.
        assertFalse(text(screen, R.id.txtEpg).contains("World Today"));
    }

    @Test
    public void favouriteButtonAddsAndRemovesChannelsAndFavouritesSurviveARestart() {
        LiveTvListActivity screen = liveScreen(2);
        // With no channel picked, the button only shows a toast and saves nothing.
        tap(screen, R.id.btnFavourite);
        assertEquals("Please select a channel", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.rvLiveTVList, 0);
        tap(screen, R.id.btnFavourite);
        // the next channel starts as not favourite: the button adds it too
        click(screen, R.id.rvLiveTVList, 1);
        tap(screen, R.id.btnFavourite);
        // Both channels are saved under playlist 7.
        assertEquals(2, dao.getLive(7).size());

        // A fresh screen reads the favourites back from Room, which shows they last beyond the
        // activity.
        LiveTvListActivity restarted = liveScreen(2);
        tap(restarted, R.id.lyFavourite);
        assertEquals("News 1\nNews 2\n", texts(list(restarted, R.id.rvLiveTVList)));
        click(restarted, R.id.rvLiveTVList, 1);
        // The selected state marks a channel that is already a favourite; tapping again removes
        // News 2, leaving News 1 (101).
        assertTrue(restarted.findViewById(R.id.btnFavourite).isSelected());
        tap(restarted, R.id.btnFavourite);
        assertEquals(1, dao.getLive(7).size());
        assertEquals(101, dao.getLive(7).get(0).stream_id);
    }

    @Test
    public void m3uCategoriesMapPastHiddenOnesAndTheShownChannelIsTheOneFavourited() {
        // These prefs make the home screen treat playlist 8 as an M3U file: it fetches
        // playlist.m3u and parses it into Constant.live_listCatChannel by category.
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server + "/panel/");
        SharedPrefs.save(app, "url", server + "/playlist.m3u");
        SharedPrefs.save(app, "playerListType", "general");
        SharedPrefs.save(app, "playListId", 8);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the parsed playlist", () -> Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() == 2);
        // Hidden after parsing, so the list screen must skip News when it maps shown rows to
        // parsed categories: row 0 is now Sports.
        hide(app, "News");

        LiveTvListActivity screen = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        assertEquals("Sports\n", texts(list(screen, R.id.rvLiveCategory)));
        click(screen, R.id.rvLiveCategory, 0);
        assertEquals("Sports 1\n", texts(list(screen, R.id.rvLiveTVList)));
        // a search leaves the parsed category whole
        search(screen, "zzz");
        waitUntil("the search", () -> count(screen, R.id.rvLiveTVList) == 0);
        // Clicking the category again brings back Sports 1, so the search did not remove entries
        // from the parsed category.
        click(screen, R.id.rvLiveCategory, 0);
        assertEquals("Sports 1\n", texts(list(screen, R.id.rvLiveTVList)));

        tap(screen, R.id.txtAll);
        assertEquals("News 1\nNews 2\nSports 1\n", texts(list(screen, R.id.rvLiveTVList)));
        // Row 1 under All is News 2, whose URL ends in 102; the favourite saved under playlist 8
        // must be that same channel.
        click(screen, R.id.rvLiveTVList, 1);
        waitForStream(((PlayerView) screen.findViewById(R.id.exoplayerView)).getPlayer(), server + "/live/xcuser/xcpass/102.ts");
        tap(screen, R.id.btnFavourite);
        assertEquals("News 2", dao.getLive(8).get(0).name);
        // Removed here because setUp only clears playlist 7.
        dao.deleteLive(dao.getLive(8).get(0).stream_id);
    }

    @Test
    public void liveTvActivityPlaysTheChannelPassedToIt() {
        // The channel is passed in the extra "data"; its stream_id, 103, is used to build the
        // stream URL.
        Intent intent = new Intent(app, LiveTvActivity.class).putExtra("data", new MDLIveTv("Sports 1", "live", "", "", 103));
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        AndExoPlayerView view = screen.findViewById(R.id.andExoPlayerView);
        waitForStream(view.Q, server + "/live/xcuser/xcpass/103.ts");
        assertSame(view.Q, view.getPlayerView().getPlayer());
        // The back image finishes the activity.
        tap(screen, R.id.imgBack);
        assertTrue(screen.isFinishing());
    }
}
