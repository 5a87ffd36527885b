/*
 * Lists the playlists a device may open. When one is picked, it downloads it, parses it as M3U and
 * publishes its live, movie and series groups, then returns RESULT_OK to the caller. onCreate
 * reads the stored server settings and builds the API client. On each onResume, unless a seller
 * login is stored, addID registers the device; an active answer leads to getUserList and then
 * showData, which fills the four-column grid. A grid click runs getGeneralPlaylist, which
 * downloads into the cache directory and hands the file to filterGeneralFile on a worker thread.
 * Loading and account overlays share the fragment field and frameContainer, and each show or
 * removal swaps focus between the overlay and the main controls.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.API.APIClient;
import com.cz.SanatanDarshanOTT.API.APIInterface;
import com.cz.SanatanDarshanOTT.API.DataResponse;
import com.cz.SanatanDarshanOTT.API.JsonResponse;
import com.cz.SanatanDarshanOTT.API.UserJsonResponse;
import com.cz.SanatanDarshanOTT.Adapter.AdapterPlayList;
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
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Model.MDUserData;
import com.cz.SanatanDarshanOTT.Model.response.AllowPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.Model.response.ReSellerPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.UserAddedPlay;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivityChangeServerBinding;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeServerActivity extends AppCompatActivity implements DialogClickInteface {


    ActivityChangeServerBinding binding;
    /**
     * Playlists shown in the grid. getUserList replaces this with a new list on each successful
     * answer, and showData hands that list to a new adapter; the focus logic also reads its size.
     */
    ArrayList<MDUserData> userDataArrayList;
    AdapterPlayList adapterPlayList;
    Context context;
    APIInterface apiInterface;
    /**
     * Last body returned by addID. getUserList reads its is_allowed flag and showData its status
     * and remaining_days, so it must be set before either runs.
     */
    JsonResponse respUser;
    /**
     * Holds the device's ANDROID_ID, read in init; it is sent to addID and userList and is shown
     * and copied as the device id.
     */
    String macAddress;
    /**
     * Column count of the grid, also the divisor in the row and column arithmetic of the layout
     * manager below.
     */
    private static final int COLMUN_COUNT = 4;
    /**
     * Logo address built by setupUI, left empty when the stored settings carry none; it is passed
     * to each new adapter.
     */
    private String app_logo = "";

    /**
     * Overlay currently in frameContainer, or null when none. Every show method replaces it, and
     * every close path removes it and sets it back to null.
     */
    private Fragment fragment;
    private String phone;
    private boolean isExpireCall;
    /**
     * Read from preferences only when stored user details exist; getUserList receives it and
     * chooses which server lists to show.
     */
    private boolean isLoggedIn = false;
    private boolean isSearchApplied = false;
    /**
     * Parsed stored server settings, or null when none were saved; used for the logo, the
     * background and the DNS login test.
     */
    CustomBaseUrlResponse customBaseUrlResponse;
    /**
     * Refreshed on each resume; when true the device is not registered and no list is loaded.
     */
    private boolean isSellerLogin = false;
    /**
     * Background image address built by setupUI; it stays null if the settings give none.
     */
    private String defaultURL = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // init must run before setupUI, and both before the image load below, because setupUI sets
        // defaultURL, the fallback for the stored theme.
        init();
        setupUI();
        // A theme saved under CURRENT_THEME wins over the settings' background. Whichever is
        // chosen, main_bg shows while loading and when loading fails, including when both
        // addresses are null.
        String bg_img = SharedPrefs.getString(ChangeServerActivity.this, "CURRENT_THEME", defaultURL);
        Glide.with(ChangeServerActivity.this)
                .load(bg_img)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg) // fallback if image fails
                .into(binding.imgBg);
    }


    /**
     * Closes the current overlay from paths that may run after state is saved, hence
     * commitAllowingStateLoss, and gives focus back to the grid. With no overlay it does nothing.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction beginTrans = fm.beginTransaction();
            beginTrans.remove(fragment);
            beginTrans.commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }


    /**
     * Parses the downloaded playlist on a new thread. When the playlist holds items, it publishes
     * the grouped lists and closes the activity with RESULT_OK. Whatever the outcome (success, an
     * empty playlist or an exception), the overlay is then closed and the adapter refreshed on the
     * UI thread.
     */
    private void filterGeneralFile(File file, Integer id) {
        new Thread(() -> {
            try {
                M3UParser parser = new M3UParser();
                Log.d("TAG", "filterGeneralFile: Started");
                M3UPlaylist m3UPlaylist = parser.parseFile(new FileInputStream(file));
                Log.d("TAG", "filterGeneralFile: parsed");
                // A null or empty playlist skips publishing, so the activity stays open with the
                // previous lists in place.
                if (m3UPlaylist != null && m3UPlaylist.getPlaylistItems() != null && m3UPlaylist.getPlaylistItems().size() != 0) {
                    // Fresh lists are filled and published together once complete, so anything
                    // still holding the previous lists keeps its old contents, and no screen reads
                    // them half filled.
                    List<CombineModel_Live> live_listCatChannel = new ArrayList<>();
                    List<CombineModel_Movies> movies_listCatChannel = new ArrayList<>();
                    List<CombineModel_Series> series_listCatChannel = new ArrayList<>();

                    // First pass: one category per distinct name, in order of first appearance,
                    // typed by the stream type of its first item; mListCategory only serves the
                    // duplicate check. Items in categories A, B, A give categories A and B.
                    ArrayList<String> mListCategory = new ArrayList<>();
                    ArrayList<MDLiveCategory> arrayListCategories = new ArrayList<>();
                    ArrayList<MDLIveTv> arrayListPlayList = new ArrayList<>();
                    for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                        if (!mListCategory.contains(item.getCategory())) {
                            arrayListCategories.add(new MDLiveCategory(item.getCategory(), item.getStreamType()));
                            mListCategory.add(item.getCategory());
                        }
                    }

                    Log.d("TAG", "filterGeneralFile: cat list " + arrayListCategories.size());
                    // The counters are declared outside the category loop, so numbering runs on
                    // across categories and ids stay distinct within each stream type for one
                    // playlist.
                    int live_id = 0;
                    int movies_id = 0;
                    int series_id = 0;
                    // Second pass: every item is scanned once per category, so the work grows with
                    // categories times items.
                    for (MDLiveCategory category : arrayListCategories) {
                        MDLiveCategory modelLiveTvCategories = new MDLiveCategory();
                        modelLiveTvCategories.setCategory_name(category.getCategory_name());
                        modelLiveTvCategories.stream_type = category.getStream_type();
                        ArrayList<MDLIveTv> mArrayList_LIVE = new ArrayList<>();
                        ArrayList<MDMovies> mArrayList_MOVIES = new ArrayList<>();
                        ArrayList<MDSeries> mArrayList_SERIES = new ArrayList<>();

                        for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                            String category_name = item.getCategory();

                            // Names are compared with equals, so an item with a null category
                            // would throw here and end the parse.
                            if (category_name.equals(category.category_name)) {
                                // item ids are the playlist id followed by a running counter
                                // Item ids are built as decimal text and then parsed. For example,
                                // playlist id 12 and counter 3 give "123", which becomes 123. If
                                // the joined digits exceed the int range, parseInt throws, the
                                // catch below ends the whole parse, and the shared lists stay as
                                // they were before it.
                                int curr_id = Integer.parseInt(id + "" + live_id);
                                // Every matching item also goes into arrayListPlayList, which here
                                // only feeds the log count; its id uses the live counter whatever
                                // the item's type.
                                arrayListPlayList.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), curr_id));
                                // Live is decided by the item's own stream type, but movie and
                                // series by the category's; an item matching none of the three
                                // joins no group.
                                if (item.getStreamType().equals("live")) {
                                    mArrayList_LIVE.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), curr_id));
                                    live_id++;
                                } else if (category.getStream_type().equals("movie")) {
                                    // Movies have their own counter. With playlist id 7, the
                                    // eleventh movie (movies_id 10) gets "710", parsed as 710.
                                    int movie_curr_id = Integer.parseInt(id + "" + movies_id);
                                    mArrayList_MOVIES.add(new MDMovies(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), movie_curr_id));
                                    movies_id++;
                                } else if (category.getStream_type().equals("series")) {
                                    int series_curr_id = Integer.parseInt(id + "" + series_id);
                                    mArrayList_SERIES.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), series_curr_id, item.getSeasonName(), item.getSeriesEpisodeCount(), item.getSeriesEpisodesList()));
                                    series_id++;
                                }

                            }
                        }

                        // The category's group goes only into the bucket for the category's own
                        // stream type, and its other lists are dropped. Types other than live,
                        // movie and series add nothing.
                        if (category.getStream_type().equals("live")) {
                            live_listCatChannel.add(new CombineModel_Live(modelLiveTvCategories, mArrayList_LIVE));
                        } else if (category.getStream_type().equals("movie")) {
                            movies_listCatChannel.add(new CombineModel_Movies(new MDFilmCategory(modelLiveTvCategories.getCategory_name(), modelLiveTvCategories.getStream_type()), mArrayList_MOVIES));
                        } else if (category.getStream_type().equals("series")) {
                            series_listCatChannel.add(new CombineModel_Series(new MDFilmCategory(modelLiveTvCategories.getCategory_name(), modelLiveTvCategories.getStream_type()), mArrayList_SERIES));
                        }
                    }
                    // Published only after both passes, each shared list replaced by a single
                    // assignment.
                    Constant.live_listCatChannel = live_listCatChannel;
                    Constant.movies_listCatChannel = movies_listCatChannel;
                    Constant.series_listCatChannel = series_listCatChannel;
                    Log.d("TAG", "filterGeneralFile: " + arrayListCategories.size() + " channel" + arrayListPlayList.size());
                    Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" + Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());
                    Constant.clearConstantData();
                    // The caller gets RESULT_OK only on this path; an empty or failed parse leaves
                    // the activity open on the list.
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG", "filterGeneralFile: " + e.getMessage());
            }

            // Runs after every attempt, so the loading overlay is closed even when parsing failed
            // or found nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialogs();
                    adapterPlayList.notifyDataSetChanged();
                }
            });
        }).start();

        // Only marks the cached file for deletion when the virtual machine exits, so it stays
        // readable for the worker thread.
        file.deleteOnExit();
    }


    /**
     * Shows the loading overlay, then downloads url into the cache directory under fileName. On
     * completion the same path is read back and parsed, with id as the prefix for item ids.
     */
    private void getGeneralPlaylist(String url, String fileName, Integer id) {
        showLoadingDialog();
        String path = getCacheDir().getPath();
        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(
                url,
                path,
                fileName
        );
        DownloadRequest downloadRequest = requestBuilder.build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        // Pause, cancel and error all close the overlay and parse nothing.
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


                // Built from the same directory and name given to the request, so it names the
                // downloaded file.
                File file_read = new File(getCacheDir().getPath() + "/" + fileName);
                if (file_read.exists()) {
                    filterGeneralFile(file_read, id);
                }

            }

            @Override
            public void onError(com.downloader.Error error) {
                dismissDialogs();
            }
        });


    }


    /**
     * True only when a DNS user ID and password are both stored and the parsed settings list at
     * least one DNS entry; in that flow no account expiry overlay is shown.
     */
    private boolean isDnsLoginFlow() {
        String strUserID = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String strUserPassword = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        if (!TextUtils.isEmpty(strUserID) && !TextUtils.isEmpty(strUserPassword)) {
            if (customBaseUrlResponse != null && customBaseUrlResponse.getData() != null && customBaseUrlResponse.getData().getDnsList() != null && customBaseUrlResponse.getData().getDnsList().size() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the server settings saved as JSON. Gson returns null for a missing string, which
     * leaves customBaseUrlResponse null and every field set below at its default.
     */
    private void setupUI() {
        String dynamicBaseUrlResponse = SharedPrefs.getString(ChangeServerActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        customBaseUrlResponse = gson.fromJson(dynamicBaseUrlResponse, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null) {
            isLoggedIn = SharedPrefs.getBoolean(this, Constant.USER_LOGIN_STATUS, false);
            if (customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                // Only the first homepage icon supplies the logo and background.
                HomepageIcon mHomePageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                if (mHomePageIcon != null) {
                    String base_url_icons_img = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                    if (!TextUtils.isEmpty(base_url_icons_img) && !TextUtils.isEmpty(mHomePageIcon.getLogo())) {
                        // Joined with a slash, so base "B" and logo "L" give "B/L"; both parts
                        // must be non-empty.
                        app_logo = base_url_icons_img + "/" + mHomePageIcon.getLogo();
                    }
                    if (!TextUtils.isEmpty(base_url_icons_img) && !TextUtils.isEmpty(mHomePageIcon.getBgImg())) {
                        defaultURL = base_url_icons_img + "/" + mHomePageIcon.getBgImg();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a connection only a toast appears and nothing is loaded; the check repeats on
        // every resume.
        if (!Utils.checkConnection(context)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else {
            isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
            if (!isSellerLogin) {
                // The ANDROID_ID is shown until an active answer replaces it with the server's
                // device key.
                binding.txtDeviceKey.setText(macAddress);
                addID(macAddress);
            }

        }
    }

    /**
     * Registers the device with the server and routes the answer. An active status saves the
     * device key and loads the playlists; any other status may show an expiry overlay.
     */
    public void addID(String macAddress_Key) {
        apiInterface.addID(macAddress_Key, "android", "SanatanDarshanOTTAndroidTv")
                .enqueue(new Callback<JsonResponse>() {
                    @Override
                    public void onResponse
                            (Call<JsonResponse> call, Response<JsonResponse> response) {

                        Log.e("responese", "" + response);
                        respUser = response.body();
                        if (response.isSuccessful()) {
                            // An active status, compared without regard to case, is the only path
                            // from here to getUserList.
                            if (respUser.status.equalsIgnoreCase("Active")) {
                                Log.e("responese", "" + String.valueOf(response.body()));
                                // The server's device key is saved under device_key and replaces
                                // the ANDROID_ID on screen.
                                SharedPrefs.save(context, "device_key", respUser.data.device_key);
                                binding.txtDeviceKey.setText(respUser.data.device_key);
                                getUserList(isLoggedIn);
                            } else {
                                // Outside the DNS login flow, any status other than active shows
                                // the expired overlay.
                                if (!(respUser.status.equalsIgnoreCase("Active")) && !isDnsLoginFlow()) {
                                    showAccountExpiryDialog();
                                }
                                else if (respUser.remaining_days <= 7 && !isDnsLoginFlow()) {
                                    try {
                                        showAccountExpiryDateDialog(respUser.remaining_days);
                                    } catch (Exception e) {
                                        Log.e("dialogError", "------" + e);
                                    }
                                }
                            }

                        } else
                            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<JsonResponse> call, Throwable t) {
                        call.cancel();
                        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                        Log.e("error", "" + t.getMessage());
                    }
                });
    }

    /**
     * Used while an overlay is up. The main controls lose focus and the grid blocks its children,
     * so D-pad keys reach only frameContainer; enableFocusOFUI undoes each step, and the two must
     * stay paired.
     */
    public void disableFocusOFUI() {
        binding.edtSearch.setFocusable(false);
        binding.cvOpenPlayList.setFocusable(false);
        binding.txtMacAddress.setFocusable(false);
        binding.rvPlayList.setFocusable(false);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.imgBack.setFocusable(false);
        binding.frameContainer.setFocusable(true);
        binding.frameContainer.setFocusableInTouchMode(true);
    }

    /**
     * Reverse of disableFocusOFUI, run whenever an overlay is removed so the main controls and
     * grid items can take focus again.
     */
    public void enableFocusOFUI() {
        binding.edtSearch.setFocusable(true);
        binding.cvOpenPlayList.setFocusable(true);
        binding.txtMacAddress.setFocusable(true);
        binding.rvPlayList.setFocusable(true);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.imgBack.setFocusable(true);
        binding.frameContainer.setFocusable(false);
        binding.frameContainer.setFocusableInTouchMode(false);
    }


    /**
     * Hides the navigation bar; with immersive sticky set, a swipe reveals it only briefly before
     * it hides again.
     */
    public void fullScreenCAll() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions = uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * The parameter shadows the field. Builds a fresh list from the answer and shows it. Logged
     * out: admin-allowed entries first, then the device's own entries. Logged in outside the DNS
     * flow: allowed, user-added and reseller entries, in that order. In the DNS flow the list
     * stays empty.
     */
    public void getUserList(boolean isLoggedIn) {
        Call<UserJsonResponse> call = apiInterface.userList(macAddress, "SanatanDarshanOTTAndroidTv");
        call.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                UserJsonResponse userJsonResponse = response.body();
                if (response.isSuccessful()) {
                    userDataArrayList = new ArrayList<>();
                    binding.rvPlayList.setVisibility(View.VISIBLE);
                    // Any successful answer swaps the instructions for the grid, even if the list
                    // ends up empty.
                    binding.lyInstructions.setVisibility(View.GONE);
                    if (!isLoggedIn) {
                        if (userJsonResponse.getAdminAllowUrl() != null && userJsonResponse.getAdminAllowUrl().size() != 0) {
                            userDataArrayList.addAll(userJsonResponse.getAdminAllowUrl());
                        }
                        // Admin entries are removed unless respUser.is_allowed is 1; removeIf
                        // needs API 24, so older systems keep them.
                        if (!(respUser.is_allowed == 1)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                userDataArrayList.removeIf(ChangeServerActivity::isAdminPlaylist);
                            }
                        }
                        if (userJsonResponse.getData() != null && userJsonResponse.getData().size() != 0) {
                            ArrayList<MDUserData> mUserData = new ArrayList<>();
                            for (DataResponse dataResponse : userJsonResponse.getData()) {
                                mUserData.add(new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), dataResponse.getMacId(), dataResponse.getCreatedAt(), dataResponse.getUpdatedAt(), dataResponse.getPlaylist_type()));
                            }
                            userDataArrayList.addAll(mUserData);
                        }
                    } else {
                        // Same DNS list test as isDnsLoginFlow, but without the stored credential
                        // check.
                        boolean isDnsFlow = (customBaseUrlResponse != null && customBaseUrlResponse.getData() != null && customBaseUrlResponse.getData().getDnsList() != null && customBaseUrlResponse.getData().getDnsList().size() != 0);
                        if (!isDnsFlow) {
                            // Each logged-in source is added only when getData is also non-null,
                            // besides its own list being non-empty.
                            if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getAllowPlaylistDetails() != null && userJsonResponse.getAllowPlaylistDetails().size() != 0) {
                                ArrayList<MDUserData> mUserData = new ArrayList<>();
                                for (AllowPlaylistDetail dataResponse : userJsonResponse.getAllowPlaylistDetails()) {
                                    // These sources carry no MAC id or dates, so those fields are
                                    // empty strings.
                                    mUserData.add(new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), "", "", "", dataResponse.getPlaylist_type()));
                                }
                                userDataArrayList.addAll(mUserData);
                            }
                            if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getUserAddedPlaylist() != null && userJsonResponse.getUserAddedPlaylist().size() != 0) {
                                ArrayList<MDUserData> mUserData = new ArrayList<>();
                                for (UserAddedPlay dataResponse : userJsonResponse.getUserAddedPlaylist()) {
                                    mUserData.add(new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), "", "", "", dataResponse.getPlaylist_type()));
                                }
                                userDataArrayList.addAll(mUserData);
                            }
                            if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getResaller_added_playlist() != null && userJsonResponse.getResaller_added_playlist().size() != 0) {
                                ArrayList<MDUserData> mUserData = new ArrayList<>();
                                for (ReSellerPlaylistDetail dataResponse : userJsonResponse.getResaller_added_playlist()) {
                                    mUserData.add(new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), "", "", "", dataResponse.getPlaylist_type()));
                                }
                                userDataArrayList.addAll(mUserData);
                            }
                        }
                    }
                    // Runs even when no source added anything, which leaves an empty grid.
                    showData();
                } else {
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }



    /**
     * Must run before setupUI and onResume: it builds apiInterface from the stored base URL and
     * reads the device id they both use.
     */
    public void init() {
        userDataArrayList = new ArrayList<>();
        apiInterface = APIClient.dynamicClient(SharedPrefs.
                getString(ChangeServerActivity.this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        macAddress = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + macAddress);
        binding.txtMacAddress.setText(macAddress);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.txtMacAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the device id to the clipboard under the label device_id.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("device_id", macAddress);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to Clip board", Toast.LENGTH_SHORT).show();
            }
        });
        binding.cvOpenPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed web page in whatever app handles the view intent.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://portal.example"));
                startActivity(intent);
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering starts only after showData has built an adapter; typing before that
                // has no effect.
                if (adapterPlayList != null) {
                    adapterPlayList.getFilter().filter(editable);
                }
            }
        });

    }

    /**
     * Builds a new adapter and grid over userDataArrayList, then either shows an account overlay
     * or moves focus to the grid.
     */
    public void showData() {

        SharedPrefs.getInt(context, "playListPosition", 0);
        adapterPlayList = new AdapterPlayList(context, userDataArrayList, app_logo, new AdapterPlayList.OnClickListener() {
            @Override
            public void onClick(String url, String playListName, Integer id) {
                String playList = "";
                // The check is case-sensitive. "News" with a URL ending ".m3u" gives "News.m3u";
                // any other ending, such as ".php", gives "News.m3u8".
                if (url.endsWith(".m3u")) {
                    playList = playListName + ".m3u";
                } else {
                    playList = playListName + ".m3u8";
                }
                // Stores the chosen name under playerListTypeName before the download starts.
                SharedPrefs.save(context, "playerListTypeName", playListName);
                getGeneralPlaylist(url, playList, id);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLMUN_COUNT) {
            // Kept across focus searches: rowPresent is the row this layout takes to be in view,
            // clamped between 0 and rowCount.
            int lastKnownPosition;
            int rowCount = 0;
            int rowPresent = 0;
            boolean isFIrst = false;

            // Scrolls the grid row by row while the D-pad moves focus left or right.
            @Override
            public View onInterceptFocusSearch(View focused, int direction) {

                int pos = 0;

                pos = getPosition(focused);
                int size = ChangeServerActivity.this.userDataArrayList.size();
                this.lastKnownPosition = pos;
                // Integer division: 10 items give rowCount 2, though they fill three rows.
                rowCount = (size / COLMUN_COUNT);

                if (rowCount >= 0) {


                    int scroll_focus = 0;



                    if (direction == View.FOCUS_LEFT) {
                        // Moving left from the first column counts as moving up a row. For
                        // example, pos 4 gives tempPos 3, the row decreases, and the grid scrolls
                        // up 150 pixels.
                        int tempPos = pos - 1;
                        if (tempPos % COLMUN_COUNT == COLMUN_COUNT - 1) {
                            this.rowPresent = this.rowPresent - 1;
                            scroll_focus = -150;
                        } else if (tempPos >= 0 && tempPos < rowCount) {
                            scroll_focus = -150;
                        }
                    } else if (direction == View.FOCUS_RIGHT) {
                        // Leaving the last column moves down a row: pos 3 gives 4 % 4 == 0, so
                        // rowPresent grows and the grid scrolls down 150 pixels.
                        if ((pos + 1) % COLMUN_COUNT == 0) {
                            this.rowPresent = this.rowPresent + 1;
                            scroll_focus = 150;
                        }
                    }

                    if (this.rowPresent < 0) {
                        this.rowPresent = 0;
                    } else {
                        if (rowPresent > rowCount) {
                            this.rowPresent = rowCount;
                        }
                    }


                    // Scrolls only when the 1-based row is 1 or even. rowPresent 1 (row 2)
                    // scrolls; rowPresent 2 (row 3) does not.
                    if (scroll_focus != 0) {
                        int row = rowPresent + 1;
                        if (row % 2 == 0) {
                            binding.rvPlayList.smoothScrollBy(0, scroll_focus);
                        } else if (row == 1) {
                            binding.rvPlayList.smoothScrollBy(0, scroll_focus);
                        }
                    }


                    Log.d("TAG", "onInterceptFocusSearch: " + pos + " count:" + size + " rowCount:" + rowCount + " rowPresent" + rowPresent);

                }


                // On the last item, right returns the item itself, so focus stays put.
                if (pos == size - 1 && direction == View.FOCUS_RIGHT) {
                    return findViewByPosition(pos);

                }

                // Right and left move to the next or previous adapter position, so right on a
                // row's last column goes to the next row's first item. If that view is not laid
                // out, the grid scrolls to the current item and focus stays there. At pos 0, left
                // finds no view for -1 and stays on item 0.
                if (direction == View.FOCUS_RIGHT) {
                    if (pos != size - 1 && this.lastKnownPosition == pos) {
                        View v = findViewByPosition(pos + 1);

                        if (v == null) {
                            binding.rvPlayList.scrollToPosition(pos);
                            v = findViewByPosition(pos);
                        }

                        return v;
                    }
                } else if (direction == View.FOCUS_LEFT) {
                    if (pos != size - 1 && this.lastKnownPosition == pos) {
                        View v = findViewByPosition(pos - 1);

                        if (v == null) {
                            binding.rvPlayList.scrollToPosition(pos);
                            v = findViewByPosition(pos);
                        }

                        return v;
                    }
                }
                // Up and down, and left on the last item, use the default grid search.
                return super.onInterceptFocusSearch(focused, direction);
            }

        };
        binding.rvPlayList.setLayoutManager(layoutManager);
        binding.rvPlayList.setAdapter(adapterPlayList);
        adapterPlayList.notifyDataSetChanged();
        // Outside the DNS login flow, an inactive status shows the expired overlay, and seven or
        // fewer remaining days show the expiry date overlay. In every other case the grid takes
        // focus.
        if (respUser != null && !respUser.status.equalsIgnoreCase("Active") && !isDnsLoginFlow()) {
            showAccountExpiryDialog();
        } else {
            if (respUser != null) {
                if (respUser.remaining_days <= 7 && !isDnsLoginFlow()) {
                    try {
                        showAccountExpiryDateDialog(respUser.remaining_days);
                    } catch (Exception e) {
                        Log.e("dialogError", "------" + e);
                    }
                } else {
                    binding.rvPlayList.requestFocus();
                }
            } else {
                binding.rvPlayList.requestFocus();
            }
        }
    }
    /**
     * Matches entries whose macId is "admin", ignoring case; macId must be non-null.
     */
    static boolean isAdminPlaylist(MDUserData userData) {
        return userData.macId.equalsIgnoreCase("admin");
    }




    /**
     * Each overlay replaces the one in frameContainer, so the fragment field tracks the one on
     * screen, which back and dialog answers remove. commitAllowingStateLoss lets this run from
     * network callbacks after state has been saved.
     */
    public void showAccountExpiryDateDialog(int remainingDays) {
        disableFocusOFUI();
        // With remainingDays 5 the message reads "Your Account will expire in 5 days."
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in " + remainingDays + " days.");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog");
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void showAccountExpiryDialog() {
        // The contact number and website come from preferences, with built-in defaults, and are
        // joined into the overlay's message.
        String strNumber = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Phone, "+00 0000000000");
        String strWebSite = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
        phone = strNumber;
        disableFocusOFUI();
        isExpireCall = true;
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + strWebSite + " or  What's APP " + phone);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The loading overlay also blocks focus on the main controls until dismissDialogs removes it.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back closes the overlay if one is up and otherwise leaves the activity. Unlike
        // dismissDialogs it uses commit, which throws if state was already saved.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction beginTrans = fm.beginTransaction();
            beginTrans.remove(fragment);
            beginTrans.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        } else {
            finish();
        }

    }

    @Override
    public void onClickNo() {
        // Both answers only remove the overlay and return focus to the grid, the same steps
        // onClickYes takes.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction beginTrans = fm.beginTransaction();
            beginTrans.remove(fragment);
            beginTrans.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }

    @Override
    public void onClickYes(String dialogType) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction beginTrans = fm.beginTransaction();
            beginTrans.remove(fragment);
            beginTrans.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }





}
