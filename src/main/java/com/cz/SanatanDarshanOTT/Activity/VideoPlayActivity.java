/*
 * Plays one video stream full screen with ExoPlayer, and offers to resume from a saved position
 * and to pick subtitle and audio tracks in dialogs. onCreate sets window flags and inflates the
 * binding. init then wires the controls, builds the stream URL from intent extras and SharedPrefs,
 * and looks up a saved position; setupUI runs last and loads a background image. With a saved
 * position the resume dialog fragment is shown, and the player is built only from onClickYes or
 * onClickNo; otherwise initPLayer runs at once. The built player and its DefaultTrackSelector live
 * in fields shared by the lifecycle methods, the tap zones and both track dialogs. The activity
 * also implements the ExoPlayer interface itself, but most of those methods are empty or return 0,
 * false or null; real playback goes through simpleExoPlayer.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Adapter.SubtitleAudioTrackAdapter;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.ResumeVideoModel;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivityVideoPlayBinding;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer.VideoComponent;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage.Target;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer.AudioComponent;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer.DeviceComponent;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.ExoPlayer.TextComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Two roles sit in one class: an ExoPlayer by interface, while the inner simpleExoPlayer does the
 * real playing, and a DialogClickInteface whose onClickYes and onClickNo are the only paths that
 * build the player once the resume dialog has been shown.
 */
public class VideoPlayActivity extends AppCompatActivity implements ExoPlayer, DialogClickInteface {

    /**
     * Set in onCreate before init runs; every view access in this class goes through it, so
     * nothing that touches binding may run earlier.
     */
    ActivityVideoPlayBinding binding;
    boolean isFullScreen = false;
    /**
     * Index of this video's entry in the SharedPrefs resume list, as returned by SharedPrefs.find;
     * -1 means no entry was found, and saveTime passes the value on as is.
     */
    private int positonResumeIndex = -1;
    private boolean isSellerLogin;
    /**
     * Copied from the stream_id intent extra only when that extra is present (not -1); saveTime
     * writes it into the ResumeVideoModel it stores.
     */
    private int stream_id;
    /**
     * Holds the resume dialog fragment while it is shown; onClickYes and onClickNo remove it and
     * set this back to null, so a later callback skips the removal.
     */
    private Fragment fragment;
    /**
     * Null until initPLayer runs, and it stays null for as long as the resume dialog is on screen.
     */
    ExoPlayer simpleExoPlayer;
    /**
     * Created in initPLayer and then reused by both track dialogs, which read its mapped track
     * info and rewrite its parameters.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Built in init from intent extras and SharedPrefs; initPLayer plays it and saveTime stores it
     * in the resume entry.
     */
    private String url;
    /**
     * Becomes true once a track is chosen in the matching dialog and false after "Disable" is
     * chosen; while false, that dialog reopens with "Disable" selected.
     */
    private boolean isSubtitleEnable = false, isAudioEnable = false;
    /**
     * Positions in the dialog lists, where 0 is "Disable" and a value k picks the collected track
     * group at k - 1.
     */
    private int selectedAudioTrack = 0, selectedSubtitle = 0;
    /**
     * Resume position in milliseconds, taken from the saved ResumeVideoModel. 0 means there is
     * none, and init then skips the resume dialog.
     */
    private long startTime = 0;


    /**
     * Builds the player, loads url as its only media item, prepares it and attaches it to the
     * view. With isFromResume true it first seeks to startTime; with false it starts from the
     * beginning even when a saved position exists. Any exception thrown inside, such as a null url
     * failing at trim, is caught and only logged.
     */
    private void initPLayer(boolean isFromResume) {
        try {

            trackSelector = new DefaultTrackSelector(VideoPlayActivity.this);
            // Set a parameter.
            DefaultTrackSelector.Parameters.Builder trackSelectionParametersBuilder = trackSelector.buildUponParameters();
            // Limits selection to at most 256 by 144 pixels, and the next line forces the lowest
            // bitrate, so the selector takes the lowest quality the stream offers.
            trackSelectionParametersBuilder.setMaxVideoSize(256, 144);
            trackSelectionParametersBuilder.setForceLowestBitrate(true);
            DefaultTrackSelector.Parameters trackSelectionParameters = trackSelectionParametersBuilder.build();
            // The parameters are applied before the player is built, so the very first track
            // selection already uses them.
            trackSelector.setParameters(trackSelectionParameters);


            // The selector is handed to the builder, so the instance that the subtitle and audio
            // dialogs later change is the one driving this player.
            ExoPlayer player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            simpleExoPlayer = player;
            String str = url.trim();
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(str != null ? Uri.parse(str) : null);
            // true resets the position to the item's default start, so a resume seek has to come
            // after this call to take effect.
            player.setMediaItems(Collections.singletonList(mediaItemBuilder.build()), true);
            simpleExoPlayer.setPlayWhenReady(true);
            if (startTime != 0 && isFromResume) {
                // The seek is recorded before prepare, so loading begins at the target; for
                // example, a startTime of 95000 starts playback at 1 min 35 s.
                simpleExoPlayer.seekTo(startTime);
            }


            simpleExoPlayer.prepare();
            // Of all these overrides, only the two error callbacks do anything, and they only log;
            // the rest have empty bodies.
            simpleExoPlayer.addListener(new Listener() {
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

                }

                public void onAudioSessionIdChanged(int i) {

                }

                @Override
                public void onAvailableCommandsChanged(Commands availableCommands) {

                }

                @Override
                public void onCues(List list) {

                }

                @Override
                public void onCues(CueGroup cueGroup) {

                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

                }

                @Override
                public void onDeviceVolumeChanged(int i, boolean b) {

                }

                @Override
                public void onEvents(Player player, Events events) {

                }

                @Override
                public void onIsLoadingChanged(boolean b) {

                }

                @Override
                public void onIsPlayingChanged(boolean b) {

                }

                @Override
                public void onLoadingChanged(boolean b) {

                }

                public void onMaxSeekToPreviousPositionChanged(long l) {

                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int i) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onMetadata(Metadata metadata) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean b, int i) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlaybackStateChanged(int i) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {

                }

                @Override
                public void onPlayerError(PlaybackException e) {
                    Log.d("TAG", "onPlayerError: "+e.getMessage());
                }

                @Override
                public void onPlayerErrorChanged(@androidx.annotation.Nullable PlaybackException e) {
                    // This callback also fires with null when an error is cleared, hence the check
                    // before logging.
                    if (e!=null){
                        Log.d("TAG", "onPlayerError: "+e.getMessage());
                    }
                }

                @Override
                public void onPlayerStateChanged(boolean b, int i) {

                }

                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onPositionDiscontinuity(int i) {

                }

                @Override
                public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int i) {

                }

                @Override
                public void onRenderedFirstFrame() {

                }

                @Override
                public void onRepeatModeChanged(int i) {

                }

                public void onSeekBackIncrementChanged(long l) {

                }

                public void onSeekForwardIncrementChanged(long l) {

                }

                public void onSeekProcessed() {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {

                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean b) {

                }

                @Override
                public void onSurfaceSizeChanged(int i, int i1) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int i) {

                }

                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

                }

