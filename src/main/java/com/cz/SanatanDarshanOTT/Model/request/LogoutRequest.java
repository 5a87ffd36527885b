/*
 * Carries the user id, password and device name for a logout call, as a Gson-mapped object whose
 * fields are written under the JSON keys userid, password and device_name.
 */
package com.cz.SanatanDarshanOTT.Model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("device_name")
    @Expose
    private String deviceName;

    public LogoutRequest(String userid, String password, String deviceName) {
        this.userid = userid;
        this.password = password;
        this.deviceName = deviceName;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserid() {
        return userid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
