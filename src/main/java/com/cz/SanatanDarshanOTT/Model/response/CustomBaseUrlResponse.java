/*
 * Reply model with private fields and getters only. Data holds the DNS list, expiry date and
 * device identifiers. UserDetails holds the icon lists, the base address for their image names and
 * stored credentials. Any field the reply lacks reads as null, except sellerID, whose primitive
 * boolean reads false.
 */
package com.cz.SanatanDarshanOTT.Model.response;

import java.util.List;

/**
 * The portal's reply: where the panel is (mobileUrl), the account's contact data and the icons
 * of the screens. It is stored as JSON under the pref "response" and read back by each screen.
 */
public class CustomBaseUrlResponse {
    /**
     * A boxed Boolean that is null when the key is absent, so it needs a null check before being
     * used as a condition.
     */
    private Boolean status;
    private String msg;
    private String mobileUrl;
    private String websiteUrl;
    private String websiteInfo;
    private String userId;
    private String user_password;
    /**
     * Primitive, so an absent key reads false rather than null.
     */
    private boolean sellerID;
    private Data data;
    private UserDetails userdetails;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /** The customer-care phone number. */
    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_password() {
        return user_password;
    }

    public boolean getSellerID() {
        return sellerID;
    }

    public Data getData() {
        return data;
    }

    public UserDetails getUserdetails() {
        return userdetails;
    }

    public static class Data {
        /**
         * Null when the reply has no dnsList. Entries keep the order of the reply.
         */
        private List<URLData> dnsList;
        private String expiryDate;
        private String deviceId;
        private String macAddress;

        public List<URLData> getDnsList() {
            return dnsList;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getMacAddress() {
            return macAddress;
        }
    }

    public static class UserDetails {
        private List<HomepageIcon> homepageIcons;
        private List<SettingsIcon> settingsIcons;
        private String baseUrlForIconsAndImgs;
        /**
         * Integer rather than int, so absence reads as null, not 0, and must be checked before
         * unboxing.
         */
        private Integer hideMacAddress;
        private String userid;
        private String password;

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }

        public List<SettingsIcon> getSettingsIcons() {
            return settingsIcons;
        }

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public Integer getHideMacAddress() {
            return hideMacAddress;
        }

        public String getUserid() {
            return userid;
        }

        public String getPassword() {
            return password;
        }
    }
}
