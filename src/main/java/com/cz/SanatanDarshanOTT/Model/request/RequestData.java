/*
 * Bundles app type, MAC address and device name into a Gson-mapped object, with the JSON keys
 * appType, mac_address and device_name taken from the annotations rather than the field names.
 */
package com.cz.SanatanDarshanOTT.Model.request;

import com.google.gson.annotations.SerializedName;

public class RequestData {
    @SerializedName("appType")
    private String appType;
    @SerializedName("mac_address")
    private String macAddress;
    @SerializedName("device_name")
    private String deviceName;

    public RequestData(String appType, String macAddress, String deviceName) {
        this.appType = appType;
        this.macAddress = macAddress;
        this.deviceName = deviceName;
    }


    // Getter and setter methods

    public void setAppType(String s) {
        this.appType = s;
    }

    public void setMacAddress(String s) {
        this.macAddress = s;
    }

    public void setDeviceName(String s) {
        this.deviceName = s;
    }

    public String getAppType() {
        return this.appType;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Builds a debug string with each value in single quotes, for example RequestData{appType='a',
     * macAddress='b', deviceName='c'}; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "RequestData{" +
                "appType='" + appType + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
