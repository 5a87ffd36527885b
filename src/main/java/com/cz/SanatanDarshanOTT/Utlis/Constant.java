/*
 * Holds app-wide static state and fixed strings: the catalogue lists (movies, series, live
 * channels and their categories), the current playlist info, the theme list, the expiry flags, the
 * query-string fragments for the player API, and key names. The lists and flags are plain public
 * statics, so any code can read or replace them at any time. clearConstantData swaps the six
 * ArrayLists for new empty ones and resets two of the three flags. The three combine lists,
 * mdPlaylistInfo, listTheme and isAccountExpired are left alone.
 */
package com.cz.SanatanDarshanOTT.Utlis;

import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Live;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Movies;
import com.cz.SanatanDarshanOTT.Model.M3U.CombineModel_Series;
import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDPlaylistInfo;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

public class Constant {

     /**
      * These three have no initializer, so they stay null until assigned elsewhere, and
      * clearConstantData never resets them.
      */
     public static  List<CombineModel_Live> live_listCatChannel;
    public static  List<CombineModel_Movies> movies_listCatChannel;
    public static  List<CombineModel_Series> series_listCatChannel;

    /**
     * clearConstantData assigns new lists here rather than emptying them, so a reference taken
     * earlier keeps its old contents.
     */
    public static ArrayList<MDMovies> moviesArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDSeries> seriesArrayList = new ArrayList<>();
    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDLIveTv> liveArrayList = new ArrayList<>();

    public static MDPlaylistInfo mdPlaylistInfo = new MDPlaylistInfo();

    /**
     * Each fragment begins with "&", so it reads as one more query parameter when appended to a
     * URL that already has a query part.
     */
    public static String liveStreams = "&action=get_live_streams";
    public static String liveStreamsCategories = "&action=get_live_categories";
    /**
     * Fragments ending in "=" expect the id value to be appended directly, e.g. "&category_id="
     * plus "12" gives "&category_id=12".
     */
    public static String liveStreamsCategoryId = "&category_id=";




    public static String filmCategories = "&action=get_vod_categories";
    public static String filmStreams = "&action=get_vod_streams";
    public static String filmInfo = "&action=get_vod_info";
    public static String filmId = "&vod_id=";

    public static String seriesCategories = "&action=get_series_categories";
    public static String seriesStream = "&action=get_series";
    public static String seriesInfo = "&action=get_series_info";
    public static String seriesId = "&series_id=";

    public static String get_short_epg = "&action=get_short_epg";
    public static String stream_id = "&stream_id=";

    /**
     * All three start false; clearConstantData resets isDateShowing and isExpired but not
     * isAccountExpired.
     */
    public static boolean isDateShowing = false;
    public static boolean isExpired = false;
    public static boolean isAccountExpired = false;

    /**
     * These values are key names, not data. Changing one means a value stored under the old name
     * is no longer found.
     */
    public static String STR_DynamicBaseUrl = "dynamicBaseUrl";
    public static String STR_DynamicBaseUrl_Website = "DynamicBaseUrl_Website";
    public static String STR_DynamicBaseUrl_Phone = "DynamicBaseUrl_Phone";
    public static String STR_DynamicBaseUrl_RESPONSE = "response";
    public static String STR_DynamicBaseUrl_USER_ID = "User_ID";
    public static String USER_LOGIN_STATUS = "user_login_status";
    public static String STR_DynamicBaseUrl_PASSOWRD = "User_ID_Pasword";
    public static String LAST_SELECTED_PLAYLIST_ID = "playlist_id";
    public static String STR_DynamicBaseUrl_SELLER_ID = "SELLER_ID";
    public static String STR_DynamicBaseUrl_SELLER_ID_LOGIN = "SELLER_LOGIN";
    public static String STR_DynamicBaseUrl_SELLER_ID_EXPIRE = "EXPIRE";
    public static String STR_DynamicBaseUrl_SELLER_ID_STATUS = "STATUS";
    public static final String STR_CHANNEL_ID = "SanatanDarshanOTTAndroidTv";
    public static final String STR_MODULE_NAME = "SanatanDarshanOTTAndroidTv";
    public static final String STR_DEVICE_NAME = "android";
    public static final String STR_DOMAIN_ID = "SanatanDarshanOTTAndroidTv001";
    public static final String CURRENT_THEME = "CURRENT_THEME";
    public static final String BASE_URL = "https://api.example/v2/";
    public static final String SELLER_API_END_POINT = "/player_api.php?";

    /**
     * clearConstantData does not touch this list, so themes survive a data reset.
     */
    public static List<ThemeResponse.Theme> listTheme = new ArrayList<>();


    /**
     * Assigns fresh lists instead of calling clear(), so any adapter or caller still holding an
     * old list keeps showing the old items.
     */
    public static void clearConstantData(){
        moviesArrayList = new ArrayList<>();
        filmCategoryArrayList = new ArrayList<>();
        seriesCategoryArrayList = new ArrayList<>();
        seriesArrayList = new ArrayList<>();
        liveCategoryArrayList = new ArrayList<>();
        liveArrayList = new ArrayList<>();
        isDateShowing = false;
        isExpired = false;
    }


}
