/*
 * Plays one live TV channel in a full-screen player. onCreate keeps the screen on and inflates the
 * view binding, then runs init and setupUI in that order, since both read the binding. init takes
 * the channel from the launching intent and builds the stream URL from stored credentials. It then
 * picks a MIME type from the URL's extension and hands the item to the player inside
 * AndExoPlayerView. setupUI does not touch playback: it parses a cached JSON response and, if
 * every needed field is present, draws the first homepage icon's background image behind the
 * player.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.databinding.ActivityLiveTvBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.library.AndExoPlayerView;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;

public class LiveTvActivity extends AppCompatActivity {

    ActivityLiveTvBinding binding;
    MDLIveTv mdlIveTv;

    private void setupUI() {
        String response = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();

        CustomBaseUrlResponse dynamicBaseUrlResponse = gson.fromJson(response, type);
        // Gson returns null for a null or empty stored string, so a missing cache ends here and
        // the layout's own background stays.
        if (dynamicBaseUrlResponse == null || dynamicBaseUrlResponse.getUserdetails() == null) {
            return;
        }
        if (dynamicBaseUrlResponse.getUserdetails().getHomepageIcons() == null || dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().size() == 0) {
            return;
        }
        // Only the first icon is used; any later entries are ignored.
        HomepageIcon homepageIcon = dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
        if (homepageIcon == null) {
            return;
        }
        String baseUrlForIconsAndImgs = dynamicBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();
        if (TextUtils.isEmpty(baseUrlForIconsAndImgs) || TextUtils.isEmpty(homepageIcon.getBgImg())) {
            return;
        }
        // Base and file name are joined with one slash, e.g. base "cdn/img" and bgImg "bg.png"
        // give "cdn/img/bg.png"; main_bg shows while loading and again if loading fails.
        Glide.with(this).load(baseUrlForIconsAndImgs + "/" + homepageIcon.getBgImg()).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);

    }

    /**
     * Hides the navigation bar; with the sticky immersive flag a swipe shows the bars only briefly
     * before they hide again.
     */
    public void fullScreenCAll() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void init() {
        mdlIveTv = new MDLIveTv("", "", "", "", 0);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call the system back path makes, done before finish so it runs while the
                // activity is still alive.
                binding.andExoPlayerView.b();
                finish();
            }
        });

        // The launching intent must carry an MDLIveTv under "data", since the URL line below reads
        // its stream_id. That line also collapses any trailing slashes on the stored base to one,
        // so "host", "host/" and "host//" all become "host/".
        mdlIveTv = getIntent().getParcelableExtra("data");
        // The stream URL is built from the stored base, username and password as in
        // LiveTvListActivity. It ends in ".ts", so the extension is "ts" and the final else
        // branch builds the item with no MIME type.
        String source = SharedPrefs.getString(this, "base").replaceFirst("/*$", "/") + "live/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + mdlIveTv.stream_id + ".ts";

        HashMap<String, String> headers = new HashMap<>();
        AndExoPlayerView andExoPlayerView = binding.andExoPlayerView;

        // Picks the MIME type from the URL's file extension
        int dotIndex = source.lastIndexOf(".");
        String extension;
        // No dot at all yields "unknown", which matches no case below and falls to the untyped
        // else branch.
        if (dotIndex == -1) {
            extension = "unknown";
        } else {
            extension = source.substring(dotIndex + 1);
        }
        String lowerExtension = extension.toLowerCase();
        MediaItem mediaItem;
        if (lowerExtension.equals("mp4")) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(source));
            builder.setMimeType("application/mp4");
            // The headers map is empty, so no extra DRM license headers are sent.
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        } else if (lowerExtension.equals("m3u8")) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(source));
            builder.setMimeType("application/x-mpegURL");
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        } else if (lowerExtension.equals("mp3")) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(source));
            builder.setMimeType("application/mp4");
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        } else {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(source));
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        }
        PlayerView playerView = andExoPlayerView.getPlayerView();
        SimpleExoPlayer player = andExoPlayerView.Q;
        playerView.setPlayer(player);
        player.setPlayWhenReady(andExoPlayerView.R);
        // Passing true resets playback to the start of this single item; prepare on the next line
        // is what starts loading the stream.
        player.setMediaItems(Collections.singletonList(mediaItem), true);
        player.prepare();

    }

    @Override
    public void onBackPressed() {
        // The player view is handled before the default back handling finishes the activity.
        binding.andExoPlayerView.b();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Back already released the player; a second release does nothing.
        binding.andExoPlayerView.b();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLiveTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        setupUI();

    }


}
