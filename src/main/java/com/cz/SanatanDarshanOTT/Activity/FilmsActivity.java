/*
 * Builds the films screen in one of three ways chosen in init. A "general" playlist uses the
 * in-memory movies_listCatChannel. Otherwise cached categories are reused and only the films are
 * fetched again, or, with no cache, a Volley chain loads the categories, removes hidden ones, then
 * loads every film with category "0". Results go into the static Constant.filmCategoryArrayList
 * and Constant.moviesArrayList, which later visits reuse. While requests run, a loading fragment
 * blocks focus on the controls, and every success and failure path calls dismissDialogs to remove
 * it and restore focus. The category list, the All button, favourites and search each rebuild or
 * filter the grid adapter.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.Adapter.AdapterFilms;
import com.cz.SanatanDarshanOTT.Adapter.AdapterFilmsCategory;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Movies;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.cz.SanatanDarshanOTT.databinding.ActivityFilmsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Films screen, the twin of SeriesActivity: categories on the left, a 5-column poster grid on the
 * right. An M3U ("general") playlist shows what the home screen parsed; otherwise the categories
 * and films come from player_api.php.
 */
public class FilmsActivity extends AppCompatActivity implements DialogClickInteface {

    ActivityFilmsBinding binding;
    RoomDB database;
    TinyDB tinydb;
    ArrayList<MDMovies> moviesArray;

    AdapterFilms adapterFilms;
    AdapterFilmsCategory adapterFilmsCategory;

    /**
     * Set when favourites or a category is shown. Outside "general" mode, the All button reloads
     * only while this is true.
     */
    boolean isFilterApplied = false;

    /**
     * Full logo URL built by setupUI from the first homepage icon and passed to every
     * AdapterFilms. It stays empty when the stored reply lacks a logo.
     */
    public String app_logo = "";

    /**
     * Loaded once in init from TinyDB key "filmsList". It is matched ignoring case by isHidden,
     * but the "All" check in init is exact.
     */
    ArrayList<String> filmsHideList;

