/*
 * Cuts the query string or fragment off a URL and returns null unchanged.
 */
package com.cz.SanatanDarshanOTT.Utlis;

public class UrlUtils {
    public static final String QUERY_CHAR = "?";
    public static final String ANCHOR_CHAR = "#";

    public static String extractBaseUrl(String fullUrl) {
        if (fullUrl != null) {
            int querySymbolIndex = fullUrl.indexOf(QUERY_CHAR);
            // If there is no '?', or it sits at index 0, the code looks for '#' instead. For
            // example, "a?x#y" gives "a", "?x#y" gives "?x", and "?x" comes back unchanged.
            if (querySymbolIndex <= 0) {
                querySymbolIndex = fullUrl.indexOf(ANCHOR_CHAR);
            }
            if (querySymbolIndex >= 0) {
                fullUrl = fullUrl.substring(0, querySymbolIndex);
            }
        }
        return fullUrl;
    }
}
