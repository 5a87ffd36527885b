/*
 * Robolectric tests that start at the splash screen, press its okay button and reach the home
 * screen against the local server from TestSupport, then open User Account or the playlist chooser
 * from there. setUp resets the static Constant flags that earlier tests leave behind and waits for
 * the home screen's own playlist check. open keeps the started intent and the screen's controller,
 * so a test can later answer the home screen or drive the screen's lifecycle. Dialogs are found as
 * fragments in frameContainer, and the tests check that only one is ever stacked there.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.ChangeServerActivity;
import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.SplashActivity;
import com.cz.SanatanDarshanOTT.Activity.UserAccount;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.MDPlaylistInfo;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** User Account and the playlist chooser, opened from the home screen after the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Written as the device's ANDROID_ID in setUp, so screens that show or copy the device id can
     * be compared with it.
     */
    private static final String DEVICE = "0a1b2c3d4e5f6a7b";
    private String server;
    private MainActivity main;
    /**
     * The intent the home screen started for a result, kept so a test can answer it with
     * receiveResult.
     */
    private Intent opened;
    /**
     * Controller of the screen opened last, used for pause, resume and stop.
     */
    private ActivityController<? extends AppCompatActivity> shown;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Static flags outlive a test; this one is cleared so the wait below sees the home screen
        // set it again.
        Constant.isDateShowing = false;
        Constant.mdPlaylistInfo = new MDPlaylistInfo();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The okay button is clicked only once the splash panel is shown.
        waitUntil("the splash panel", () -> splash.findViewById(R.id.lay_no_data_ui).isShown());
        splash.findViewById(R.id.btn_okay).performClick();
        // The home screen is built from the intent the splash started, not from a fresh one.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil("the home screen's playlist check", () -> Constant.isDateShowing);
    }

    private <T extends AppCompatActivity> T open(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's network calls begin here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, opened).setup();
        shown = controller;
        return controller.get();
    }

    private ChangeServerActivity playlists() {
        // the flags as an account and playlist check that passed leaves them
        Constant.isExpired = false;
        Constant.isAccountExpired = false;
        ChangeServerActivity cs = open(R.id.btnPlaylist, ChangeServerActivity.class);
        // Returns only once addID's answer has put a dialog in frameContainer.
        waitUntil("the account dialog", () -> overlay(cs) != null);
        return cs;
    }

    /** The grid as an "Active" addID answer fills it: the app's own userList call and showData. */
    private RecyclerView grid(ChangeServerActivity cs) {
        cs.getUserList(false);
        RecyclerView rv = cs.findViewById(R.id.rvPlayList);
        waitUntil("the grid", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // BACK closes the account dialog, so the grid rows can be clicked.
        cs.onBackPressed();
        return rv;
    }

    private static View row(RecyclerView rv, String name) {
        // Rows exist only after a measure and layout pass, so the list is laid out at 1920 × 1080
        // first; a row outside that area is not found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1920, 1080);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.txtName)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Fragment overlay(AppCompatActivity a) {
        // The top fragment in frameContainer, or null when no dialog is shown.
        return a.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static long dialogs(AppCompatActivity a) {
        // Counts every fragment in frameContainer, so stacked dialogs each count, which overlay
        // alone cannot show.
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frameContainer).count();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clip(Activity a, String label) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label tells which value was copied.
        assertEquals(label, cm.getPrimaryClip().getDescription().getLabel());
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void accountScreenShowsRefusedAccountCopiesAndOpensWebsite() {
        UserAccount ua = open(R.id.btnUserAccount, UserAccount.class);
        // addID answers asynchronously, so the status text is polled until it reads Expired.
        waitUntil("addID", () -> text(ua, R.id.txtAppStatus).equals("App Status: Expired"));
        assertEquals("Expire Date: 2024-12-31", text(ua, R.id.txtExpireDate));
        // Only the start of the expiry text is compared.
        assertTrue(text(ua, R.id.txtPlaylistExpiry).startsWith("Playlist Expiry : 2024/12/3"));
        assertEquals(DEVICE, text(ua, R.id.txtMacAddress));
        // The key shown is the one stored under device_key, and it must not be empty.
        assertEquals(SharedPrefs.getString(ua, "device_key"), text(ua, R.id.txtDeviceKey));
        assertFalse(text(ua, R.id.txtDeviceKey).isEmpty());
        assertEquals(server + "/", text(ua, R.id.tv_website));
        // With no stored account the logout button stays hidden.
        assertFalse(ua.findViewById(R.id.btn_logout).isShown());
        // one dialog only (not the days-left one on top), and BACK closes it, focus on the website card
        shadowOf(ua.getMainLooper()).idle();
        // Counted after idling the main looper, so queued fragment transactions have already run.
        assertEquals(1, dialogs(ua));
        assertTrue(texts(ua.getWindow().getDecorView()).contains("Account Expired / In-Active"));
        ua.onBackPressed();
        shadowOf(ua.getMainLooper()).idle();
        assertEquals(0, dialogs(ua));
        assertTrue(ua.findViewById(R.id.cvOpenPlayList).isFocused());

        ua.findViewById(R.id.imgCopyMac).performClick();
        assertEquals(DEVICE, clip(ua, "device_id"));
        ua.findViewById(R.id.imgCopyKey).performClick();
        // Each copy button uses its own clip label, and the key copied matches the text shown.
        assertEquals(text(ua, R.id.txtDeviceKey), clip(ua, "device_key"));
        assertEquals("Copied to Clip board", ShadowToast.getTextOfLatestToast());
        ua.findViewById(R.id.cvOpenPlayList).performClick();
        Intent web = shadowOf(ua).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website card opens the server's root in a VIEW intent.
        assertEquals(server + "/", web.getDataString());
    }

    @Test
    public void logoutClearsAccountAndHomeRestartsSplash() {
        // what the splash stores after a login with the stand-in's DNS user
        SharedPrefs.save(main, Constant.STR_DynamicBaseUrl_USER_ID, "dnsuser");
        // A stored DNS user makes the screen show a Username row, with the user id where the
        // device id would be.
        SharedPrefs.save(main, Constant.STR_DynamicBaseUrl_PASSOWRD, "dnspass");
        UserAccount ua = open(R.id.btnUserAccount, UserAccount.class);
        assertEquals("Username", text(ua, R.id.txtLabelPrimary));
        assertEquals("dnsuser", text(ua, R.id.txtMacAddress));
        waitUntil("the account dialog", () -> overlay(ua) != null);
        // its OK opens the support chat on the portal's WhatsApp number
        overlay(ua).requireView().findViewById(R.id.btnOk).performClick();
        assertEquals("https://wa.me/+919000000000", shadowOf(ua).getNextStartedActivity().getDataString());
        ua.findViewById(R.id.btn_logout).performClick();
        // Logout completes asynchronously, so the test waits for the screen to finish.
        waitUntil("the logout", ua::isFinishing);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(ua).getResultCode());
        // Cleared keys read as "", SharedPrefs' default for a missing String.
        assertEquals("", SharedPrefs.getString(ua, Constant.STR_DynamicBaseUrl_USER_ID));
        assertEquals("", SharedPrefs.getString(ua, "url"));

        // A RESULT_OK from User Account makes the home screen finish and start the splash again.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playlistScreenForRefusedAccountShowsOneDialogAndCopiesDeviceId() {
        ChangeServerActivity cs = playlists();
        // Idles so the dialog fragment is attached before it is checked.
        shadowOf(cs.getMainLooper()).idle();
        assertTrue(overlay(cs) instanceof ExpireAccountChangePlayListDialogsFragment);
        assertEquals(1, dialogs(cs));
        // back on the screen (its resume asks addID again): still the one dialog
        Fragment first = overlay(cs);
        shown.pause().resume();
        // A new fragment replaces the old one, so the count below stays at 1.
        waitUntil("addID's dialog again", () -> overlay(cs) != first);
        assertEquals(1, dialogs(cs));
        assertTrue(texts(cs.getWindow().getDecorView()).contains("Account Expired / In-Active"));
        assertFalse(cs.findViewById(R.id.rvPlayList).isShown());
        // With the account refused, the grid is hidden and the instructions are shown.
        assertTrue(cs.findViewById(R.id.lyInstructions).isShown());
        cs.onBackPressed();
        shadowOf(cs.getMainLooper()).idle();
        assertNull(overlay(cs));
        // BACK closes only the dialog; the screen stays open.
        assertFalse(cs.isFinishing());

        // On this screen the device id text itself is the copy control.
        cs.findViewById(R.id.txtMacAddress).performClick();
        assertEquals(DEVICE, clip(cs, "device_id"));
        assertEquals("Copied to Clip board", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridFiltersByNameAndXtreamPickStoresAccount() {
        ChangeServerActivity cs = playlists();
        RecyclerView rv = grid(cs);
        assertTrue(rv.isShown());
        EditText search = cs.findViewById(R.id.edtSearch);
        search.setText("  m3U ");
        // The query is trimmed and matched without regard to case, so "  m3U " keeps only Home
        // M3U.
        waitUntil("the filter", () -> rv.getAdapter().getItemCount() == 1);
        // row throws when the name is missing, so this call is itself the check.
        row(rv, "Home M3U");
        search.setText("");
        waitUntil("the full list", () -> rv.getAdapter().getItemCount() == 3);

        row(rv, "Admin").performClick();
        assertTrue(cs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cs).getResultCode());
        // An Xtream pick stores the player_api url built from the server with the account's
        // username and password, the base url with a trailing slash, and the type "xc".
        assertEquals(server + "/player_api.php?username=xcuser&password=xcpass", SharedPrefs.getString(cs, "url"));
        assertEquals(server + "/", SharedPrefs.getString(cs, "base"));
        assertEquals("xcuser", SharedPrefs.getString(cs, "username"));
        assertEquals("xcpass", SharedPrefs.getString(cs, "password"));
        assertEquals("xc", SharedPrefs.getString(cs, "playerListType"));
        // The default of -1 shows that the id was really written.
        assertEquals(1, SharedPrefs.getInt(cs, Constant.LAST_SELECTED_PLAYLIST_ID, -1));
    }

    @Test
    public void m3uPickDownloadsParsesAndReturns() {
        ChangeServerActivity cs = playlists();
        RecyclerView rv = grid(cs);
        Constant.isExpired = true; // left from the Xtream playlist picked before
        row(rv, "Home M3U").performClick();
        assertEquals("Playlist 3 selected", ShadowToast.getTextOfLatestToast());
        // the user leaves the screen while the playlist downloads
        shown.pause().stop();
        waitUntil("the download and parse", cs::isFinishing);
        // The loading overlay is removed even though the screen was stopped.
        waitUntil("the loading overlay's removal", () -> overlay(cs) == null);
        assertEquals(Activity.RESULT_OK, shadowOf(cs).getResultCode());
        // A finished M3U load clears the isExpired flag set above.
        assertFalse(Constant.isExpired);
        // The parsed playlist fills both the live and the movie category lists.
        assertFalse(Constant.live_listCatChannel.isEmpty());
        assertFalse(Constant.movies_listCatChannel.isEmpty());
        // An M3U pick stores the type general, the name key home_m3u, and the playlist file's url.
        assertEquals("general", SharedPrefs.getString(cs, "playerListType"));
        assertEquals("home_m3u", SharedPrefs.getString(cs, "playerListTypeName"));
        assertEquals(server + "/playlist.m3u", SharedPrefs.getString(cs, "url"));
        assertEquals(8, SharedPrefs.getInt(cs, Constant.LAST_SELECTED_PLAYLIST_ID, -1));
    }
}
