/*
 * Drives the films list, film detail and HomeItemAdapter under Robolectric against the local HTTP
 * server from TestSupport. setUp stores an Xtream playlist that points at that server, resets the
 * static Constant caches and stores a hidden-category list. Each test then builds FilmsActivity or
 * FilmDetailActivity and polls with waitUntil until the asynchronous replies have reached the
 * RecyclerViews. Tests share static Constant fields and the Room database, so setUp has to run
 * before each test to keep lists and favourites from leaking between them.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.loading;
import static com.cz.SanatanDarshanOTT.TestSupport.startAndLeave;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.FilmDetailActivity;
import com.cz.SanatanDarshanOTT.Activity.FilmsActivity;
import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.VideoPlayActivity;
import com.cz.SanatanDarshanOTT.Adapter.AdapterFilms;
import com.cz.SanatanDarshanOTT.Adapter.HomeItemAdapter;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Films screen, film detail and HomeItemAdapter, started from behind the expiry check. */
@RunWith(RobolectricTestRunner.class)
public class FilmsTest {
    /**
     * Playlist id stored by setUp, and the key under which favourites are read back from Room with
     * getList(PLAYLIST).
     */
    private static final int PLAYLIST = 7;
    private String server;
    private Activity app;

    @Before
    public void setUp() {
        // Base URL of the local server; every request the screens make in these tests goes there.
        server = TestSupport.server().url();
        // A bare Activity used only as the Context for prefs, TinyDB and Room; it shows nothing
        // itself.
        app = Robolectric.buildActivity(Activity.class).setup().get();
        // What the splash stores for the stand-in's Xtream playlist (SplashActivity.getQueryMap)
        TestSupport.storeXtreamPlaylist(app, server, PLAYLIST);
        Constant.clearConstantData();
        // With no parsed M3U film lists, FilmsActivity must request its data from the server; the
        // M3U test fills this field first and gets the opposite path.
        Constant.movies_listCatChannel = null;
        Constant.isAccountExpired = true;
        // Settings' hide dialog writes category names; case differs on purpose
        new TinyDB(app).putListString("filmsList", new ArrayList<>(Arrays.asList("drama")));
    }

