package com.cz.SanatanDarshanOTT.Model.response;

import com.cz.SanatanDarshanOTT.Model.MDUserData;

/** A playlist entry of userList's "userAddedPlaylist" list. */
public class UserAddedPlay extends MDUserData {
}
