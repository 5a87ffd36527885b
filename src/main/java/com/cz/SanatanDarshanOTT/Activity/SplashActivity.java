/*
 * Runs the launch screen. It asks the base server for this device's configuration, registers the
 * device with the server that configuration names, and fetches the device's playlists. It then
 * opens MainActivity, or shows either the no-playlist panel or the login form. Each step starts
 * the next from inside a Retrofit callback: getDynamicBaseUrl, then addID, then getUserList, then
 * setupPlaylistData or continueWithPlaylistLogin. A manual login runs the same chain again with
 * isLoginCall set to true. The configuration JSON saved under STR_DynamicBaseUrl_RESPONSE is the
 * shared state that later steps read back. The chosen playlist is written to preference keys such
 * as "url", "playListPosition" and "playListId" for the screens that follow.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.API.APIClient;
import com.cz.SanatanDarshanOTT.API.APIInterface;
import com.cz.SanatanDarshanOTT.API.DataResponse;
import com.cz.SanatanDarshanOTT.API.JsonResponse;
import com.cz.SanatanDarshanOTT.API.UserJsonResponse;
import com.cz.SanatanDarshanOTT.Dailog.ExitDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Dailog.LoadingFragment;
import com.cz.SanatanDarshanOTT.Model.MDPlaylistInfo;
import com.cz.SanatanDarshanOTT.Model.MDUserData;
import com.cz.SanatanDarshanOTT.Model.request.CustomBaseUrlRequest;
import com.cz.SanatanDarshanOTT.Model.request.LogoutRequest;
import com.cz.SanatanDarshanOTT.Model.request.RequestData;
import com.cz.SanatanDarshanOTT.Model.response.AllowPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.Model.response.LogoutResponse;
import com.cz.SanatanDarshanOTT.Model.response.ReSellerPlaylistDetail;
import com.cz.SanatanDarshanOTT.Model.response.URLData;
import com.cz.SanatanDarshanOTT.Model.response.UserAddedPlay;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivitySplashBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DialogClickInteface so that the overlay fragments placed in frameContainer (exit,
 * loading, expired account) can report their Yes or No answer through onClickYes and onClickNo.
 */
public class SplashActivity extends AppCompatActivity implements DialogClickInteface {

    /**
     * Created in addID against the server URL taken from the configuration. getUserList and
     * logoutUser call through it, so they can only work after addID has assigned it.
     */
    APIInterface dynamicApiInterface;
    APIInterface baseApiInterface;
    /**
     * Set in hideSystemBars during onCreate and read in onWindowFocusChanged. onCreate runs before
     * the window gains focus, so the value is always set by the time it is read.
     */
    int currentApiVersion;
    /**
     * Filled in init with Settings.Secure.ANDROID_ID. It is sent as the device identifier in the
     * configuration request, in device registration and in the playlist query, and it is shown on
     * screen.
     */
    String macAddress;

    private ActivitySplashBinding binding;
    /**
     * The one overlay fragment currently shown in frameContainer, or null when there is none.
     * Every show method overwrites it, and dismissDialogs, onClickNo and onClickYes clear it after
     * removing the fragment.
     */
    private Fragment fragment;
    /**
     * The last body returned by getUserList, stored before the success check, so it may hold an
     * unsuccessful response's body. A later manual login that finds it non-null skips device
     * registration and reuses it.
     */
    private UserJsonResponse userPlayListResponse = null;
    /**
     * Background image URL that setupUI builds from the saved configuration. onCreate passes it as
     * the default for the CURRENT_THEME preference. It stays null when no configuration was saved
     * or it has no background image.
     */
    private String defaultURL = null;
    /**
     * Copied from the configuration's hideMacAddress value in getUserList. When it is true, the
     * login form is the main screen, and Back opens the exit dialog instead of returning to the
     * no-playlist panel.
     */
    private boolean hideMacAddressFeatureEnabled = false;

