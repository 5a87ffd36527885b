/*
 * Home screen of a TV streaming app that routes the user to live TV, films, series, playlist
 * switching, settings and account screens, and loads the chosen playlist into shared static state.
 * onCreate wires the buttons in init, styles them from a cached server response in setupUI, then
 * sets the background. On each resume with a stored playlist URL, the device id is sent to addID;
 * its callback checks the account status and, while isPlayListChanged is true, loads either an XC
 * playlist description over HTTP or a general M3U file that is parsed on a worker thread into
 * Constant's channel lists. At most one overlay fragment at a time sits in frameContainer, held in
 * the fragment field; showing one takes focus from the home buttons and removing one gives it
 * back. The buttons read Constant.isExpired and Constant.isAccountExpired, which the loading
 * callbacks set.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.API.APIClient;
import com.cz.SanatanDarshanOTT.API.APIInterface;
import com.cz.SanatanDarshanOTT.API.JsonResponse;
import com.cz.SanatanDarshanOTT.Dailog.ExitDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Live;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Movies;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Series;
import com.cz.SanatanDarshanOTT.Model.M3U.M3UItem;
import com.cz.SanatanDarshanOTT.Model.M3U.M3UParser;
import com.cz.SanatanDarshanOTT.Model.M3U.M3UPlaylist;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDPlaylistInfo;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.Model.response.SettingsIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.LocaleHelper;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivityMainBinding;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the DialogClickInteface listener; onClickYes and onClickNo here both remove
 * whatever overlay the fragment field currently holds.
 */
public class MainActivity extends AppCompatActivity implements DialogClickInteface {
    ActivityMainBinding binding;
    int currentApiVersion;
    APIInterface apiInterface;
    /**
     * Holds the Settings.Secure ANDROID_ID read in init, not a hardware address; onResume passes
     * it to addID.
     */
    private String macAddress;
    /**
     * Last raw body received by parsePlaylistInfo, kept after it has been parsed into
     * Constant.mdPlaylistInfo.
     */
    String responseString;
    /**
     * Starts true, so the first addID callback after launch loads the playlist; parsing sets it
     * false, and onActivityResult sets it from the ChangeServerActivity result.
     */
    private boolean isPlayListChanged = true;
    /**
     * True only between showExitDialog and the removal of that dialog, so onClickYes closes the
     * app only when the confirmed overlay was the exit dialog.
     */
    private boolean isFinishCall = false;
    private boolean isSellerLogin = false;
    /**
     * The overlay currently placed in frameContainer, or null when none is shown; every show
     * method overwrites it and every removal path nulls it.
     */
    private Fragment fragment;
    /**
     * Parsed copy of the stored base-URL response, filled by setupUI; null until then or when
     * nothing parseable was stored. Click handlers and isDnsLoginFlow read it at click or callback
     * time.
     */
    private CustomBaseUrlResponse responseData = null;
    /**
     * Background image URL built in setupUI from the homepage icon data; stays null when that data
     * has no background image, and setThemeBg uses it only when no theme is stored.
     */
    private String defaultURL;
    /**
     * The last home button clicked, so focus can return to it when an overlay closes or the
     * activity resumes.
     */
    private View lastFocusView = null;

