/*
 * Seven private fields, set once in the constructor and never given getters, so the values are
 * reachable only by reading the fields, as a JSON serializer does. data nests further request
 * details in a RequestData object.
 */
package com.cz.SanatanDarshanOTT.Model.request;

/** Body of the portal calls: the app's ids, the device and the stored or typed credentials. */
public class CustomBaseUrlRequest {
    private String channelId;
    private String moduleName;
    private String domainId;
    private RequestData data;
    private String userId;
    private String password;
    private String sellerId;

    public CustomBaseUrlRequest(String channelId, String moduleName, String domainId, RequestData data, String userId, String password, String sellerId) {
        this.channelId = channelId;
        this.moduleName = moduleName;
        this.domainId = domainId;
        this.data = data;
        this.userId = userId;
        this.password = password;
        this.sellerId = sellerId;
    }
}
