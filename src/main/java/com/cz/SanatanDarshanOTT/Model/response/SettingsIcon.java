/*
 * Seven private strings with getters only: one image name for each settings entry plus the text
 * colour. Any value the reply omits stays null.
 */
package com.cz.SanatanDarshanOTT.Model.response;

/** Image names and the text colour of the settings screen. */
public class SettingsIcon {
    private String userAccount;
    private String hideLive;
    private String hideVod;
    private String hideSeries;
    private String chnageLanguage;
    private String changeTheme;
    private String textColor;

    public String getUserAccount() {
        return userAccount;
    }

    public String getHideLive() {
        return hideLive;
    }

    public String getHideVod() {
        return hideVod;
    }

    public String getHideSeries() {
        return hideSeries;
    }

    public String getChnageLanguage() {
        return chnageLanguage;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    public String getTextColor() {
        return textColor;
    }
}
