package com.cz.SanatanDarshanOTT.API;

import com.cz.SanatanDarshanOTT.Model.MDUserData;

/** A playlist of this device, from userList's "data" list. */
public class DataResponse extends MDUserData {
}
