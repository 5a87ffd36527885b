/*
 * Declares the Retrofit endpoints. getDynamicBaseURL, getThemes and logoutUser send JSON bodies,
 * while addID and userList send form fields. Each method returns a Call that does nothing until it
 * is executed or enqueued. The paths are relative, so they resolve against the base URL of
 * whichever client creates the interface.
 */
package com.cz.SanatanDarshanOTT.API;

import com.cz.SanatanDarshanOTT.Model.ThemeResponse;
import com.cz.SanatanDarshanOTT.Model.request.CustomBaseUrlRequest;
import com.cz.SanatanDarshanOTT.Model.request.LogoutRequest;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Portal calls (base client) and panel calls (dynamic client). */
public interface APIInterface {

    @POST("getDynamicBaseURL")
    Call<CustomBaseUrlResponse> getDynamicBaseURL(@Body CustomBaseUrlRequest request);

    @POST("getThemes")
    Call<ThemeResponse> getThemes(@Body CustomBaseUrlRequest request);

    @FormUrlEncoded
    @POST("addID")
    Call<JsonResponse> addID(@Field("mac_address") String mac, @Field("app_type") String appType, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("userList")
    Call<UserJsonResponse> userList(@Field("mac_address") String mac, @Field("flag") String flag);

    @POST("logout")
    Call<LogoutResponse> logoutUser(@Body LogoutRequest request);
}
