/*
 * Shows a TV account screen with either device credentials or login credentials, the account
 * status and expiry, and a portal link, and lets the user copy values, log out or answer expiry
 * dialogs. onCreate runs init (API client, device ID, click handlers), then setupUI (chooses
 * labels, logout visibility and background from stored prefs), then addID, whose asynchronous
 * reply fills the status and may open an expiry dialog. The fields fragment, isExpireCall, isLogin
 * and isSeller are shared by the dialog callbacks and onBackPressed, which use them to dismiss
 * overlays and restore focus. A successful logout clears the stored session and finishes with
 * RESULT_OK.
 */
package com.cz.SanatanDarshanOTT.Activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.API.APIClient;
import com.cz.SanatanDarshanOTT.API.APIInterface;
import com.cz.SanatanDarshanOTT.API.JsonResponse;
import com.cz.SanatanDarshanOTT.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.SanatanDarshanOTT.Model.request.LogoutRequest;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.Model.response.LogoutResponse;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.Utils;
import com.cz.SanatanDarshanOTT.databinding.ActivityUserAccountBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAccount extends AppCompatActivity implements DialogClickInteface {
    APIInterface apiInterface;
    String macAddress;
    ActivityUserAccountBinding binding;
    private int currentApiVersion;
    /**
     * The dialog currently added to frameContainer, or null when none is open; onBackPressed,
     * onClickYes and onClickNo check it to decide whether to dismiss a dialog or, for back, to
     * finish.
     */
    private Fragment fragment;
    /**
     * True only while the account-expired dialog is shown, so onClickYes opens the support chat
     * for that dialog and not for the days-remaining one.
     */
    private boolean isExpireCall=false;
    /**
     * Set in onCreate to the negation of the stored SELLER_ID_LOGIN flag, so it is true when that
     * flag is false or missing; onBackPressed uses it to pick the focus target.
     */
    private boolean isSeller=false;
    /**
     * Set when setupUI or the login branch of onCreate finds a login; while true, closing a dialog
     * returns focus to logout.
     */
    private boolean isLogin=false;
    /**
     * Background URL built from the first homepage icon; it is the fallback when no CURRENT_THEME
     * is stored, and it stays null when no URL could be built.
     */
    private String defaultURL=null;
    /**
     * Support number, read when the expired dialog opens and used by onClickYes to build the chat
     * link.
     */
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init must run first because it creates apiInterface and reads macAddress, which setupUI
        // and addID use. setupUI then overwrites much of the text init set, but not the playlist expiry.
        init();
        setupUI();
        addID(macAddress);
        isSeller = !SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // This branch runs when the stored login flag is true. It rebuilds defaultURL because
        // setupUI can return before setting it, and it shows again the credential fields that
        // setupUI hid.
        if (!isSeller){
            String responseJson = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);

            Gson gson = new Gson();
            Type type = new TypeToken<CustomBaseUrlResponse>() {}.getType();
            // Gson returns null for a null or empty stored string, so the null check below covers
            // a missing response.
            CustomBaseUrlResponse dataResponse = gson.fromJson(responseJson, type);
            if (dataResponse != null && dataResponse.getUserdetails()!=null){
                if(dataResponse.getUserdetails().getHomepageIcons()!=null && dataResponse.getUserdetails().getHomepageIcons().size()!=0){
                    HomepageIcon homepageIcons = dataResponse.getUserdetails().getHomepageIcons().get(0);
                    if (homepageIcons!=null){
                        String baseUrlForIconsAndImgs = dataResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                        if (!(TextUtils.isEmpty(baseUrlForIconsAndImgs) || TextUtils.isEmpty(homepageIcons.getBgImg()))){
                            defaultURL=baseUrlForIconsAndImgs + "/" + homepageIcons.getBgImg();
                        }
                    }
                }
            }

            binding.tvUserId.setVisibility(View.VISIBLE);
            binding.tvPassword.setVisibility(View.VISIBLE);
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.tvUnlogin.setVisibility(View.VISIBLE);
            binding.tvUserId.setText("UserId: " + SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_USER_ID));
            binding.tvPassword.setText("Password: "+SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_PASSOWRD));
            binding.txtLabelPrimary.setText("Username");
            binding.txtLabelSecondary.setText("Password");
            binding.txtMacAddress.setText(SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_USER_ID));
            binding.txtDeviceKey.setText(SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_PASSOWRD));
            // This status is replaced by the server's status when a successful addID reply
            // arrives, because that callback runs after onCreate returns.
            binding.txtAppStatus.setText("App Status: "+SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS));
            String sellerTokenExpire = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE);
            // The stored value is whole seconds since the epoch as a decimal string; for example
            // "90" becomes 90000 ms. The date replaces the placeholder dash setupUI set.
            if (!TextUtils.isEmpty(sellerTokenExpire)){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // parseLong throws NumberFormatException for a non-numeric value and nothing here
                // catches it, so the stored value must be digits; the date is formatted in the
                // device's default time zone.
                binding.txtExpireDate.setText("Expire Date: "+simpleDateFormat.format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(sellerTokenExpire)))));
            }
            binding.btnLogout.requestFocus();
            isLogin=true;
            // A stored CURRENT_THEME takes precedence over defaultURL; main_bg shows while the
            // image loads and when loading fails.
            String currentTheme = SharedPrefs.getString(this,"CURRENT_THEME",defaultURL);
            Glide.with(this).load(currentTheme).
                    placeholder(R.drawable.main_bg).
                    error(R.drawable.main_bg).into(binding.imgBg);
        }else{
            // In this branch defaultURL holds only what setupUI set, so it is still null when
            // setupUI returned early or found no icon.
            String currentTheme = SharedPrefs.getString(this,"CURRENT_THEME",defaultURL);
            Glide.with(this).load(currentTheme).
                    placeholder(R.drawable.main_bg).
                    error(R.drawable.main_bg).into(binding.imgBg);
        }
    }

    /**
     * Registers this device's ID with the backend and fills the status from the reply. Retrofit
     * runs the call in the background and delivers both callbacks on the main thread, so the
     * callbacks can update views directly.
     */
    public void addID(String macAddress){
        Call<JsonResponse> call = apiInterface.addID(macAddress,"android","SanatanDarshanOTTAndroidTv");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                // body() is null for a non-2xx reply, which is why datamodel is read only inside
                // the success branch.
                JsonResponse datamodel = response.body();
                if (response.isSuccessful()) {
                    // The device key and the expiry are written only when no login user ID is
                    // stored, so a logged-in screen keeps the password and seller expiry set
                    // earlier.
                    if (TextUtils.isEmpty(SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_USER_ID))) {
                        binding.txtDeviceKey.setText(datamodel.data.device_key);
                    }

                    binding.txtAppStatus.setText("App Status: "+datamodel.status);
                    if (TextUtils.isEmpty(SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_USER_ID))) {
                        binding.txtExpireDate.setText("Expire Date: "+datamodel.message);
                    }

                    // The two dialogs exclude each other. An account that is not Active, in any
                    // letter case, gets the expired dialog and never the countdown. An Active
                    // account gets the countdown when remaining_days is 7 or less: 7 or 0 shows it
                    // and 8 does not. Neither dialog appears in the DNS login flow.
                    if (!datamodel.status.equalsIgnoreCase("Active") && !isDnsLoginFlow()){
                        showAccountExpiryDialog();
                    }

                    else if (datamodel.remaining_days<=7 && !isDnsLoginFlow()){
                        showAccountExpiryDateDialog(datamodel.remaining_days);
                    }

                } else {
                    Toast.makeText(UserAccount.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Returns true only when both stored credentials are non-empty and the stored response has a
     * non-empty DNS list; any missing piece gives false.
     */
    private boolean isDnsLoginFlow(){
        String userId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            return false;
        }

        String responseJson = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {}.getType();
        CustomBaseUrlResponse dataResponse = gson.fromJson(responseJson, type);
        if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getDnsList() != null && dataResponse.getData().getDnsList().size()!=0){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Builds the base screen from stored prefs. A DNS login (user ID and password both stored)
     * shows them under the Username/Password labels with logout visible. Otherwise it shows the
     * device ID and the stored device key with logout hidden. If the stored response has user
     * details, the method may also set the background, defaultURL and isLogin.
     */
    private void setupUI() {
        String responseJson = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {}.getType();
        CustomBaseUrlResponse dataResponse = gson.fromJson(responseJson, type);
        binding.cvOpenPlayList.requestFocus();
        String userId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        boolean isDnsLogin = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password);
        binding.tvUserId.setVisibility(View.GONE);
        binding.tvPassword.setVisibility(View.GONE);
        binding.tvUnlogin.setVisibility(View.VISIBLE);
        binding.btnLogout.setVisibility(isDnsLogin ? View.VISIBLE : View.GONE);
        // These placeholders stay until onCreate or the addID reply replaces them.
        binding.txtAppStatus.setText("App Status: -");
        binding.txtExpireDate.setText("Expire Date: -");
        if (isDnsLogin) {
            binding.txtLabelPrimary.setText("Username");
            binding.txtLabelSecondary.setText("Password");
            binding.txtMacAddress.setText(userId);
            binding.txtDeviceKey.setText(password);
            binding.btnLogout.requestFocus();
            isLogin=true;
        } else {
            binding.txtLabelPrimary.setText(getString(R.string.device_id));
            binding.txtLabelSecondary.setText(getString(R.string.device_key));
            binding.txtMacAddress.setText(macAddress);
            binding.txtDeviceKey.setText(SharedPrefs.getString(UserAccount.this, "device_key", ""));
        }
        if (dataResponse!=null&&dataResponse.getUserdetails()!=null){
            // Without a DNS login, and with neither a user ID nor a password in the response, the
            // method stops here, so no background or defaultURL is taken from this response.
            if (!isDnsLogin && TextUtils.isEmpty(dataResponse.getUserdetails().getUserid())&& TextUtils.isEmpty(dataResponse.getUserdetails().getPassword())){
                binding.btnLogout.setVisibility(View.GONE);
                return;
            }
            if(dataResponse.getUserdetails().getHomepageIcons()!=null && dataResponse.getUserdetails().getHomepageIcons().size()!=0){
                HomepageIcon homepageIcons = dataResponse.getUserdetails().getHomepageIcons().get(0);
                if (homepageIcons!=null){
                    String baseUrlForIconsAndImgs = dataResponse.getUserdetails().getBaseUrlForIconsAndImgs();
                    if (!(TextUtils.isEmpty(baseUrlForIconsAndImgs) || TextUtils.isEmpty(homepageIcons.getBgImg()))) {
                        Glide.with(UserAccount.this).load(baseUrlForIconsAndImgs + "/" + homepageIcons.getBgImg()).
                                placeholder(R.drawable.main_bg).
                                error(R.drawable.main_bg).into(binding.imgBg);
                        defaultURL=baseUrlForIconsAndImgs + "/" + homepageIcons.getBgImg();
                    }
                }
            }
            // Both values must be present. If only one is set, isLogin stays false and focus
            // remains on the playlist card.
            if (dataResponse.getUserdetails()!=null && !isDnsLogin && !TextUtils.isEmpty(dataResponse.getUserdetails().getUserid()) && !TextUtils.isEmpty(dataResponse.getUserdetails().getPassword())){
                binding.btnLogout.requestFocus();
                isLogin=true;
            }
        }else {
            if(!isDnsLogin){
                binding.btnLogout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the API client for the stored dynamic base URL and reads ANDROID_ID into macAddress.
     * It then fills the website, device ID and playlist expiry, and attaches the back, logout,
     * copy and playlist click handlers.
     */
    public void init() {
        apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + macAddress);
        // Falls back to the built-in portal address when no website is stored.
        String url = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
        binding.tvWebsite.setText(url);
        binding.txtMacAddress.setText(macAddress);
        try {
            // exp_date is in seconds and is multiplied by 1000 to get milliseconds, so "100" gives
            // 100000. A null playlist info or a non-numeric value throws, the exception is caught,
            // and the expiry text is left unchanged.
            if (Constant.mdPlaylistInfo.user_info!=null) {
                binding.txtPlaylistExpiry.setText(getText(R.string.playlist_expiry) + " : " + MainActivity.getDate(Long.parseLong(Constant.mdPlaylistInfo.user_info.exp_date) * 1000,"yyyy/MM/dd" ));
            }
        } catch (Exception e) {
            Log.d("TAG", "init: "+e.getMessage());
        }

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button for 500 ms keeps a quick second press from sending another
                // logout request within that half second.
                logoutUser();
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 500);
            }
        });
        binding.imgCopyMac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever txtMacAddress shows: the device ID, or the user ID when logged
                // in.
                ClipData clip = ClipData.newPlainText("device_id",binding.txtMacAddress.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 500);
            }
        });

        binding.imgCopyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever txtDeviceKey shows: the device key, or the password when logged
                // in.
                ClipData clip = ClipData.newPlainText("device_key",binding.txtDeviceKey.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
            }
        });

        binding.cvOpenPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");

                String openURL = url;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    openURL = "http://" + url;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(openURL));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Sends the stored credentials with platform "android" to the logout endpoint. The session is
     * cleared only when the reply is successful and its status is true; otherwise the user sees
     * the message or a retry toast and stays on this screen.
     */
    public void logoutUser(){
        String userId = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_PASSOWRD);
        Call<LogoutResponse> call = apiInterface.logoutUser(new LogoutRequest(userId,password,"android"));
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }

            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse responseModel = response.body();
                if (response.isSuccessful()) {
                    Toast.makeText(UserAccount.this, ""+responseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    if (responseModel.getStatus()){
                        clearUserData();
                    }
                } else {
                    Toast.makeText(UserAccount.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Blanks the stored login and session keys, resets the playlist position and ID to -1 and the
     * login flags to false, and clears Constant's in-memory data, then finishes with RESULT_OK.
     */
    private void clearUserData() {
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_USER_ID,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_PASSOWRD,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_RESPONSE,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_Phone,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_Website,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_SELLER_ID,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS,"");
        SharedPrefs.save(this,Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN,false);
        SharedPrefs.save(this,Constant.USER_LOGIN_STATUS,false);
        SharedPrefs.save(this,"url","");
        SharedPrefs.save(this, "playListPosition", -1);
        SharedPrefs.save(this, "playListId", -1);
        SharedPrefs.save(this, "playerListTypeName","");
        SharedPrefs.save(this, "playerListType", "");
        SharedPrefs.save(this,"username","");
        SharedPrefs.save(this,"password","");
        SharedPrefs.save(this,"base","");
        Constant.clearConstantData();
        // setResult has to be called before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open dialog instead of leaving the screen; with no dialog open it
        // finishes the activity without calling super.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTrnsaction = supportFragmentManager.beginTransaction();
            fragmentTrnsaction.remove(fragment);
            fragmentTrnsaction.commit();
            fragment = null;
            isExpireCall=false;
            enableFocusOFUI();
            // Focus returns to logout when isSeller is false or isLogin is true, and to the
            // playlist card otherwise.
            if (!isSeller){
                binding.btnLogout.requestFocus();
            }else if (isLogin){
                binding.btnLogout.requestFocus();
            }else {
                binding.cvOpenPlayList.requestFocus();
            }

        } else {
            finish();
        }
     }

    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // hide the bars again once they become visible
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(flags);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Restores D-pad focus to the main controls after a dialog closes. disableFocusOFUI below
     * removes it while a dialog sits in frameContainer, so focus cannot move to the views behind
     * the dialog.
     */
    public void enableFocusOFUI(){
        binding.btnLogout.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.imgCopyMac.setFocusable(true);
        binding.imgCopyKey.setFocusable(true);
        binding.cvOpenPlayList.setFocusable(true);
    }
    public void disableFocusOFUI(){
        binding.btnLogout.setFocusable(false);
        binding.imgBack.setFocusable(false);
        binding.imgCopyMac.setFocusable(false);
        binding.imgCopyKey.setFocusable(false);
        binding.cvOpenPlayList.setFocusable(false);
    }

    @Override
    public void onClickYes(String data) {
        // Dismisses the open dialog and, for the expired dialog only, then opens the support chat
        // link built from phone. It does nothing when no dialog is open.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTrnsaction = supportFragmentManager.beginTransaction();
            fragmentTrnsaction.remove(fragment);
            fragmentTrnsaction.commit();
            fragment = null;
            if(isExpireCall){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/"+phone));
                startActivity(browserIntent);
            }
            isExpireCall=false;
            enableFocusOFUI();
        }
    }

    @Override
    public void onClickNo() {
        // Dismisses the dialog with no further action and clears isExpireCall, so a later Yes does
        // not open the chat.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTrnsaction = supportFragmentManager.beginTransaction();
            fragmentTrnsaction.remove(fragment);
            fragmentTrnsaction.commit();
            fragment = null;
            isExpireCall=false;
            enableFocusOFUI();
        }
    }

    /**
     * Reads the support phone and website, using built-in defaults when they are missing. It
     * blocks focus on the main controls and sets isExpireCall before adding the dialog.
     * commitAllowingStateLoss is used because this runs from the network callback, which may
     * arrive after the activity's state is saved, when commit would throw.
     */
    public void showAccountExpiryDialog(){
        phone = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Phone, "+91 0000000000");
        String url = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
        disableFocusOFUI();
        isExpireCall=true;
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n"+url+" or  What's APP "+phone);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Uses the same overlay as the expired dialog but leaves isExpireCall false, so Yes only
     * closes it. The message uses the day count as given: 3 gives "expire in 3 days".
     */
    public void showAccountExpiryDateDialog(int daysRemaining){
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in "+daysRemaining+" days.");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        // Only shows a warning when there is no connection; the screen still resumes, and the
        // addID call from onCreate is not repeated.
        if(!Utils.checkConnection(this)){
            Toast.makeText(UserAccount.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();

        }
        super.onResume();
    }
}
