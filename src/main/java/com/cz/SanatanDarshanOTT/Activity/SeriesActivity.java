/*
 * Shows series grouped by category, with a category list beside a five-column grid, a favourites
 * view and a text filter. setupUI reads the cached base-URL response to get the logo and
 * background, and init then picks a data source. In "general" playlist mode it shows lists already
 * held in Constant.series_listCatChannel; otherwise it reuses or fetches the category list over
 * Volley and then requests the series. Results are stored in the shared Constant lists, handed to
 * new adapters through showSeriesCategory and showData, and followed by closing the loading
 * fragment. Each load sits between showLoadingDialog and dismissDialogs, which switch focus off
 * the controls and back on.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.cz.SanatanDarshanOTT.Adapter.AdapterSeries;
import com.cz.SanatanDarshanOTT.Adapter.AdapterSeriesCategory;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Series;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.cz.SanatanDarshanOTT.databinding.ActivitySeriesBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Also receives the yes/no callbacks of DialogClickInteface; both remove the current loading
 * fragment first.
 */
public class SeriesActivity extends AppCompatActivity implements DialogClickInteface {

    ActivitySeriesBinding binding;
    RoomDB database;
    TinyDB tinydb;
    /**
     * Holds the favourites list only; network results go to Constant.seriesArrayList instead.
     */
    ArrayList<MDSeries> seriesArray;

    AdapterSeries adapterSeries;
    AdapterSeriesCategory adapterSeriesCategory;

    /**
     * Set by a favourites or category tap; the All button refetches only while it is true.
     */
    boolean isFilterApplied = false;

    /**
     * Logo URL built in setupUI and passed to every AdapterSeries, so it stays empty when the
     * cached response lacks a base URL or logo name.
     */
    public String app_logo =  "";

    /**
     * Category names the user chose to hide, read from TinyDB in init and matched against
     * category_name.
     */
    ArrayList<String> seriesHideList;

    /**
     * The loading fragment on screen, or null when none is shown; dismiss and back handling both
     * key off this null check.
     */
    private LoadingFragment fragment;
    /**
     * True when playerListType is "general", meaning data comes from
     * Constant.series_listCatChannel rather than from the network.
     */
    private boolean isGeneralTypeCall = false;
    private boolean isSellerLogin = false;
    /**
     * Background image built by setupUI, used as the fallback when no CURRENT_THEME is stored.
     */
    private String defaultURL=null;
    int currentApiVersion;



