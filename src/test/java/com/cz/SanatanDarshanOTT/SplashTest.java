/*
 * Robolectric tests of SplashActivity for a fresh device, run against the server that
 * TestSupport.server() starts. Every test begins with startNewDevice(), which waits for the
 * no-data panel. The tests cover the registration details, checks on the login form, seller login,
 * refresh, logout, and the exit dialog on back. Results are read from SharedPrefs, toasts, started
 * intents and the fragment in frameContainer.
 */
package com.cz.SanatanDarshanOTT;

import static com.cz.SanatanDarshanOTT.TestSupport.texts;
import static com.cz.SanatanDarshanOTT.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.Activity.MainActivity;
import com.cz.SanatanDarshanOTT.Activity.SplashActivity;
import com.cz.SanatanDarshanOTT.Dailog.ExitDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Written as ANDROID_ID in setUp and expected back on tv_mac_address.
     */
    private static final String DEVICE = "5e1f0a2b3c4d5e6f";
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.server().url();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    private SplashActivity startNewDevice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Returns only once lay_no_data_ui is shown; the activity reaches that state
        // asynchronously.
        waitUntil("the no-data panel", () -> splash.findViewById(R.id.lay_no_data_ui).isShown());
        return splash;
    }

    /**
     * The fragment currently in frameContainer, or null when none is shown.
     */
    private Fragment overlay(SplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsDeviceAndStoresPlaylistUnderExpiredDialog() {
        SplashActivity splash = startNewDevice();
        assertEquals(DEVICE, text(splash, R.id.tv_mac_address));
        // The shown key must be the one stored under "device_key", and it must not be empty.
        assertEquals(SharedPrefs.getString(splash, "device_key"), text(splash, R.id.tv_device_key));
        assertFalse(text(splash, R.id.tv_device_key).isEmpty());
        // The expiry text must include the expiry date that the server returns.
        assertTrue(text(splash, R.id.tv_expire_text).contains("31-12-2024"));
        assertTrue(overlay(splash) instanceof ExpireAccountChangePlayListDialogsFragment);
        assertTrue(texts(splash.getWindow().getDecorView()).contains("Account Expired / In-Active"));
        assertTrue(Constant.isAccountExpired);
        // the first admin playlist is an Xtream one: its player_api.php address is stored
        assertEquals(server + "/player_api.php?username=xcuser&password=xcpass", SharedPrefs.getString(splash, "url"));
        // The splash stores base with no trailing "/".
        assertEquals(server, SharedPrefs.getString(splash, "base"));
        // a playlist address without a scheme stores no playlist
        splash.getQueryMap("xc.host/get.php?username=u&password=p");
        // The call replaces the url stored just before with an empty string.
        assertEquals("", SharedPrefs.getString(splash, "url"));
    }

    @Test
    public void loginFormChecksFieldsThenAsksPortal() {
        SplashActivity splash = startNewDevice();
        splash.findViewById(R.id.btn_login).performClick();
        assertTrue(splash.findViewById(R.id.lay_login).isShown());
        // With both fields empty, the user id is checked first; the password message comes only
        // once a user id is present.
        splash.findViewById(R.id.login).performClick();
        assertEquals("Please Enter User ID First !", ShadowToast.getTextOfLatestToast());
        ((EditText) splash.findViewById(R.id.editText_user_id)).setText("nobody");
        splash.findViewById(R.id.login).performClick();
        assertEquals("Please Enter Password First !", ShadowToast.getTextOfLatestToast());
        EditText password = splash.findViewById(R.id.editText_password);
        password.setText("wrong");
        // NEXT on the password lands on Login
        password.requestFocus();
        password.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(splash.findViewById(R.id.login).hasFocus());
        splash.findViewById(R.id.login).performClick();
        // Login stays disabled while the request is in flight and is enabled again when the answer
        // arrives, so enablement is the signal to wait for.
        assertFalse(splash.findViewById(R.id.login).isEnabled());
        waitUntil("the portal's answer", () -> splash.findViewById(R.id.login).isEnabled());
        assertEquals("Wrong UserId or Password entered, please try again !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellerLoginStoresSellerAccountAndOpensHome() {
        SplashActivity splash = startNewDevice();
        splash.findViewById(R.id.btn_login).performClick();
        ((EditText) splash.findViewById(R.id.editText_user_id)).setText("selleruser");
        ((EditText) splash.findViewById(R.id.editText_password)).setText("sellerpass");
        ((EditText) splash.findViewById(R.id.editText_seller_id)).setText("seller01");
        // Filling seller id turns this into a seller login, which must finish the splash, open
        // MainActivity and store the three seller keys. The status "Expired" is what the server
        // reports.
        splash.findViewById(R.id.login).performClick();
        waitUntil("home", splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPrefs.getBoolean(splash, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false));
        assertEquals("seller01", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_SELLER_ID));
        assertEquals("Expired", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS));
    }

    @Test
    public void refreshRegistersDeviceAgain() {
        SplashActivity splash = startNewDevice();
        String key = SharedPrefs.getString(splash, "device_key");
        // Emptying the key makes refresh register again; the wait below requires the new
        // registration to give back the same key.
        SharedPrefs.save(splash, "device_key", "");
        splash.findViewById(R.id.btn_refresh).performClick();
        waitUntil("addID", () -> key.equals(SharedPrefs.getString(splash, "device_key")));
        waitUntil("the expired dialog", () -> overlay(splash) instanceof ExpireAccountChangePlayListDialogsFragment);
    }

    @Test
    public void logoutClearsAccountAndRestartsSplash() {
        SplashActivity splash = startNewDevice();
        SharedPrefs.save(splash, Constant.STR_DynamicBaseUrl_USER_ID, "dnsuser");
        SharedPrefs.save(splash, Constant.STR_DynamicBaseUrl_PASSOWRD, "dnspass");
        // These keys are seeded so that logout has something to clear.
        SharedPrefs.save(splash, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, true);
        splash.findViewById(R.id.btn_logout).performClick();
        waitUntil("the logout", splash::isFinishing);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPrefs.getString(splash, Constant.STR_DynamicBaseUrl_USER_ID));
        assertEquals("", SharedPrefs.getString(splash, "url"));
        // The default is true, so the check passes only if logout stores false; a removed key
        // would fail it.
        assertFalse(SharedPrefs.getBoolean(splash, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsCloseDialogOrApp() {
        SplashActivity splash = startNewDevice();
        splash.onBackPressed();
        // idle() commits the fragment transaction that back starts; without it overlay() would
        // still be null.
        shadowOf(splash.getMainLooper()).idle();
        assertTrue(overlay(splash) instanceof ExitDialogsFragment);
        splash.findViewById(R.id.btnCancel).performClick();
        shadowOf(splash.getMainLooper()).idle();
        // Cancel removes the dialog and leaves the splash running; OK, reached after a second
        // back, finishes it.
        assertEquals(null, overlay(splash));
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        shadowOf(splash.getMainLooper()).idle();
        splash.findViewById(R.id.btnOk).performClick();
        assertTrue(splash.isFinishing());
    }
}
