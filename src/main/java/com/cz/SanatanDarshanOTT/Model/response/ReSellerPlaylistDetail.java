package com.cz.SanatanDarshanOTT.Model.response;

import com.cz.SanatanDarshanOTT.Model.MDUserData;

/** A playlist entry of userList's "resaller_added_playlist" list. */
public class ReSellerPlaylistDetail extends MDUserData {
}
