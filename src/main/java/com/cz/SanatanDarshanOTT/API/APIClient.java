/*
 * Each method builds a new Retrofit instance with a Gson converter on every call. getBaseClient
 * only picks the portal address and then delegates to dynamicClient.
 */
package com.cz.SanatanDarshanOTT.API;

import com.cz.SanatanDarshanOTT.Utlis.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the portal (base) and for the panel whose address the portal hands out
 * (dynamic). The portal address is the system property "api.base.url", Constant.BASE_URL by
 * default.
 */
public class APIClient {

    public static Retrofit getBaseClient() {
        // Setting the system property replaces Constant.BASE_URL for every later call, since it is
        // read each time.
        return dynamicClient(System.getProperty("api.base.url", Constant.BASE_URL));
    }

    /** baseUrl must end in "/". */
    public static Retrofit dynamicClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
