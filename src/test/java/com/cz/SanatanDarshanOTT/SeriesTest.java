/*
 * Exercises the series list and details screens under Robolectric with the test server's Xtream
 * playlist 7 and, in one test, an M3U playlist parsed by the home screen. setUp and tearDown clear
 * the static lists in Constant and the account-expired flag, so parsed data never carries over
 * into another test. The tests open screens, wait for replies with waitUntil, and read the intents
 * that were started, through the application's Robolectric shadow, to check the extras the details
 * screen and the player receive. Favourites are read from Room under playlist 7.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.loading;
import static com.cz.SanatanDarshanOTT.TestSupport.startAndLeave;
import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.SeriesActivity;
import com.cz.SanatanDarshanOTT.Activity.SeriesDetailsActivity;
import com.cz.SanatanDarshanOTT.Activity.VideoPlayActivity;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private String server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        app = RuntimeEnvironment.getApplication();
        Constant.clearConstantData();
        // The base is stored without a trailing slash here, unlike in the live TV and player
        // tests.
        Constant.series_listCatChannel = null;
        // the stand-in's Xtream playlist, stored as picking it does (AdapterPlayList)
        TestSupport.storeXtreamPlaylist(app, server, 7);
    }

    @After
    public void tearDown() {
        // leave no parsed playlist or account state to the next test
        Constant.clearConstantData();
        Constant.live_listCatChannel = null;
        Constant.movies_listCatChannel = null;
        Constant.series_listCatChannel = null;
        Constant.isAccountExpired = false;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static int count(Activity activity, int id) {
        RecyclerView rv = list(activity, id);
        // Returns -1 when no adapter is attached, and 0 for an attached but empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static void click(Activity activity, int id, int position) {
        // Idling first lets the row be laid out, since the holder lookup returns null for rows not
        // yet bound; idling after runs what the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list(activity, id).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Takes the next intent the app started, or null when none is queued; the last test uses
        // that to check that only one activity was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private SeriesActivity seriesScreen(int series) {
        // Builds and resumes the list screen, then waits until the given number of series is
        // shown.
        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitUntil("the series", () -> count(screen, R.id.rvSeries) == series);
        return screen;
    }

    private List<Integer> favourites() {
        List<Integer> ids = new ArrayList<>();
        // Collects the series_id of each series saved as a favourite under playlist 7.
        for (MDSeries series : RoomDB.getInstance(app).mainDao().getSeries(7)) {
            ids.add(series.series_id);
        }
        return ids;
    }

    private SeriesDetailsActivity details(Intent intent) {
        return Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void xtreamListsCategoriesAndSeriesWithCategoryAllFavouritesAndSearch() {
        // Lower-case "docs" hides the Docs category, so only Kids is listed, while the series list
        // still starts with both series.
        new TinyDB(app).putListString("seriesHideList", new ArrayList<>(Arrays.asList("docs")));
        SeriesActivity screen = seriesScreen(2);
        assertEquals("Kids\n", texts(list(screen, R.id.rvFilmsCategory)));
        assertEquals("Show, Part 1\nTemples\n", texts(list(screen, R.id.rvSeries)));

        // Row 0 is Kids; its one series replaces the list.
        click(screen, R.id.rvFilmsCategory, 0);
        waitUntil("the Kids series", () -> count(screen, R.id.rvSeries) == 1);
        assertEquals("Show, Part 1\n", texts(list(screen, R.id.rvSeries)));

        screen.findViewById(R.id.txtAll).performClick();
        waitUntil("all series", () -> count(screen, R.id.rvSeries) == 2);

        // The second loaded series is saved straight into Room under playlist 7, so the favourites
        // view shows one entry; it is deleted again right after.
        MDSeries saved = Constant.seriesArrayList.get(1);
        saved.setPlayListId(7);
        RoomDB.getInstance(app).mainDao().insertSeries(saved);
        screen.findViewById(R.id.lyFavourite).performClick();
        // Favourites come from Room at once, so no wait is needed.
        assertEquals(1, count(screen, R.id.rvSeries));
        RoomDB.getInstance(app).mainDao().deleteSeries(saved.series_id);

        screen.findViewById(R.id.txtAll).performClick();
        waitUntil("all series again", () -> count(screen, R.id.rvSeries) == 2);
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("TEMP");
        waitUntil("the search", () -> count(screen, R.id.rvSeries) == 1);
        assertEquals("Temples\n", texts(list(screen, R.id.rvSeries)));
    }

    @Test
    public void m3uListsWhatHomeParsedWithoutServerCall() {
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server + "/panel/");
        SharedPrefs.save(app, "url", server + "/playlist.m3u");
        SharedPrefs.save(app, "playerListType", "general");
        SharedPrefs.save(app, "playListId", 8);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The home screen has parsed two series categories into Constant.series_listCatChannel.
        waitUntil("the parsed playlist", () -> Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() == 2);
        // hiding the first category shifts the shown positions
        new TinyDB(app).putListString("seriesHideList", new ArrayList<>(Arrays.asList("Kids")));

        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // shown at once: no request was waited for
        assertEquals(1, count(screen, R.id.rvSeries));
        assertEquals("Docs\n", texts(list(screen, R.id.rvFilmsCategory)));
        // With Kids hidden, row 0 is Docs, so the shown row must map to the second parsed
        // category, whose series is Temples.
        click(screen, R.id.rvFilmsCategory, 0);
        assertEquals("Temples\n", texts(list(screen, R.id.rvSeries)));
        // a search that finds nothing leaves the parsed lists whole
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("zzz");
        waitUntil("the search", () -> count(screen, R.id.rvSeries) == 0);
        // All brings back both series after the search that found nothing.
        screen.findViewById(R.id.txtAll).performClick();
        assertEquals(2, count(screen, R.id.rvSeries));

        // details of an M3U series: its episodes from the stored URL list, played as they are
        click(screen, R.id.rvSeries, 1);
        Intent open = started();
        // playerListType true marks an M3U series, so the details screen takes its episodes from
        // the stored URL list.
        assertTrue(open.getBooleanExtra("playerListType", false));
        SeriesDetailsActivity detail = details(open);
        waitUntil("the episodes", () -> count(detail, R.id.rvEpisode) == 2);
        assertEquals("Episode 1\nEpisode 2\n", texts(list(detail, R.id.rvEpisode)));
        assertEquals("Season 1\n", texts(detail.findViewById(R.id.spSessions)));
        // An M3U series shows no description section.
        assertFalse(detail.findViewById(R.id.lay_desc).isShown());
        click(detail, R.id.rvEpisode, 1);
        Intent play = started();
        // The episode's stored URL is passed as direct_source unchanged, with stream_id 1 for the
        // row at position 1.
        assertEquals(server + "/series/xcuser/xcpass/5005.mp4", play.getStringExtra("direct_source"));
        assertEquals(1, play.getIntExtra("stream_id", -1));
    }

    @Test
    public void detailsShowInfoSeasonsEpisodesAndToggleFavourite() {
        SeriesActivity screen = seriesScreen(2);
        click(screen, R.id.rvSeries, 0);
        Intent open = started();
        // Clicking a series opens its details with the series in the extra "data".
        assertEquals(SeriesDetailsActivity.class.getName(), open.getComponent().getClassName());
        SeriesDetailsActivity detail = details(open);
        waitUntil("the episodes", () -> count(detail, R.id.rvEpisode) == 2);
        assertEquals("Pilot\nThe River\n", texts(list(detail, R.id.rvEpisode)));
        assertEquals("Tales for children.", ((TextView) detail.findViewById(R.id.txtPlot)).getText().toString());
        assertEquals("8", ((TextView) detail.findViewById(R.id.txtRating)).getText().toString());
        Spinner seasons = detail.findViewById(R.id.spSessions);
        // Two seasons are listed; picking the second reloads the list with that season's one
        // episode.
        assertEquals(2, seasons.getCount());

        seasons.setSelection(1);
        waitUntil("season 2", () -> count(detail, R.id.rvEpisode) == 1);
        assertEquals("Return\n", texts(list(detail, R.id.rvEpisode)));

        // The favourite text toggles: the first click saves series 301 in Room and the second
        // removes it.
        detail.findViewById(R.id.txtFavourite).performClick();
        assertTrue(favourites().contains(301));
        detail.findViewById(R.id.txtFavourite).performClick();
        assertFalse(favourites().contains(301));

        // a series without a rating loads its info with no error
        MDSeries unrated = open.getParcelableExtra("data");
        unrated.rating = "";
        // A copy of the intent with the changed series, so only the rating differs.
        SeriesDetailsActivity plain = details(new Intent(open).putExtra("data", unrated));
        waitUntil("the unrated series' episodes", () -> count(plain, R.id.rvEpisode) == 2);
        assertEquals("", ((TextView) plain.findViewById(R.id.txtRating)).getText().toString());
        // An empty rating leaves txtRating empty and shows no error toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesArrivingAfterUserLeftStillFillScreens() {
        // the user leaves while the requests are pending: their replies come after the state is saved
        SeriesActivity screen = startAndLeave(SeriesActivity.class, null);
        // The loading indicator is still up; the wait needs both the series and the indicator
        // gone, so the reply must fill the screen even after its state was saved.
        assertTrue(loading(screen));
        waitUntil("the series", () -> count(screen, R.id.rvSeries) == 2 && !loading(screen));

        // The first loaded series is passed to the details screen.
        Intent open = new Intent(app, SeriesDetailsActivity.class).putExtra("data", Constant.seriesArrayList.get(0));
        SeriesDetailsActivity detail = startAndLeave(SeriesDetailsActivity.class, open);
        assertTrue(loading(detail));
        waitUntil("the episodes", () -> count(detail, R.id.rvEpisode) == 2 && !loading(detail));
        assertEquals("Tales for children.", ((TextView) detail.findViewById(R.id.txtPlot)).getText().toString());
    }

    @Test
    public void episodeStartsPlayerWithTheExtrasItReads() {
        SeriesActivity screen = seriesScreen(2);
        click(screen, R.id.rvSeries, 1);
        SeriesDetailsActivity detail = details(started());
        waitUntil("the episodes", () -> count(detail, R.id.rvEpisode) == 2);
        click(detail, R.id.rvEpisode, 1);
        Intent play = started();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // An Xtream episode leaves direct_source empty, so the player builds the URL from
        // videoType "series", streamId 5005 and the ".mp4" extension.
        assertEquals("series", play.getStringExtra("videoType"));
        assertEquals("5005", play.getStringExtra("streamId"));
        assertEquals(5005, play.getIntExtra("stream_id", -1));
        assertEquals(".mp4", play.getStringExtra("extension"));
        assertEquals("", play.getStringExtra("direct_source"));
        // The click started no second activity.
        assertNull(started());
    }
}