    /**
     * setupUI must run before init and before the theme read, because it fills app_logo and
     * defaultURL, and init may call showData at once in general mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUI();
        init();
        String themeImg = SharedPrefs.getString(
                this,
                "CURRENT_THEME",
                defaultURL);
        Glide.with(this).load(themeImg).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Uses commitAllowingStateLoss because this runs from network callbacks that can arrive after
     * the activity has saved its state, when a plain commit would throw IllegalStateException.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            var ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(flags);

        // Re-apply the flags whenever the system bars become visible again
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    /**
     * Parses the series response into Constant.seriesArrayList and shows it; show is passed on to
     * showData to decide whether the grid takes focus.
     */
    private void onSeriesLoaded(boolean show,String response) {
            try{
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
                    return;
                }
                String result = response;
                // Closes a truncated JSON array, so "[{...}" becomes "[{...}]"; a body already
                // ending in "]" is left as is.
                if (!response.endsWith("]")) {
                    result = response.concat("]");
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<MDSeries>>(){}.getType();
                Constant.seriesArrayList = gson.fromJson(result.toString(), type);
                Log.e("moviesSize", ""+Constant.seriesArrayList.size());
                showData(Constant.seriesArrayList, show);
                dismissDialogs();
            }catch (Exception e){
                Log.d("TAG", "getSeriesCategory: "+e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
    }

    private void onSeriesFailed(VolleyError error) {
        Log.e("volleyError", ""+error.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * On success this leaves the loader up, since it chains straight into getSeries, whose
     * callbacks remove it.
     */
    private void onSeriesCategoryLoaded(String response) {

            try{
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
                    return;
                }
                String result = response;
                if (!response.endsWith("]")) {
                    result = response.concat("]");
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<MDFilmCategory>>(){}.getType();
                // categoryArray and Constant.seriesCategoryArrayList are one list object, so
                // removals below change the shared list, and the loop bound and index stay in step
                // with it.
                ArrayList<MDFilmCategory> categoryArray = gson.fromJson(result.toString(), type);
                Constant.seriesCategoryArrayList = categoryArray;
                for (String item : seriesHideList) {
                    // Walks backwards so a removal only shifts items already checked; with [A,B,C]
                    // and hidden "b", index 1 goes and C at index 2 was already seen.
                    for (int i = Constant.seriesCategoryArrayList.size() - 1; i >= 0; i--) {
                        if (item.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)) {
                            categoryArray.remove(i);
                        }
                    }
                }
                showSeriesCategory(categoryArray);
                // The category id "0" here is the same one the All button sends.
                getSeries("0",false);
            }catch (Exception e){
                Log.d("TAG", "getSeriesCategory: "+e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
    }

    private void onSeriesCategoryFailed(VolleyError error) {
        Log.e("volleyError", ""+error.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * Takes the first homepage icon from the cached response and joins the base URL, "/" and the
     * file name, so base "B" and logo "L" give "B/L". Each URL is set only when both parts are
     * non-empty; otherwise the field keeps its earlier value.
     */
    private void setupUI(){

        String responseBaseUrl = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse responseData = gson.fromJson(responseBaseUrl, new TypeToken<CustomBaseUrlResponse>(){}.getType());
        if(responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null && responseData.getUserdetails().getHomepageIcons().size() != 0){
            HomepageIcon defaultIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if(defaultIcon != null ){

                String baseUrlForIconsAndImgs = responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                if(!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(defaultIcon.getLogo())) {
                    app_logo = baseUrlForIconsAndImgs + "/" + defaultIcon.getLogo();
                }
                if(!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(defaultIcon.getBgImg())){
                    defaultURL = baseUrlForIconsAndImgs + "/" + defaultIcon.getBgImg();
                }
            }
        }
    }

    /**
     * Called while the loader is up so D-pad or key navigation cannot move focus onto controls
     * behind it.
     */
    public void disableFocusOFUI(){
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(false);
        binding.rvSeries.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI(){
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvSeries.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // Ends by putting focus back on the All button, the same starting point init uses.
        binding.txtAll.requestFocus();
    }

    /**
     * Builds the series URL from the stored "url" and the category id. In seller-login mode it
     * puts a username and password query from SharedPrefs before the stream path. The callbacks go
     * to onSeriesLoaded or onSeriesFailed.
     */
    public void getSeries(String seriesCategoryId,boolean show){

        try {
            String dynamicURl = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesStream + Constant.liveStreamsCategoryId + seriesCategoryId;
            if(isSellerLogin){
                dynamicURl = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?username="+
                        SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)+"&password="+
                        SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)+
                        Constant.seriesStream + Constant.liveStreamsCategoryId + seriesCategoryId;
            }
            // Strip the query string so credentials never reach the log
            int queryStart = dynamicURl.indexOf('?');
            Log.e("series",""+(queryStart >= 0 ? dynamicURl.substring(0, queryStart) : dynamicURl));
            StringRequest stringRequest = new StringRequest(Request.Method.POST, dynamicURl, response -> {
                onSeriesLoaded(show,response);
            }, error -> {
                onSeriesFailed(error);
            });
            RequestQueue requestQueue = Utils.getRequestQueue(getApplicationContext());
            // Volley's DefaultRetryPolicy here means a 5000 ms timeout and one retry, and the
            // retry timeout grows by 5000 × 5, so the second attempt waits 30000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 5));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("error",""+e);
        }
    }

    /**
     * Same URL scheme as getSeries but for the category list; its success handler goes on to
     * request series with category "0".
     */
    public void getSeriesCategory() {
        String url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?username=" +
                    SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" +
                    SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) +
                    Constant.seriesCategories;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    onSeriesCategoryLoaded(response);
                },
                error -> {
                    onSeriesCategoryFailed(error);
                });
        RequestQueue requestQueue = Utils.getRequestQueue(getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 5));
        requestQueue.add(stringRequest);

    }

    /**
     * Registers all click, search and focus listeners after the data source is chosen; the loading
     * paths above may finish later through Volley callbacks.
     */
    public void init(){
        binding.txtAll.requestFocus();
        seriesArray = new ArrayList<>();
        database = RoomDB.getInstance(this);
        tinydb = new TinyDB(getApplicationContext());
        seriesHideList =  tinydb.getListString("seriesHideList");
        // Falls back to "xc" when no player list type is stored, which takes the network branch.
        String playerListType = SharedPrefs.getString(this,"playerListType","xc");
        isSellerLogin =  SharedPrefs.getBoolean(this,Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN,false);
        if(!TextUtils.isEmpty(playerListType) && playerListType.equals("general")){
            isGeneralTypeCall = true;

            if(Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0){
                showLoadingDialog();
                Constant.seriesCategoryArrayList = new ArrayList<>();
                Constant.seriesArrayList = new ArrayList<>();
                // Each category is kept unless its name is in the hide list; null entries or empty
                // names are kept too. Its series and category are appended together, so the two
                // Constant lists stay in step.
                for (CombineModel_Series categoryModel :Constant.series_listCatChannel){
                    if(seriesHideList == null
                            || seriesHideList.size() == 0
                            || categoryModel == null
                            || categoryModel.getMdFilmCategory() == null
                            || TextUtils.isEmpty(categoryModel.getMdFilmCategory().getCategory_name())
                            || !seriesHideList.contains(categoryModel.getMdFilmCategory().getCategory_name())){
                        Constant.seriesArrayList.addAll(categoryModel.getSeriesList());
                        Constant.seriesCategoryArrayList.add( categoryModel.getMdFilmCategory());
                    }
                }
                // "All" in the hide list hides the All button in general mode only.
                if(seriesHideList.contains("All")){
                    binding.txtAll.setVisibility(View.GONE);
                }
                showSeriesCategory(Constant.seriesCategoryArrayList);
                showData(Constant.seriesArrayList,false);
                dismissDialogs();
            }
        }else{

            // Categories already held from an earlier visit are reused, and only the series list
            // is cleared and refetched.
            if(Constant.seriesCategoryArrayList.size()!=0 && Constant.seriesCategoryArrayList != null && Constant.seriesArrayList.size()!=0 && Constant.seriesArrayList != null){
                showLoadingDialog();
                ArrayList<MDFilmCategory> categoryArray = Constant.seriesCategoryArrayList;
                for (String item : seriesHideList) {
                    for (int i = Constant.seriesCategoryArrayList.size() - 1; i >= 0; i--) {
                        if (item.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)) {
                            categoryArray.remove(i);
                        }
                    }
                }
                showSeriesCategory(categoryArray);
                Constant.seriesArrayList = new ArrayList<>();
                getSeries("0",false);
            }else{
                // No cached categories, so the chain starts from the category request.
                showLoadingDialog();
                getSeriesCategory();
            }
        }

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seriesArray.clear();
                // Reads favourites from Room for the stored playListId on the calling thread and
                // shows them with focus on the grid.
                seriesArray = (ArrayList<MDSeries>) database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
                showData(seriesArray,true);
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
                // General mode rebuilds the full list from every entry of series_listCatChannel,
                // with no request.
                if(isGeneralTypeCall){
                    showLoadingDialog();
                    if(Constant.series_listCatChannel != null){
                        ArrayList<MDSeries> listModels = new ArrayList<>();
                        for (CombineModel_Series categoryModel :Constant.series_listCatChannel){
                            listModels.addAll(categoryModel.getSeriesList());
                        }
                        showData(listModels, true);
                        dismissDialogs();
                    }
                }else{
                    // Returns early when no filter was applied, since the grid already shows the
                    // full list.
                    if (!isFilterApplied)return;
                    showLoadingDialog();
                    getSeries("0",true);
                    binding.txtCategory.setText("Select a Category");
                }
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: "+actionId);
                // PREVIOUS and NEXT hide the keyboard and consume the action on API 23 and up; any
                // other case returns false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });

        binding.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forces the soft keyboard open each time the search field gains focus.
                if (hasFocus){
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInputFromWindow(binding.edtSearch.getApplicationWindowToken(),
                            InputMethodManager.SHOW_FORCED, 0);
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

            // Filters the adapter shown now; showData builds a new adapter on each call, so this
            // always targets the latest list.
            @Override
            public void afterTextChanged(Editable s) {
                if (adapterSeries != null){
                    adapterSeries.getFilter().filter(s);
                }
            }
        });

    }

