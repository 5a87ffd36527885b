package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.FilmsActivity;
import com.cz.SanatanDarshanOTT.Activity.LiveTvListActivity;
import com.cz.SanatanDarshanOTT.Activity.SeriesActivity;
import com.cz.SanatanDarshanOTT.Activity.SettingsActivity;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        // the state the splash screen leaves behind its expiry check: the stand-in's Xtream playlist
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "url", server + "/player_api.php?username=xcuser&password=xcpass");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "base", server);
        Constant.clearConstantData();
    }

    private SettingsActivity settings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitUntil("the playlist's categories", () -> Constant.liveCategoryArrayList.size() == 2
                && Constant.filmCategoryArrayList.size() == 2 && Constant.seriesCategoryArrayList.size() == 2);
        return settings;
    }

    /** Opens a hide dialog and clicks the row of the category, returning the rows' names. */
    private String tick(SettingsActivity settings, int button, String category) {
        settings.findViewById(button).performClick();
        RecyclerView rows = settings.findViewById(R.id.rvHideCategory);
        waitUntil("the rows", () -> rows.getChildCount() == 2);
        String names = texts(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).equals(category + "\n")) {
                rows.getChildAt(i).performClick();
            }
        }
        settings.onBackPressed();
        shadowOf(settings.getMainLooper()).idle();
        return names;
    }

    private List<String> screenCategories(Class<? extends Activity> screen, int list, Supplier<List<?>> built) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rv = activity.findViewById(list);
        waitUntil("the screen's categories", () -> rv.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object category : built.get()) {
            names.add(category instanceof com.cz.SanatanDarshanOTT.Model.MDLiveCategory
                    ? ((com.cz.SanatanDarshanOTT.Model.MDLiveCategory) category).getCategory_name()
                    : ((com.cz.SanatanDarshanOTT.Model.MDFilmCategory) category).getCategory_name());
        }
        activity.finish();
        return names;
    }

    @Test
    public void hideLiveCategoryLeavesItOutOfLiveTv() {
        SettingsActivity settings = settings();
        assertEquals("News\nSports\n", tick(settings, R.id.cvHideLiveCategory, "News"));
        assertEquals(Arrays.asList("News"), new TinyDB(settings).getListString("liveList"));
        assertEquals(Arrays.asList("Sports"), screenCategories(LiveTvListActivity.class, R.id.rvLiveCategory, () -> Constant.liveCategoryArrayList));
    }
}