                @Override
                public void onTracksChanged(Tracks tracks) {

                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {

                }

                @Override
                public void onVolumeChanged(float v) {

                }
            });
            // The view is given the player only after prepare and the listener are set up; before
            // this line the view shows no player.
            binding.exoplayerView.setPlayer(simpleExoPlayer);

        } catch (Exception e) {
            Log.e("MainAcvtivity", " exoplayer error " + e.toString());
        }
    }

    /**
     * Saves a position only while playing and at 10 s or later. At 9500 ms nothing is stored; at
     * 12000 ms a ResumeVideoModel with 12000 is saved under positonResumeIndex. Both back paths
     * call this before stop, because after stop isPlaying is false and nothing would be written.
     */
    private void saveTime() {
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
            if (simpleExoPlayer.getCurrentPosition() >= 10000) {
                SharedPrefs.save(this, positonResumeIndex, new ResumeVideoModel(stream_id, simpleExoPlayer.getCurrentPosition(), url));
            }
        }
    }

    /**
     * Reads the cached base-URL JSON from SharedPrefs and, when it lists at least one homepage
     * icon, loads that first icon's background image into imgBg. The track dialogs later copy
     * their background from imgBg.
     */
    private void setupUI() {
        String response = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing pref ends in the null check below
        // instead of throwing.
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(response, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                String baseUrlForImage = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();

                // Both the base and the image name must be non-empty; otherwise imgBg is left
                // untouched.
                if (!TextUtils.isEmpty(baseUrlForImage) && !TextUtils.isEmpty(homepageIcon.getBgImg())) {
                    // main_bg is shown while the image loads and again if the load fails; the
                    // address is the base joined to the image name with a single "/".
                    com.bumptech.glide.Glide.with(this).load(baseUrlForImage + "/" + homepageIcon.getBgImg()).placeholder(R.drawable.main_bg).error(R.drawable.main_bg)
                            .into(binding.imgBg);
                }
            }
        }
    }

    /**
     * Adds the resume dialog fragment, tagged "Resume", into frameContainer.
     * commitAllowingStateLoss keeps the commit from throwing if instance state was already saved.
     * Any exception here is swallowed, and then neither the dialog nor initPLayer runs.
     */
    private void showResumePlayDialog() {
        try {
            disableFocusOFUI();
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Resume", "Resume playback from last position");
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(binding.frameContainer.getId(), fragment, "Resume");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * From here on, ExoPlayer interface methods with an empty body, or with a 0, false or null
     * return, do nothing. The activity's own player calls all go to simpleExoPlayer.
     */
    public void addMediaItem(MediaItem mediaItem) {

    }

    public void addMediaItems(List<MediaItem> list) {

    }

    public void addMediaItem(int i, MediaItem mediaItem) {

    }

    public void addMediaItems(int i, List<MediaItem> list) {

    }

    public void addMediaSource(MediaSource mediaSource) {

    }

    public void addMediaSources(List<MediaSource> mediaSources) {

    }

    public void addMediaSource(int i, MediaSource mediaSource) {

    }

    public void addMediaSources(int i, List<MediaSource> list) {

    }

    public void clearVideoSurface() {

    }

    public void clearVideoSurface(@androidx.annotation.Nullable Surface surface) {

    }

    /**
     * Sticky immersive mode hides the navigation bar. A swipe brings it back for a moment and it
     * then hides again. onCreate calls this after setContentView.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        );
    }

    @androidx.annotation.Nullable
    @Override
    public ExoPlaybackException getPlayerError() {
        // Returns null whatever state simpleExoPlayer is in; player errors only reach the log,
        // through the listener in initPLayer.
        return null;
    }

    /**
     * Does nothing; the prepare that starts loading is called on simpleExoPlayer in initPLayer.
     */
    @Override
    public void prepare() {

    }

    public void prepare(MediaSource mediaSource) {

    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {

    }

    public void setMediaItem(MediaItem mediaItem) {

    }

    public void setMediaItems(List<MediaItem> list) {

    }

    public void setMediaItem(MediaItem mediaItem, boolean resetPosition) {

    }

    public void setMediaItems(List<MediaItem> list, boolean resetPosition) {

    }

    public void setMediaSource(MediaSource mediaSource) {

    }

    public void setMediaSources(List<MediaSource> list) {

    }

    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {

    }

    public void setMediaSources(List<MediaSource> list, boolean resetPosition) {

    }

    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {

    }

    public void setMediaItems(List<MediaItem> list, int i, long l) {

    }

    public void setMediaSource(MediaSource mediaSource, long startPositionMs) {

    }

    public void setMediaSources(List<MediaSource> list, int i, long l) {

    }

    /**
     * Listeners handed to the activity are dropped; the one listener that receives events is the
     * one added to simpleExoPlayer in initPLayer.
     */
    @Override
    public void addListener(Listener listener) {

    }

    public void addAudioOffloadListener(ExoPlayer.AudioOffloadListener listener) {

    }

    public void removeAudioOffloadListener(ExoPlayer.AudioOffloadListener listener) {

    }

    public void addAnalyticsListener(com.google.android.exoplayer2.analytics.AnalyticsListener listener) {

    }

    public void removeAnalyticsListener(com.google.android.exoplayer2.analytics.AnalyticsListener listener) {

    }

    @Override
    public void removeListener(Listener listener) {

    }

    public int getRendererCount() {
        return 0;
    }

    public int getRendererType(int index) {
        return 0;
    }

    public Renderer getRenderer(int index) {
        return null;
    }

    @androidx.annotation.Nullable
    public com.google.android.exoplayer2.trackselection.TrackSelector getTrackSelector() {
        return null;
    }

    @Override
    public Tracks getCurrentTracks() {
        return null;
    }

    public void setWakeMode(int wakeMode) {

    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {

    }

    public void setPlaybackSpeed(float speed) {

    }

    public void setForegroundMode(boolean foregroundMode) {

    }

    public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {

    }

    public boolean getPauseAtEndOfMediaItems() {
        return false;
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return null;
    }

    public Looper getPlaybackLooper() {
        return null;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public int getNextWindowIndex() {
        return 0;
    }

    public int getNextMediaItemIndex() {
        return 0;
    }

    public int getPreviousWindowIndex() {
        return 0;
    }

    public int getPreviousMediaItemIndex() {
        return 0;
    }

    @androidx.annotation.Nullable
    public MediaItem getCurrentMediaItem() {
        return null;
    }

    public int getMediaItemCount() {
        return 0;
    }

    public MediaItem getMediaItemAt(int index) {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * Returns 0; saveTime and the double-tap handlers read the position from simpleExoPlayer
     * instead.
     */
    @Override
    public long getCurrentPosition() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return 0;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return 0;
    }

    @Override
    public long getContentPosition() {
        return 0;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return null;
    }

    public MediaMetadata getPlaylistMetadata() {
        return null;
    }

    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {

    }

    @androidx.annotation.Nullable
    public Object getCurrentManifest() {
        return null;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return null;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getPlaybackState() {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getPlaybackSuppressionReason() {
        return 0;
    }

    /**
     * Always returns false. Its only effect is to make progressBar visible while simpleExoPlayer
     * is playing and invisible otherwise, including when no player exists yet.
     */
    @Override
    public boolean isPlaying() {
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {

    }

    public boolean isLoading() {
        return false;
    }

    public void seekToDefaultPosition() {

    }

    public void seekToDefaultPosition(int mediaItemIndex) {

    }

    /**
     * Does nothing; resume and double-tap seeks call seekTo on simpleExoPlayer.
     */
    @Override
    public void seekTo(long positionMs) {

    }

    @Override
    public void seekTo(int i, long j) {

    }

    public SeekParameters getSeekParameters() {
        return null;
    }

    public void setSeekParameters(SeekParameters seekParameters) {

    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {

    }

    @Override
    @SuppressLint("WrongConstant")
    public int getRepeatMode() {
        return 0;
    }

    @Override
    public void setRepeatMode(int repeatMode) {

    }

    public boolean getSkipSilenceEnabled() {
        return false;
    }

    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {

    }

    public void setVideoSurface(@androidx.annotation.Nullable Surface surface) {

    }

    public void setVideoSurfaceHolder(@androidx.annotation.Nullable SurfaceHolder surfaceHolder) {

    }

    @Override
    public void setVideoSurfaceView(@androidx.annotation.Nullable SurfaceView surfaceView) {

    }

    @Override
    public void setVideoTextureView(@androidx.annotation.Nullable TextureView textureView) {

    }

    public void clearVideoSurfaceHolder(@androidx.annotation.Nullable SurfaceHolder surfaceHolder) {

    }

    @Override
    public void clearVideoSurfaceView(@androidx.annotation.Nullable SurfaceView surfaceView) {

    }

    @Override
    public void clearVideoTextureView(@androidx.annotation.Nullable TextureView textureView) {

    }

    @Override
    public VideoSize getVideoSize() {
        return null;
    }

    @Override
    public com.google.android.exoplayer2.util.Size getSurfaceSize() {
        return null;
    }

    public void setVideoFrameMetadataListener(com.google.android.exoplayer2.video.VideoFrameMetadataListener listener) {

    }

    public void clearVideoFrameMetadataListener(com.google.android.exoplayer2.video.VideoFrameMetadataListener listener) {

    }

    public void setCameraMotionListener(com.google.android.exoplayer2.video.spherical.CameraMotionListener listener) {

    }

    public void clearCameraMotionListener(com.google.android.exoplayer2.video.spherical.CameraMotionListener listener) {

    }

    public void setVolume(float volume) {

    }

    public float getVolume() {
        return 0;
    }

    /**
     * Does nothing, like release below; the back paths call stop and release on simpleExoPlayer.
     */
    @Override
    public void stop() {

    }

    public void stop(boolean reset) {

    }

    @Override
    public void release() {

    }

    @Override
    public CueGroup getCurrentCues() {
        return null;
    }

    /**
     * Wires the back button, the subtitle and audio buttons and the two tap zones, builds url,
     * reads any saved position, and then shows the resume dialog or builds the player. onCreate
     * calls it once, after the binding exists. The intent must carry videoType and direct_source,
     * since a null from getStringExtra would throw at equalsIgnoreCase.
     */
    @SuppressLint("WrongConstant")
    public void init() {

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: saveTime needs the player still playing, so it runs before stop
                // and release.
                saveTime();
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.stop();
                    simpleExoPlayer.release();
                }
                finish();
            }
        });

        // Collects every text track group into one entry each, after "Disable", and shows a dialog
        // to choose one. If the selector has no mapped track info yet, the click does nothing, not
        // even a toast.
        binding.exoplayerView.findViewById(R.id.exo_subtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The two lists run in parallel but are offset by one because "Disable" sits at
                // index 0, so name entry k belongs to group k - 1.
                List<String> subtitle_track = new ArrayList<String>();
                List<TrackGroup> subtitle_track_group = new ArrayList<TrackGroup>();
                subtitle_track.add("Disable");
                MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // A renderer type specifies which kinds of tracks are handled.
                    // We search within all renderers that handle text tracks.
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        // Groups from every text renderer are gathered into one list, in renderer
                        // order and then group order.
                        if (C.TRACK_TYPE_TEXT == mappedTrackInfo.getRendererType(i)) {
                            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                            // A group specifies a list of alternative versions of the same
                            // text content.
                            if (trackGroups.length != 0) {
                                for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                                    TrackGroup group = trackGroups.get(groupIndex);

                                    // Build a display name from the track's language and label.
                                    String subtitleName = null;
                                    // subtitleName is carried across all tracks of a group, so
                                    // each group adds exactly one entry, named after its tracks
                                    // together.
                                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                                        Format format = group.getFormat(trackIndex);

                                        try {
                                            // new Locale(code).getDisplayLanguage() gives the
                                            // language name in the device's own locale; for
                                            // example, "en" shows "English" on an English device.
                                            if (!TextUtils.isEmpty(format.language))
                                                subtitleName = new Locale(group.getFormat(trackIndex).language.toString()).getDisplayLanguage();

                                            if (!TextUtils.isEmpty(group.getFormat(trackIndex).label))
                                                subtitleName = (subtitleName == null ? "" : subtitleName + " ") + group.getFormat(trackIndex).label;
                                        } catch (Exception ignored) {
                                        }
                                        // The fallback uses the group's 1-based position, so a
                                        // third group with neither language nor label becomes
                                        // "Subtitle 3".
                                        if (TextUtils.isEmpty(subtitleName))
                                            subtitleName = "Subtitle " + (groupIndex + 1);
                                    }
                                    subtitle_track.add(subtitleName);
                                    subtitle_track_group.add(group);
                                }
                            }
                        }
                    }

                    // A size of 1 means only "Disable" was added, so no text groups exist.
                    if (subtitle_track.size() == 1) {
                        Utils.displayToast(VideoPlayActivity.this, "No Subtitle Found !");
                        return;
                    } else {


                        // The dialog takes 80% of each screen side, truncated; on a 1920 by 1080
                        // screen that is 1536 by 864.
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

                        final Dialog dialog = new Dialog(VideoPlayActivity.this);
                        dialog.setContentView(R.layout.dialog_subtitle_audio_track);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(width, height);
                        ImageView imgBg = dialog.findViewById(R.id.imgBg);
                        TextView txt_title = dialog.findViewById(R.id.tv_title);
                        RecyclerView rv_sub_track = dialog.findViewById(R.id.rv_sub_track);
                        View btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        View btn_okay = dialog.findViewById(R.id.btn_okay);
                        txt_title.setText("Subtitle");

                        try {
                            // Copies the activity background into the dialog. If imgBg does not
                            // hold a BitmapDrawable, the cast throws and the dialog keeps its
                            // layout's own image.
                            Bitmap bitmap = ((BitmapDrawable) binding.imgBg.getDrawable()).getBitmap();
                            imgBg.setImageBitmap(bitmap);
                        } catch (Exception e) {

                        }


                        // The stored index is kept only while subtitles are on, so after "Disable"
                        // the list opens on entry 0.
                        if (!isSubtitleEnable)
                            selectedSubtitle = 0;

                        // A one-element array lets the anonymous callbacks change the pending
                        // choice: the list callback writes it and OK reads it.
                        final int[] temp = {selectedSubtitle};

                        // A tap on a list item applies that choice at once and closes the dialog;
                        // OK repeats the same steps using temp[0].
                        SubtitleAudioTrackAdapter adapter = new SubtitleAudioTrackAdapter(VideoPlayActivity.this, subtitle_track, selectedSubtitle, new SubtitleAudioTrackAdapter.OptionsInterface() {
                            @Override
                            public void onClick(Integer item) {
                                temp[0] = item;
                                selectedSubtitle = temp[0];
                                if (selectedSubtitle == 0) {
                                    DefaultTrackSelector.Parameters.Builder b = trackSelector.buildUponParameters();
                                    // Disables the renderer at index 2 and greys the subtitle
                                    // button; the collected group list is not used in this branch.
                                    b.setRendererDisabled(2, true);
                                    trackSelector.setParameters(b.build());
                                    isSubtitleEnable = false;
                                    ImageButton btn_subtitle = binding.exoplayerView.findViewById(R.id.exo_subtitle);
                                    btn_subtitle.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grays)));
                                    dialog.dismiss();
                                } else {
                                    DefaultTrackSelector.Parameters p = trackSelector.getParameters();
                                    DefaultTrackSelector.Parameters.Builder b = p.buildUpon();
                                    // The renderer is enabled before the override is set, since a
                                    // disabled renderer is given no track at all.
                                    b.setRendererDisabled(2, false);
                                    // A name is null only when its group had no tracks, because
                                    // the naming loop never ran; then only the preferred text
                                    // language is cleared. Otherwise track 0 of group
                                    // selectedSubtitle - 1 is forced; for example, entry 2 forces
                                    // the second collected group.
                                    if (subtitle_track.get((selectedSubtitle)) == null)
                                        b.setPreferredTextLanguage(null);
                                    else
                                        b.setOverrideForType(new TrackSelectionOverride(subtitle_track_group.get(selectedSubtitle - 1), 0));

                                    DefaultTrackSelector.Parameters o = b.build();
                                    trackSelector.setParameters(o);
                                    isSubtitleEnable = true;

                                    ImageButton btn_subtitle = binding.exoplayerView.findViewById(R.id.exo_subtitle);
                                    // A white tint marks subtitles as on; the grays tint in the
                                    // disable branch marks them as off.
                                    btn_subtitle.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                                    dialog.dismiss();

                                }
                            }
                        });
                        rv_sub_track.setAdapter(adapter);
                        rv_sub_track.requestFocus();
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the dialog; a choice already tapped in the
                                // list was applied when it was tapped.
                                dialog.cancel();
                            }
                        });

                        btn_okay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same steps as the list callback, but using the pending temp[0],
                                // which equals the stored index unless a list tap changed it.
                                selectedSubtitle = temp[0];
                                if (selectedSubtitle == 0) {
                                    DefaultTrackSelector.Parameters.Builder b = trackSelector.buildUponParameters();
                                    b.setRendererDisabled(2, true);
                                    trackSelector.setParameters(b.build());
                                    isSubtitleEnable = false;
                                    ImageButton btn_subtitle = binding.exoplayerView.findViewById(R.id.exo_subtitle);
                                    btn_subtitle.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grays)));
                                    dialog.dismiss();
                                } else {
                                    DefaultTrackSelector.Parameters p = trackSelector.getParameters();
                                    DefaultTrackSelector.Parameters.Builder b = p.buildUpon();
                                    b.setRendererDisabled(2, false);
                                    if (subtitle_track.get((selectedSubtitle)) == null)
                                        b.setPreferredTextLanguage(null);
                                    else
                                        b.setOverrideForType(new TrackSelectionOverride(subtitle_track_group.get(selectedSubtitle - 1), 0));

                                    DefaultTrackSelector.Parameters o = b.build();
                                    trackSelector.setParameters(o);
                                    isSubtitleEnable = true;

                                    ImageButton btn_subtitle = binding.exoplayerView.findViewById(R.id.exo_subtitle);
                                    btn_subtitle.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                                    dialog.dismiss();

                                }
                            }
                        });

                        dialog.show();
                    }
                }

            }
        });

        // Works like the subtitle button but for audio. Each audio track group becomes an entry
        // after "Disable", and a choice either forces track 0 of that group or disables the
        // renderer at index 1.
        binding.exoplayerView.findViewById(R.id.exo_audio_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                List<String> audio_track = new ArrayList<String>();
                List<TrackGroup> audio_track_group = new ArrayList<TrackGroup>();

                audio_track.add("Disable");

                MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // A renderer type specifies which kinds of tracks are handled.
                    // We search within all renderers that handle audio tracks.
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        if (C.TRACK_TYPE_AUDIO == mappedTrackInfo.getRendererType(i)) {
                            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                            // A group specifies a list of alternative versions of the same
                            // audio content (e.g., the same audio content encoded of different
                            // bitrates).
                            if (trackGroups.length != 0) {
                                for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                                    TrackGroup group = trackGroups.get(groupIndex);

                                    // Build a display name from the track's language and label.
                                    String audioFormatName = null;
                                    // audioFormatName carries over across the group's tracks: a
                                    // later language replaces the name and each label is appended.
                                    // For example, labels "Main" then "Stereo" with no language
                                    // give "Main Stereo".
                                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                                        Format format = group.getFormat(trackIndex);


                                        try {
                                            if (!TextUtils.isEmpty(format.language))
                                                audioFormatName = new Locale(group.getFormat(trackIndex).language.toString()).getDisplayLanguage();

                                            if (!TextUtils.isEmpty(group.getFormat(trackIndex).label))
                                                audioFormatName = (audioFormatName == null ? "" : audioFormatName + " ") + group.getFormat(trackIndex).label;
                                        } catch (Exception ignored) {
                                        }
                                        // The fallback uses the 1-based group position, so a
                                        // second group with no language or label becomes "Audio
                                        // Track 2".
                                        if (TextUtils.isEmpty(audioFormatName))
                                            audioFormatName = "Audio Track " + (groupIndex + 1);
                                    }


                                    audio_track.add(audioFormatName);

                                    audio_track_group.add(group);
                                }
                            }
                        }
                    }

                    // Only "Disable" is in the list, so no audio groups were found.
                    if (audio_track.size() == 1) {
                        Utils.displayToast(VideoPlayActivity.this, "No Any Other Audio Track Found");
                        return;
                    } else {


                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

                        final Dialog dialog = new Dialog(VideoPlayActivity.this);
                        dialog.setContentView(R.layout.dialog_subtitle_audio_track);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(width, height);
                        ImageView imgBg = dialog.findViewById(R.id.imgBg);
                        TextView txt_title = dialog.findViewById(R.id.tv_title);
                        RecyclerView rv_sub_track = dialog.findViewById(R.id.rv_sub_track);
                        View btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        View btn_okay = dialog.findViewById(R.id.btn_okay);
                        txt_title.setText("Audio Track");


                        try {
                            Bitmap bitmap = ((BitmapDrawable) binding.imgBg.getDrawable()).getBitmap();
                            imgBg.setImageBitmap(bitmap);
                        } catch (Exception e) {

                        }


                        // The stored index is kept only while audio selection is on, so after
                        // "Disable" the list opens on entry 0.
                        if (!isAudioEnable)
                            selectedAudioTrack = 0;

                        final int[] temp = {selectedAudioTrack};


                        SubtitleAudioTrackAdapter adapter = new SubtitleAudioTrackAdapter(VideoPlayActivity.this, audio_track, selectedAudioTrack, new SubtitleAudioTrackAdapter.OptionsInterface() {
                            @Override
                            public void onClick(Integer item) {
                                temp[0] = item;
                                selectedAudioTrack = temp[0];
                                // r indexes audio_track_group. For entry 0 it is -1, but only the
                                // enable branch uses it; entry 1 gives r = 0, the first collected
                                // group.
                                int r = temp[0] - 1;
                                if (selectedAudioTrack == 0) {
                                    DefaultTrackSelector.Parameters.Builder b = trackSelector.buildUponParameters();
                                    // Disables the renderer at index 1 and greys the audio button.
                                    b.setRendererDisabled(1, true);
                                    trackSelector.setParameters(b.build());
                                    isAudioEnable = false;
                                    ImageButton btn_audio_track = binding.exoplayerView.findViewById(R.id.exo_audio_track);
                                    btn_audio_track.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grays)));
                                    dialog.dismiss();
                                } else {

                                    DefaultTrackSelector.Parameters p = trackSelector.getParameters();
                                    DefaultTrackSelector.Parameters.Builder b = p.buildUpon();
                                    b.setRendererDisabled(1, false);
                                    TrackSelectionOverride override = new TrackSelectionOverride(audio_track_group.get(r), 0);
                                    // setOverrideForType replaces any existing override for the
                                    // same track type, so choosing a new group drops the one
                                    // chosen before.
                                    b.setOverrideForType(override);

                                    DefaultTrackSelector.Parameters o = b.build();
                                    trackSelector.setParameters(o);
                                    isAudioEnable = true;

                                    ImageButton btn_audio_track = binding.exoplayerView.findViewById(R.id.exo_audio_track);
                                    btn_audio_track.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                                    dialog.dismiss();

                                }
                            }
                        });
                        rv_sub_track.setAdapter(adapter);
                        rv_sub_track.requestFocus();
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the dialog without undoing a choice already applied by a
                                // list tap.
                                dialog.cancel();
                            }
                        });

                        btn_okay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Same steps as the list callback, but using the pending temp[0];
                                // r is derived from it in the same way.
                                selectedAudioTrack = temp[0];
                                int r = temp[0] - 1;
                                if (selectedAudioTrack == 0) {
                                    DefaultTrackSelector.Parameters.Builder b = trackSelector.buildUponParameters();
                                    b.setRendererDisabled(1, true);
                                    trackSelector.setParameters(b.build());
                                    isAudioEnable = false;
                                    ImageButton btn_audio_track = binding.exoplayerView.findViewById(R.id.exo_audio_track);
                                    btn_audio_track.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grays)));
                                    dialog.dismiss();
                                } else {

                                    DefaultTrackSelector.Parameters p = trackSelector.getParameters();
                                    DefaultTrackSelector.Parameters.Builder b = p.buildUpon();
                                    b.setRendererDisabled(1, false);
                                    TrackSelectionOverride override = new TrackSelectionOverride(audio_track_group.get(r), 0);
                                    b.setOverrideForType(override);

                                    DefaultTrackSelector.Parameters o = b.build();
                                    trackSelector.setParameters(o);
                                    isAudioEnable = true;

                                    ImageButton btn_audio_track = binding.exoplayerView.findViewById(R.id.exo_audio_track);
                                    btn_audio_track.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                                    dialog.dismiss();

                                }
                            }
                        });

                        dialog.show();
                    }
                }
            }
        });

        // Left tap zone: a double tap jumps back 10 s and a single tap shows the controller.
        // onTouch returns true, so every event on this view is consumed here.
        binding.viewLeft.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Acts only while playing; at 25000 ms it seeks to 15000. While paused or
                    // buffering, a double tap does nothing.
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying())
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A single tap only shows the controller when it is hidden; it never hides it.
                    if (!binding.exoplayerView.isControllerVisible()) {
                        binding.exoplayerView.showController();
                        return super.onSingleTapUp(e);
                    }
                    return super.onSingleTapUp(e);
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                // The detector must see every event of a gesture, from down to up, to tell single
                // taps from double taps.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });


        // Right tap zone, the mirror of the left one: a double tap jumps forward 10 s and a single
        // tap shows the controller.
        binding.viewRight.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying())
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (!binding.exoplayerView.isControllerVisible()) {
                        binding.exoplayerView.showController();
                        return super.onSingleTapUp(e);
                    }
                    return super.onSingleTapUp(e);
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // This flag decides below whether the URL is rebuilt from the seller values in
        // SharedPrefs.
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // The two branches differ in the id segment: series uses the streamId string extra, while
        // the other branch uses the stream_id int extra, which defaults to 0.
        if (getIntent().getStringExtra("videoType").equalsIgnoreCase("series")) {
            // A non-empty direct_source is used as the URL unchanged.
            if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                url = getIntent().getStringExtra("direct_source");
            } else {
                url = SharedPrefs.getString(VideoPlayActivity.this, "base").replaceFirst("/*$", "/") + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(VideoPlayActivity.this, "username") + "/" + SharedPrefs.getString(VideoPlayActivity.this, "password") + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            }
            // With seller login, this replaces whatever URL was chosen above, a direct_source
            // included.
            if (isSellerLogin) {
                url = SharedPrefs.getString(this, "url") + "/series/" + SharedPrefs.getString(VideoPlayActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(VideoPlayActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            }


            // This local shadows the field; only an id that is present (not -1) is copied into
            // this.stream_id.
            int stream_id = getIntent().getIntExtra("stream_id", -1);
            if (stream_id != -1) {
                this.stream_id = stream_id;
                // The probe model carries this id and url; find returns the index of a matching
                // entry or -1.
                positonResumeIndex = SharedPrefs.find(VideoPlayActivity.this, new ResumeVideoModel(stream_id, 0, url));
                if (positonResumeIndex != -1) {
                    ResumeVideoModel resumeVideoModel = SharedPrefs.finds(this, positonResumeIndex);
                    if (resumeVideoModel != null) {
                        // The saved position in milliseconds; a non-zero value sends init to the
                        // resume dialog below.
                        startTime = resumeVideoModel.startTime;
                    }
                }
            }

        } else {
            if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                url = getIntent().getStringExtra("direct_source");
            } else {
                // Same layout as the series branch, except that videoType fills the type segment
                // and the id comes from the stream_id int extra.
                url = SharedPrefs.getString(VideoPlayActivity.this, "base").replaceFirst("/*$", "/") + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(VideoPlayActivity.this, "username") + "/" + SharedPrefs.getString(VideoPlayActivity.this, "password") + "/" + getIntent().getIntExtra("stream_id", 0) + getIntent().getStringExtra("extension");
            }
            if (isSellerLogin) {
                // The seller form uses a fixed "/movie/" segment, the seller user id and password
                // from SharedPrefs, and the int id.
                url = SharedPrefs.getString(this, "url") + "/movie/" + SharedPrefs.getString(VideoPlayActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(VideoPlayActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + getIntent().getIntExtra("stream_id", 0) + getIntent().getStringExtra("extension");
            }
            // Read again with -1 as the default, so an absent extra skips the resume lookup even
            // though the URL above used 0.
            int stream_id = getIntent().getIntExtra("stream_id", -1);
            if (stream_id != -1) {
                this.stream_id = stream_id;
                positonResumeIndex = SharedPrefs.find(VideoPlayActivity.this, new ResumeVideoModel(stream_id, 0, url));
                if (positonResumeIndex != -1) {
                    ResumeVideoModel resumeVideoModel = SharedPrefs.finds(this, positonResumeIndex);
                    if (resumeVideoModel != null) {
                        startTime = resumeVideoModel.startTime;
                    }
                }
            }

        }

        // A non-zero saved position means the player is not built yet. The resume dialog is shown
        // first, and initPLayer runs only from onClickYes or onClickNo. Until then simpleExoPlayer
        // stays null, which is why onResume, onPause, onDestroy, saveTime and the back handlers all
        // check it for null.
        if (startTime!=0){
            // The player is built later, from onClickYes or onClickNo.
            showResumePlayDialog();
        }else{
            // Starts from the beginning, since no saved position was found.
            initPLayer(false);
        }
    }

    /**
     * Playlist navigation on the activity does nothing; simpleExoPlayer holds a single media item.
     */
    public void seekToNextWindow() {

    }

    public void seekToNextMediaItem() {

    }

    public void seekToPreviousWindow() {

    }

    public void seekToPreviousMediaItem() {

    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return 0;
    }

    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasNextMediaItem() {
        return false;
    }

    public void next() {

    }

    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return false;
    }

    public void previous() {

    }

    public boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return false;
    }

    public boolean isCurrentWindowLive() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return false;
    }

    public long getCurrentLiveOffset() {
        return 0;
    }

    public boolean isCurrentWindowSeekable() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return false;
    }

    /**
     * Format and decoder getters return null; the track dialogs read formats from the selector's
     * mapped track info instead.
     */
    public Format getVideoFormat() {
        return null;
    }

    public DecoderCounters getVideoDecoderCounters() {
        return null;
    }

    public int getVideoScalingMode() {
        return 0;
    }

    public int getVideoChangeFrameRateStrategy() {
        return 0;
    }

    public void setVideoScalingMode(int videoScalingMode) {

    }

    public void setVideoChangeFrameRateStrategy(int videoChangeFrameRateStrategy) {

    }

    @Override
    public void setVideoEffects(List<com.google.android.exoplayer2.util.Effect> videoEffects) {

    }

    public Format getAudioFormat() {
        return null;
    }

    public DecoderCounters getAudioDecoderCounters() {
        return null;
    }

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {

    }

    public AudioAttributes getAudioAttributes() {
        return null;
    }

    public void setAudioSessionId(int audioSessionId) {

    }

    public int getAudioSessionId() {
        return 0;
    }

    public void setAuxEffectInfo(com.google.android.exoplayer2.audio.AuxEffectInfo auxEffectInfo) {

    }

    public void clearAuxEffectInfo() {

    }

    @Override
    public void setPreferredAudioDevice(@androidx.annotation.Nullable android.media.AudioDeviceInfo audioDeviceInfo) {

    }

    /**
     * Volume methods do nothing here; volume stays with simpleExoPlayer and the device.
     */
    public void increaseDeviceVolume() {

    }

    public void decreaseDeviceVolume() {

    }

    public int getDeviceVolume() {
        return 0;
    }

    public boolean isDeviceMuted() {
        return false;
    }

    public void setDeviceVolume(int volume) {

    }

    public void setDeviceMuted(boolean muted) {

    }

    @Override
    public void setDeviceVolume(int volume, int flags) {

    }

    @Override
    public void increaseDeviceVolume(int flags) {

    }

    @Override
    public void decreaseDeviceVolume(int flags) {

    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {

    }

    public void setHandleWakeLock(boolean handleWakeLock) {

    }

    public void setPriorityTaskManager(@androidx.annotation.Nullable com.google.android.exoplayer2.util.PriorityTaskManager priorityTaskManager) {

    }

    public void experimentalSetOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {

    }

    public boolean experimentalIsSleepingForOffload() {
        return false;
    }

    @Override
    public boolean isTunnelingEnabled() {
        return false;
    }

    @Override
    public Looper getApplicationLooper() {
        return null;
    }

    public com.google.android.exoplayer2.util.Clock getClock() {
        return null;
    }

    @Override
    public long getSeekBackIncrement() {
        return 0;
    }

    @Override
    public long getSeekForwardIncrement() {
        return 0;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {

    }

    public void moveMediaItem(int currentIndex, int newIndex) {

    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {

    }

    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {

    }

    @Override
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {

    }

    public boolean canAdvertiseSession() {
        return false;
    }

    /**
     * Component getters return null for every component.
     */
    public AudioComponent getAudioComponent() {
        return null;
    }

    public DeviceComponent getDeviceComponent() {
        return null;
    }

    public TextComponent getTextComponent() {
        return null;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {

    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return null;
    }

    public VideoComponent getVideoComponent() {
        return null;
    }

    public DeviceInfo getDeviceInfo() {
        return null;
    }

    public PlayerMessage createMessage(Target target) {
        return null;
    }

    public void removeMediaItem(int i) {

    }

    public void setShuffleOrder(ShuffleOrder shuffleOrder) {

    }

    /**
     * Reports every command as unavailable, whatever the command.
     */
    @Override
    public boolean isCommandAvailable(int command) {
        return false;
    }

    @Override
    public Commands getAvailableCommands() {
        return null;
    }

    @Override
    public void seekBack() {

    }

    @Override
    public void seekForward() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return null;
    }

    public void clearMediaItems() {

    }

    public com.google.android.exoplayer2.analytics.AnalyticsCollector getAnalyticsCollector() {
        return null;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public long getContentDuration() {
        return 0;
    }

    public TrackGroupArray getCurrentTrackGroups() {
        return null;
    }

    public boolean hasNextWindow() {
        return false;
    }

    public boolean hasPreviousWindow() {
        return false;
    }

    public void removeMediaItems(int fromIndex, int toIndex) {

    }

    public void retry() {

    }

    @Override
    public void seekToNext() {

    }

    @Override
    public void seekToPrevious() {

    }

    /**
     * Resumes playback once the player exists. While the resume dialog is up there is no player,
     * and playback starts instead from initPLayer, which sets playWhenReady.
     */
    @Override
    public void onResume() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.play();
        }
        super.onResume();
    }


    /**
     * Order matters: requestWindowFeature must come before setContentView, or Android throws; the
     * binding must exist before init reads its views; setupUI runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole time this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fullScreenCAll();
        init();
        setupUI();
    }

    @Override
    public void onPause() {
        // Pausing keeps the position, so onResume continues from the same point.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Back already released the player; a second release does nothing.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * The D-pad center key shows the controller and is always consumed, even when the controller
     * is already visible; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (!binding.exoplayerView.isControllerVisible()) {
                    binding.exoplayerView.showController();
                }
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void enableFocusOFUI() {

    }

    /**
     * Removes the resume dialog and builds the player with isFromResume true, so playback seeks to
     * startTime. Plain commit is used here, and it throws if the activity state was already saved.
     */
    @Override
    public void onClickYes(String type) {
        if (fragment != null) {
            Log.d("TAG", "dismissDialogs: " + fragment.getTag());
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
        }
        initPLayer(true);
    }

    /**
     * Removes the resume dialog and builds the player from the start. startTime stays set, but
     * isFromResume false skips the seek.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
        }
        initPLayer(false);
    }

    private void disableFocusOFUI(){

    }

    /**
     * Same order as the back button in init: save while still playing, stop, release, and then let
     * super finish the activity.
     */
    @Override
    public void onBackPressed() {
        saveTime();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        super.onBackPressed();
    }
}
