/*
 * Passes a Volley error to one of two static FilmsActivity handlers, chosen by the kind given at
 * construction, together with the held activity.
 */
package com.cz.SanatanDarshanOTT.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FilmsErrorHandler implements Response.ErrorListener {
    public final int kind;
    public final FilmsActivity activity;

    public FilmsErrorHandler(FilmsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 0 goes to handleFirstRequestError; every other value, including negative ones, goes
        // to handleSecondRequestError.
        switch (this.kind) {
            case 0:
                FilmsActivity.handleFirstRequestError(this.activity, volleyError);
                return;
            default:
                FilmsActivity.handleSecondRequestError(this.activity, volleyError);
                return;
        }
    }
}
