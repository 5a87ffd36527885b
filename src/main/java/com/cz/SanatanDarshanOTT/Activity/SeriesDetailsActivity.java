/*
 * Shows the details screen for one series received in the intent under "data". The user can toggle
 * the series as a favourite in the Room database and browse its episodes by season. onCreate first
 * reads a stored server config to build the logo and background URLs. init then shows a loading
 * fragment and does one of two things: in playlist mode it builds episodes locally from a JSON
 * list of URLs, otherwise it posts a series-info request through Volley, whose handler parses the
 * reply and calls setData to fill the season spinner. The field fr also drives focus: while the
 * overlay is shown the main controls cannot be focused, and removing it restores focus to the
 * spinner.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.SanatanDarshanOTT.Adapter.AdapterEpisode;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.MDEpisode;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Model.MDSeriesInfo;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.databinding.ActivitySeriesDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends AppCompatActivity {
    /**
     * The loading fragment currently shown, or null. It is non-null from showLoadingDialog until
     * dismissDialogs or a back press removes it, and onBackPressed uses it to choose between
     * closing the overlay and finishing.
     */
    private LoadingFragment fr;
    ActivitySeriesDetailsBinding binding;
    MDSeries mdSeries;
    MDSeriesInfo mdSeriesInfo;
    List<MDSeries> mdSeriesArrayList;
    /**
     * Raw body of the series-info reply, kept so setData can parse the "episodes" object by key
     * separately from the Gson model.
     */
    String responseString = "";
    /**
     * Spinner items. In playlist mode this holds just the series name; otherwise it holds the keys
     * of "episodes" in iteration order. Index i of this list is the key that onItemSelected looks
     * up.
     */
    ArrayList<String> seasonEpisodeArray;
    RoomDB database;
    ArrayList<MDEpisode> episodeArrayList;
    AdapterEpisode adapterEpisode;
    /**
     * Mirrors whether the series is in the favourites table. It is set by the initial scan and
     * flipped by every click, so each click does the opposite of the previous insert or delete.
     */
    boolean isAdded = false;
    private int currentApiVersion;
    /**
     * Logo URL built by setupUI from the config's base URL and logo file. It is used as the
     * thumbnail and fallback for the cover image.
     */
    private String app_logo = "";
    private boolean isSellerLogin = false;

    /**
     * Background image URL from setupUI. It is used only as the default when no "CURRENT_THEME" is
     * stored, and stays null when the config lacks a background.
     */
    private String defaultURL = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupUI must run before init and before the theme lookup, because it fills app_logo
        // (used by init's Glide calls) and defaultURL (the fallback on the next line).
        setupUI();
        init();
        String currentTheme = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        // main_bg is shown while the background loads and whenever the load fails.
        Glide.with(this).load(currentTheme).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);

    }


    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Re-apply immersive mode when the system bars come back
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    /**
     * Reads the series, sets the favourite state, then branches. Playlist mode fills the list and
     * dismisses the overlay synchronously; the network branch leaves the overlay up until one of
     * the Volley callbacks runs.
     */
    @SuppressLint("ResourceAsColor")
    public void init() {
        database = RoomDB.getInstance(this);
        seasonEpisodeArray = new ArrayList<>();
        episodeArrayList = new ArrayList<>();
        // The overlay comes first, and it also disables focus on the controls until dismissDialogs
        // enables them again.
        showLoadingDialog();
        mdSeries = new MDSeries();
        mdSeriesInfo = new MDSeriesInfo();
        // This replaces the empty MDSeries created above. The intent must carry the series under
        // "data", because the next lines dereference it without a check.
        mdSeries = getIntent().getParcelableExtra("data");
        // The series is stamped with the stored "playListId", so a favourite inserted later is
        // saved under that playlist. The same id scopes the favourites query on the next line.
        mdSeries.setPlayListId(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        mdSeriesArrayList = database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // True means a plain playlist: one spinner entry with the series name and no
        // episodesBySeason, so selecting it changes nothing and the episodes come from
        // getSeriesEpisodesList below.
        boolean playerlistType = getIntent().getBooleanExtra("playerListType", false);
        if (playerlistType) {
            seasonEpisodeArray.add(mdSeries.getSeriesName());
            setSpinnerSeason(seasonEpisodeArray, null);
        }

        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        // Any favourite of this playlist with the same series_id marks the button as selected and
        // sets isAdded.
        for (MDSeries current : mdSeriesArrayList) {
            if (current.series_id == mdSeries.series_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }

        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button state and isAdded change only after the insert or delete call
                // returns.
                if (!isAdded) {
                    database.mainDao().insertSeries(mdSeries);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    database.mainDao().deleteSeries(mdSeries.series_id);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    isAdded = false;
                }
            }
        });

        binding.rvEpisode.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The logo is used as a thumbnail while the cover loads. If the cover fails, the error
        // request loads the logo, and if that fails too, app_banner is shown.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover).thumbnail(thumbnailRequest).error(Glide.with(binding.imgSeries.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.app_banner)).into(binding.imgSeries);

        binding.txtSeriesName.setText("" + mdSeries.getName());
        if (playerlistType) {
            binding.layDesc.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mdSeries.getSeriesEpisodesList())) {
                Gson gson = new Gson();
                // The list is a JSON array of URL strings, parsed with the raw List.class so Gson
                // yields strings. Each URL becomes an MDEpisode with id "<seriesId>_<index>", a
                // zero-based index and a one-based title. For example, the third URL of series 42
                // becomes id "42_2" titled "Episode 3".
                List<String> episodeUrls = gson.fromJson(mdSeries.getSeriesEpisodesList(), List.class);
                episodeArrayList.clear();
                for (int i = 0; i < episodeUrls.size(); i++) {
                    String episodeUrl = episodeUrls.get(i);
                    episodeArrayList.add(new MDEpisode(mdSeries.series_id + "_" + i, i, "Episode " + (i + 1), 0, episodeUrl));
                }
                // With an empty array the list stays hidden and no adapter is set.
                if (episodeArrayList.size() != 0) {
                    binding.rvEpisode.setVisibility(View.VISIBLE);
                    adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                    binding.rvEpisode.setAdapter(adapterEpisode);
                }
            }
            // Playlist mode needs no network, so the overlay is removed here. The other branch
            // leaves it to onSeriesInfoResponse or onSeriesInfoError.
            dismissDialogs();
        } else {
            binding.layDesc.setVisibility(View.VISIBLE);
            // The URL is the stored base "url", then Constant.seriesInfo, then Constant.seriesId,
            // then the series id.
            String data = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;
            // Logged before the credentials are added to the URL
            Log.e("data", data + "");
            // For seller logins the URL instead targets /player_api.php with the stored username
            // and password as query parameters, followed by the same series suffix.
            if (isSellerLogin) {
                data = SharedPrefs.getString(this, "url") + "/player_api.php?username=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;
            }
            StringRequest request = new StringRequest(Request.Method.POST, data, this::onSeriesInfoResponse, this::onSeriesInfoError);
            // Volley's policy here means a 5000 ms first timeout, one retry and a backoff
            // multiplier of 5. The retry's timeout therefore grows to 5000 + 5000 × 5 = 30000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 5));
            RequestQueue queue = Utils.getRequestQueue(getApplicationContext());
            queue.add(request);
        }
    }

    /**
     * The data list serves both as spinner labels, shown as "Season <key>" in white, and as the
     * keys into episodesBySeason. In playlist mode the label reads "Season <series name>".
     */
    private void setSpinnerSeason(ArrayList<String> data, JSONObject episodesBySeason) {

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, data) {
            @Override
            public View getDropDownView(int i, View view, ViewGroup viewGroup) {
                // super.getView resets text1 from data[i] on every call, so the "Season " prefix
                // is never applied twice to a recycled row. Dropdown rows reuse the same layout.
                View row = super.getView(i, view, viewGroup);
                TextView tv = row.findViewById(android.R.id.text1);
                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);
                return row;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View row = super.getView(i, view, viewGroup);
                TextView tv = row.findViewById(android.R.id.text1);
                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);
                return row;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spSessions.setAdapter(arrayAdapter);
        // Gives the spinner initial D-pad focus.
        binding.spSessions.requestFocus();
        binding.spSessions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                JSONArray episodeArray;
                try {
                    // In playlist mode there is no JSON, so this returns and keeps the list built
                    // in init.
                    if (episodesBySeason == null) return;
                    // getJSONArray throws JSONException if the key's value is not an array. That
                    // exception is caught below and the previous list stays shown. With keys
                    // ["1","2"], selecting index 1 loads episodes["2"].
                    episodeArray = episodesBySeason.getJSONArray(data.get(i));

                    Log.e("position", data.get(i));
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<MDEpisode>>() {
                    }.getType();
                    try {
                        // Gson maps each episode object onto MDEpisode and replaces
                        // episodeArrayList. Each non-empty season gets a new adapter; an empty
                        // season leaves the previous adapter on screen.
                        episodeArrayList = gson.fromJson(episodeArray.toString(), type);
                        Log.e("episodesSize", "" + episodeArrayList.size());
                        Log.e("episodeArray", "" + episodeArray.length());
                        if (episodeArrayList.size() != 0) {
                            binding.rvEpisode.setVisibility(View.VISIBLE);
                            adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                            binding.rvEpisode.setAdapter(adapterEpisode);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "onItemSelected: " + e.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Parses the stored config and returns early if it or its icon list is missing, leaving
     * app_logo unchanged and defaultURL null. Only the first icon is used, and each URL is base +
     * "/" + file, e.g. "base" and "logo.png" give "base/logo.png".
     */
    private void setupUI() {
        String dynamicURLRespone = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(dynamicURLRespone, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (response == null || response.getUserdetails() == null || response.getUserdetails().getHomepageIcons() == null || response.getUserdetails().getHomepageIcons().size() == 0) {
            return;
        }
        HomepageIcon homepageIcon = response.getUserdetails().getHomepageIcons().get(0);
        if (homepageIcon != null) {
            String baseUrl = response.getUserdetails().getBaseUrlForIconsAndImgs();
            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(homepageIcon.getLogo()))
                app_logo = baseUrl + "/" + homepageIcon.getLogo();
            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(homepageIcon.getBgImg()))
                defaultURL = baseUrl + "/" + homepageIcon.getBgImg();
        }
        // Reached only when the config has icons; the early return skips this focus request.
        binding.spSessions.requestFocus();

    }

    /**
     * Paired with enableFocusOFUI around the loading overlay, so D-pad navigation cannot reach the
     * controls behind it.
     */
    public void disableFocusOFUI() {
        binding.lyFavourite.setFocusable(false);
        binding.rvEpisode.setFocusable(false);
        binding.spSessions.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI() {
        binding.lyFavourite.setFocusable(true);
        binding.rvEpisode.setFocusable(true);
        binding.spSessions.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.spSessions.requestFocus();
    }

    /**
     * Runs only after mdSeriesInfo is parsed. Season keys come from the raw "episodes" object and
     * are appended to seasonEpisodeArray. If the reply has no "episodes" object, episodesBySeason
     * stays null and the spinner entries do nothing when selected.
     */
    public void setData() {
        JSONObject episodesBySeason = null;
        try {

            JSONObject jsonObject = new JSONObject(responseString.toString());
            episodesBySeason = jsonObject.getJSONObject("episodes");
            Iterator<String> keys = episodesBySeason.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Log.i("TAG", "\n" + "key:" + key);
                seasonEpisodeArray.add(key);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("errorKeys", "" + ex);
        }


        ArrayList<String> seasonsArray = new ArrayList<>();
        for (MDSeriesInfo.Season current : mdSeriesInfo.seasons) {
            seasonsArray.add(current.name);
        }

        setSpinnerSeason(seasonEpisodeArray, episodesBySeason);

        // lyContent becomes visible only here, so after an error it stays hidden.
        binding.lyContent.setVisibility(View.VISIBLE);

        // With no cover, the logo is loaded directly, with app_banner as placeholder and error
        // image.
        if (TextUtils.isEmpty(mdSeries.cover)) {
            Glide.with(binding.imgSeries.getContext()).load(app_logo).placeholder(R.drawable.app_banner).error(R.drawable.app_banner).into(binding.imgSeries);
        } else {
            // DiskCacheStrategy.ALL caches both the source data and the decoded image.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover).thumbnail(thumbnailRequest).error(Glide.with(binding.imgSeries.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.app_banner)).into(binding.imgSeries);
        }
        binding.txtSeriesName.setText(mdSeries.name);
        binding.txtPlot.setText(mdSeries.plot);
        binding.txtRating.setText("" + mdSeries.rating);
        // Float.parseFloat throws on a non-numeric rating. The exception propagates to
        // onSeriesInfoResponse's catch, which shows the error toast.
        if (!TextUtils.isEmpty(mdSeries.rating)) binding.ratingBar.setRating(Float.parseFloat(mdSeries.rating));
    }

    /**
     * The first back press while the overlay is up only closes it and restores focus; a back press
     * without the overlay finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (fr != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fr);
            ft.commit();
            fr = null;
            enableFocusOFUI();
        } else {
            finish();
        }
    }

    public void showLoadingDialog() {
        disableFocusOFUI();
        // replace with a tag keeps at most one loading fragment in frameContainer.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        fr = LoadingFragment.newInstance("", "");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(binding.frameContainer.getId(), fr, "showLoadingDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing when fr is null, so a repeated call is harmless. It uses
     * commitAllowingStateLoss because network callbacks can arrive after the state has been saved.
     */
    private void dismissDialogs() {
        if (fr != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fr);
            ft.commitAllowingStateLoss();
            fr = null;
            enableFocusOFUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The toast is shown and the overlay removed, but the spinner and the episode list stay empty.
     */
    private void onSeriesInfoError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * The raw string is stored for setData's second parse. Any exception from Gson or from setData
     * ends in the same toast and overlay removal, so a failure partway through setData can leave
     * views partly filled.
     */
    private void onSeriesInfoResponse(String response) {
        try {
            responseString = response;
            Gson gson = new Gson();
            Type type = new TypeToken<MDSeriesInfo>() {
            }.getType();
            mdSeriesInfo = gson.fromJson(responseString, type);
            setData();
            dismissDialogs();
        } catch (Exception ex) {
            Log.e("crash", "" + ex);
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }


}
