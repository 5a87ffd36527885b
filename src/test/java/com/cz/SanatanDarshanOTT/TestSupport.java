/*
 * Helpers shared by the screen tests. They start one server and point the app's api.base.url at
 * it, seed an Xtream playlist in SharedPrefs, report whether the loading overlay is up, and start
 * a screen then leave it before replies arrive. They also poll the main looper until a condition
 * holds, and flatten the shown texts of a view tree into lines for assertions.
 */
package com.cz.SanatanDarshanOTT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.StandInServer;

/** What the screen tests share: the stand-in back-end and waiting for the app's replies. */
public final class TestSupport {
    /**
     * Static, so one server serves every test in the JVM.
     */
    private static StandInServer server;

    static {
        // The app's host is Android: Retrofit then answers on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    /** The stand-in, started once; the app's portal address points at it. */
    public static synchronized StandInServer server() {
        // Together with synchronized, this starts the server at most once. The IOException is
        // wrapped unchecked so that callers need not declare it.
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only the first, so any test that changed the property gets it
        // back on its next call.
        System.setProperty("api.base.url", server.url() + "/v2/");
        return server;
    }

    /**
     * Stores the stand-in's Xtream playlist as the app does when it is picked; base is the stream
     * address as the picking screen leaves it (the splash screen without, the playlist screen with
     * a trailing "/").
     */
    public static void storeXtreamPlaylist(Context context, String base, int playListId) {
        // Calls server(), so it also resets api.base.url. playListId is stored through the int
        // overload of save.
        SharedPrefs.save(context, "url", server().url() + "/player_api.php?username=xcuser&password=xcpass");
        SharedPrefs.save(context, "base", base);
        SharedPrefs.save(context, "username", "xcuser");
        SharedPrefs.save(context, "password", "xcpass");
        SharedPrefs.save(context, "playerListType", "xc");
        SharedPrefs.save(context, "playListId", playListId);
    }

    /** Whether the screen's loading overlay is up. */
    public static boolean loading(Activity activity) {
        // The activity must be a FragmentActivity or the cast throws; the overlay is found by its
        // tag, "showLoadingDialog".
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("showLoadingDialog") != null;
    }

    /**
     * Starts the screen and leaves it (paused, stopped, state saved) while its requests wait, so
     * that their replies arrive after the state is saved.
     */
    public static <T extends Activity> T startAndLeave(Class<T> screen, Intent intent) {
        // Stopping the queue before setup keeps the screen's requests waiting until it is started
        // again, after the state has been saved.
        Utils.getRequestQueue(RuntimeEnvironment.getApplication()).stop();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Pause, stop and save run in lifecycle order, so any reply that arrives afterwards meets
        // a saved state.
        controller.pause().stop().saveInstanceState(new Bundle());
        Utils.getRequestQueue(RuntimeEnvironment.getApplication()).start();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The 20 s deadline is wall-clock time, measured from the first call.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Pending main-thread tasks run before each check, so replies posted to the main
            // looper are handled even when the condition is already true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep lets requests on other threads make progress between rounds; an
                // interrupt fails the wait.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown is skipped along with
     * its whole subtree, and empty texts add nothing, so rows "News" and "Sports" give
     * "News\nSports\n".
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