    /**
     * The loader while it is shown, else null. Back, onClickYes and dismissDialogs all test it.
     */
    private Fragment fragment;
    /**
     * True when playerListType is "general". Categories and films then come from
     * movies_listCatChannel, and no request is made.
     */
    private boolean isGeneralTypeCall = false;
    private boolean isSellerLogin = false;
    /**
     * Background URL from setupUI, used as the fallback when no CURRENT_THEME is saved. It stays
     * null if setupUI finds no background image.
     */
    private String defaultURL = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupUI must run before init and the Glide load, because it fills app_logo for showData
        // and defaultURL for the theme fallback.
        setupUI();
        init();
        String themeImg = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        // Glide shows main_bg while loading and again if the load fails.
        Glide.with(this).load(themeImg).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
    }

    /**
     * Does nothing when no loader is showing, so repeated calls are no-ops. Otherwise it removes
     * the loader and gives focus back to All.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            var ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * Error of the categories request (FilmsErrorHandler kind 0).
     */
    static void handleFirstRequestError(FilmsActivity activity, VolleyError error) {
        // The message is joined onto an empty string, so a null message logs as "null" instead of
        // throwing.
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        activity.dismissDialogs();
    }

    /**
     * Error of the films request (FilmsErrorHandler kind 1).
     */
    static void handleSecondRequestError(FilmsActivity activity, VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        activity.dismissDialogs();
    }

    /**
     * Parses the JSON array into MDMovies, replaces Constant.moviesArrayList and rebuilds the
     * grid. show decides whether the grid then takes focus. Empty replies and parse failures end
     * with the same toast, and every path closes the loader.
     */
    private void onFilmsLoaded(boolean show, String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            Type type = new TypeToken<List<MDMovies>>(){}.getType();
            // For the JSON literal null, fromJson returns null and the size call then throws,
            // which the catch handles.
            Constant.moviesArrayList = new Gson().fromJson(response, type);
            Log.e("moviesSize", "" + Constant.moviesArrayList.size());
            showData(Constant.moviesArrayList, show);
            dismissDialogs();
        } catch (Exception e) {
            Log.d("TAG", "getFilms: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * First step of the network chain. The loader is deliberately left open here, because getFilms
     * follows and onFilmsLoaded closes it.
     */
    private void onFilmsCategoryLoaded(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            Type type = new TypeToken<List<MDFilmCategory>>(){}.getType();
            Constant.filmCategoryArrayList = new Gson().fromJson(response, type);
            removeHiddenCategories(Constant.filmCategoryArrayList);
            showFilmsCategory(Constant.filmCategoryArrayList);
            // Every film is requested without taking focus, so focus stays on the All button.
            getFilms("0", false);
        } catch (Exception e) {
            Log.d("TAG", "getFilmsCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * Hidden names (TinyDB list "filmsList") match category_name ignoring case.
     */
    private boolean isHidden(MDFilmCategory category) {
        // Linear scan of the hide list. A null category_name matches nothing, because
        // equalsIgnoreCase(null) is false.
        for (String item : filmsHideList) {
            if (item.equalsIgnoreCase(category.category_name)) return true;
        }
        return false;
    }

    private void removeHiddenCategories(ArrayList<MDFilmCategory> categoryArray) {
        // Walks backwards so that removing index i does not shift entries still to be checked. For
        // example, removing index 3 of 5 leaves indices 0 to 2 untouched.
        for (int i = categoryArray.size() - 1; i >= 0; i--) {
            if (isHidden(categoryArray.get(i))) categoryArray.remove(i);
        }
    }

    /**
     * Takes the first homepage icon from the stored dynamic-base-URL reply. The logo and the
     * background are each set only when both the base URL and that icon's file name are non-empty;
     * for example, base B and logo L give "B/L".
     */
    private void setupUI() {
        String responseBaseUrl = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        // A missing stored reply makes Gson return null, which the check below covers.
        CustomBaseUrlResponse responseData = new Gson().fromJson(responseBaseUrl, new TypeToken<CustomBaseUrlResponse>(){}.getType());
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon defaultIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if (defaultIcon != null) {
                String baseUrlForIconsAndImgs = responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(defaultIcon.getLogo())) {
                    app_logo = baseUrlForIconsAndImgs + "/" + defaultIcon.getLogo();
                }
                if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(defaultIcon.getBgImg())) {
                    defaultURL = baseUrlForIconsAndImgs + "/" + defaultIcon.getBgImg();
                }
            }
        }
    }

    /**
     * Keeps D-pad focus off the controls while the loader overlay is up. enableFocusOFUI reverses
     * this and moves focus to All.
     */
    public void disableFocusOFUI() {
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(false);
        binding.rvFilms.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvFilms.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.txtAll.requestFocus();
    }

    /**
     * The player_api.php address with the given action suffix; seller logins carry the stored
     * user id and password.
     */
    private String apiUrl(String suffix) {
        // Seller logins get an explicit player_api.php path with the stored user id and password
        // before the suffix. Other logins append the suffix straight to the stored "url".
        if (isSellerLogin) {
            return SharedPrefs.getString(this, "url") + "/player_api.php?username=" +
                    SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" +
                    SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + suffix;
        }
        return SharedPrefs.getString(this, "url") + suffix;
    }

    /**
     * Requests the films of one category, with "0" meaning all, and passes the reply to
     * onFilmsLoaded. Errors go to FilmsErrorHandler kind 1.
     */
    public void getFilms(String categoryId, boolean show) {
        String url = apiUrl(Constant.filmStreams + Constant.liveStreamsCategoryId + categoryId);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> onFilmsLoaded(show, response), new FilmsErrorHandler(this, 1));
        RequestQueue requestQueue = Utils.getRequestQueue(getApplicationContext());
        // With this Volley policy, the first attempt times out after 5000 ms and the single retry
        // after 5000 + 5000 × 5 = 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 5));
        requestQueue.add(stringRequest);
    }

    /**
     * Starts the network chain. Its success handler calls getFilms, while kind 0 errors close the
     * loader without loading films.
     */
    public void getFilmsCategory() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiUrl(Constant.filmCategories),
                this::onFilmsCategoryLoaded, new FilmsErrorHandler(this, 0));
        RequestQueue requestQueue = Utils.getRequestQueue(getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 5));
        requestQueue.add(stringRequest);
    }

    /**
     * "general" lists are built from the in-memory movies_listCatChannel with no network.
     * Otherwise cached categories are reused and only the films are refetched; with nothing
     * cached, the category then films chain runs.
     */
    public void init() {
        // Focus starts on All, though showLoadingDialog below may take it away until the loader
        // closes.
        binding.txtAll.requestFocus();
        moviesArray = new ArrayList<>();
        database = RoomDB.getInstance(this);
        tinydb = new TinyDB(getApplicationContext());
        // Read once here, so later changes to the stored list are not seen until init runs again.
        filmsHideList = tinydb.getListString("filmsList");
        // Defaults to "xc", so only an explicit "general" selects the in-memory path.
        String playerListType = SharedPrefs.getString(this, "playerListType", "xc");
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {
            isGeneralTypeCall = true;
            // If the parsed list is null or empty, nothing is shown and no request is made.
            if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
                // Both shared lists are rebuilt from scratch, so the films of hidden categories
                // are left out of the All view too.
                Constant.filmCategoryArrayList = new ArrayList<>();
                Constant.moviesArrayList = new ArrayList<>();
                for (CombineModel_Movies categoryModel : Constant.movies_listCatChannel) {
                    if (!isHidden(categoryModel.getMdFilmCategory())) {
                        Constant.moviesArrayList.addAll(categoryModel.getMoviesList());
                        Constant.filmCategoryArrayList.add(categoryModel.getMdFilmCategory());
                    }
                }
                // The hide list can carry the entry "All", which hides the All button.
                if (filmsHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }
                showFilmsCategory(Constant.filmCategoryArrayList);
                showData(Constant.moviesArrayList, false);
            }
        } else {
            // Cache reuse needs both lists to be non-empty. Even then, the films are fetched again
            // and the cached film list is never shown here.
            if (Constant.filmCategoryArrayList.size() != 0 && Constant.moviesArrayList.size() != 0) {
                showLoadingDialog();
                // Hidden categories are removed from the shared list itself, not from a copy.
                removeHiddenCategories(Constant.filmCategoryArrayList);
                showFilmsCategory(Constant.filmCategoryArrayList);
                // Emptied before the refetch; onFilmsLoaded then replaces it with the new reply.
                Constant.moviesArrayList = new ArrayList<>();
                getFilms("0", false);
            } else {
                showLoadingDialog();
                getFilmsCategory();
            }
        }

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites are the Room rows stored for the current playListId. Marking a filter
                // as applied lets All restore the full list afterwards.
                moviesArray = (ArrayList<MDMovies>) database.mainDao().getList(SharedPrefs.getInt(getApplicationContext(), "playListId"));
                showData(moviesArray, true);
                isFilterApplied = true;
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGeneralTypeCall) {
                    // In general mode, All re-shows the in-memory list, which already excludes
                    // hidden categories.
                    showData(Constant.moviesArrayList, true);
                } else {
                    // Outside "general" mode, All does nothing unless a favourites or category
                    // filter is showing.
                    if (!isFilterApplied) return;
                    showLoadingDialog();
                    getFilms("0", true);
                    // The label goes back to the prompt, since no category is selected any more.
                    binding.txtCategory.setText("Select a Category");
                }
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // PREVIOUS and NEXT from the keyboard only hide it and keep the typed text. Other
                // actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        binding.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the keyboard as soon as the search box gains focus, for
                    // example when it is reached with the D-pad.
                    manager.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter stays null until showData first runs, so typing before any list
                // appears does nothing.
                if (adapterFilms != null) {
                    adapterFilms.getFilter().filter(s);
                }
            }
        });
    }

    /**
     * The Activity is given as the adapter's context, because a poster click starts
     * FilmDetailActivity from it.
     */
    public void showData(ArrayList<MDMovies> moviesArray, boolean setFocus) {
        // A new adapter and layout manager are made on every call, which resets the scroll
        // position and leaves the new list unfiltered.
        adapterFilms = new AdapterFilms(FilmsActivity.this, moviesArray, app_logo, isGeneralTypeCall);
        binding.rvFilms.setAdapter(adapterFilms);
        binding.rvFilms.setLayoutManager(new GridLayoutManager(this, 5));
        if (setFocus) binding.rvFilms.requestFocus();
    }

    /**
     * Replaces whatever is in frameContainer with a new loader and keeps it in fragment.
     * commitAllowingStateLoss does not throw after the state has been saved.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        var ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog").commitAllowingStateLoss();
    }

    /**
     * Rebuilds the category list and its click handler on every call. A click marks a filter as
     * applied, then either shows that category's films locally in general mode or fetches them by
     * category_id.
     */
    public void showFilmsCategory(ArrayList<MDFilmCategory> filmCategoryArrayList) {
        adapterFilmsCategory = new AdapterFilmsCategory(this, filmCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterFilmsCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapterFilmsCategory.setOnClickListener(new AdapterFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory category) {
                isFilterApplied = true;
                if (isGeneralTypeCall) {
                    // The shown list skips hidden categories, so the category is looked up by
                    // identity, not by position.
                    for (CombineModel_Movies categoryModel : Constant.movies_listCatChannel) {
                        if (categoryModel.getMdFilmCategory() == category) {
                            showData((ArrayList<MDMovies>) categoryModel.getMoviesList(), true);
                        }
                    }
                } else {
                    // No loader is shown for this fetch, unlike the All path, so the old grid
                    // stays until the reply replaces it.
                    getFilms(category.category_id, true);
                }
            }
        });
    }

    /**
     * BACK first closes a showing loader instead of leaving; a second press finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            dismissDialogs();
        } else {
            finish();
        }
    }

    /**
     * Ignored unless a fragment is showing. Otherwise it is closed, and this Activity and those
     * below it in the task with the same affinity finish.
     */
    @Override
    public void onClickYes(String key) {
        if (fragment != null) {
            dismissDialogs();
            finishAffinity();
        }
    }

    @Override
    public void onClickNo() {
        dismissDialogs();
    }
}
