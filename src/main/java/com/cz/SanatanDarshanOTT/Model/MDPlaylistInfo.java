/*
 * Public fields with no constructor logic. server_info is typed as Object, so its content is not
 * mapped into fields here.
 */
package com.cz.SanatanDarshanOTT.Model;

/** The account part of a player_api.php reply. */
public class MDPlaylistInfo {
    public UserInfo user_info;
    public Object server_info;

    public static class UserInfo {
        public String username;
        public String password;
        /** Epoch seconds, as text. */
        public String exp_date;
        public String status;
        public int auth;
    }
}
