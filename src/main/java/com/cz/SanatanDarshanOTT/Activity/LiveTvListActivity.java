/*
 * Shows a TV-style screen of live channels: a category column, a channel column, a small preview
 * player and a programme guide panel, all driven by D-pad focus. Categories and channels come
 * either from the preloaded Constant.live_listCatChannel when the saved playlist type is
 * "general", or from Volley requests built from the saved server URL. Responses pass through
 * static handle* methods into the private process* and on*Failure methods, which store results in
 * the shared Constant lists and rebuild the adapters. Clicking a channel builds its stream URL,
 * plays it in one reused ExoPlayer, marks its favourite state from Room and, outside general mode,
 * fetches its guide. One overlay fragment at a time (loader or search) blocks focus to the main
 * views until it is removed.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import com.cz.SanatanDarshanOTT.Adapter.AdapterLiveTv;
import com.cz.SanatanDarshanOTT.Adapter.AdapterLiveTvCategory;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Dailog.SearchDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Live;
import com.cz.SanatanDarshanOTT.Model.MDEpg;
import com.cz.SanatanDarshanOTT.Model.MDEpgArr;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.RoomDatabse.RoomDB;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.cz.SanatanDarshanOTT.databinding.ActivityLiveTvListBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LiveTvListActivity extends AppCompatActivity implements DialogClickInteface {
    /**
     * View binding inflated in onCreate; every view access below goes through it, so nothing may
     * touch it before setContentView runs.
     */
    ActivityLiveTvListBinding binding;
    Context context;
    /**
     * Set true when the search dialog opens; onClickYes reads it to decide between filtering the
     * channel list and closing the whole task.
     */
    boolean isFilterApplied = false;
    TinyDB tinydb;
    /**
     * Category names the user chose to hide, read from TinyDB under "liveList"; the entry "All"
     * also hides the All button in general mode.
     */
    ArrayList<String> liveHideList;
    /**
     * Single player reused for every channel; built in init, paused and resumed with the activity
     * and released in onDestroy.
     */
    SimpleExoPlayer simpleExoPlayer;
    AdapterLiveTvCategory adapterLiveTvCategory;
    AdapterLiveTv adapterLiveTv;
    RoomDB database;
    /**
     * Holds the favourites read from Room when the Favourite panel is clicked, before being shared
     * through Constant.liveArrayList.
     */
    ArrayList<MDLIveTv> mdlIveTvArrayList;
    /**
     * Favourites for the current playlist, re-read from Room whenever a channel is played or the
     * favourite button is pressed, to look up the selected stream_id.
     */
    List<MDLIveTv> liveTvList;
    /**
     * Stream URL last handed to playLive; compared with a clicked channel's URL to tell a repeat
     * click from a new channel.
     */
    String url = "";
    boolean isFullScreen = false;
    /**
     * Adapter position of the playing channel; -1 means nothing has been played yet, which makes
     * the favourite button show a toast.
     */
    int selectedPosition = -1;
    /**
     * Channel last played; its stream_id is used for the favourite toggle and to drop guide
     * replies that arrive after another channel is chosen.
     */
    MDLIveTv selectedModel;
    /**
     * Whether selectedModel is currently stored as a favourite; reset to false on each new channel
     * and re-checked against Room on the next favourite press.
     */
    boolean isFavourite = false;
    /**
     * Full logo URL built in setupUI from the server icon base; stays empty when no icon data is
     * saved, and is handed to every AdapterLiveTv.
     */
    private String app_logo = "";
    private String app_bg = "";
    /**
     * True when the saved playlist type is "general": categories, channels and the All list then
     * come from Constant.live_listCatChannel with no network calls and no guide requests.
     */
    private boolean isGeneralTypeCall = false;
    /**
     * The one overlay fragment currently added to frameContainer; null means no overlay, which
     * onBackPressed and dismissDialogs test.
     */
    private Fragment fragment;
    private int currentApiVersion;
    /**
     * Set once the first channel starts; from then on, failed channel and guide requests no longer
     * show the no-response toast.
     */
    private boolean isVideoStartPlaying = false;
    /**
     * Read in init; when true, every request and stream URL is built from the saved "url" plus the
     * stored user id and password instead of the default path.
     */
    private boolean isSellerLogin = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this activity's window is shown, since the screen
        // plays video without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        context = LiveTvListActivity.this;
        setContentView(binding.getRoot());
        // setupUI must run before the theme lookup below, because it is what fills defaultURL, the
        // fallback used when no CURRENT_THEME is saved.
        try {
            setupUI();
            init();
            // A saved CURRENT_THEME overrides the background set in setupUI; with neither, Glide
            // falls back to the bundled main_bg drawable.
            String bg = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
            Glide.with(this).load(bg).placeholder(R.drawable.main_bg).error(R.drawable.main_bg)
                    .into(binding.imgBg);
        } catch (Exception e) {
            Log.d("TAG", "onCreate: " + e.getMessage());
        }
    }

    /**
     * Background URL derived from the saved server response in setupUI; stays null when that
     * response has no usable icon data.
     */
    private String defaultURL = null;

    private void setupUI() {
        // Reads the saved dynamic base URL response as JSON; each check in the chain below skips
        // setup when the response, its user details or its icon list is missing or empty.
        String customDynamicUrlObject = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson g = new Gson();
        CustomBaseUrlResponse customBaseUrlResponse = g.fromJson(customDynamicUrlObject, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first homepage icon entry is used for both the background and the logo.
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                String baseUrlForIconsAndImgs = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                // Both URLs are the icon base, a slash and the file name; with an empty base
                // neither is built and defaults stay in place.
                if (!TextUtils.isEmpty(baseUrlForIconsAndImgs)) {
                    if (!TextUtils.isEmpty(homepageIcon.getBgImg())) {
                        defaultURL = baseUrlForIconsAndImgs + "/" + homepageIcon.getBgImg();
                        Glide.with(this).load(defaultURL).placeholder(R.drawable.main_bg).error(R.drawable.main_bg)
                                .into(binding.imgBg);
                        app_bg = baseUrlForIconsAndImgs + "/" + homepageIcon.getBgImg();

                    }
                    if (!TextUtils.isEmpty(homepageIcon.getLogo())) {
                        app_logo = baseUrlForIconsAndImgs + "/" + homepageIcon.getLogo();
                    }
                }
            }
        }

    }

    /**
     * Builds the player and loads categories and channels in one of three ways: general mode from
     * memory, cached server lists, or a fresh category request; then wires all button listeners.
     */
    public void init() {
        // Called on the main thread, so this runs at once and puts initial focus on the All button
        // before any list exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.txtAll.requestFocus();
            }
        });
        database = RoomDB.getInstance(this);
        mdlIveTvArrayList = new ArrayList<>();
        liveTvList = new ArrayList<>();
        tinydb = new TinyDB(context);
        isSellerLogin = SharedPrefs.getBoolean(LiveTvListActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // Hidden-category names drive the filtering in both loading paths below and are also
        // passed to the category adapter.
        liveHideList = tinydb.getListString("liveList");

        DefaultTrackSelector trackSelector;
        // The preview player is forced to the lowest bitrate and at most 256 by 144 video, keeping
        // the small preview window cheap to decode.
        trackSelector = new DefaultTrackSelector(context);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        parametersBuilder.setMaxVideoSize(16 * 16, 9 * 16); // 256 x 144
        parametersBuilder.setForceLowestBitrate(true);
        trackSelector.setParameters(parametersBuilder.build());

        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);

        // The builder must not have been built yet
        playerBuilder.setTrackSelector(trackSelector);

        simpleExoPlayer = playerBuilder.build();
        // The playlist type defaults to "xc" when nothing is saved; only the exact string
        // "general" selects the in-memory path.
        String playListType = SharedPrefs.getString(context, "playerListType", "xc");
        if (!TextUtils.isEmpty(playListType) && playListType.equals("general")) {
            isGeneralTypeCall = true;
            List<CombineModel_Live> live_listCatChannel = Constant.live_listCatChannel;
            if (live_listCatChannel != null && live_listCatChannel.size() != 0) {
                // Both shared lists are rebuilt from scratch here, so entries from an earlier
                // visit are never duplicated.
                Constant.liveCategoryArrayList = new ArrayList<>();
                Constant.liveArrayList = new ArrayList<>();
                for (CombineModel_Live lst : live_listCatChannel) {
                    boolean isContain = false;
                    // A category is hidden only when its name exactly matches an entry; unlike the
                    // server path below, this match is case-sensitive.
                    if (liveHideList != null && liveHideList.size() != 0) {
                        if ((lst != null && lst.getMdLiveCategory() != null && !TextUtils.isEmpty(lst.getMdLiveCategory().getCategory_name()))) {
                            if (liveHideList.contains(lst.getMdLiveCategory().getCategory_name())) {
                                isContain = true;
                            } else {
                                isContain = false;
                            }
                        }

                    }
                    // Visible categories contribute their category object and all of their
                    // channels, so the first list shown is every visible channel combined.
                    if (!isContain) {
                        Constant.liveCategoryArrayList.add(lst.getMdLiveCategory());
                        Constant.liveArrayList.addAll(lst.getMdlIveTv());
                    }
                }
                if (liveHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }
                showDataLiveCategory(Constant.liveCategoryArrayList);
                // false keeps focus on the All button instead of moving it into the channel list.
                showLiveList(Constant.liveArrayList, false);
            }
        } else {
            // Server mode with category and channel lists already held in Constant from an earlier
            // load: categories are reused and only channels are fetched again.
            if (Constant.liveCategoryArrayList.size() != 0 && Constant.liveCategoryArrayList != null && Constant.liveArrayList.size() != 0 && Constant.liveArrayList != null) {
                showLoadingDialog();
                // This is the same list object, not a copy, so removals also shrink
                // Constant.liveCategoryArrayList; i-- re-checks the index that the next element
                // slides into.
                ArrayList<MDLiveCategory> finalcategoryList = Constant.liveCategoryArrayList;
                for (String hide : liveHideList) {
                    for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                        if (hide.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).getCategory_name())) {
                            finalcategoryList.remove(i--);
                        }
                    }
                }
                showDataLiveCategory(finalcategoryList);
                // Cleared before the request so the old channel list is not reused while the first
                // visible category's channels load.
                Constant.liveArrayList = new ArrayList<>();
                if (finalcategoryList.size() != 0) {
                    getLive(finalcategoryList.get(0).getCategory_id(), false);
                } else {
                    dismissDialogs();
                }
            } else {
                // Nothing cached: the loader shows while categories are requested, and
                // processLiveCategory then chains into the channel request.
                showLoadingDialog();
                getLiveCategory();
            }
        }

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is stopped before finishing so audio does not keep playing while the
                // activity closes.
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    simpleExoPlayer.stop();
                    binding.exoplayerView.hideController();
                }
                finish();
            }
        });

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favourites are stored per playlist, keyed by the saved playListId, and replace
                // the shared channel list while shown.
                mdlIveTvArrayList = (ArrayList<MDLIveTv>) database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                Constant.liveArrayList = mdlIveTvArrayList;
                showLiveList(Constant.liveArrayList, true);
            }
        });

        binding.lyPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles between the normal layout and full-screen preview; going full screen
                // hides both lists and the info panel and shows the basic info bar for five
                // seconds.
                if (!isFullScreen) {
                    binding.lyLiveCategory.setVisibility(View.GONE);
                    binding.lyLiveList.setVisibility(View.GONE);
                    binding.lyChannelInfo.setVisibility(View.GONE);
                    binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hide the basic channel info again after the delay
                            binding.lyChannelInfoBasic.setVisibility(View.GONE);
                        }
                    }, 5000);

                    isFullScreen = true;
                } else {
                    // Leaving full screen restores both lists and scrolls back to the playing
                    // channel so focus lands where the user left.
                    binding.lyLiveCategory.setVisibility(View.VISIBLE);
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    binding.lyChannelInfo.setVisibility(View.VISIBLE);
                    binding.lyChannelInfoBasic.setVisibility(View.GONE);
                    binding.exoplayerView.hideController();
                    isFullScreen = false;
                    binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                    // The holder is null when the row is not laid out yet, so the adapter is also
                    // given the position through requiredFOcus.
                    RecyclerView.ViewHolder itemViewHolder = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                    if (itemViewHolder != null) {
                        View focusable = itemViewHolder.itemView;
                        focusable.requestFocus();
                    }
                    adapterLiveTv.requiredFOcus(selectedPosition);

                }
            }
        });


        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In general mode the All list is built from every category in
                // Constant.live_listCatChannel, without the hide-list filter applied in init.
                if (isGeneralTypeCall) {
                    showLoadingDialog();
                    List<CombineModel_Live> live_listCatChannel = Constant.live_listCatChannel;
                    if (live_listCatChannel != null && live_listCatChannel.size() != 0) {
                        ArrayList<MDLIveTv> finalAllList = new ArrayList<>();
                        for (CombineModel_Live lst : live_listCatChannel) {
                            finalAllList.addAll(lst.getMdlIveTv());
                        }
                        showLiveList(finalAllList, true);
                        dismissDialogs();
                    }
                } else {
                    if (isFilterApplied) {
                        isFilterApplied = false;
                    }
                    // Server mode requests channels with category id "0" and focuses the list once
                    // they arrive.
                    showLoadingDialog();
                    getLive("0", true);
                }

                isFilterApplied = false;
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchDialog();
            }
        });
        binding.btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works only after a channel has been played, since selectedModel is set in the
                // channel click handler.
                if (selectedPosition != -1) {
                    liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                    // When the flag says not favourite, Room is consulted first, so a channel
                    // saved earlier is recognised and the press removes it.
                    if (!isFavourite) {
                        for (MDLIveTv tvlive : liveTvList) {
                            if (selectedModel.stream_id == tvlive.stream_id) {
                                isFavourite = true;
                                break;
                            }
                        }
                    }
                    // Already a favourite: the row is deleted by stream_id and the button drawn
                    // unselected.
                    if (isFavourite) {
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);
                        database.mainDao().deleteLive(selectedModel.stream_id);
                        isFavourite = false;
                    } else {
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                        binding.btnFavourite.setPressed(true);
                        binding.btnFavourite.setSelected(true);
                        // The current playlist id is stamped on the channel before insert, so the
                        // Favourite panel of this playlist finds it.
                        selectedModel.setPlayListId(SharedPrefs.getInt(context, "playListId"));
                        database.mainDao().insertLive(selectedModel);
                        isFilterApplied = false;
                        isFavourite = true;
                    }

                } else {
                    Toast.makeText(context, "Please select a channel", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Hover and focus listeners only log the button's state and change nothing; returning
        // false leaves hover handling to the view.
        binding.btnFavourite.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                Log.d("TAG1", "onHover: " + v.isHovered() + " press: " + binding.btnFavourite.isPressed() + " isActive: " + binding.btnFavourite.isActivated());
                return false;
            }
        });
        binding.btnFavourite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.d("TAG1", "onFocusChange: " + hasFocus + " press: " + binding.btnFavourite.isPressed() + " isActive: " + binding.btnFavourite.isActivated());

            }
        });
    }


    /**
     * Back first leaves full screen, then closes an open overlay, and only with neither stops
     * playback and closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            // Reuses the player click handler so leaving full screen restores layout and focus
            // exactly as a click would.
            binding.lyPlayer.performClick();
        } else if (fragment != null) {
            dismissDialogs();
        } else {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(false);
                simpleExoPlayer.stop();
                binding.exoplayerView.hideController();
            }
            finish();
            super.onBackPressed();
        }
    }


    @Override
    public void onPause() {
        // Playback pauses with the activity and resumes on return without rebuilding the media
        // item.
        simpleExoPlayer.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        simpleExoPlayer.setPlayWhenReady(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player's decoder and network resources; it cannot be used again after this.
        simpleExoPlayer.release();
        super.onDestroy();
    }

    /**
     * Replaces whatever is playing with the stream in url: stop, set a single media item with
     * resetPosition true, then prepare and attach to the view.
     */
    public void playLive() {
        Log.d("TAG", "playLive");
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.stop();
        binding.exoplayerView.hideController();
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        // A null url yields a null Uri rather than a parse call on null.
        mediaItemBuilder.setUri(url == null ? null : Uri.parse(url));
        MediaItem mediaItem = mediaItemBuilder.build();
        simpleExoPlayer.setMediaItems(Collections.singletonList(mediaItem), true);
        simpleExoPlayer.setPlayWhenReady(true);

        // prepare comes after setPlayWhenReady(true), so playback starts as soon as the stream
        // buffers.
        simpleExoPlayer.prepare();
        binding.exoplayerView.setPlayer(simpleExoPlayer);
        binding.exoplayerView.hideController();
    }


    /**
     * Requests the category list with GET; the response goes to processLiveCategory and failures
     * to onLiveCategoryFailure.
     */
    public void getLiveCategory() {
        try {
            String url_category = SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories;
            if (isSellerLogin) {
                // Seller logins put the stored user id and password in the query string of the
                // player_api path.
                url_category = SharedPrefs.getString(context, "url") + "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.liveStreamsCategories;
            }
            Log.e("data", SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url_category, response -> {
                handleLiveCategoryResponse(this, response);
            }, error -> {
                handleLiveCategoryError(this, error);
            });
            RequestQueue requestQueue = Utils.getRequestQueue(context);
            // Each request waits up to 5 seconds and is retried once before the error callback
            // runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }

    }

    /**
     * Requests the channels of one category by appending its id; isFocused is carried through to
     * showLiveList to choose where focus goes.
     */
    public void getLive(String cat_id, boolean isFocused) {

        try {

            String url_live = SharedPrefs.getString(context, "url") + Constant.liveStreams + Constant.liveStreamsCategoryId + cat_id;
            if (isSellerLogin) {
                url_live = SharedPrefs.getString(context, "url") + "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.liveStreams + Constant.liveStreamsCategoryId + cat_id;
            }

            // Sent as POST, unlike the category request; the reply is parsed in processLive.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url_live, response -> {
                handleLiveResponse(this, isFocused, response);
            }, error -> {
                handleLiveError(this, error);
            });
            RequestQueue requestQueue = Utils.getRequestQueue(context);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }
    }

    /**
     * Requests the short programme guide for one stream id; the reply is appended to the guide
     * panel by processEpg.
     */
    public void getEpg(String stream_Id) {

        try {
            String url_epg = SharedPrefs.getString(context, "url") + Constant.get_short_epg + Constant.stream_id + stream_Id;
            if (isSellerLogin) {
                url_epg = SharedPrefs.getString(context, "url") + "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.get_short_epg + Constant.stream_id + stream_Id;
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url_epg, response -> {
                // A late reply for a channel no longer selected is dropped
                if (stream_Id.equals("" + selectedModel.stream_id)) {
                    handleEpgResponse(this, response);
                }
            }, error -> {
                handleEpgError(this, error);
            });

            RequestQueue requestQueue = Utils.getRequestQueue(context);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }


    }

    /**
     * A new adapter is built on every call, receiving the hide list alongside the categories to
     * show.
     */
    public void showDataLiveCategory(ArrayList<MDLiveCategory> categoryList) {
        adapterLiveTvCategory = new AdapterLiveTvCategory(context, categoryList, liveHideList);
        binding.rvLiveCategory.setAdapter(adapterLiveTvCategory);
        binding.rvLiveCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        adapterLiveTvCategory.setOnClickListener(new AdapterLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory model) {

                // General mode answers from memory; server mode fetches the clicked category's
                // channels.
                if (isGeneralTypeCall) {
                    // The position bound is against the full category list, which is at least as
                    // long as the filtered list shown.
                    if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0 && Constant.live_listCatChannel.size() > position) {
                        binding.lyLiveList.setVisibility(View.VISIBLE);
                        isFilterApplied = false;
                        // The shown list skips hidden categories: find the clicked one in the full list
                        for (int i = 0; i < Constant.live_listCatChannel.size(); i++) {
                            // Identity comparison works because the shown categories are the same
                            // objects copied out of live_listCatChannel in init.
                            if (Constant.live_listCatChannel.get(i).getMdLiveCategory() == model) {
                                position = i;
                            }
                        }
                        showLiveList((ArrayList<MDLIveTv>) Constant.live_listCatChannel.get(position).getMdlIveTv(), true);
                    } else {
                        Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    getLive(model.category_id, true);
                    isFilterApplied = false;
                }
                // Any category click leaves the full-screen state flag off.
                isFullScreen = false;
            }
        });
    }

    /**
     * Replaces the channel adapter every call, so a search filter applied to the old adapter does
     * not carry over to the new list.
     */
    public void showLiveList(ArrayList<MDLIveTv> liveList, boolean isFocused) {
        // Init Adapter
        try {

            adapterLiveTv = new AdapterLiveTv(context, liveList, app_logo);
            adapterLiveTv.setOnClickListener(new AdapterLiveTv.OnClickListener() {
                @Override
                public void onClick(int position, MDLIveTv model) {
                    String direct_source = "";
                    // A channel's own direct_source wins; otherwise the URL is base, live,
                    // username, password and stream_id with a .ts suffix.
                    if (model.direct_source != null && !model.direct_source.equalsIgnoreCase("")) {
                        direct_source = model.direct_source;

                    } else {
                        // replaceFirst makes the base end in exactly one slash, so a base ending
                        // with none or with two slashes both give the same joined URL.
                        direct_source = SharedPrefs.getString(context, "base").replaceFirst("/*$", "/") + "live/" + SharedPrefs.getString(context, "username") + "/" + SharedPrefs.getString(context, "password") + "/" + model.stream_id + ".ts";
                    }
                    // Seller logins always use the saved url with their stored credentials,
                    // overriding either URL built above.
                    if (isSellerLogin) {
                        direct_source = SharedPrefs.getString(context, "url") + "/live/" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + model.stream_id + ".ts";
                    }

                    // selectedPosition starts at -1, so the first click short-circuits before
                    // getPlayer, which is only set by playLive; a repeat click on the playing
                    // channel goes full screen.
                    if (selectedPosition == position && binding.exoplayerView.getPlayer().isPlaying() && url.equals(direct_source)) {
                        binding.lyLiveCategory.setVisibility(View.GONE);
                        binding.lyLiveList.setVisibility(View.GONE);
                        binding.lyChannelInfo.setVisibility(View.GONE);
                        binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.lyChannelInfoBasic.setVisibility(View.GONE);
                            }
                        }, 5000);

                        isFullScreen = true;
                    } else {
                        // A different channel, or the same row whose URL changed, starts playback
                        // and refreshes the info panel.
                        url = direct_source;

                        playLive();
                        isVideoStartPlaying = true;
                        binding.txtChannelName.setText("" + model.name);
                        binding.txtChannelNameBasic.setText("" + model.name);
                        binding.txtEpgBasic.setText("" + model.epg_channel_id);
                        binding.txtStreamType.setText("" + model.stream_type);
                        if (TextUtils.isEmpty(model.stream_icon)) {
                            binding.imgChannelIcon.setImageResource(R.drawable.loading);
                        } else {
                            Glide.with(LiveTvListActivity.this.context)
                                    .load("" + model.stream_icon)
                                    .placeholder(R.drawable.loading)
                                    .error(R.drawable.loading)
                                    .into(binding.imgChannelIcon);
                        }
                        // Stored only after playback starts, so a guide reply checks against this
                        // channel from here on.
                        selectedPosition = position;
                        selectedModel = model;

                        liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                        // The favourite button is reset first, then marked selected only if this
                        // stream_id is found in the playlist's saved favourites.
                        isFavourite = false;
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);
                        for (MDLIveTv l : liveTvList) {
                            if (model.stream_id == l.stream_id) {
                                binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                                binding.btnFavourite.setPressed(true);
                                binding.btnFavourite.setSelected(true);
                                break;
                            }
                        }
                        // Cleared because processEpg appends each entry; without this the previous
                        // channel's guide would remain above the new one.
                        binding.txtEpg.setText("");
                        // General mode never requests a guide, so the panel stays empty there.
                        if (!isGeneralTypeCall) {
                            getEpg("" + model.stream_id);
                        }

                        binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                        RecyclerView.ViewHolder itemViewHolder2 = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                        if (itemViewHolder2 != null) {
                            View focusable2 = itemViewHolder2.itemView;
                            focusable2.requestFocus();
                        }

                    }
                }

                // D-pad right from the channel list jumps focus to the search button.
                @Override
                public void onDpadRightClick() {
                    binding.btnSearch.requestFocus();
                }
            });

            // Init Recyclerview
            binding.rvLiveTVList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            binding.rvLiveTVList.setAdapter(adapterLiveTv);
            // Lists opened by a user action take focus; the initial load leaves focus on the All
            // button.
            if (isFocused) {
                binding.rvLiveTVList.requestFocus();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.txtAll.requestFocus();
                    }
                });

            }
        } catch (Exception e) {
            Log.d("TAG", "showLiveList: " + e.getMessage());
        }
    }

    /**
     * Any existing overlay is removed first, so at most one overlay fragment is ever attached.
     */
    public void showLoadingDialog() {
        dismissDialogs();
        // Main views stop taking focus so D-pad presses reach only the overlay until it is
        // removed.
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Begin a fragment transaction on the manager
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        // Allowing state loss lets the loader be shown even when a network reply arrives after the
        // activity saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks a search as in progress; onClickYes relies on this flag to filter rather than close
     * the task.
     */
    public void showSearchDialog() {
        dismissDialogs();
        disableFocusOFUI();
        fragment = SearchDialogsFragment.newInstance("showSearchDialog", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showSearchDialog");
        transaction.commitAllowingStateLoss();
        isFilterApplied = true;
    }

    /**
     * Does nothing without an overlay; otherwise removes it, clears the reference and gives focus
     * back to the main views.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }

    }

    public void disableFocusOFUI() {
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.btnSearch.setFocusable(false);
        binding.rvLiveCategory.setFocusable(false);
        binding.rvLiveTVList.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * Restores focusability and sends focus to the All button after any overlay closes.
     */
    public void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.btnSearch.setFocusable(true);
        binding.rvLiveCategory.setFocusable(true);
        binding.rvLiveTVList.setFocusable(true);
        binding.imgBack.setFocusable(true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.txtAll.requestFocus();
            }
        });
    }

    /**
     * Callback from the overlay: with a search in progress a non-empty text filters the current
     * channel adapter, empty text leaves the list unchanged.
     */
    @Override
    public void onClickYes(String searchText) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // Uses commit, unlike dismissDialogs, so it expects the activity state not to be saved
            // yet.
            transaction.commit();
            fragment = null;
            enableFocusOFUI();
            if (isFilterApplied) {
                if (!TextUtils.isEmpty(searchText) && adapterLiveTv != null) {
                    adapterLiveTv.getFilter().filter("" + searchText);
                }
            } else {
                // A yes with no search in progress closes this activity and every activity below
                // it in the task.
                finishAffinity();
            }
            isFilterApplied = false;
        }
    }

    /**
     * Closes the overlay without filtering and clears the search flag.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment = null;
            enableFocusOFUI();
            isFilterApplied = false;
        }
    }

    /**
     * Applies sticky immersive mode, hiding status and navigation bars.
     */
    private void hideSystemBars() {

        currentApiVersion = Build.VERSION.SDK_INT;
        // This work only for android 4.4+
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();

            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Whenever the system clears the fullscreen bit, for example after a
                            // swipe shows the bars, the same flags are applied again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }

                        }
                    });
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * In full screen, D-pad centre restores the normal layout and is consumed; every other key
     * follows normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "dispatchKeyEvent: " + event.getKeyCode());
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (isFullScreen) {
                    binding.lyPlayer.performClick();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Only logs key-down codes before default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "onKeyDown: " + event.getKeyCode());
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Static forwarders called from the Volley lambdas; each passes the reply to the matching
     * private method on the given activity.
     */
    public static void handleLiveResponse(LiveTvListActivity activity, boolean isFocused, String response) {
        activity.processLive(isFocused, response);
    }

    public static void handleLiveCategoryResponse(LiveTvListActivity activity, String response) {
        activity.processLiveCategory(response);
    }


    public static void handleEpgResponse(LiveTvListActivity activity, String response) {
        activity.processEpg(response);
    }

    public static void handleEpgError(LiveTvListActivity activity, VolleyError error) {
        activity.onEpgFailure(error);
    }

    /**
     * Parses the guide reply and appends one line per entry: start and end time in h:mm followed
     * by the decoded title.
     */
    private void processEpg(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            String resp = response.toString();
            SimpleDateFormat simpleDate = new SimpleDateFormat("HH:MM");

            Gson g = new Gson();
            MDEpgArr epgModel = g.fromJson(resp, MDEpgArr.class);


            // A null parse result leaves the panel empty without a toast.
            if (epgModel != null) {
                for (MDEpg model : epgModel.epg_listings
                ) {


                    // EPG titles arrive Base64-encoded
                    byte[] text = Base64.decode(model.title, Base64.DEFAULT);


                    try {
                        // Start and end are parsed as yyyy-MM-dd HH:mm:ss and shown in 12-hour
                        // form without AM or PM, so 13:05:00 becomes 1:05.
                        Date stdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.start);
                        Date enDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.end);

                        DateFormat targetFormat = new SimpleDateFormat("h:mm");
                        String startTime = targetFormat.format(stdate);
                        String endTime = targetFormat.format(enDate);
                        // Titles are read as UTF-8 bytes after Base64 decoding.
                        String epgTitles = (new String(text, "UTF-8"));
                        binding.txtEpg.append(startTime + " - " + endTime + " " + epgTitles + "\n\n");
                    } catch (Exception e) {
                        // A bad entry is logged and skipped; entries before and after it are still
                        // appended.
                        try {
                            e.printStackTrace();
                            Log.e("epgError", "" + e);
                        } catch (Exception r) {
                            r.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * Guide failures only take down the loader, never the search overlay, and show a toast only
     * before the first channel plays.
     */
    private void onEpgFailure(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        if (!isVideoStartPlaying) {
            Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        }

        if (fragment instanceof LoadingFragment) {
            dismissDialogs();
        }
    }

    public static void handleLiveError(LiveTvListActivity activity, VolleyError error) {
        activity.onLiveFailure(error);
    }

    /**
     * Replaces the shared channel list with the parsed reply and shows it, closing the loader;
     * empty or unparseable replies show a toast instead.
     */
    private void processLive(boolean isFocused, String response) {

        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }

            String resp = response.toString();
            Gson g = new Gson();
            Type listType = new TypeToken<List<MDLIveTv>>() {
            }.getType();

            // The old list is emptied in place before a new list from Gson replaces the reference.
            Constant.liveArrayList.clear();

            JsonReader reader = new JsonReader(new StringReader(resp));
            // Lenient parsing accepts slightly malformed JSON from the server rather than failing
            // the whole list.
            reader.setLenient(true);

            Constant.liveArrayList = g.fromJson(reader, listType);

            Log.e("liveTV", "" + Constant.liveArrayList.size());
            dismissDialogs();
            showLiveList(Constant.liveArrayList, isFocused);
        } catch (Exception e) {
            Log.d("TAG", "getLive: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * Same handling as guide failures: the loader closes, and the toast is shown only before any
     * channel has played.
     */
    private void onLiveFailure(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        if (!isVideoStartPlaying) {
            Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        }

        if (fragment instanceof LoadingFragment) {
            dismissDialogs();
        }
    }

    public static void handleLiveCategoryError(LiveTvListActivity activity, VolleyError error) {
        activity.onLiveCategoryFailure(error);
    }

    /**
     * Parses categories into the shared list, removes hidden ones, shows them and then requests
     * the first remaining category's channels.
     */
    private void processLiveCategory(String response) {

        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            String resp = response.toString();
            Gson g = new Gson();
            Type listType = new TypeToken<List<MDLiveCategory>>() {
            }.getType();

            JsonReader reader = new JsonReader(new StringReader(resp));
            reader.setLenient(true);

            Constant.liveCategoryArrayList = g.fromJson(reader, listType);


            // Same list object as Constant.liveCategoryArrayList, so the hidden-name removals
            // below change the shared list too, with i-- re-checking shifted entries.
            ArrayList<MDLiveCategory> NewCategoryList = Constant.liveCategoryArrayList;

            for (String hide : liveHideList) {
                for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                    if (hide.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).getCategory_name())) {
                        NewCategoryList.remove(i--);
                    }
                }
            }

            showDataLiveCategory(NewCategoryList);
            Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());
            // When every category is hidden, get(0) throws and the catch block shows the toast and
            // closes the loader.
            getLive(NewCategoryList.get(0).getCategory_id(), false);
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }


    }

    /**
     * Category failures always toast and close the overlay, since nothing else can be shown
     * without categories.
     */
    private void onLiveCategoryFailure(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }
}