    /**
     * Blocking dialog that cannot be cancelled, used after failed network steps. Continue calls
     * init again, which re-attaches every listener and restarts the whole chain from the
     * configuration request. Close App finishes this activity.
     */
    private void alertDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                init();
            }
        });
        builder.setNegativeButton("Close App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the account-check URL for one DNS server. For example, base "h:80", user "a b" and
     * password "p&q" give "h:80/player_api.php?username=a%20b&password=p%26q": a slash is added
     * and both values are percent-encoded. If any input is empty, baseUrl comes back unchanged.
     */
    private String buildDnsPlaylistUrl(String baseUrl, String userId, String password) {
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            return baseUrl;
        }

        String normalizedBaseUrl = baseUrl;
        if (!normalizedBaseUrl.endsWith("/")) {
            normalizedBaseUrl += "/";
        }
        return normalizedBaseUrl + "player_api.php?username=" + Uri.encode(userId) + "&password=" + Uri.encode(password);
    }

    /**
     * Linear search returning the index of the first entry whose id equals i, or -1 if none does.
     * setupPlaylistData uses -1 as its signal to fall back to the position it was given. The four
     * methods that follow do the same for other element types.
     */
    private int checkGetPosition(List<AllowPlaylistDetail> list, int i) {
        for (int p = 0; p < list.size(); p++) {
            if (i == list.get(p).getId()) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Same id search over the user-added playlist entries. It returns -1 when no entry matches.
     */
    private int checkGetPosition2(java.util.List<UserAddedPlay> list, int i) {
        for (int p = 0; p < list.size(); p++) {
            if (i == list.get(p).getId()) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Same id search over the reseller playlist entries. It returns -1 when no entry matches.
     */
    private int checkGetPosition3(java.util.List<ReSellerPlaylistDetail> list, int i) {
        for (int p = 0; p < list.size(); p++) {
            if (i == list.get(p).getId()) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Same id search over the admin-allowed URL entries. It returns -1 when no entry matches.
     */
    private int checkGetPosition4(java.util.List<MDUserData> list, int i) {
        for (int p = 0; p < list.size(); p++) {
            if (i == list.get(p).getId()) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Same id search over the plain data entries. It returns -1 when no entry matches.
     */
    private int checkGetPosition5(java.util.List<DataResponse> list, int i) {
        for (int p = 0; p < list.size(); p++) {
            if (i == list.get(p).getId()) {
                return p;
            }
        }
        return -1;
    }

    /**
     * With a DNS list, this only starts the asynchronous probe at index 0, and navigation happens
     * later in handleDnsPlaylistInfo or not at all if every server fails. Without one, it picks a
     * playlist at position 0 right away and opens MainActivity.
     */
    private void continueWithPlaylistLogin(UserJsonResponse playListResponse, String userId, String password) {
        if (hasDnsList()) {
            validateDnsPlaylistAndContinue(playListResponse, userId, password, 0);
            return;
        }
        setupPlaylistData(playListResponse, userId, password, 0);
        hideKeyboard();
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Removes the current overlay and restores the focusability that disableFocusOFUI took away.
     * It does nothing when no overlay is shown, so callers may invoke it unconditionally.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * Sorts the DNS list in place inside the given response object and returns that same list.
     * Callers parse a fresh object from preferences each time, so the saved JSON keeps the
     * server's order. Collections.sort is stable, so entries with equal priority keep that order,
     * and the same index always names the same server across calls.
     */
    private List<URLData> getDnsListByPriority(CustomBaseUrlResponse dynamicBaseUrlResponse) {
        if (dynamicBaseUrlResponse == null || dynamicBaseUrlResponse.getData() == null || dynamicBaseUrlResponse.getData().getDnsList() == null) {
            return null;
        }

        // Entries without a priority are sorted last
        List<URLData> dnsList = dynamicBaseUrlResponse.getData().getDnsList();
        Collections.sort(dnsList, new Comparator<URLData>() {
            @Override
            public int compare(URLData o1, URLData o2) {
                int p1 = o1 != null && o1.getPriority() != null ? o1.getPriority() : Integer.MAX_VALUE;
                int p2 = o2 != null && o2.getPriority() != null ? o2.getPriority() : Integer.MAX_VALUE;
                // A negative result puts o1 first, so the order is ascending. For example,
                // priorities 2 and 5 give -3, and 2 sorts before 5.
                return p1 - p2;
            }
        });
        return dnsList;
    }

    /**
     * Parses the saved configuration again on every call, so the answer always follows the most
     * recently saved response. It is false when nothing is saved or when dnsList is missing or
     * empty.
     */
    private boolean hasDnsList() {
        String strData = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse dynamicBaseUrlResponse = new Gson().fromJson(strData, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        return dynamicBaseUrlResponse != null
                && dynamicBaseUrlResponse.getData() != null
                && dynamicBaseUrlResponse.getData().getDnsList() != null
                && dynamicBaseUrlResponse.getData().getDnsList().size() != 0;
    }

    private void hideKeyboard() {
        // The focused view is captured before focus is cleared because its window token is needed
        // to close the keyboard. Focus is then moved to the login button so the remote starts from
        // there.
        View view = getCurrentFocus();
        binding.editTextUserId.clearFocus();
        binding.editTextPassword.clearFocus();
        binding.editTextSellerId.clearFocus();
        binding.login.requestFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Applies the immersive full-screen flags and registers a listener that applies them again
     * whenever the system shows the bars, which it detects by the FULLSCREEN bit being cleared.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
    }

    /**
     * Decides by the saved device_key. When no key is stored, it goes through device registration.
     * Otherwise it opens MainActivity after a 3000 ms delay.
     */
    private void initTask(String user_id) {
        if (SharedPrefs.getString(SplashActivity.this, "device_key").equalsIgnoreCase("") || SharedPrefs.getString(SplashActivity.this, "device_key").equalsIgnoreCase(null)) {
            addID(macAddress, user_id, "", "", false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000L);
        }
    }

    /**
     * Reports only that an active network exists and is connected. It does not check that any
     * server can be reached.
     */
    private boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            connected = true;
        }
        return connected;
    }

    /**
     * Stores the seller session from the server's reply: the user_info username, password, expiry
     * and status, not the values that were typed. These are saved before MainActivity starts
     * because that screen reads them. A parse error or missing user_info goes to the catch block,
     * which shows a toast and unlocks the form.
     */
    private void handleSellerLoginResponse(String baseUrl, String sellerId, String response) {
        try {
            MDPlaylistInfo mdPlaylistInfo = new Gson().fromJson(response, new TypeToken<MDPlaylistInfo>() {
            }.getType());
            SharedPrefs.save(SplashActivity.this, "url", baseUrl);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID, sellerId);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, true);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, mdPlaylistInfo.user_info.username);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, mdPlaylistInfo.user_info.password);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE, mdPlaylistInfo.user_info.exp_date);
            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS, mdPlaylistInfo.user_info.status);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } catch (Exception e) {
            Log.d("TAG", "performSellerLogin: " + e.getMessage());
            Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
            setLoginLoading(false);
        }
    }

    /**
     * Volley error path of the seller login. It shows a toast and unlocks the login form so the
     * user can try again.
     */
    private void handleSellerLoginError(VolleyError error) {
        Log.e("volleyError", "performSellerLogin: " + error.getMessage());
        Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        setLoginLoading(false);
    }

    /**
     * Succeeds only when user_info.auth equals 1. An empty body, a parse failure or any other auth
     * value moves on to the next DNS index. For example, with three servers, if index 0 answers
     * auth 0, index 1 times out and index 2 answers auth 1, then playListPosition is saved as 2.
     */
    private void handleDnsPlaylistInfo(UserJsonResponse playListResponse, String userId, String password, int position, Gson gson, String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                validateDnsPlaylistAndContinue(playListResponse, userId, password, position + 1);
                return;
            }

            MDPlaylistInfo playlistInfo = gson.fromJson(response, MDPlaylistInfo.class);
            if (playlistInfo != null && playlistInfo.user_info != null && playlistInfo.user_info.auth == 1) {
                setupPlaylistData(playListResponse, userId, password, position);
                SharedPrefs.save(SplashActivity.this, "playListPosition", position);
                hideKeyboard();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
                return;
            }

            validateDnsPlaylistAndContinue(playListResponse, userId, password, position + 1);
        } catch (Exception e) {
            validateDnsPlaylistAndContinue(playListResponse, userId, password, position + 1);
        }
    }

    /**
     * Request method 1 is Volley's POST. The mobile URL is used as it arrives, with
     * "/player_api.php" appended. The retry policy gives a 5000 ms timeout and one retry. The
     * reply is handled by handleSellerLoginResponse and any error by handleSellerLoginError.
     */
    private void performSellerLogin(String baseUrl, String userId, String password, String sellerId, String deviceId) {
        Log.e("TAG", "performSellerLogin " + baseUrl);
        String url = baseUrl + "/player_api.php?action=&username=" + Uri.encode(userId) + "&password=" + Uri.encode(password);
        StringRequest r = new StringRequest(1, url, response -> {
            handleSellerLoginResponse(baseUrl, sellerId, response);
        }, e -> {
            handleSellerLoginError(e);
        });
        r.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        Utils.getRequestQueue(SplashActivity.this).add(r);
    }

    /**
     * Locks or unlocks the login form and switches between the spinner and the label. Every
     * failure path of a manual login calls this with false; otherwise the form would stay
     * disabled.
     */
    private void setLoginLoading(boolean isLoading) {
        binding.progressLogin.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.txtLogin.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        binding.login.setEnabled(!isLoading);
        binding.login.setAlpha(isLoading ? 0.6f : 1f);
        binding.editTextUserId.setEnabled(!isLoading);
        binding.editTextPassword.setEnabled(!isLoading);
        binding.editTextSellerId.setEnabled(!isLoading);
    }

    /**
     * Chooses one playlist entry and passes it to setupPreferenceData. Within a list, the entry
     * whose id matches the saved playListId wins, and position is the fallback. For example, saved
     * id 42 in a list with ids [7, 42] picks index 1; if 42 is missing, index position is used,
     * which most callers pass as 0.
     */
    private void setupPlaylistData(UserJsonResponse playListResponse, String userId, String password, int position) {
        int playListPosition = SharedPrefs.getInt(SplashActivity.this, "playListPosition", -1);
        int playListId = SharedPrefs.getInt(SplashActivity.this, "playListId", -1);
        String playListTypeName = SharedPrefs.getString(SplashActivity.this, "playerListType", "xc");
        String url = "";
        String playListName = null;
        String playListType = "";
        int picked = 0;

        // Without credentials, only the admin-allowed URLs are considered, then the plain data
        // list, in that order.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            if (playListResponse.getAdminAllowUrl() != null && playListResponse.getAdminAllowUrl().size() != 0) {
                picked = checkGetPosition4(playListResponse.getAdminAllowUrl(), playListId);
                if (picked == -1) {
                    picked = position;
                }
                url = playListResponse.getAdminAllowUrl().get(picked).getPlaylistUrl();
                playListName = playListResponse.getAdminAllowUrl().get(picked).getPlaylistName();
                playListId = playListResponse.getAdminAllowUrl().get(picked).getId();
                playListType = playListResponse.getAdminAllowUrl().get(picked).getPlaylist_type();
            } else if (playListResponse.getData() != null && playListResponse.getData().size() != 0) {
                picked = checkGetPosition5(playListResponse.getData(), playListId);
                if (picked == -1) {
                    picked = position;
                }
                url = playListResponse.getData().get(picked).getPlaylistUrl();
                playListName = playListResponse.getData().get(picked).getPlaylistName();
                playListType = playListResponse.getData().get(picked).getPlaylist_type();
                playListId = playListResponse.getData().get(picked).getId();
            } else {
                // No list has entries, so the saved url is cleared and type "xc" with id 0 is
                // recorded.
                SharedPrefs.save(SplashActivity.this, "url", "");
                playListType = "xc";
                picked = position;
                playListName = null;
                playListId = 0;
            }
        } else {
            // With credentials, the DNS list comes first, then allowed playlists, user-added
            // playlists and reseller playlists, in that order.
            String responseJson = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
            List<URLData> dnsList = getDnsListByPriority(new Gson().fromJson(responseJson, new TypeToken<CustomBaseUrlResponse>() {
            }.getType()));
            // The DNS branch ignores the saved id and uses position directly, because position is
            // the index that passed the auth probe. The name falls back to the server URL and a
            // missing id becomes 0.
            if (dnsList != null && dnsList.size() != 0) {
                picked = position;
                URLData dnsData = dnsList.get(picked);
                url = buildDnsPlaylistUrl(dnsData.getUrl(), userId, password);
                playListName = TextUtils.isEmpty(dnsData.getPlaylistName()) ? dnsData.getUrl() : dnsData.getPlaylistName();
                playListId = dnsData.getId() != null ? dnsData.getId() : 0;
                playListType = "dns";
            } else if (playListResponse.getAllowPlaylistDetails() != null && playListResponse.getAllowPlaylistDetails().size() != 0) {
                picked = checkGetPosition(playListResponse.getAllowPlaylistDetails(), playListId);
                if (picked == -1) {
                    picked = position;
                }
                url = playListResponse.getAllowPlaylistDetails().get(picked).getPlaylistUrl();
                playListName = playListResponse.getAllowPlaylistDetails().get(picked).getPlaylistName();
                playListId = playListResponse.getAllowPlaylistDetails().get(picked).getId();
                playListType = playListResponse.getAllowPlaylistDetails().get(picked).getPlaylist_type();
            } else if (playListResponse.getUserAddedPlaylist() != null && playListResponse.getUserAddedPlaylist().size() != 0) {
                picked = checkGetPosition2(playListResponse.getUserAddedPlaylist(), playListId);
                if (picked == -1) {
                    picked = position;
                }
                url = playListResponse.getUserAddedPlaylist().get(picked).getPlaylistUrl();
                playListName = playListResponse.getUserAddedPlaylist().get(picked).getPlaylistName();
                playListType = playListResponse.getUserAddedPlaylist().get(picked).getPlaylist_type();
                playListId = playListResponse.getUserAddedPlaylist().get(picked).getId();
            } else if (playListResponse.getResaller_added_playlist() != null && playListResponse.getResaller_added_playlist().size() != 0) {
                picked = checkGetPosition3(playListResponse.getResaller_added_playlist(), playListId);
                if (picked == -1) {
                    picked = position;
                }
                url = playListResponse.getResaller_added_playlist().get(picked).getPlaylistUrl();
                playListName = playListResponse.getResaller_added_playlist().get(picked).getPlaylistName();
                playListId = playListResponse.getResaller_added_playlist().get(picked).getId();
                playListType = playListResponse.getResaller_added_playlist().get(picked).getPlaylist_type();
            } else {
                SharedPrefs.save(SplashActivity.this, "url", "");
                playListType = "xc";
                picked = position;
                playListName = null;
                playListId = 0;
            }
        }

        setupPreferenceData(url, playListName, playListId, playListType, picked);
    }

    /**
     * For type "general", the URL is saved as it is, and the name is lowercased with spaces turned
     * into underscores: "My List" becomes "my_list". This path needs a non-null name. Every other
     * type, including "dns", goes through getQueryMap and is saved as "xc".
     */
    private void setupPreferenceData(String url, String playListName, int playListId, String playListType, int picked) {
        SharedPrefs.save(SplashActivity.this, "playListPosition", picked);
        SharedPrefs.save(SplashActivity.this, "playListId", playListId);

        if (playListType.equals("general")) {
            SharedPrefs.save(SplashActivity.this, "playerListType", playListType);
            SharedPrefs.save(SplashActivity.this, "url", url);
            SharedPrefs.save(SplashActivity.this, "playerListTypeName", playListName.toLowerCase().replace(" ", "_"));
        } else {
            getQueryMap(url);
            SharedPrefs.save(SplashActivity.this, "playerListType", "xc");
        }
    }

    /**
     * Runs in onCreate before init, so it can only use the configuration saved by an earlier
     * launch. The logo, built as base + "/" + logo, goes into both image views. The background URL
     * is left in defaultURL for onCreate to read. Focus moves to btnOkay only when homepage icons
     * exist.
     */
    private void setupUI() {
        String strData = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse dynamicBaseUrlResponse = new Gson().fromJson(strData, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (dynamicBaseUrlResponse != null && dynamicBaseUrlResponse.getUserdetails() != null
                && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons() != null
                && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {

            HomepageIcon homepageIcon = dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                String baseUrlForIconsAndImgs = dynamicBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(homepageIcon.getLogo())) {
                    Glide.with(SplashActivity.this)
                            .load(new StringBuilder().append(baseUrlForIconsAndImgs).append("/").append(homepageIcon.getLogo()).toString())
                            .placeholder(R.drawable.laxy_main)
                            .error(R.drawable.laxy_main)
                            .into(binding.imgSplashIcon);
                    Glide.with(SplashActivity.this)
                            .load(new StringBuilder().append(baseUrlForIconsAndImgs).append("/").append(homepageIcon.getLogo()).toString())
                            .placeholder(R.drawable.laxy_main)
                            .error(R.drawable.laxy_main)
                            .into(binding.imgLogo);
                }

                if (!TextUtils.isEmpty(baseUrlForIconsAndImgs) && !TextUtils.isEmpty(homepageIcon.getBgImg())) {
                    defaultURL = new StringBuilder().append(baseUrlForIconsAndImgs).append("/").append(homepageIcon.getBgImg()).toString();
                }
            }

            enableFocusOFUI();
            binding.btnOkay.requestFocus();
        }
    }

    /**
     * Resets the saved login and playlist keys to empty, false or -1 and clears Constant data.
     * Unlike logoutUser, it sends no request and leaves USER_LOGIN_STATUS as it is.
     */
    private void testData() {
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        SharedPrefs.save(SplashActivity.this, "url", "");
        SharedPrefs.save(SplashActivity.this, "playListPosition", -1);
        SharedPrefs.save(SplashActivity.this, "playListId", -1);
        SharedPrefs.save(SplashActivity.this, "playerListTypeName", "");
        SharedPrefs.save(SplashActivity.this, "playerListType", "");
        SharedPrefs.save(SplashActivity.this, "username", "");
        SharedPrefs.save(SplashActivity.this, "password", "");
        SharedPrefs.save(SplashActivity.this, "base", "");
        Constant.clearConstantData();
    }

    // Tries each DNS entry in priority order until one authenticates the user
    private void validateDnsPlaylistAndContinue(UserJsonResponse playListResponse, String userId, String password, int position) {
        // The list is parsed and sorted again on every step, so position always points at the same
        // server in the same order that setupPlaylistData will use.
        String responseJson = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        List<URLData> dnsList = getDnsListByPriority(gson.fromJson(responseJson, new TypeToken<CustomBaseUrlResponse>() {
        }.getType()));

        // If the configuration has no DNS list at this point, the normal playlist choice at
        // position 0 is used and MainActivity opens.
        if (dnsList == null || dnsList.size() == 0) {
            setupPlaylistData(playListResponse, userId, password, 0);
            hideKeyboard();
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
            return;
        }

        // Every server has been tried without success, so the form is unlocked and the login is
        // reported as wrong.
        if (position >= dnsList.size()) {
            setLoginLoading(false);
            Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = buildDnsPlaylistUrl(dnsList.get(position).getUrl(), userId, password);
        // Each callback starts the next request, so the servers are probed one after another
        // without growing the call stack.
        StringRequest r = new StringRequest(1, url, response -> {
            handleDnsPlaylistInfo(playListResponse, userId, password, position, gson, response);
        }, e -> {
            validateDnsPlaylistAndContinue(playListResponse, userId, password, position + 1);
        });
        // A single attempt with a 1500 ms timeout, so each unreachable server adds about 1.5 s
        // before the next one is tried.
        r.setRetryPolicy(new DefaultRetryPolicy(1500, 0, 1f));
        Utils.getRequestQueue(SplashActivity.this).add(r);
    }

    /**
     * Rebuilds dynamicApiInterface for the given server and registers the device with it. On
     * success, it decides whether to show the expired-account overlay, saves and displays
     * device_key, then continues to getUserList. On an HTTP error or a failure, it unlocks the
     * login form when this is a login call and shows the Continue or Close dialog.
     */
    public void addID(final String android_id, String url, final String user_id, final String password, final boolean isLoginCall) {
        dynamicApiInterface = APIClient.dynamicClient(url).create(APIInterface.class);
        Call<JsonResponse> addIdCall = dynamicApiInterface.addID(android_id, "android", "SanatanDarshanOTTAndroidTv");
        addIdCall.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                JsonResponse jsonResponse = response.body();

                if (response.isSuccessful()) {
                    Log.e("responese", "" + String.valueOf(response.body()));
                    // An Expired or In-Active status shows the blocking overlay only when there is
                    // no DNS list. With a DNS list, the account state is checked per server during
                    // the DNS probe instead.
                    if (jsonResponse.status.equalsIgnoreCase("Expired") || jsonResponse.status.equalsIgnoreCase("In-Active")) {
                        if (!hasDnsList()) {
                            Log.e("responese", "" + String.valueOf(response.body()));
                            Constant.isAccountExpired = true;
                            dismissDialogs();
                            showAccountExpireDialog();
                        } else {
                            Constant.isAccountExpired = false;
                            dismissDialogs();
                        }
                    } else {
                        Constant.isAccountExpired = false;
                        dismissDialogs();
                    }
                    // device_key is saved whatever the status, so an expired device still goes on
                    // to fetch its playlists.
                    SharedPrefs.save(SplashActivity.this, "device_key", jsonResponse.data.device_key);
                    binding.tvDeviceKey.setText(jsonResponse.data.device_key);
                    getUserList(user_id, password, isLoginCall);

                } else {
                    if (isLoginCall) {
                        setLoginLoading(false);
                    }
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                if (isLoginCall) {
                    setLoginLoading(false);
                }
                alertDialog("Welcome", "Please continue!");
            }
        });
    }

    /**
     * Makes the controls behind an overlay impossible to reach with D-pad focus. enableFocusOFUI
     * reverses exactly this set.
     */
    public void disableFocusOFUI() {
        binding.btnLogin.setFocusable(false);
        binding.btnOkay.setFocusable(false);
        binding.btnOkay1.setFocusable(false);
        binding.btnLogout.setFocusable(false);
        binding.editTextUserId.setFocusable(false);
        binding.editTextPassword.setFocusable(false);
        binding.back.setFocusable(false);
    }

    /**
     * Called whenever an overlay is removed, and by setupUI and refreshPortal.
     */
    public void enableFocusOFUI() {
        binding.btnLogin.setFocusable(true);
        binding.btnOkay.setFocusable(true);
        binding.btnOkay1.setFocusable(true);
        binding.btnLogout.setFocusable(true);
        binding.editTextUserId.setFocusable(true);
        binding.editTextPassword.setFocusable(true);
        binding.back.setFocusable(true);
    }

    /**
     * First step of the chain. The request carries ANDROID_ID and the credentials, which at
     * startup are the saved ones and at login are the typed ones. A false status becomes a toast
     * for a login, or a Retry or Close dialog at startup. On success, the configuration is saved
     * and the flow moves to seller login, to device registration, or straight to the playlist
     * login.
     */
    public void getDynamicBaseUrl(final String user_id, final String password, final String seller_id, final boolean isLoginCall) {
        baseApiInterface = APIClient.getBaseClient().create(APIInterface.class);
        RequestData requestdata = new RequestData("", macAddress, "android");
        CustomBaseUrlRequest baseRequest = new CustomBaseUrlRequest("SanatanDarshanOTTAndroidTv", "SanatanDarshanOTTAndroidTv", "SanatanDarshanOTTAndroidTv001", requestdata, user_id, password, seller_id);

        Call<CustomBaseUrlResponse> dynamicURLCall = baseApiInterface.getDynamicBaseURL(baseRequest);
        dynamicURLCall.enqueue(new Callback<CustomBaseUrlResponse>() {
            @Override
            public void onResponse(Call<CustomBaseUrlResponse> call, Response<CustomBaseUrlResponse> response) {

                Log.e("responese", response + " " + macAddress);
                CustomBaseUrlResponse customBaseUrlResponse = response.body();
                if (response.isSuccessful()) {
                    if (customBaseUrlResponse.getStatus() != null && !customBaseUrlResponse.getStatus()) {
                        if (isLoginCall) {
                            setLoginLoading(false);
                            Toast.makeText(SplashActivity.this, "" + customBaseUrlResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this)
                                    .setTitle("Alert");
                            builder.setMessage("" + customBaseUrlResponse.getMsg());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    init();
                                }
                            });
                            builder.setNegativeButton("Close App", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }

                    } else {
                        Log.e("responese", "" + String.valueOf(response.body()));

                        // Retrofit needs a base URL that ends with "/", so a missing slash is
                        // added before the URL is saved and passed to addID.
                        String baseUrl = customBaseUrlResponse.getMobileUrl();
                        if (!baseUrl.endsWith("/")) {
                            baseUrl = baseUrl + "/";
                        }
                        String dateStr = customBaseUrlResponse.getData() != null ? Utils.parseDateToddMMyyyy(customBaseUrlResponse.getData().getExpiryDate()) : "";

                        // Saved before anything else runs, because hasDnsList, setupUI,
                        // setupPlaylistData and the DNS probe all read the configuration back from
                        // this key.
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, new Gson().toJson(customBaseUrlResponse).toString());

                        boolean isSellerAccount = false;
                        boolean isDnsAccount = false;
                        // A seller account is one whose seller id equals the user id. For example,
                        // an empty seller field with user id "Aplus@abc" has the id copied into
                        // sellerId by the login handler, which makes the two equal.
                        if (!TextUtils.isEmpty(seller_id) && seller_id.equalsIgnoreCase(user_id)) {
                            isSellerAccount = true;
                        }
                        if (customBaseUrlResponse.getData() != null && customBaseUrlResponse.getData().getDnsList() != null
                                && customBaseUrlResponse.getData().getDnsList().size() != 0) {
                            isDnsAccount = true;
                        }

                        // A manual login with a user id and password, no seller id, and a
                        // configuration without a DNS list is rejected here, before any playlist
                        // server is contacted.
                        if (isLoginCall && !TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(password) && TextUtils.isEmpty(seller_id) && !isDnsAccount) {
                            setLoginLoading(false);
                            Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The server's seller flag combined with a distinct seller id sends the
                        // login to performSellerLogin. In that case nothing below is saved or
                        // shown.
                        if (customBaseUrlResponse.getSellerID() && !TextUtils.isEmpty(seller_id) && !isSellerAccount) {
                            performSellerLogin(customBaseUrlResponse.getMobileUrl(), user_id, password, seller_id, customBaseUrlResponse.getData().getDeviceId());
                        } else {
                            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl, baseUrl);
                            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, customBaseUrlResponse.getWebsiteUrl());
                            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, customBaseUrlResponse.getWebsiteInfo());
                            // Seller and DNS accounts keep the typed credentials. Other accounts
                            // take the user id and password supplied in the server's response.
                            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, (isSellerAccount || isDnsAccount) ? user_id : customBaseUrlResponse.getUserId());
                            SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, (isSellerAccount || isDnsAccount) ? password : customBaseUrlResponse.getUser_password());
                            if (isSellerAccount) {
                                SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID, seller_id);
                                SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
                            }
                            binding.tvExpireText.setText(new StringBuilder().append("Your account valid date will be ended in ").append(dateStr).append(" , please Manage Your Playlist at").toString());
                            binding.tvExpireText1.setText(new StringBuilder().append("Your account valid date will be ended in ").append(dateStr).append(" , please Manage Your Playlist at").toString());
                            binding.tvWebsite2.setText(customBaseUrlResponse.getWebsiteUrl());
                            binding.tvWebsite3.setText(customBaseUrlResponse.getWebsiteUrl());
                            binding.tvMacAddress.setText(macAddress);
                            binding.tvUserId.setText((isSellerAccount || isDnsAccount) ? user_id : customBaseUrlResponse.getUserId());
                            binding.tvPassword.setText((isSellerAccount || isDnsAccount) ? password : customBaseUrlResponse.getUser_password());

                            // A login that already has userPlayListResponse from the startup run
                            // skips registration and marks USER_LOGIN_STATUS as true. Otherwise
                            // registration runs first and the login continues from getUserList.
                            if (isLoginCall) {
                                if (userPlayListResponse != null) {
                                    SharedPrefs.save(SplashActivity.this, Constant.USER_LOGIN_STATUS, true);
                                    continueWithPlaylistLogin(userPlayListResponse, user_id, password);
                                } else {
                                    addID(macAddress, baseUrl, user_id, password, isLoginCall);
                                }
                            } else {
                                addID(macAddress, baseUrl, user_id, password, isLoginCall);
                            }
                        }
                    }
                } else {
                    // An unsuccessful HTTP response counts as wrong credentials for a login, and
                    // as a Continue or Close dialog at startup.
                    if (isLoginCall) {
                        setLoginLoading(false);
                        Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
                    } else {
                        alertDialog("Welcome", "Please continue");
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomBaseUrlResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                if (isLoginCall) {
                    setLoginLoading(false);
                    Toast.makeText(SplashActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog("Welcome", "Please continue!");
                }
            }
        });
    }

    public void getQueryMap(String url) {
        if (!TextUtils.isEmpty(url)) {
            URL ourl = null;
            try {
                ourl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // No server address can be taken from it, so no playlist is stored.
                SharedPrefs.save(SplashActivity.this, "url", "");
                return;
            }
            Uri uri = Uri.parse("" + url);
            String authority = uri.getAuthority();
            String path = uri.getPath();
            String scheme = uri.getScheme();
            Set<String> names = uri.getQueryParameterNames();
            String username = uri.getQueryParameter("username");
            String password = uri.getQueryParameter("password");
            // URL.getPort returns -1 when the URL does not state a port, and in that case no
            // ":port" suffix is added.
            String port = ourl.getPort() != -1 ? ":" + ourl.getPort() : "";
            String base = new StringBuilder().append(ourl.getProtocol()).append("://").append(ourl.getHost()).append(port).toString();
            String finalUrl = new StringBuilder().append(base).append("/player_api.php?username=").append(Uri.encode(username)).append("&password=").append(Uri.encode(password)).toString();

            Log.e("data", new StringBuilder().append(base).append("/player_api.php?username=").append(username).toString());
            // The rebuilt URL, base, username and password are saved together so that later
            // screens read one consistent server.
            SharedPrefs.save(SplashActivity.this, "url", finalUrl);
            SharedPrefs.save(SplashActivity.this, "base", "" + base);
            SharedPrefs.save(SplashActivity.this, "username", "" + username);
            SharedPrefs.save(SplashActivity.this, "password", "" + password);
            Constant.clearConstantData();
        }
    }

    /**
     * Depends on addID having set dynamicApiInterface. It saves the body to the field, then either
     * continues the login when credentials are present or shows the no-playlist panel or the login
     * form. Failures unlock the form for a login and show the Continue or Close dialog.
     */
    public void getUserList(final String user_id, final String password, final boolean isLoginCall) {
        Call<UserJsonResponse> userResponseCall = dynamicApiInterface.userList(macAddress, "SanatanDarshanOTTAndroidTv");
        userResponseCall.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                UserJsonResponse data = response.body();
                userPlayListResponse = data;

                if (response.isSuccessful()) {
                    // Selection is skipped only for a login with credentials and a DNS list,
                    // because there the DNS probe picks and saves the entry once a server accepts
                    // the account.
                    if (!isLoginCall || !hasDnsList() || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(password)) {
                        setupPlaylistData(data, user_id, password, 0);
                    }

                    String strData = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
                    CustomBaseUrlResponse dynamicBaseUrlResponse = new Gson().fromJson(strData, new TypeToken<CustomBaseUrlResponse>() {
                    }.getType());
                    boolean isHideMacAddressEnabled = dynamicBaseUrlResponse != null
                            && dynamicBaseUrlResponse.getUserdetails() != null
                            && dynamicBaseUrlResponse.getUserdetails().getHideMacAddress() != null
                            && dynamicBaseUrlResponse.getUserdetails().getHideMacAddress() == 1;
                    hideMacAddressFeatureEnabled = isHideMacAddressEnabled;

                    // Both branches make the same call, so any saved or typed credentials lead
                    // into the playlist login.
                    if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(password)) {
                        if (!isLoginCall) {
                            continueWithPlaylistLogin(data, user_id, password);
                        } else if (isLoginCall) {
                            continueWithPlaylistLogin(data, user_id, password);
                        }
                    } else {
                        // No credentials are available: the support phone is shown, and
                        // hideMacAddress decides whether the login form or the no-playlist panel
                        // with its OK button appears and takes focus.
                        binding.textView2.setText(new StringBuilder().append("Customer Care Whatsapp No. ").append(SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone)).toString());
                        binding.imgSplashIcon.setVisibility(View.GONE);
                        binding.layNoDataUi.setVisibility(isHideMacAddressEnabled ? View.GONE : View.VISIBLE);
                        binding.layLogin.setVisibility(isHideMacAddressEnabled ? View.VISIBLE : View.GONE);
                        binding.back.setVisibility(View.GONE);

                        if (isHideMacAddressEnabled) {
                            binding.layLogin.requestFocus();
                            binding.editTextUserId.requestFocus();
                        } else {
                            binding.layNoDataUi.requestFocus();
                            binding.btnOkay.requestFocus();
                        }
                    }
                } else {
                    if (isLoginCall) {
                        setLoginLoading(false);
                    }
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                if (isLoginCall) {
                    setLoginLoading(false);
                }
                alertDialog("Welcome", "Please continue");
            }
        });
    }

    /**
     * Reads ANDROID_ID, attaches every click, focus and editor listener, and finally starts the
     * chain with the saved credentials and isLoginCall set to false. Running it again, as the
     * dialogs' Continue and Retry buttons do, replaces the listeners and restarts the whole
     * sequence.
     */
    public void init() {
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears isDateShowing first so that refreshPortal is not blocked by it.
                Constant.isDateShowing = false;
                refreshPortal();
            }
        });
        binding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the no-playlist panel for the login form and puts the cursor in the user
                // id field.
                binding.layNoDataUi.setVisibility(View.GONE);
                binding.layLogin.setVisibility(View.VISIBLE);
                binding.back.setVisibility(View.GONE);
                binding.layLogin.requestFocus();
                binding.editTextUserId.requestFocus();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for whatever view has focus, then returns to the no-playlist
                // panel with focus on its OK button.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                binding.layLogin.setVisibility(View.GONE);
                binding.layNoDataUi.setVisibility(View.VISIBLE);
                binding.layNoDataUi.requestFocus();
                binding.btnOkay.requestFocus();
            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = binding.editTextUserId.getText().toString();
                String password = binding.editTextPassword.getText().toString();
                String sellerId = binding.editTextSellerId.getText().toString();
                // A user id with this prefix doubles as the seller id
                if (TextUtils.isEmpty(sellerId) && !TextUtils.isEmpty(userId) && userId.toLowerCase().startsWith("aplus@")) {
                    sellerId = userId;
                }
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(SplashActivity.this, "Please Enter User ID First !", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(SplashActivity.this, "Please Enter Password First !", Toast.LENGTH_SHORT).show();
                    } else {
                        hideKeyboard();
                        // The form is locked before the request is sent, and every failure branch
                        // of the chain unlocks it.
                        setLoginLoading(true);
                        getDynamicBaseUrl(userId, password, sellerId, true);
                    }
                }
            }
        });
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutUser();
                // The button is disabled for 500 ms to absorb repeated presses while the logout
                // request is running.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 500L);
            }
        });
        binding.btnOkay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.editTextUserId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forces the on-screen keyboard to open as soon as the user id field gains focus.
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(binding.editTextUserId, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        binding.editTextUserId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // On API 23 and newer, PREVIOUS hides the keyboard and consumes the action. NEXT
                // moves to the password field only when the user id is not empty. Returning false
                // leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT && !TextUtils.isEmpty(binding.editTextUserId.getText().toString())) {
                    binding.editTextPassword.requestFocus();
                }
                return false;
            }
        });
        binding.editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // Same handling for the password field, except that NEXT jumps to the login
                // button.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT && !TextUtils.isEmpty(binding.editTextPassword.getText().toString())) {
                    binding.login.requestFocus();
                }
                return false;
            }
        });
        binding.editTextSellerId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // In the seller id field, NEXT on API 23 and newer hides the keyboard, moves focus
                // to the login button and consumes the action.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    binding.login.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Without a connected network, the chain is not started. The dialog's Continue button runs
        // init again to check once more.
        if (!isNetworkConnected()) {
            Toast.makeText(SplashActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            alertDialog("No Internet", "No Internet Connectivity Found!");
        } else {
            getDynamicBaseUrl(SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID), SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD), SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID), false);
        }
    }

    /**
     * Sends the saved credentials through the registered server's API. Local data is cleared only
     * when the server replies with status true. The activity then finishes and restarts with its
     * own intent, so startup runs again with empty credentials.
     */
    public void logoutUser() {
        String userId = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        LogoutRequest logoutRequest = new LogoutRequest(userId, password, "android");
        Call<LogoutResponse> logCall = dynamicApiInterface.logoutUser(logoutRequest);
        logCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse logoutResponse = response.body();
                if (response.isSuccessful()) {
                    Toast.makeText(SplashActivity.this, "" + logoutResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    if (logoutResponse.getStatus()) {
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "");
                        SharedPrefs.save(SplashActivity.this, Constant.USER_LOGIN_STATUS, false);
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS, "");
                        Constant.clearConstantData();
                        Constant.isExpired = false;
                        SharedPrefs.save(SplashActivity.this, "url", "");
                        SharedPrefs.save(SplashActivity.this, "playListPosition", -1);
                        SharedPrefs.save(SplashActivity.this, "playListId", -1);
                        SharedPrefs.save(SplashActivity.this, "playerListTypeName", "");
                        SharedPrefs.save(SplashActivity.this, "playerListType", "");
                        SharedPrefs.save(SplashActivity.this, "username", "");
                        SharedPrefs.save(SplashActivity.this, "password", "");
                        SharedPrefs.save(SplashActivity.this, "base", "");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns from the login form to the no-playlist panel only when that panel is in
        // use. Otherwise it asks whether to exit.
        if (binding.layLogin.getVisibility() == View.VISIBLE && !hideMacAddressFeatureEnabled) {
            binding.back.performClick();
        } else {
            showExitDialog();
        }
    }

    /**
     * Removes the overlay and restores focus to the controls without taking any other action.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.remove(fragment);
            fragmentTransaction2.commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * Closes the whole task with finishAffinity, but only when an overlay is actually shown.
     */
    @Override
    public void onClickYes(String value) {
        if (fragment != null) {
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.remove(fragment);
            fragmentTransaction2.commit();
            fragment = null;
            enableFocusOFUI();
            finishAffinity();
        }
    }

    /**
     * The binding must be inflated before setupUI and init touch views. setupUI must run before
     * defaultURL is read below. The saved CURRENT_THEME image takes precedence, and main_bg is
     * shown while the image loads or when loading fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideSystemBars();
        setupUI();
        init();
        String imgUrl = SharedPrefs.getString(SplashActivity.this, "CURRENT_THEME", defaultURL);
        Glide.with(SplashActivity.this).load(imgUrl).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the immersive flags again each time the window regains focus, for example after
        // a dialog closes.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Does nothing else while isDateShowing is set. Otherwise it shows the loading overlay and
     * registers again against the saved server with empty credentials, so getUserList ends on the
     * no-credentials screen. addID's success path removes the overlay.
     */
    public void refreshPortal() {
        if (!Utils.checkConnection(SplashActivity.this)) {
            Toast.makeText(SplashActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else {
            if (!Constant.isDateShowing) {
                showLoadingDialog();
                addID(macAddress, SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl), "", "", false);
            }
            enableFocusOFUI();
        }
    }

    /**
     * Replaces any current overlay with the expired-account notice, filled with the saved support
     * website and phone. commitAllowingStateLoss lets it run from a network callback that may
     * arrive after the activity state was saved.
     */
    public void showAccountExpireDialog() {
        try {
            String phone = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "+91 0000000000");
            String website = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "https://support.example/v2/");
            disableFocusOFUI();
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", new StringBuilder().append("Please Contact with Support Team at \n").append(website).append(" or  What's APP ").append(phone).toString());
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the exit question, whose answer comes back through onClickYes or onClickNo, and
     * removes focus from the controls behind it.
     */
    public void showExitDialog() {
        disableFocusOFUI();
        fragment = ExitDialogsFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, fragment, "exitDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Overlay shown during refreshPortal. It replaces any current overlay and stays until
     * dismissDialogs removes it.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
