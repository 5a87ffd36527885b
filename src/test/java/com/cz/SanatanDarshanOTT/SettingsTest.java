/*
 * Robolectric tests of the settings screen, run against the server that TestSupport.server()
 * starts. Every test starts from one splash run, which stores that server's playlist and reaches
 * the expired-account dialog. Most tests then open SettingsActivity through settings(), which
 * waits until the static Constant category lists are filled. The hide tests click a category in a
 * hide dialog and check both the TinyDB list and the categories the list screen builds, then click
 * again to show it. Other tests check stored prefs, started intents, the rendered background,
 * toasts and focus. State carries across tests in SharedPrefs, TinyDB, Constant statics and system
 * properties.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.FilmsActivity;
import com.cz.SanatanDarshanOTT.Activity.LiveTvListActivity;
import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.SeriesActivity;
import com.cz.SanatanDarshanOTT.Activity.SettingsActivity;
import com.cz.SanatanDarshanOTT.Activity.SplashActivity;
import com.cz.SanatanDarshanOTT.Activity.UserAccount;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Base address of the server, used to build the expected theme image addresses.
     */
    private String server;

    @Before
    public void setUp() {
        // server() sets api.base.url on every call, so this also undoes
        // themeCallFailureTellsUserAndRemovesLoading pointing that property at an unreachable
        // port.
        server = TestSupport.server().url();
        // Fixes the ANDROID_ID that the app shows as the device identity, so every run registers
        // the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // the splash stores the stand-in's playlist, then stops at the expired account
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both parts are needed: the dialog alone does not prove that the playlist url has been
        // written, and later screens read that url.
        waitUntil("the expired dialog", () -> !SharedPrefs.getString(splash, "url").isEmpty() && splash
                .getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof ExpireAccountChangePlayListDialogsFragment);
        splash.finish();
        // behind the expiry check
        Constant.clearConstantData();
    }

    /**
     * Blocks until all three Constant lists hold exactly two categories, which is the count every
     * test here relies on; it throws AssertionError after 20 s.
     */
    private SettingsActivity settings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitUntil("the playlist's categories", () -> Constant.liveCategoryArrayList.size() == 2
                && Constant.filmCategoryArrayList.size() == 2 && Constant.seriesCategoryArrayList.size() == 2);
        return settings;
    }

    /** Opens a hide dialog, checks it lists the categories and clicks one; returns its box's state. */
    private boolean toggle(int button, String categories, String category) {
        SettingsActivity settings = settings();
        settings.findViewById(button).performClick();
        // findViewById returns null until the dialog is attached, and the rows appear only after
        // layout, so both are polled.
        waitUntil("the rows", () -> settings.findViewById(R.id.rvHideCategory) != null
                && ((RecyclerView) settings.findViewById(R.id.rvHideCategory)).getChildCount() == 2);
        RecyclerView rows = settings.findViewById(R.id.rvHideCategory);
        // categories must be each name followed by "\n", in row order, because texts() formats it
        // that way, for example "News\nSports\n".
        assertEquals(categories, texts(rows));
        // Picks the first row when its text is exactly the category plus "\n", and otherwise the
        // second row. For example, with "News" and a first row of "News\n", index 0 is chosen.
        View row = rows.getChildAt(texts(rows.getChildAt(0)).equals(category + "\n") ? 0 : 1);
        row.performClick();
        // Back closes the dialog, and idle() runs the pending fragment transaction so that the
        // null check below sees the result.
        settings.onBackPressed();
        shadowOf(settings.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
        settings.finish();
        // The row view keeps its checkbox state after the dialog closes, so it is read after back
        // has run.
        return ((CheckBox) row.findViewById(R.id.cbHide)).isChecked();
    }

    /** The category names the list screen builds and shows. */
    private List<String> screen(Class<? extends Activity> screen, int list, Supplier<List<?>> built) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Once the adapter is set, the static list passed in built is expected to hold only the
        // categories the screen shows.
        waitUntil("the screen's categories", () -> ((RecyclerView) activity.findViewById(list)).getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object category : built.get()) {
            // Elements must be MDLiveCategory or MDFilmCategory; anything else throws
            // ClassCastException here.
            names.add(category instanceof MDLiveCategory ? ((MDLiveCategory) category).getCategory_name()
                    : ((MDFilmCategory) category).getCategory_name());
        }
        activity.finish();
        return names;
    }

    /**
     * The steps depend on their order: the first toggle checks the box, stores [a] under key and
     * leaves only b on the screen. The second toggle unchecks it, empties the stored list and
     * shows a and b again, in that order.
     */
    private void hideThenShow(int button, String key, String a, String b, Class<? extends Activity> screen,
                              int list, Supplier<List<?>> built) {
        assertTrue(toggle(button, a + "\n" + b + "\n", a));
        // A new TinyDB reads what the dialog stored under key.
        assertEquals(Arrays.asList(a), new TinyDB(RuntimeEnvironment.getApplication()).getListString(key));
        assertEquals(Arrays.asList(b), screen(screen, list, built));
        assertFalse(toggle(button, a + "\n" + b + "\n", a));
        assertEquals(Arrays.asList(), new TinyDB(RuntimeEnvironment.getApplication()).getListString(key));
        assertEquals(Arrays.asList(a, b), screen(screen, list, built));
    }

    @Test
    public void hideLiveCategory() {
        hideThenShow(R.id.cvHideLiveCategory, "liveList", "News", "Sports", LiveTvListActivity.class,
                R.id.rvLiveCategory, () -> Constant.liveCategoryArrayList);
    }

    @Test
    public void hideFilmsCategory() {
        hideThenShow(R.id.cvHideVodCategory, "filmsList", "Action", "Drama", FilmsActivity.class,
                R.id.rvFilmsCategory, () -> Constant.filmCategoryArrayList);
    }

    @Test
    public void hideSeriesCategory() {
        // SeriesActivity's category list uses the same view id as the films screen.
        hideThenShow(R.id.cvHideSeriesCategory, "seriesHideList", "Kids", "Docs", SeriesActivity.class,
                R.id.rvFilmsCategory, () -> Constant.seriesCategoryArrayList);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themePickStoresItAndChangesBackground() {
        SettingsActivity settings = settings();
        // Index 1 is the second row, "Night", and selecting it must set the activity's result code
        // to 1.
        assertEquals("Night", pickTheme(settings, "Saffron\nNight\n", 1));
        assertEquals(server + "/themes/night.png", SharedPrefs.getString(settings, "CURRENT_THEME"));
        assertEquals(1, shadowOf(settings).getResultCode());
        // Requires NATIVE graphics mode so that drawing into a Bitmap gives real pixel values; the
        // colour is polled because the image loads asynchronously.
        waitUntil("the theme as background", () -> colour(settings.findViewById(R.id.imgBg)) == 0xFF101830);
        // the dialog marks the stored theme
        assertEquals("Saffron", pickTheme(settings, "Saffron\nNight\nActive\n", 0));
        waitUntil("the new background", () -> colour(settings.findViewById(R.id.imgBg)) == 0xFFE8841A);
        assertEquals(server + "/themes/saffron.png", SharedPrefs.getString(settings, "CURRENT_THEME"));
    }

    /** Opens the theme dialog, checks its rows and clicks the theme at index; returns its name. */
    private String pickTheme(SettingsActivity settings, String rows, int index) {
        // Opens the theme dialog and waits until its list shows both rows.
        settings.findViewById(R.id.lyTheme).performClick();
        waitUntil("the themes", () -> settings.findViewById(R.id.rv_list) != null
                && ((RecyclerView) settings.findViewById(R.id.rv_list)).getChildCount() == 2);
        RecyclerView list = settings.findViewById(R.id.rv_list);
        assertEquals(rows, texts(list));
        // Only the first line is the theme name; the stored theme's row also carries a second
        // line, "Active".
        String name = texts(list.getChildAt(index)).split("\n")[0];
        // The click goes to cardTheme inside the row, not to the row view itself.
        list.getChildAt(index).findViewById(R.id.cardTheme).performClick();
        shadowOf(settings.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
        return name;
    }

    /**
     * Returns 0 while there is no drawable, and that never matches the opaque colours expected, so
     * waitUntil keeps polling. Otherwise it draws into a 4×4 bitmap and samples the centre pixel
     * (2,2), which equals the colour of a uniform image.
     */
    private static int colour(ImageView view) {
        if (view.getDrawable() == null) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 4, 4);
        view.getDrawable().draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }

    @Test
    public void languagePickStoresItAndRestartsHomeInIt() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyLanguage).performClick();
        waitUntil("the languages", () -> settings.findViewById(R.id.txtHindi) != null);
        // Picking Hindi must store "hi" under "language" and start MainActivity.
        settings.findViewById(R.id.txtHindi).performClick();
        assertEquals("hi", SharedPrefs.getString(settings, "language"));
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Builds MainActivity from the intent that settings started, so its first configuration
        // must already carry the stored language.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("hi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The test ends only after home has set Constant.isDateShowing.
        waitUntil("home's playlist check", () -> Constant.isDateShowing);
    }

    @Test
    public void userAccountOpensAccountScreenAndPassesItsLogoutBack() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyUserAccount).performClick();
        // The account screen is started for a result, and that result is fed back at the next
        // step.
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UserAccount.class.getName(), next.intent.getComponent().getClassName());
        UserAccount account = Robolectric.buildActivity(UserAccount.class, next.intent).setup().get();
        waitUntil("the account's status", () -> texts(account.findViewById(R.id.txtAppStatus)).equals("App Status: Expired\n"));
        // Returning RESULT_OK from the account screen must make settings finish and pass RESULT_OK
        // on to its own caller.
        shadowOf(settings).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void expiredPlaylistOpensNoHideDialog() {
        // Set before the screen is built, and settings() is skipped, so there is no wait for the
        // categories to fill.
        Constant.isExpired = true;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.cvHideLiveCategory).performClick();
        // Runs pending transactions so that an opened dialog would show up in frameContainer.
        shadowOf(settings.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
    }

    @Test
    public void themeCallFailureTellsUserAndRemovesLoading() {
        SettingsActivity settings = settings();
        // Changed only after settings() has loaded, so only the theme request goes to the
        // unreachable port 1; the next setUp restores the property.
        System.setProperty("api.base.url", "http://127.0.0.1:1/v2/");
        settings.findViewById(R.id.lyTheme).performClick();
        waitUntil("the error", () -> "Something when wrong, please retrya again!".equals(ShadowToast.getTextOfLatestToast()));
        // The loading overlay must be gone after the failure.
        assertNull(settings.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
        // the options take the remote's focus again, back on the theme option
        assertTrue(settings.findViewById(R.id.cvHideLiveCategory).isFocusable());
        assertTrue(settings.findViewById(R.id.lyTheme).isFocused());
    }

    @Test
    public void settingsOpenWithMissingOrUnknownTextColour() {
        // A null colour only removes textColor, while "orange" replaces it with a value that is
        // stored as given.
        for (String colour : new String[]{null, "orange"}) {
            // Edits the first settingsIcons entry in the stored response and saves it back before
            // settings reads it. The second round starts from the first round's edit, but remove()
            // clears the earlier value.
            JsonObject stored = new JsonParser().parse(SharedPrefs.getString(RuntimeEnvironment.getApplication(),
                    Constant.STR_DynamicBaseUrl_RESPONSE)).getAsJsonObject();
            JsonObject icons = stored.getAsJsonObject("userdetails").getAsJsonArray("settingsIcons").get(0).getAsJsonObject();
            icons.remove("textColor");
            if (colour != null) {
                icons.addProperty("textColor", colour);
            }
            SharedPrefs.save(RuntimeEnvironment.getApplication(), Constant.STR_DynamicBaseUrl_RESPONSE, stored.toString());
            SettingsActivity settings = settings();
            // the layout's white stays
            assertEquals(0xFFFFFFFF, ((TextView) settings.findViewById(R.id.tvHideLive)).getCurrentTextColor());
            settings.finish();
        }
    }
}