    @Override
    public void attachBaseContext(Context context) {
        // Uses the language chosen in Settings, English until one is chosen, whatever the device language is.
        super.attachBaseContext(LocaleHelper.onAttach(context, "en"));
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Called before any overlay is shown so D-pad focus cannot move back onto the five main
     * buttons behind it. The account, portal and exit buttons are made unfocusable only when one
     * of them is lastFocusView.
     */
    public void disableFocusOFUI() {
        binding.btnLiveTv.setFocusable(false);
        binding.btnFilms.setFocusable(false);
        binding.btnSeries.setFocusable(false);
        binding.btnPlaylist.setFocusable(false);
        binding.btnSettings.setFocusable(false);

        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

    /**
     * Reverses disableFocusOFUI and puts focus on the last clicked button, falling back to live TV
     * when none has been clicked yet.
     */
    public void enableFocusOFUI() {
        binding.btnLiveTv.setFocusable(true);
        binding.btnFilms.setFocusable(true);
        binding.btnSeries.setFocusable(true);
        binding.btnPlaylist.setFocusable(true);
        binding.btnSettings.setFocusable(true);

        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
            lastFocusView.requestFocus();
        } else {
            binding.btnLiveTv.requestFocus();
        }
    }

    /**
     * Applies immersive full-screen flags; SDK_INT is stored in currentApiVersion as it runs.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;

        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // Set the flags on the window's decor view
        getWindow().getDecorView().setSystemUiVisibility(flags);

        // Hide the bars again whenever they become visible
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // The listener acts only when the fullscreen bit has been cleared, which is what
            // happens when the user reveals the bars.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(flags);
            }
        });
    }

    /**
     * The order inside the try matters: setupUI computes defaultURL, which setThemeBg reads next.
     * Any exception is only reported to Crashlytics, so a failure part way leaves the later steps
     * undone while the activity keeps running.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Log.e("deviceName", "" + getDeviceName());
            init();
            setupUI();
            setThemeBg();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the Retrofit interface on the base URL stored under STR_DynamicBaseUrl, then attaches
     * one click handler per home button.
     */
    public void init() {
        String url = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl);
        apiInterface = APIClient.dynamicClient(url).create(APIInterface.class);
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        binding.btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                // Request code 456 is shared with the user account screen; onActivityResult treats
                // its result codes as theme change or logout.
                startActivityForResult(intent, 456);
            }
        });

        binding.btnPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                // An empty stored "url" means no playlist has been chosen yet. If the server
                // response carries a website, MAC address and device key, they are shown in an
                // overlay so the user can add a playlist; otherwise only a toast appears. The
                // series, films and live TV buttons repeat this same block.
                String playlistUrl = SharedPrefs.getString(MainActivity.this, "url", "");
                if (playlistUrl.equalsIgnoreCase("")) {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null
                            && !TextUtils.isEmpty(responseData.getData().getMacAddress()) &&
                            !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                                ("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\n" +
                                        "Your MAC Address: " + responseData.getData().getMacAddress() + "\n" +
                                        "Device Key: " + responseData.getData().getDeviceId());
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        ft.commitAllowingStateLoss();
                    } else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unlike the other three content buttons, the playlist-expired branch here
                    // also requires Constant.mdPlaylistInfo and its server_info to be non-null;
                    // when either is null an expired flag is skipped and the account check or
                    // ChangeServerActivity follows.
                    if (Constant.mdPlaylistInfo != null && Constant.mdPlaylistInfo.server_info != null &&
                            Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                    } else {
                        Intent intent = new Intent(MainActivity.this, ChangeServerActivity.class);
                        // Request code 123 marks the playlist switch; its result decides whether
                        // the next addID callback reloads the playlist.
                        startActivityForResult(intent, 123);
                    }
                }
            }
        });

        binding.btnSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                String playlistUrl = SharedPrefs.getString(MainActivity.this, "url", "");
                if (playlistUrl.equalsIgnoreCase("")) {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null
                            && !TextUtils.isEmpty(responseData.getData().getMacAddress()) &&
                            !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                                ("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\n" +
                                        "Your MAC Address: " + responseData.getData().getMacAddress() + "\n" +
                                        "Device Key: " + responseData.getData().getDeviceId());
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        ft.commitAllowingStateLoss();
                    } else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Playlist expiry is checked before account expiry, so when both flags are set
                    // only the playlist dialog appears.
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                    } else {
                        startActivity(new Intent(MainActivity.this, SeriesActivity.class));
                    }
                }
            }
        });

        binding.btnFilms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                String playlistUrl = SharedPrefs.getString(MainActivity.this, "url", "");
                if (playlistUrl.equalsIgnoreCase("")) {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null
                            && !TextUtils.isEmpty(responseData.getData().getMacAddress()) &&
                            !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                                ("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\n" +
                                        "Your MAC Address: " + responseData.getData().getMacAddress() + "\n" +
                                        "Device Key: " + responseData.getData().getDeviceId());
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        ft.commitAllowingStateLoss();
                    } else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                    } else {
                        startActivity(new Intent(MainActivity.this, FilmsActivity.class));
                    }
                }
            }
        });

        binding.btnUserAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                startActivityForResult(new Intent(MainActivity.this, UserAccount.class), 456);
            }
        });

        binding.btnPortal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                // Clearing isDateShowing makes the next MainActivity's onResume register the
                // device and reload data again, since refreshPortal restarts the app from the
                // splash screen.
                Constant.isDateShowing = false;
                refreshPortal();
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                // finishAffinity closes this activity and all those below it in the same task.
                finishAffinity();
            }
        });

        binding.btnLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                String playlistUrl = SharedPrefs.getString(MainActivity.this, "url", "");
                if (playlistUrl.equalsIgnoreCase("")) {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null
                            && !TextUtils.isEmpty(responseData.getData().getMacAddress()) &&
                            !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                                ("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\n" +
                                        "Your MAC Address: " + responseData.getData().getMacAddress() + "\n" +
                                        "Device Key: " + responseData.getData().getDeviceId());
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        ft.commitAllowingStateLoss();
                    } else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                    } else {
                        startActivity(new Intent(MainActivity.this, LiveTvListActivity.class));
                    }
                }
            }
        });
    }

    /**
     * The local responseData shadows the field, which is why the parsed result is written through
     * this.responseData.
     */
    private void setupUI() {
        String responseData = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type typeToken = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        this.responseData = gson.fromJson(responseData, typeToken);

        if (this.responseData != null && this.responseData.getUserdetails() != null &&
                this.responseData.getUserdetails().getHomepageIcons() != null &&
                this.responseData.getUserdetails().getHomepageIcons().size() != 0) {

            // Only the first entry of the homepage and settings icon lists is used.
            HomepageIcon homepageIcon = this.responseData.getUserdetails().getHomepageIcons().get(0);
            SettingsIcon settingsIcon = null;
            if (this.responseData.getUserdetails().getSettingsIcons() != null &&
                    this.responseData.getUserdetails().getSettingsIcons().size() != 0) {
                settingsIcon = this.responseData.getUserdetails().getSettingsIcons().get(0);
            }

            if (homepageIcon != null) {
                String imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                // imgUrl starts as the base icon URL and each block below checks it is non-empty
                // before resetting it to the base and appending a file name. If the base is empty,
                // the first check fails, imgUrl stays empty and every icon keeps its layout
                // drawable. Glide's fallback and error drawables cover null and failed loads.
                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getLogo())) {
                    imgUrl = imgUrl + "/" + homepageIcon.getLogo();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.laxy_main).
                            error(R.drawable.laxy_main).
                            into(binding.imgLogo);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getLivetvicon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getLivetvicon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.live_tv).
                            error(R.drawable.live_tv).
                            into(binding.imgLive);

                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getMoviesicon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getMoviesicon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.films).
                            error(R.drawable.films).
                            into(binding.imgFlim);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getSeriesicon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getSeriesicon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.series).
                            error(R.drawable.series).
                            into(binding.imgSeries);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getPlaylisticon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getPlaylisticon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.change_server).
                            error(R.drawable.change_server).
                            into(binding.imgPlaylist);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getSettingsIcon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getSettingsIcon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.settings).
                            error(R.drawable.settings).
                            into(binding.imgSettings);
                }

                if (settingsIcon != null && !TextUtils.isEmpty(imgUrl) &&
                        !TextUtils.isEmpty(settingsIcon.getUserAccount())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + settingsIcon.getUserAccount();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.ic_user_account).
                            error(R.drawable.ic_user_account).
                            into(binding.imgUserAcc);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getExit_icon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getExit_icon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.exit).
                            error(R.drawable.exit).
                            into(binding.imgExit);
                }

                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getReload_icon())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    imgUrl = imgUrl + "/" + homepageIcon.getReload_icon();
                    Glide.with(this).
                            load(imgUrl).
                            fallback(R.drawable.reload_portal).
                            error(R.drawable.reload_portal).
                            into(binding.imgPortal);
                }

                String textColor;
                // "black" and "white" in any case become hex codes; any other value goes to
                // Color.parseColor unchanged. parseColor throws IllegalArgumentException on a
                // value it cannot read, such as "#12", and that reaches onCreate's catch, which
                // skips the rest of setupUI and setThemeBg.
                if (homepageIcon.getTextColor().toLowerCase(Locale.ROOT).equals("black")) {
                    textColor = "#000000";
                } else if (homepageIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white")) {
                    textColor = "#ffffff";
                } else {
                    textColor = homepageIcon.getTextColor();
                }

                binding.tvLive.setTextColor(Color.parseColor(textColor));
                binding.tvFilms.setTextColor(Color.parseColor(textColor));
                binding.tvPlayList.setTextColor(Color.parseColor(textColor));
                binding.tvSeries.setTextColor(Color.parseColor(textColor));
                binding.tvSetting.setTextColor(Color.parseColor(textColor));

                // defaultURL is set only when a background image name is present.
                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(homepageIcon.getBgImg())) {
                    imgUrl = this.responseData.getUserdetails().getBaseUrlForIconsAndImgs();
                    defaultURL = imgUrl + "/" + homepageIcon.getBgImg();
                }
            }
            // Gives D-pad focus a starting point, only when homepage icon data exists.
            binding.btnLiveTv.requestFocus();
        }
    }

    private void setThemeBg() {
        // A stored CURRENT_THEME wins over defaultURL; when both are missing Glide receives null
        // and shows main_bg as its fallback.
        String imgUrl = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(imgUrl)
                .fallback(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    /**
     * Registration and playlist loading run only when online, a playlist URL is stored, playlist
     * dates have not yet been shown and the login is not a seller login. Because parsePlaylistInfo
     * sets isDateShowing, later resumes skip addID until the portal button clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!Utils.checkConnection(MainActivity.this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else {
            if (!"".equals(SharedPrefs.getString(this, "url", "")) &&
                    !Constant.isDateShowing) {
                isSellerLogin = SharedPrefs.
                        getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
                if (!isSellerLogin) {
                    showLoadingDialog();
                    addID(macAddress);
                }
            }
            enableFocusOFUI();
        }
    }

    /**
     * Shared error path for the XC request: logs, toasts and removes the current overlay.
     */
    private void onPlaylistInfoError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * Posts to the stored playlist URL as it is; prefixing "" turns a null value into the text
     * "null" instead of a null argument. With a 5000 ms timeout, Volley's default single retry and
     * backoff multiplier 1, the retry waits up to 10000 ms. Volley delivers both callbacks on the
     * main thread, so the parse can touch views and fragments.
     */
    public void get_XC_PlaylistInfo() {
        String url = SharedPrefs.getString(this, "url");
        url = "" + url;
        Log.e("playlistUrl", "" + url);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    parsePlaylistInfo(response);
                },
                volleyError -> {
                    onPlaylistInfoError(volleyError);
                }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Utils.getRequestQueue(this).add(stringRequest);
    }

    /**
     * The playlist counts as expired when user_info.auth is 0 or the status equals "expired" in
     * any case; either sets Constant.isExpired and shows the expiry overlay. A parse failure,
     * including a null user_info, lands in the catch, which leaves isPlayListChanged true and
     * removes the current overlay.
     */
    private void parsePlaylistInfo(String response) {
        try {
            responseString = response;
            Gson gson = new Gson();
            Type typeToken = new TypeToken<MDPlaylistInfo>() {
            }.getType();
            Constant.mdPlaylistInfo = gson.fromJson(responseString, typeToken);
            // Setting this stops onResume from calling addID again on later resumes.
            Constant.isDateShowing = true;

            if (Constant.mdPlaylistInfo.user_info.auth == 0) {
                Constant.isExpired = true;
                showPlayListExpiryDialog();
            } else if (Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("Expired") ||
                    Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("expired")) {
                Constant.isExpired = true;
                showPlayListExpiryDialog(); // show expire dialog
            }

            isPlayListChanged = false;
        } catch (Exception e) {
            Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
            dismissDialogs();
        }
    }

    /**
     * Sends the device id with fixed app type and flag values. Retrofit runs the callbacks on the
     * main thread. Both success and failure end by loading the playlist when isPlayListChanged is
     * true, so a failed or expired status check does not stop the load.
     */
    public void addID(String macAdd) {
        String flag = "SanatanDarshanOTTAndroidTv";
        String app_type = "android";
        apiInterface.addID(macAdd, app_type, flag).enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                // This local shadows the responseData field; isDnsLoginFlow still reads the field.
                JsonResponse responseData = response.body();
                if (response.isSuccessful()) {
                    // "Expired" and "In-Active" are matched in any case. In the DNS login flow the
                    // status only removes the loading overlay; otherwise Constant.isAccountExpired
                    // is set, which blocks the content buttons, and the account overlay replaces
                    // the loading one.
                    if (responseData.status.equalsIgnoreCase("Expired") ||
                            responseData.status.equalsIgnoreCase("In-Active")) {
                        if (isDnsLoginFlow()) {
                            dismissDialogs();
                        } else {
                            Log.e("responese", "" + response.body());
                            Constant.isAccountExpired = true;
                            dismissDialogs();
                            showAccountExpireDialog();
                        }
                    } else {
                        dismissDialogs();
                    }
                } else {
                    dismissDialogs();
                    Toast.makeText(MainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                // The DNS login flow suppresses the toast on failure.
                if (!isDnsLoginFlow()) {
                    Toast.makeText(MainActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                }
                Log.e("error", "" + t.getMessage());
                dismissDialogs();
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }
            }
        });
    }

    /**
     * For 123, only RESULT_OK from ChangeServerActivity marks the playlist as changed; any other
     * result clears the flag. For 456, RESULT_FIRST_USER reloads the background after a theme
     * change, and RESULT_OK clears every stored preference and restarts the app from the splash
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                isPlayListChanged = true;
            } else {
                isPlayListChanged = false;
            }
        } else if (requestCode == 456) {
            if (resultCode == RESULT_FIRST_USER) {
                setThemeBg();
            } else if (resultCode == RESULT_OK) {
                SharedPrefs.clearData(this);
                finishAffinity();
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            }
        }
    }

    private void checkForPlaylistType() {
        // Any stored type other than "general", or no stored type at all, is handled as an XC
        // playlist.
        String playListType = SharedPrefs.getString(this, "playerListType", "xc");
        if (playListType.equals("general")) {
            get_General_PlayList();
        } else {
            get_XC_PlaylistInfo();
        }
    }

    /**
     * The extension depends only on the URL ending. With name "Home", a URL ending ".m3u" gives
     * "Home.m3u" and any other URL gives "Home.m3u8". A missing playListId defaults to 0.
     */
    private void get_General_PlayList() {
        String general_PlayListName = SharedPrefs.getString(this, "playerListTypeName", "");
        Integer id = SharedPrefs.getInt(this, "playListId", 0);
        String url = SharedPrefs.getString(this, "url", "");
        String fileName;
        if (url.endsWith(".m3u")) {
            fileName = general_PlayListName + ".m3u";
        } else {
            fileName = general_PlayListName + ".m3u8";
        }
        getGeneralPlaylist(url, fileName, id);
    }

    /**
     * Downloads the playlist into the app cache directory under fileName while the loading overlay
     * is shown. Pause, cancel and error each remove the overlay; on completion the file is parsed
     * only if it exists at the expected path.
     */
    private void getGeneralPlaylist(String url, String fileName, Integer id) {
        showLoadingDialog();
        String path = getCacheDir().getPath();
        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(url, path, fileName);
        DownloadRequest downloadRequest = requestBuilder.build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });

        downloadRequest.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                dismissDialogs();
            }
        });

        downloadRequest.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                dismissDialogs();
            }
        });

        downloadRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }
        });

        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                String targetPath = getCacheDir().getPath() + "/" + fileName;
                File file = new File(targetPath);
                if (file.exists()) {
                    filterGeneralFile(file, id);
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                dismissDialogs();
            }
        });
    }

    /**
     * Runs on the worker thread started by filterGeneralFile. The first pass collects distinct
     * category names in first-seen order, each tagged with the stream type of its first item. The
     * second pass scans every item once per category, so the work grows as categories times items.
     * An empty or null playlist leaves Constant's lists unchanged.
     */
    private void parseGeneralFile(File file, Integer id) {
        try {
            M3UParser m3UParser = new M3UParser();
            Log.d("TAG", "filterGeneralFile: Started");
            M3UPlaylist currentPlaylist = m3UParser.parseFile(new FileInputStream(file));
            Log.d("TAG", "filterGeneralFile: parsed");
            int eachLiveTvChannelId = 0;
            int eachMovieChannelId = 0;
            int eachSerieId = 0;
            if (currentPlaylist != null && currentPlaylist.getPlaylistItems() != null &&
                    currentPlaylist.getPlaylistItems().size() != 0) {
                // They are filled here and published together once complete, so that another
                // screen never reads them half filled.
                List<CombineModel_Live> live_listCatChannel = new ArrayList<>();
                List<CombineModel_Movies> movies_listCatChannel = new ArrayList<>();
                List<CombineModel_Series> series_listCatChannel = new ArrayList<>();
                ArrayList<MDLiveCategory> categories = new ArrayList<>();
                ArrayList<String> category_name_id_list = new ArrayList();
                ArrayList<MDLIveTv> allLiveChannels = new ArrayList<>();
                for (M3UItem item : currentPlaylist.getPlaylistItems()) {
                    if (!category_name_id_list.contains(item.getCategory())) {
                        categories.add(new MDLiveCategory(item.getCategory(), item.getStreamType()));
                        category_name_id_list.add(item.getCategory());
                    }
                }
                Log.d("TAG", "filterGeneralFile: cat list " + categories.size());
                for (MDLiveCategory category : categories) {
                    MDLiveCategory category1 = new MDLiveCategory();
                    category1.setCategory_name(category.getCategory_name());
                    category1.stream_type = category.getStream_type();
                    ArrayList<MDLIveTv> arrayList_liveTV = new ArrayList<>();
                    ArrayList<MDMovies> arrayList_movies = new ArrayList<>();
                    ArrayList<MDSeries> arrayList_series = new ArrayList<>();
                    for (M3UItem item : currentPlaylist.getPlaylistItems()) {
                        // A null category on an item makes equals throw, and the catch then keeps
                        // the previous lists.
                        if (item.getCategory().equals(category.category_name)) {
                            // Ids are the decimal concatenation of the playlist id and a running
                            // counter. Id 7 with counter 12 gives "712", which is 712. A result
                            // beyond int range makes parseInt throw, and the catch then leaves the
                            // previous lists in place.
                            int uniqueId = Integer.parseInt("" + id + eachLiveTvChannelId);
                            allLiveChannels.add(new MDLIveTv(item.getItemName(), item.getStreamType(),
                                    item.getItemIcon(), item.getItemUrl(), uniqueId));
                            // An item whose own type is "live" always goes to the live list;
                            // otherwise the category's type decides between movies and series.
                            // Each kind has its own counter, so with playlist id 3 the first live
                            // item gets 30 and the eleventh gets 310.
                            if (item.getStreamType().equals("live")) {
                                arrayList_liveTV.add(new MDLIveTv(item.getItemName(), item.getStreamType(),
                                        item.getItemIcon(), item.getItemUrl(), uniqueId));
                                eachLiveTvChannelId++;
                            } else if (category.getStream_type().equals("movie")) {
                                uniqueId = Integer.parseInt("" + id + eachMovieChannelId);
                                arrayList_movies.add(new MDMovies(item.getItemName(), item.getStreamType(),
                                        item.getItemIcon(), item.getItemUrl(), uniqueId));
                                eachMovieChannelId++;
                            } else if (category.getStream_type().equals("series")) {
                                uniqueId = Integer.parseInt("" + id + eachSerieId);
                                arrayList_series.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(),
                                        item.getItemUrl(), uniqueId, item.getSeasonName(),
                                        item.getSeriesEpisodeCount(), item.getSeriesEpisodesList()));
                                eachSerieId++;
                            }
                        }
                    }
                    // Only the list matching the category's own stream type is published, so items
                    // of another kind inside that category are not kept.
                    if (category.getStream_type().equals("live")) {
                        live_listCatChannel.add(new CombineModel_Live(category1, arrayList_liveTV));
                    } else if (category.getStream_type().equals("movie")) {
                        movies_listCatChannel.add(new CombineModel_Movies(new
                                MDFilmCategory(category1.getCategory_name(), category1.getStream_type()), arrayList_movies));
                    } else if (category.getStream_type().equals("series")) {
                        series_listCatChannel.add(new CombineModel_Series(new
                                MDFilmCategory(category1.getCategory_name(), category1.getStream_type()), arrayList_series));
                    }
                }
                // The three lists are swapped in together only after the loops finish; an
                // exception before this point leaves the old lists in place.
                Constant.live_listCatChannel = live_listCatChannel;
                Constant.movies_listCatChannel = movies_listCatChannel;
                Constant.series_listCatChannel = series_listCatChannel;
                isPlayListChanged = false;
                Log.d("TAG", "filterGeneralFile: " + categories.size() + " channel" + allLiveChannels.size());
                Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" +
                        Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "filterGeneralFile: " + e.getMessage());
        }
        // The removal is posted to the main thread because fragment transactions must run there;
        // it runs whether or not parsing succeeded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialogs();
            }
        });
    }

    private void filterGeneralFile(File file, Integer id) {
        // Parsing runs on a plain new thread so the download callback returns at once.
        // deleteOnExit only marks the file for removal when the VM exits, so the thread can still
        // open it.
        new Thread(() -> parseGeneralFile(file, id)).start();
        file.deleteOnExit();
    }

    /**
     * isFinishCall is set so that confirming this dialog closes the app, while back or "no" only
     * dismisses it.
     */
    public void showExitDialog() {
        disableFocusOFUI();
        fragment = ExitDialogsFragment.newInstance("", "");
        isFinishCall = true;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameContainer, fragment, "exitDialog");
        ft.commitAllowingStateLoss();
    }

    public void showLoadingDialog() {
        disableFocusOFUI();
        // Replaces the overlay in the container, so the one on screen is the one that
        // dismissDialogs and the back key remove.
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Uses the same fragment tag as the no-playlist prompt from the content buttons.
     */
    public void showPlayListExpiryDialog() {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                ("Playlist Expired", "Please select another playlist.");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Support contact details come from preferences, with built-in defaults when none are stored.
     * Any exception while building or adding the overlay is swallowed, leaving the screen
     * unchanged.
     */
    public void showAccountExpireDialog() {
        try {
            String phoneNo = SharedPrefs.
                    getString(this, Constant.STR_DynamicBaseUrl_Phone, "+1 555 0100");

            String webSiteUrl = SharedPrefs.
                    getString(this, Constant.STR_DynamicBaseUrl_Website,
                            "https://support.example/v2/");

            disableFocusOFUI();
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance
                    ("Account Expired / In-Active",
                            "Please Contact with Support Team at \n" + webSiteUrl + " or " + " What's APP " + phoneNo);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Back first removes the current overlay and restores focus; only with no overlay showing does
     * it open the exit dialog. Backing out of the exit dialog also clears isFinishCall.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
            isFinishCall = false;
        } else {
            showExitDialog();
        }
    }

    /**
     * Always removes the overlay; closes the app only when that overlay was the exit dialog.
     */
    @Override
    public void onClickYes(String message) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
            if (isFinishCall) {
                isFinishCall = false;
                finishAffinity();
            }
        }
    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
            isFinishCall = false;
        }
    }

    /**
     * Removes whichever overlay is current, not only the loading one, and does nothing when none
     * is shown, so repeated calls from several callbacks have no further effect.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * Restarts the app from the splash screen, with CLEAR_TOP and NEW_TASK, and finishes this
     * activity; when offline it only shows a toast.
     */
    private void refreshPortal() {
        if (!Utils.checkConnection(MainActivity.this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException.
     */
    private String getStringResourceByName(String aString) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        return getString(resId);
    }

    /**
     * The manufacturer is prefixed only when the model does not already start with it,
     * case-sensitively: manufacturer "Maker" with model "Maker TV1" gives "Maker TV1", and with
     * model "TV1" gives "Maker TV1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Formats in the device's default locale and time zone, since neither the formatter nor the
     * calendar is given one.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        DateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * True only when a stored user id and password are both non-empty and the parsed server
     * response holds a non-empty DNS list; a null responseData gives false.
     */
    private boolean isDnsLoginFlow() {
        String id = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        return !(TextUtils.isEmpty(id) || TextUtils.isEmpty(password)) && responseData != null &&
                responseData.getData() != null && responseData.getData().getDnsList() != null &&
                responseData.getData().getDnsList().size() != 0;
    }
}
