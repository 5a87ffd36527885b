/* Stand-in for AndExoPlayer's AndExoPlayerView (com.potyvideo.library, not served): a view holding
 * ExoPlayer's PlayerView and a player, with only the members LiveTvActivity uses, under the names it
 * uses them: Q = the view's player, R = currPlayWhenReady, b() = releasePlayer(). */
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class AndExoPlayerView extends FrameLayout {
    private final PlayerView playerView;
    public SimpleExoPlayer Q;
    public boolean R = true;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Q = new SimpleExoPlayer.Builder(context).build();
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void b() {
        Q.release();
    }
}
