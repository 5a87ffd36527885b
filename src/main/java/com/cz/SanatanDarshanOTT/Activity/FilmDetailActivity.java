/*
 * Shows the details of one movie passed in the launching intent, lets the user add or remove it
 * from the current stored playlist, and opens VideoPlayActivity to play it. onCreate runs setupUI
 * first to read cached branding (logo and background URLs), then init wires the buttons and either
 * plays straight from the intent data or sends a Volley POST for the movie's info. The Volley
 * callbacks pass through the static handleResponse and handleError into onMovieInfoLoaded and
 * onMovieInfoError, which fill the text views and remove the loading overlay. The fragment field
 * is shared state: while it is set, the three buttons cannot take focus and Back removes the
 * overlay instead of closing the screen.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.MDMovieDetails;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivityFilmDetailBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose views come from ActivityFilmDetailBinding, which is inflated in onCreate before
 * any other method touches binding.
 */
public class FilmDetailActivity extends AppCompatActivity {
    ActivityFilmDetailBinding binding;

    String responseString = "";
    Utils utils = new Utils();
    /**
     * These start as empty objects, not null, so reads made before a successful parse throw
     * JSONException and land in the existing catch blocks.
     */
    JSONObject info = new JSONObject();
    JSONObject movie_data = new JSONObject();
    JSONObject jsonObject = new JSONObject();
    MDMovies movies;
    RoomDB database;
    List<MDMovies> mdMoviesList;
    MDMovieDetails mdMovieDetails;
    /**
     * Whether the current movie's stream_id is in the stored playlist; init sets it and each
     * favourite click flips it, together with the button's drawable and its pressed and selected
     * state.
     */
    boolean isAdded = false;
    private String app_logo = "";
    /**
     * The loading overlay currently shown, or null; onBackPressed and dismissDialogs treat
     * non-null as "overlay visible".
     */
    private Fragment fragment;
    private boolean isSellerLogin = false;
    /**
     * Background URL built by setupUI from the branding response; stays null when that data lacks
     * a base URL or background image.
     */
    private String defaultURL = null;
    int currentApiVersion;

