/*
 * Gson fills these public fields by matching JSON keys to field names, so the snake_case spelling
 * must stay.
 */
package com.cz.SanatanDarshanOTT.API;

/** Reply of addID: the account state of this device. */
public class JsonResponse {
    public String status;
    public String message;
    public int remaining_days;
    public int is_allowed;
    public Data data;

    public static class Data {
        public String device_key;
    }
}
