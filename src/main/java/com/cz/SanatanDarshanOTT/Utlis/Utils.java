/*
 * Static helpers for the app: a lazily built shared Volley queue, a network check, date
 * reformatting, short toasts and a null-to-empty text check.
 */
package com.cz.SanatanDarshanOTT.Utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {
    private static RequestQueue requestQueue;

    /** The app's one Volley queue, so that its worker threads are started once, not per request. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // synchronized keeps two threads from each building a queue on first use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * The portal sends dates as "yyyy-MM-dd"; they are shown as "dd-MM-yyyy". Text in another
     * form is returned as it came.
     */
    public static String parseDateToddMMyyyy(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Formats are built per call because SimpleDateFormat is not thread-safe. parse reads
            // a date at the start of the text, so trailing text such as a time is dropped.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(input.parse(time));
        } catch (ParseException e) {
            // Text with no leading date comes back unchanged.
            return time;
        }
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The text itself, or "" for null. */
    public String nullChecker(String value) {
        // An instance method, so it needs a Utils object, unlike the helpers above.
        return value == null ? "" : value;
    }
}
