/*
 * A Gson-bound reply holding five playlist lists, read only through getters. The field names
 * double as JSON keys, so resaller_added_playlist must keep its spelling. Gson leaves any list
 * missing from the reply as null, so callers have to check before iterating.
 */
package com.cz.SanatanDarshanOTT.API;

import com.cz.SanatanDarshanOTT.Model.MDUserData;
import com.cz.SanatanDarshanOTT.Model.response.AllowPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.ReSellerPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.UserAddedPlay;

import java.util.List;

/** Reply of userList: the playlists this device may use. */
public class UserJsonResponse {
    private List<DataResponse> data;
    private List<MDUserData> adminAllowUrl;
    private List<AllowPlaylistDetail> allowPlaylistDetails;
    private List<UserAddedPlay> userAddedPlaylist;
    private List<ReSellerPlaylistDetail> resaller_added_playlist;

    public List<DataResponse> getData() {
        return data;
    }

    public List<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    public List<AllowPlaylistDetail> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public List<UserAddedPlay> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public List<ReSellerPlaylistDetail> getResaller_added_playlist() {
        return resaller_added_playlist;
    }
}
