/*
 * Runs the settings screen of a TV app. Its tiles open dialogs to hide live, VOD and series
 * categories, open the user account screen, and change the language or theme. Icons, logo, text
 * colour and background come from a cached server response in SharedPrefs. Each dialog is added as
 * an overlay into frameContainer and tracked in the single `fragment` field; opening one disables
 * focus on the tiles, and every close path removes it, clears the field and restores focus to
 * lastFocusView. At creation it also fills the shared category lists in Constant, either from
 * already parsed playlist data or from three Volley requests parsed with Gson. The flags
 * isLanguage and isTheme tell the DialogClickInteface callbacks which follow-up action a
 * confirmation triggers.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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
import com.cz.SanatanDarshanOTT.API.APIClient;
import com.cz.SanatanDarshanOTT.API.APIInterface;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideFilmsCategory;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideLiveTvCategory;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideSeriesCategory;
import com.cz.SanatanDarshanOTT.Dailog.ChangeLangaugeDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.HidePlaylistDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Dailog.ThemeDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Live;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Movies;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Series;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.Model.ThemeResponse;
import com.cz.SanatanDarshanOTT.Model.request.CustomBaseUrlRequest;
import com.cz.SanatanDarshanOTT.Model.request.RequestData;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.Model.response.SettingsIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.LocaleHelper;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivitySettingsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity implements DialogClickInteface {

    ActivitySettingsBinding binding;
    /**
     * Raw body of the last film categories response; only parseFilmsCategoryResponse sets it.
     */
    String responseStringCategory = "";
    AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    /**
     * The three hide lists come from TinyDB under the keys "liveList", "filmsList" and
     * "seriesHideList", read in init and again in onClickYes; the same keys are passed to
     * HidePlaylistDialogsFragment.newInstance.
     */
    ArrayList<String> liveHideList;
    AdapterHideFilmsCategory adapterHideFilmsCategory;
    ArrayList<String> filmsHideList;
    AdapterHideSeriesCategory adapterSeriesCategory;
    ArrayList<String> seriesHideList;
    TinyDB tinydb;
    /**
     * The overlay currently attached to frameContainer, or null when none is shown; onBackPressed
     * uses null to decide between closing an overlay and leaving the screen, and opening a new
     * overlay replaces this reference.
     */
    private Fragment fragment;
    /**
     * True while the language dialog is open, so onClickYes relaunches MainActivity; both dialog
     * answers clear it.
     */
    private boolean isLanguage = false;
    /**
     * Read from prefs in init before the category requests are built; when true, those requests
     * use the player_api.php form with the stored credentials.
     */
    private boolean isSellerLogin = false;
    /**
     * The tile that last opened an overlay or activity; enableFocusOFUI hands focus back to it, or
     * to the hide-live tile while it is still null.
     */
    private View lastFocusView = null;
    /**
     * Set by showThemeDialog and cleared by either dialog answer; while set, onClickYes reapplies
     * the background and reports RESULT_FIRST_USER.
     */
    private boolean isTheme;

    /**
     * Background URL built in setupUI from the icon base URL and the homepage bgImg; it stays null
     * when either is missing, and setThemeBg uses it only when no CURRENT_THEME is stored, so
     * setupUI must run first.
     */
    private String defaultURL;

    /**
     * Shows the loading overlay, then sends a Retrofit theme request that carries the device
     * ANDROID_ID and the stored dynamic base URL user id, password and seller id. Both callbacks
     * first remove the loader and restore focus. The theme dialog opens only for a successful
     * response with a non-empty theme list.
     */
    private void getThemeDialog() {
        showLoadingDialog();

        String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String userName = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        String channelId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_SELLER_ID);

        APIInterface apiInterface = APIClient.getBaseClient().create(APIInterface.class);
        RequestData reqData = new RequestData("", deviceId, "android");
        apiInterface.getThemes(new CustomBaseUrlRequest("SanatanDarshanOTTAndroidTv", "SanatanDarshanOTTAndroidTv", "SanatanDarshanOTTAndroidTv001", reqData, userName, password, channelId)).enqueue(new Callback<ThemeResponse>() {
            @Override
            public void onFailure(Call<ThemeResponse> call, Throwable t) {
                call.cancel();
                Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");
                // The tracked fragment here is still the loader from showLoadingDialog;
                // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws
                // if the activity's state was already saved when the callback arrives.
                if (fragment != null) {
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    fragment = null;
                    enableFocusOFUI();
                }
            }

            @Override
            public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {
                // The loader is removed before the body is checked, so it disappears on every
                // response, including error codes.
                if (fragment != null) {
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    fragment = null;
                    enableFocusOFUI();
                }
                if (response.isSuccessful() && response.body() != null) {
                    // The shared list is overwritten before it is checked, so a successful reply
                    // with a null or empty list still replaces any earlier themes.
                    Constant.listTheme = response.body().getThemes();
                    if (Constant.listTheme != null &&!Constant.listTheme.isEmpty()) {
                        showThemeDialog();
                    } else {
                        Utils.displayToast(SettingsActivity.this, "No Theme Data Found");
                    }
                } else {
                    Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");
                }
            }
        });
    }


    private void setThemeBg() {
        // A stored CURRENT_THEME wins over defaultURL; main_bg is both placeholder and error
        // image, so it shows while loading and whenever the load fails.
        String bgImg = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(bgImg)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context through LocaleHelper.onAttach with "en" before any resource
        // lookup, so the activity's strings resolve through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(context, "en"));
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open overlay, such as the loader, a hide dialog or the theme
        // dialog, and only leaves the screen when nothing is shown.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
        } else {
            super.onBackPressed();
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: init sets up listeners and focus, setupUI computes defaultURL, and
        // setThemeBg needs that value as its fallback.
        init();
        setupUI();
        setThemeBg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus back on lastFocusView when returning, e.g. from UserAccount, which is opened
        // without disabling focus.
        enableFocusOFUI();
    }

    private void setupUI() {
        // The cached CustomBaseUrlResponse JSON is parsed here; only the first entry of the
        // homepage and settings icon lists is used.
        String str = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(str, type);

        // Any missing or empty part leaves the layout's own icons and colours and keeps defaultURL
        // null, so the background falls back to CURRENT_THEME or main_bg.
        if (customBaseUrlResponse == null || customBaseUrlResponse.getUserdetails() == null ||
                customBaseUrlResponse.getUserdetails().getHomepageIcons() == null ||
                customBaseUrlResponse.getUserdetails().getSettingsIcons() == null ||
                customBaseUrlResponse.getUserdetails().getHomepageIcons().size() == 0 ||
                customBaseUrlResponse.getUserdetails().getSettingsIcons().size() == 0) {
            return;
        }

        HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
        SettingsIcon settingsIcon = customBaseUrlResponse.getUserdetails().getSettingsIcons().get(0);

        // The first settings icon entry can itself be null inside a non-empty list.
        if (settingsIcon == null) {
            return;
        }

        String baseUrlForIconsAndImgs = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();

        // Each remote icon path is the base URL, a slash and the file name, e.g. base "B" and name
        // "logo.png" give "B/logo.png". Icons with a blank base or name keep the layout's
        // drawable.
        if (homepageIcon != null && !TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(homepageIcon.getLogo())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + homepageIcon.getLogo())
                    .placeholder(R.drawable.laxy_main)
                    .error(R.drawable.laxy_main)
                    .into(binding.imgLogo);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getHideLive())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getHideLive())
                    .placeholder(R.drawable.ic_hide_categ)
                    .error(R.drawable.ic_hide_categ)
                    .into(binding.imgHideLive);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getHideVod())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getHideVod())
                    .placeholder(R.drawable.ic_hide_categ)
                    .error(R.drawable.ic_hide_categ)
                    .into(binding.imgHideVOD);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getHideSeries())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getHideSeries())
                    .placeholder(R.drawable.ic_hide_categ)
                    .error(R.drawable.ic_hide_categ)
                    .into(binding.imgSeriesCat);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getUserAccount())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getUserAccount())
                    .placeholder(R.drawable.ic_user_account)
                    .error(R.drawable.ic_user_account)
                    .into(binding.imgUserAcc);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getChnageLanguage())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getChnageLanguage())
                    .placeholder(R.drawable.ic_language)
                    .error(R.drawable.ic_language)
                    .into(binding.imgLang);
        }

        if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(settingsIcon.getChangeTheme())) {
            Glide.with(this)
                    .load(baseUrlForIconsAndImgs + "/" + settingsIcon.getChangeTheme())
                    .placeholder(R.drawable.change_theme)
                    .error(R.drawable.change_theme)
                    .into(binding.imgTheme);
        }

        String textcolor = "";

        // "black" and "white" are mapped to hex; any other value is used as a color string as-is.
        // Without a value, or with one Color.parseColor does not know, the layout's colours stay.
        if (!TextUtils.isEmpty(settingsIcon.getTextColor())) {
            if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("black"))
                textcolor = "#000000";
            else if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white"))
                textcolor = "#ffffff";
            else
                textcolor = settingsIcon.getTextColor();

            // Every line parses the same string, so an unknown colour throws on the first call and
            // none of the five labels changes.
            try {
                binding.tvHideLive.setTextColor(Color.parseColor(textcolor));
                binding.tvHideVOD.setTextColor(Color.parseColor(textcolor));
                binding.tvLang.setTextColor(Color.parseColor(textcolor));
                binding.tvSeriesCat.setTextColor(Color.parseColor(textcolor));
                binding.tvUserAcc.setTextColor(Color.parseColor(textcolor));
            } catch (IllegalArgumentException e) {
                // an unknown colour name
            }
        }

        if (homepageIcon != null && !TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(homepageIcon.getBgImg())) {
            // This is the only place defaultURL is assigned.
            defaultURL = baseUrlForIconsAndImgs + "/" + homepageIcon.getBgImg();
        }


    }


    /**
     * Makes the tiles and back button unfocusable so D-pad focus cannot wander from an overlay to
     * the screen behind it; lastFocusView is switched off as well.
     */
    public void disableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(false);
        binding.cvHideVodCategory.setFocusable(false);
        binding.cvHideSeriesCategory.setFocusable(false);
        binding.lyUserAccount.setFocusable(false);
        binding.lyLanguage.setFocusable(false);
        binding.lyTheme.setFocusable(false);
        binding.imgBack.setFocusable(false);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

    /**
     * Reverses disableFocusOFUI, then moves focus to the tile that opened the last overlay, or to
     * the hide-live tile when none has. Since init calls it before any click, focus first lands on
     * that tile.
     */
    public void enableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(true);
        binding.cvHideVodCategory.setFocusable(true);
        binding.cvHideSeriesCategory.setFocusable(true);
        binding.lyUserAccount.setFocusable(true);
        binding.lyLanguage.setFocusable(true);
        binding.lyTheme.setFocusable(true);
        binding.imgBack.setFocusable(true);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
            lastFocusView.requestFocus();
        } else {
            binding.cvHideLiveCategory.requestFocus();
        }
    }

    public void init() {
        // Must be read before the category requests at the end of init build their URLs.
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        enableFocusOFUI();
        tinydb = new TinyDB(SettingsActivity.this);
        seriesHideList = tinydb.getListString("seriesHideList");
        liveHideList = tinydb.getListString("liveList");
        filmsHideList = tinydb.getListString("filmsList");
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // While Constant.isExpired is set, the three hide tiles get no click listener and no
        // categories are loaded; the account, language and theme tiles work regardless.
        if (!Constant.isExpired) {
            binding.cvHideLiveCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastFocusView = v;
                    disableFocusOFUI();

                    // The first argument is the same TinyDB key the hide list is stored under.
                    fragment = HidePlaylistDialogsFragment.newInstance("liveList", "");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(binding.frameContainer.getId(), fragment, "liveList");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });

            binding.cvHideVodCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastFocusView = v;
                    disableFocusOFUI();
                    fragment = HidePlaylistDialogsFragment.newInstance("filmsList", "");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(binding.frameContainer.getId(), fragment, "filmsList");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });

            binding.cvHideSeriesCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastFocusView = v;
                    disableFocusOFUI();
                    fragment = HidePlaylistDialogsFragment.newInstance("seriesHideList", "");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(binding.frameContainer.getId(), fragment, "seriesList");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
        }
        binding.lyUserAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                // Request code 456 is matched in onActivityResult; focus is not disabled here
                // because onResume restores it on return.
                startActivityForResult(new Intent(SettingsActivity.this, UserAccount.class), 456);
            }
        });

        binding.lyLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                // Set before the dialog opens so a later onClickYes knows to restart MainActivity.
                isLanguage = true;
                disableFocusOFUI();

                fragment = ChangeLangaugeDialogsFragment.newInstance("", "");
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(binding.frameContainer.getId(), fragment, "changeDialog");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        binding.lyTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                // Only the focus target is set now; the theme overlay opens after the theme
                // request returns a non-empty list.
                getThemeDialog();
            }
        });


        if (!Constant.isExpired) {
            // "playerListType" defaults to "xc"; "general" builds the lists from playlist data
            // already in memory without any network call, and any other value fetches the three
            // lists from the server.
            if (SharedPrefs.getString(this, "playerListType", "xc").equals("general")) {
                setupGeneralCategoryData();
            }
            else {
                getSeriesCategory();
                getLiveCategory();
                getFilmsCategory();
            }

        }
    }

    public void getSeriesCategory() {
        // The URL is the stored "url" plus Constant.seriesCategories, POSTed through Volley.
        // Volley delivers both callbacks on the main thread, and they pass through static helpers
        // into the parse and log methods below.
        String url = SharedPrefs.getString(this, "url") + Constant.seriesCategories;
        // Seller logins query the player API with the stored credentials
        if (isSellerLogin) {
            // Seller logins use "url" + "/player_api.php?username=" + user id + "&password=" +
            // password, followed by the same category suffix.
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.seriesCategories;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onSeriesCategoryResponse(SettingsActivity.this, response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onSeriesCategoryError(SettingsActivity.this, error);
                    }
                });
        RequestQueue requestQueue = Utils.getRequestQueue(this);
        // 5000 ms initial timeout with Volley's default retry count and backoff multiplier; with
        // its defaults of one retry and multiplier 1, a timed-out attempt is retried once with a
        // 10000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    public void getLiveCategory() {
        // Same request shape as getSeriesCategory, with Constant.liveStreamsCategories as the
        // suffix.
        String url = SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.liveStreamsCategories;
        }
        Log.e("data", SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onLiveCategoryResponse(SettingsActivity.this, response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onLiveCategoryError(SettingsActivity.this, error);
                    }
                });
        RequestQueue requestQueue = Utils.getRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    public void getFilmsCategory() {
        // Same request shape as getSeriesCategory, with Constant.filmCategories as the suffix.
        String url = SharedPrefs.getString(this, "url") + Constant.filmCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.filmCategories;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onFilmsCategoryResponse(SettingsActivity.this, response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onFilmsCategoryError(SettingsActivity.this, error);

                    }
                });
        RequestQueue requestQueue = Utils.getRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Each static helper only forwards the Volley result to the matching instance method on the
     * activity it is given.
     */
    private static void onSeriesCategoryResponse(SettingsActivity settingsActivity, String response) {
        settingsActivity.parseSeriesCategoryResponse(response);
    }

    private static void onSeriesCategoryError(SettingsActivity settingsActivity, VolleyError error) {
        settingsActivity.logSeriesCategoryError(error);
    }

    private static void onLiveCategoryResponse(SettingsActivity settingsActivity, String response) {
        settingsActivity.parseLiveCategoryResponse(response);
    }

    private static void onLiveCategoryError(SettingsActivity settingsActivity, VolleyError error) {
        settingsActivity.logLiveCategoryError(error);
    }

    private static void onFilmsCategoryResponse(SettingsActivity settingsActivity, String response) {
        settingsActivity.parseFilmsCategoryResponse(response);
    }

    private static void onFilmsCategoryError(SettingsActivity settingsActivity, VolleyError error) {
        settingsActivity.logFilmsCategoryError(error);
    }

    private void parseSeriesCategoryResponse(String response) {
        // An empty body only toasts and keeps the previous shared list. Series categories are
        // parsed into the film category model.
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<MDFilmCategory>>() {
            }.getType();
            // Parsing runs before the shared list is touched, so malformed JSON throws into the
            // catch and the old list stays intact.
            ArrayList<MDFilmCategory> categories = gson.fromJson(response, type);
            // Clearing empties the old list object itself, so any holder of that reference sees it
            // empty before the new list is assigned.
            Constant.seriesCategoryArrayList.clear();
            Constant.seriesCategoryArrayList = categories;
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    private void logSeriesCategoryError(VolleyError error) {
        // A failed request only logs and toasts; the shared list keeps what it held.
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    private void parseLiveCategoryResponse(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            Type type = new TypeToken<List<MDLiveCategory>>() {
            }.getType();
            // Live categories use MDLiveCategory; the size log afterwards runs inside the try, so
            // any failure there also lands in the catch.
            ArrayList<MDLiveCategory> categories = gson.fromJson(response, type);
            Constant.liveCategoryArrayList.clear();
            Constant.liveCategoryArrayList = categories;
            Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }

    }

    private void logLiveCategoryError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    private void parseFilmsCategoryResponse(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }
            // The raw body is kept in responseStringCategory before it is parsed, so it is set
            // even when parsing then fails.
            responseStringCategory = response.toString();

            Gson gson = new Gson();
            Type type = new TypeToken<List<MDFilmCategory>>() {
            }.getType();
            ArrayList<MDFilmCategory> categories = gson.fromJson(responseStringCategory.toString(), type);
            Constant.filmCategoryArrayList.clear();
            Constant.filmCategoryArrayList = categories;
            Log.e("CategorySize", "" + Constant.filmCategoryArrayList.size());
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    private void logFilmsCategoryError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds fresh lists, each starting with an "All" entry followed by the category of every
     * combined playlist group; e.g. two live groups give a live list of three. A null or empty
     * source leaves just "All".
     */
    private void setupGeneralCategoryData() {
        Constant.liveCategoryArrayList = new ArrayList<>();
        Constant.liveCategoryArrayList.add(new MDLiveCategory("All"));
        if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0) {
            for (CombineModel_Live item : Constant.live_listCatChannel) {
                Constant.liveCategoryArrayList.add(item.getMdLiveCategory());
            }
        }

        Constant.filmCategoryArrayList = new ArrayList<>();
        Constant.filmCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
            for (CombineModel_Movies item : Constant.movies_listCatChannel) {
                Constant.filmCategoryArrayList.add(item.getMdFilmCategory());
            }
        }

        Constant.seriesCategoryArrayList = new ArrayList<>();
        Constant.seriesCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0) {
            for (CombineModel_Series item : Constant.series_listCatChannel) {
                Constant.seriesCategoryArrayList.add(item.getMdFilmCategory());
            }
        }

    }

    public void fullScreenCAll() {
        // Hides the navigation bar in sticky immersive mode, so it returns only briefly after a
        // swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void showLoadingDialog() {
        // frameContainer is made focusable because all tiles are disabled and focus needs a place
        // to land while the loader shows.
        disableFocusOFUI();
        binding.frameContainer.setFocusable(true);
        binding.frameContainer.setFocusableInTouchMode(true);
        // Stored as the tracked fragment so the theme request callbacks and back press can remove
        // it.
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClickYes(String tag) {
        // Runs only when an overlay is tracked. It closes the overlay and restores focus, then
        // acts on whichever flag is set; with neither set, the answer came from a hide-category
        // dialog.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            if (isTheme) {
                setThemeBg();
                // RESULT_FIRST_USER tells the caller of this screen that the theme changed.
                setResult(RESULT_FIRST_USER);
                isTheme = false;
                // The focus request is posted so it runs on a later pass of the main loop, after
                // the overlay removal and background change have been processed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (lastFocusView != null) {
                            lastFocusView.setFocusable(true);
                            lastFocusView.requestFocus();
                        } else {
                            binding.cvHideLiveCategory.requestFocus();
                        }
                    }
                });
            } else if (isLanguage) {
                // Starts MainActivity again so the chosen language takes effect; this activity is
                // not finished here.
                Intent subReload = new Intent(SettingsActivity.this, MainActivity.class);
                startActivity(subReload);
                isLanguage = false;
            } else {
                // Reloads the hide lists from TinyDB so these fields hold what the hide dialog
                // saved.
                seriesHideList = tinydb.getListString("seriesHideList");
                liveHideList = tinydb.getListString("liveList");
                filmsHideList = tinydb.getListString("filmsList");
                tinydb.putListString("seriesHideList", seriesHideList);
                tinydb.putListString("liveList", liveHideList);
                tinydb.putListString("filmsList", filmsHideList);
            }
        }
    }

    @Override
    public void onClickNo() {
        // Clears both flags along with the overlay so a later confirmation of a different dialog
        // is not taken as a theme or language change.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            isLanguage = false;
            isTheme = false;
            enableFocusOFUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from UserAccount closes settings, passing RESULT_OK on to its own
        // caller; any other result keeps the screen open.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            this.finish();
        }
    }

    /**
     * Opens the theme overlay once the theme list is loaded. It forces the focus target to the
     * theme tile and sets isTheme first, so onClickYes applies the new background. The tag matches
     * the language dialog's, but removal always uses the tracked field, not the tag.
     */
    private void showThemeDialog() {
        lastFocusView = binding.lyTheme;
        isTheme = true;
        disableFocusOFUI();
        fragment = ThemeDialogsFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "changeDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