    /**
     * Forces an exact 1920x4000 measure and layout pass, because view holders only exist after
     * layout and findViewHolderForAdapterPosition would return null; the tall height keeps every
     * row of these short lists bound.
     */
    private static RecyclerView rv(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1920, 4000);
        return rv;
    }

    private static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // -1 means no adapter was ever attached, which the error test uses to show the list was
        // never filled.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int rvId, int position) {
        // Throws a NullPointerException if the position is not bound, so callers only ask for rows
        // the count already covers.
        return rv(a, rvId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity a, int rvId, int position) {
        // Film rows and category rows keep their label in different TextViews, so the view id
        // depends on which list is read.
        return ((TextView) row(a, rvId, position).findViewById(rvId == R.id.rvFilms ? R.id.txtName : R.id.txtCategory))
                .getText().toString();
    }

    private FilmsActivity startXtream() {
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        // Three is the full film count of the server's list, as the later assertions show; waiting
        // for the loading overlay as well makes sure the request has finished.
        waitUntil("all films", () -> count(films, R.id.rvFilms) == 3 && !loading(films));
        return films;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void xtreamListsShownCategoriesThenFiltersByCategoryAllAndSearch() {
        FilmsActivity films = startXtream();
        // "Drama" is hidden, so only "Action" is listed
        assertEquals(1, count(films, R.id.rvFilmsCategory));
        assertEquals("Action", name(films, R.id.rvFilmsCategory, 0));
        assertEquals("Film", name(films, R.id.rvFilms, 0));

        // Clicking the only shown category narrows the films to that category's two entries.
        row(films, R.id.rvFilmsCategory, 0).performClick();
        waitUntil("Action films", () -> count(films, R.id.rvFilms) == 2);
        assertEquals("Second Chase", name(films, R.id.rvFilms, 1));

        // All restores the full list of three and resets the category header.
        films.findViewById(R.id.txtAll).performClick();
        waitUntil("all films again", () -> count(films, R.id.rvFilms) == 3 && !loading(films));
        assertEquals("Select a Category", text(films, R.id.txtCategory));

        ((EditText) films.findViewById(R.id.edtSearch)).setText(" RIVER ");
        waitUntil("search result", () -> count(films, R.id.rvFilms) == 1);
        assertEquals("Quiet River", name(films, R.id.rvFilms, 0));
        // the search works on the adapter's copy, not on the cached list
        assertEquals(3, Constant.moviesArrayList.size());

        // Back on the films screen finishes it rather than stepping back through the filters.
        films.onBackPressed();
        assertTrue(films.isFinishing());
    }

    @Test
    public void posterOpensDetailWithInfoFavouriteTogglesAndPlayStartsPlayer() {
        FilmsActivity films = startXtream();
        row(films, R.id.rvFilms, 0).performClick();
        // The recorded intent is passed unchanged to FilmDetailActivity, so the detail screen gets
        // exactly the extras the films screen sent.
        Intent open = shadowOf(films).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), open.getComponent().getClassName());
        // The default here is true, so the assertion passes only if the extra is present and false
        // for an Xtream playlist.
        assertFalse(open.getBooleanExtra("playerListType", true));

        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, open).setup().get();
        // Non-empty cast text marks the point where the get_vod_info reply has been applied to the
        // views.
        waitUntil("get_vod_info", () -> text(detail, R.id.txtCast).length() > 0 && !loading(detail));
        assertEquals("Film", text(detail, R.id.txtName));
        assertEquals("A short chase.", text(detail, R.id.txtPlot));
        assertEquals("A. Actor, B. Actor", text(detail, R.id.txtCast));
        assertEquals("C. Director", text(detail, R.id.txtDirector));
        assertEquals("01:40:00", text(detail, R.id.txtDuration));
        assertEquals("2020-01-01", text(detail, R.id.txtReleaseDate));
        assertEquals("7.5", text(detail, R.id.txtRating));
        assertEquals("PG", text(detail, R.id.txtAge));
        // The rating bar gets the same 7.5 as the rating text, with a tolerance of 0.01 for float
        // rounding.
        assertEquals(7.5f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // Xtream details show lay_playListType; the M3U test below expects it to be GONE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_playListType).getVisibility());

        View favourite = detail.findViewById(R.id.txtFavourite);
        // The first click selects the button and stores stream 201 in Room under PLAYLIST; the
        // second click below clears both again.
        favourite.performClick();
        assertTrue(favourite.isSelected());
        assertEquals(201, RoomDB.getInstance(app).mainDao().getList(PLAYLIST).get(0).stream_id);
        // the films screen's Favourites shows it
        films.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(films, R.id.rvFilms));
        assertEquals("Film", name(films, R.id.rvFilms, 0));
        favourite.performClick();
        assertFalse(favourite.isSelected());
        assertTrue(RoomDB.getInstance(app).mainDao().getList(PLAYLIST).isEmpty());

        // For Xtream, Play sends an empty direct_source together with the extension and stream id,
        // while the M3U case sends a full URL and an empty extension.
        detail.findViewById(R.id.txtPlay).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("videoType"));
        assertEquals("", play.getStringExtra("direct_source"));
        assertEquals(".mp4", play.getStringExtra("extension"));
        assertEquals(201, play.getIntExtra("stream_id", -1));
    }

    @Test
    public void detailInfoArrivingAfterUserLeftStillFillsScreen() {
        FilmsActivity films = startXtream();
        row(films, R.id.rvFilms, 0).performClick();
        Intent open = shadowOf(films).getNextStartedActivity();
        // the user leaves while get_vod_info is pending: its reply comes after the state is saved
        FilmDetailActivity detail = startAndLeave(FilmDetailActivity.class, open);
        // Right after leaving, the overlay is still up because the request has not been answered
        // yet.
        assertTrue(loading(detail));
        waitUntil("get_vod_info", () -> text(detail, R.id.txtCast).length() > 0 && !loading(detail));
        assertEquals("A short chase.", text(detail, R.id.txtPlot));
    }

    @Test
    public void searchSkipsFilmsWithoutName() {
        // A film with a null name must not stop the filter: "river" leaves one row, and an empty
        // query brings back both.
        MDMovies unnamed = new MDMovies(null, "movie", "", "", 204);
        MDMovies river = new MDMovies("Quiet River", "movie", "", "", 203);
        AdapterFilms adapter = new AdapterFilms(app, new ArrayList<>(Arrays.asList(unnamed, river)), "", false);
        adapter.getFilter().filter("river");
        waitUntil("search result", () -> adapter.getItemCount() == 1);
        adapter.getFilter().filter("");
        waitUntil("whole list", () -> adapter.getItemCount() == 2);
    }

    @Test
    public void m3uListsWhatHomeParsedWithoutServerCallAndPlaysItemUrl() {
        // The home screen reads ANDROID_ID, so a fixed value is stored before MainActivity starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server + "/panel/");
        SharedPrefs.save(app, "url", server + "/playlist.m3u");
        // The "general" list type marks the playlist as M3U, which makes the home screen download
        // and parse playlist.m3u.
        SharedPrefs.save(app, "playerListType", "general");
        SharedPrefs.save(app, "playerListTypeName", "home");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Parsing fills the static category lists that FilmsActivity then reads without making a
        // request.
        waitUntil("home parses the M3U", () -> Constant.movies_listCatChannel != null && !Constant.movies_listCatChannel.isEmpty());

        // Hiding "Action" instead of "drama" leaves only the parsed "Drama" category shown.
        new TinyDB(app).putListString("filmsList", new ArrayList<>(Arrays.asList("Action")));
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        // filled at once from the parsed lists: no loading overlay, no request
        assertFalse(loading(films));
        assertEquals(1, count(films, R.id.rvFilmsCategory));
        assertEquals("Drama", name(films, R.id.rvFilmsCategory, 0));
        films.findViewById(R.id.txtAll).performClick();
        assertEquals(1, count(films, R.id.rvFilms));
        // the shown row 0 is the parsed list's second category: it is looked up by category
        row(films, R.id.rvFilmsCategory, 0).performClick();
        assertEquals(1, count(films, R.id.rvFilms));
        assertEquals("Quiet River", name(films, R.id.rvFilms, 0));

        row(films, R.id.rvFilms, 0).performClick();
        Intent open = shadowOf(films).getNextStartedActivity();
        // M3U films open the detail screen with playerListType true, the opposite of the Xtream
        // test.
        assertTrue(open.getBooleanExtra("playerListType", false));
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, open).setup().get();
        // The detail data comes from the intent, so no overlay appears and nothing is awaited.
        assertFalse(loading(detail));
        assertEquals("Quiet River", text(detail, R.id.txtName));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_playListType).getVisibility());
        detail.findViewById(R.id.txtPlay).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals("movie", play.getStringExtra("videoType"));
        // The full stream URL comes from the parsed M3U entry, so only its ending is checked.
        assertTrue(play.getStringExtra("direct_source").endsWith("/movie/xcuser/xcpass/203.mp4"));
        assertTrue(play.getIntExtra("stream_id", -1) > 0);
        assertEquals("", play.getStringExtra("extension"));
    }

    @Test
    public void serverErrorShowsToastAndRemovesOverlay() {
        // A path the server does not serve makes the films request fail.
        SharedPrefs.save(app, "url", server + "/no_such_api?x=1");
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        waitUntil("error toast", () -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(films));
        // After the failure no adapter is attached, hence -1 rather than 0.
        assertEquals(-1, count(films, R.id.rvFilms));
    }

    @Test
    public void homeItemAdapterShowsNamesAndReportsClickedRow() {
        MDMovies a = new MDMovies("Film", "movie", "", "", 201);
        MDMovies b = new MDMovies("Quiet River", "movie", "", "", 203);
        MDSeries s = new MDSeries();
        s.name = "Show";
        Object[] clicked = new Object[2];
        // Records the position and item passed to the listener, so the test can check both later.
        HomeItemAdapter.OnClickListener listener = (position, item) -> {
            clicked[0] = position;
            clicked[1] = item;
        };
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // Setting the list as content attaches it to a window, which the focus steps below
        // require.
        app.setContentView(list);

        list.setAdapter(new HomeItemAdapter(app, Arrays.asList(a, b), "", listener));
        // Idling the main looper lets the adapter change run before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quiet River", ((TextView) rvRow(list, 1).findViewById(R.id.txtName)).getText().toString());
        rvRow(list, 1).findViewById(R.id.lyItem).performClick();
        assertEquals(1, clicked[0]);
        // The listener receives the very object from the list, not a copy.
        assertSame(b, clicked[1]);
        // the clicked row keeps its highlight when focus moves on to another row
        View selected = rvRow(list, 1).findViewById(R.id.lyItem);
        selected.requestFocus();
        rvRow(list, 0).findViewById(R.id.lyItem).requestFocus();
        // The colour is compared with the value parsed from the same hex string the adapter is
        // expected to use.
        assertEquals(Color.parseColor("#e8004d"), ((ColorDrawable) selected.getBackground()).getColor());

        // The constructor with the extra -1 argument takes an MDSeries list and shows series names
        // in the same row layout.
        list.setAdapter(new HomeItemAdapter(app, Arrays.asList(s), "", -1, listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Show", ((TextView) rvRow(list, 0).findViewById(R.id.txtName)).getText().toString());
        rvRow(list, 0).findViewById(R.id.lyItem).performClick();
        assertEquals(0, clicked[0]);
        assertSame(s, clicked[1]);
    }

    private static View rvRow(RecyclerView list, int position) {
        // Same layout pass as rv, at 800x1200, for a RecyclerView that is not found by id.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
