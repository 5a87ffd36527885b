/*
 * Forwards the outcome of a Volley request to static methods on FilmDetailActivity. A successful
 * response goes to handleResponse and an error goes to handleError, each with the activity given
 * at construction.
 */
package com.cz.SanatanDarshanOTT.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FilmDetailResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FilmDetailActivity activity;

    public FilmDetailResponseHandler(FilmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here.
        FilmDetailActivity.handleResponse(this.activity, (String) response);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FilmDetailActivity.handleError(this.activity, volleyError);
    }
}