    /**
     * Replaces the adapter and layout manager on each call rather than updating data, with five
     * columns per row.
     */
    public void showData(ArrayList<MDSeries> seriesArray,boolean setFocus){
        adapterSeries = new AdapterSeries(seriesArray, getApplicationContext(),app_logo,isGeneralTypeCall);
        binding.rvSeries.setAdapter(adapterSeries);
        binding.rvSeries.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        if(setFocus) binding.rvSeries.requestFocus();
    }

    /**
     * Uses replace into frameContainer, so a second call swaps out any loader already there; the
     * fragment field then points only to the newest one.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        var ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog").commitAllowingStateLoss();
    }

    /**
     * Tapping a category filters in memory in general mode or fetches that category's series over
     * the network otherwise.
     */
    public void showSeriesCategory(ArrayList<MDFilmCategory> seriesCategoryArrayList){
        adapterSeriesCategory = new AdapterSeriesCategory(getApplicationContext(), Constant.seriesCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterSeriesCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL, false));

        adapterSeriesCategory.setOnClickListener(new AdapterSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model) {
                if(isGeneralTypeCall){
                    // The shown list skips hidden categories, so the tapped category is looked up
                    // in series_listCatChannel by identity. The size check keeps an out-of-range
                    // tap to a toast.
                    if(Constant.series_listCatChannel != null && Constant.series_listCatChannel.size()!=0 &&  Constant.series_listCatChannel.size() > position){
                        isFilterApplied = true;
                        for (CombineModel_Series categoryModel : Constant.series_listCatChannel) {
                            // Compares by reference, so only the exact MDFilmCategory object from
                            // series_listCatChannel matches the tapped model.
                            if (categoryModel.getMdFilmCategory() == model) showData((ArrayList<MDSeries>) categoryModel.getSeriesList(),true);
                        }
                    }else{
                        Toast.makeText(SeriesActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    isFilterApplied = true;
                    // Sends the tapped category's category_id as the id for getSeries, with focus
                    // moving to the grid on success.
                    getSeries(model.category_id, true);
                }
            }
        });
    }

    /**
     * Back first removes a visible loader and restores focus, and finishes the activity only when
     * none is shown.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            var ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        } else {
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Removes the loader and then calls finishAffinity, which closes this activity and the ones
     * below it in the task.
     */
    @Override
    public void onClickYes(String key) {
        if (fragment != null) {
            var ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            finishAffinity();
        }
    }

    /**
     * Removes the loader and restores focus without leaving the screen.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            var ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        }
    }
}
