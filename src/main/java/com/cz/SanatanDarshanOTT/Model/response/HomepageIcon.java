/*
 * Ten private strings with getters only. Each is null when the reply omits it, so callers need a
 * fallback before building an image address or reading the colour.
 */
package com.cz.SanatanDarshanOTT.Model.response;

/** Image names (relative to baseUrlForIconsAndImgs) and the text colour of the home screen. */
public class HomepageIcon {
    private String logo;
    private String bgImg;
    private String livetvicon;
    private String moviesicon;
    private String seriesicon;
    private String playlisticon;
    private String settingsIcon;
    private String exit_icon;
    private String reload_icon;
    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so any other value
     * needs a guard.
     */
    private String textColor;

    public String getLogo() {
        return logo;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getLivetvicon() {
        return livetvicon;
    }

    public String getMoviesicon() {
        return moviesicon;
    }

    public String getSeriesicon() {
        return seriesicon;
    }

    public String getPlaylisticon() {
        return playlisticon;
    }

    public String getSettingsIcon() {
        return settingsIcon;
    }

    public String getExit_icon() {
        return exit_icon;
    }

    public String getReload_icon() {
        return reload_icon;
    }

    /** "black", "white" or a colour Color.parseColor reads. */
    public String getTextColor() {
        return textColor;
    }
}
