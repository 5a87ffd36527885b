/*
 * Logout reply: a primitive status that reads false when absent, and a message.
 */
package com.cz.SanatanDarshanOTT.Model.response;

public class LogoutResponse {
    private boolean status;
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