    @Override
    public void onBackPressed() {
        // While the overlay is up, the first Back only removes it and gives focus back to Play; a
        // second Back then finishes the activity.
        if (fragment != null) {
            var manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .remove(fragment)
                    .commit();
            fragment = null;
            enableFocusOFUI();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupUI has to run first: it fills app_logo, which init's image fallback reads, and
        // defaultURL, which the CURRENT_THEME lookup below uses as its default.
        setupUI();
        init();
        // When CURRENT_THEME was never stored, the branding background from setupUI is loaded; if
        // that is null too, Glide shows main_bg.
        String URL = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(URL)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    public void showLoadingDialog() {
        // Focus is taken from the buttons before the overlay goes in, so D-pad navigation cannot
        // reach controls behind it; replace swaps out anything already in frameContainer.
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Method to dismiss all showing dialogs
     */
    private void dismissDialogs() {
        // Does nothing when no overlay is shown, so both network callbacks can call it
        // unconditionally; commitAllowingStateLoss lets it run from a callback that arrives after
        // the activity's state was saved.
        if (fragment != null) {
            var manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    private void hideSystemBars() {
        // Applies immersive sticky flags, and the listener below reapplies them whenever the
        // FULLSCREEN flag is found cleared, so the bars hide again after the user reveals them.
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Note that system bars will only be "visible" if none of the
                // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void init() {
        // Decides which of the two info URL formats init builds below.
        isSellerLogin = SharedPrefs.getBoolean(FilmDetailActivity.this,
                Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        database = RoomDB.getInstance(this);
        binding.txtPlay.requestFocus();
        mdMovieDetails = new MDMovieDetails();
        mdMoviesList = new ArrayList<>();
        movies = new MDMovies();
        // The intent's parcelable replaces the MDMovies created just above; its fields are read
        // without a null check from here on, so callers must put "data" in the intent.
        movies = getIntent().getParcelableExtra("data");
        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);
        // The movie is stamped with the current playlist id, so a later insert from the favourite
        // button stores it under that playlist.
        movies.setPlayListId(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));
        mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        // Marks the button selected when any stored row shares this movie's stream_id: with rows
        // for stream_ids 12 and 40, opening 40 sets isAdded to true, while opening 7 leaves the
        // plain drawable and false.
        for (MDMovies storedMovie : mdMoviesList) {
            if (storedMovie.stream_id == movies.stream_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }
        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is re-read on each click, but whether to insert or delete is decided by
                // isAdded alone.
                mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));
                if (!isAdded) {

                    database.mainDao().insert(movies);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    // Removal is keyed on stream_id, while insertion passes the whole movie
                    // object.
                    database.mainDao().delete(movies.stream_id);
                    isAdded = false;
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Concatenating with an empty string yields a String even when getName returns null.
        binding.txtName.setText(movies.getName() + "");
        // Falls back to the app logo (with a cached logo thumbnail), then to the banner
        Glide.with(binding.imgMovie.getContext())
                .load(movies.stream_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(Glide.with(binding.imgMovie.getContext())
                        .load(app_logo)
                        .thumbnail(Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .error(R.drawable.app_banner))
                .into(binding.imgMovie);

        // In playlist mode, playback uses the data from the intent and no info request is sent.
        if (playerListType) {
            // Playlist mode hides layPlayListType and builds the player intent only from fields
            // carried in the intent.
            binding.layPlayListType.setVisibility(View.GONE);
            binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                        intent.putExtra("direct_source", utils.nullChecker(movies.direct_source));
                        // A dot is added only when an extension exists: "mp4" becomes ".mp4",
                        // while null or empty gives "".
                        intent.putExtra("extension", TextUtils.isEmpty(movies.container_extension) ? "" : "." + movies.container_extension);
                        intent.putExtra("stream_id", movies.stream_id);
                        intent.putExtra("videoType", "movie");
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any failure while starting the player is only printed; the user gets no
                        // message.
                        e.printStackTrace();
                    }
                }
            });

        } else {
            binding.layPlayListType.setVisibility(View.VISIBLE);
            // The overlay goes up before the request is queued; both the response path and the
            // error path remove it.
            showLoadingDialog();
            // The default URL is the stored base url plus Constant.filmInfo, Constant.filmId and
            // the stream_id; seller login inserts "/player_api.php" with username and password
            // query values before those same constants.
            String url = SharedPrefs.getString(FilmDetailActivity.this, "url") + Constant.filmInfo + Constant.filmId + movies.stream_id;
            if (isSellerLogin) {
                url = SharedPrefs.getString(FilmDetailActivity.this, "url") + "/player_api.php?username=" + SharedPrefs.getString(FilmDetailActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(FilmDetailActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.filmInfo + Constant.filmId + movies.stream_id;
            }

            // The seller login URL carries the password, so it is not logged
            Log.e("data", isSellerLogin ? "seller login request" : url + "");
            // Inside these lambdas this is still the activity, which the static helpers forward to
            // the instance handlers.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    response -> {
                        handleResponse(this, response);
                    },
                    error -> {
                        handleError(this, error);
                    });

            // Each attempt times out after 5 seconds; the retry count and backoff multiplier are
            // Volley's defaults.
            DefaultRetryPolicy socketTimeout = new DefaultRetryPolicy(
                    5 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            RequestQueue requestQueue = Utils.getRequestQueue(this);
            stringRequest.setRetryPolicy(socketTimeout);
            requestQueue.add(stringRequest);
        }


    }


    /**
     * Used while the overlay is shown so key focus cannot reach the favourite, play or back
     * controls.
     */
    public void disableFocusOFUI() {
        binding.txtFavourite.setFocusable(false);
        binding.txtPlay.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI() {
        binding.txtFavourite.setFocusable(true);
        binding.txtPlay.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // Focus always lands on Play once the controls are usable again.
        binding.txtPlay.requestFocus();
    }

    private void onMovieInfoLoaded(String response) {
        responseString = response;
        try {

            // Views are filled in order and any missing key throws at that point: if "director" is
            // absent, name and cast are set while duration, release date, plot, rating and age
            // keep their previous text.
            jsonObject = new JSONObject(responseString);
            info = jsonObject.getJSONObject("info");
            movie_data = jsonObject.getJSONObject("movie_data");
            Log.e("image", info.optString("movie_image") + "");
            binding.txtName.setText(utils.nullChecker(movie_data.getString("name")));
            binding.txtCast.setText(utils.nullChecker(info.getString("cast")));
            binding.txtDirector.setText(utils.nullChecker(info.getString("director")));
            binding.txtDuration.setText(utils.nullChecker(info.getString("duration")));
            binding.txtReleaseDate.setText(utils.nullChecker(info.getString("releasedate")));
            // Unlike the other fields, the plot is set without nullChecker.
            binding.txtPlot.setText(info.getString("plot"));
            if (!info.getString("rating").equalsIgnoreCase(null) && !info.getString("rating").equalsIgnoreCase("")) {
                // The rating text is parsed as a float and passed to the bar without scaling, so
                // "7.5" gives 7.5; text like "N/A" throws NumberFormatException, caught below,
                // which also skips txtRating and txtAge.
                binding.ratingBar.setRating(Float.parseFloat(info.getString("rating")));
            }
            Log.e("rating", info.getString("rating") + "");
            binding.txtRating.setText(info.getString("rating"));
            binding.txtAge.setText(utils.nullChecker(info.getString("mpaa")));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("Expection", e + "");
        }
        // If "movie_data" failed to parse, movie_data is still the empty object from the field
        // initialiser. Then getString throws, the exception is caught, and a toast shows instead.
        binding.txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                try {
                    // Here the dot is always added, so "mkv" gives ".mkv"; a direct_source that is
                    // blank after trimming is passed as "".
                    intent.putExtra("extension", "." + utils.nullChecker(movie_data.getString("container_extension")));
                    if (!movie_data.getString("direct_source").trim().equalsIgnoreCase("")) {
                        intent.putExtra("direct_source", utils.nullChecker(movie_data.getString("direct_source")) + "");
                    } else {
                        intent.putExtra("direct_source", "");
                    }
                    // In this mode the stream id comes from the server response, not from the
                    // intent's movie.
                    intent.putExtra("stream_id", movie_data.getInt("stream_id"));
                    intent.putExtra("videoType", "movie");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FilmDetailActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The overlay is removed only after the Play listener is in place, whatever the parse
        // outcome.
        dismissDialogs();
    }
    private void onMovieInfoError(VolleyError error) {
        // getMessage can be null, which the empty-string concatenation turns into text for the
        // log.
        Log.e("volleyError", error.getMessage() + "");
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    private void setupUI() {
        // Reads the cached base-URL response with Gson and walks the user details with a null
        // check at each level; only the first homepage icon is used.
        String response = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse userDetailsResponse = new Gson().fromJson(response, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (userDetailsResponse != null && userDetailsResponse.getUserdetails() != null &&
                userDetailsResponse.getUserdetails().getHomepageIcons() != null
                && userDetailsResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon icon = userDetailsResponse.getUserdetails().getHomepageIcons().get(0);
            if (icon != null) {
                String baseImgUrl = userDetailsResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                if (!TextUtils.isEmpty(baseImgUrl) && !TextUtils.isEmpty(icon.getLogo())) {
                    // Both parts must be non-empty: base "B" with logo "logo.png" gives
                    // "B/logo.png"; otherwise app_logo stays "" and init's image fallback goes to
                    // app_banner.
                    app_logo = baseImgUrl + "/" + icon.getLogo();
                }
                if (!TextUtils.isEmpty(baseImgUrl) && !TextUtils.isEmpty(icon.getBgImg())) {
                    defaultURL = baseImgUrl + "/" + icon.getBgImg();
                }
            }


            // Focus goes to Play here only when branding icons exist; init requests the same focus
            // anyway.
            binding.txtPlay.requestFocus();
        }
    }
    /**
     * Static entry points for the Volley callbacks; the activity is passed in explicitly and the
     * call goes straight to its private handler.
     */
    static public void handleResponse(FilmDetailActivity filmDetailActivity,String response)
    {
        filmDetailActivity.onMovieInfoLoaded(response);
    }
    /**
     * Forwards a Volley failure to onMovieInfoError, which shows a toast and removes the overlay.
     */
    static public void handleError(FilmDetailActivity filmDetailActivity,VolleyError error)
    {
        filmDetailActivity.onMovieInfoError(error);
    }
}
