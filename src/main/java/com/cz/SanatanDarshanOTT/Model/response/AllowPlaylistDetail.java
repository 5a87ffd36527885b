package com.cz.SanatanDarshanOTT.Model.response;

import com.cz.SanatanDarshanOTT.Model.MDUserData;

/** A playlist entry of userList's "allowPlaylistDetails" list. */
public class AllowPlaylistDetail extends MDUserData {
}
