/*
 * Wraps the splash activity layout so that its child views can be used as typed fields without
 * repeated lookups. Creation runs one way: either inflate overload inflates the layout resource
 * and may attach it to a parent, then bind resolves every child by resource ID and hands the
 * results to the private constructor. bind checks the children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID, so an instance
 * only exists when every listed view was found. The root view must be a FrameLayout; it is kept
 * both as the value returned by getRoot and as the lay field.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds one final reference per identified view in the layout. Instances are built only through
 * bind, so in any instance every field has been set once and none is null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; getRoot returns it, and bind also stores this same
   * object in lay.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child views are public final fields so callers read them directly; each is assigned once in
   * the constructor and never reassigned.
   */
  @NonNull
  public final ImageView back;

  /**
   * The views named as buttons are declared as TextView, so listeners and styling on them go
   * through the TextView API.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final TextView btnOkay1;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnRefresh1;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clScannerView;

  @NonNull
  public final ConstraintLayout clScannerViewLogin;

  @NonNull
  public final MaterialDivider d1;

  @NonNull
  public final MaterialDivider d2;

  /**
   * The three EditText fields are the input views; entered text lives in these views, and the
   * binding keeps no copy of it.
   */
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextSellerId;

  @NonNull
  public final EditText editTextUserId;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSplashIcon;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final ImageView ivScannerLogin;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so lay and getRoot() refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout lay;

  @NonNull
  public final LinearLayout layLoggedInUi;

  @NonNull
  public final ConstraintLayout layLogin;

  @NonNull
  public final LinearLayout layNoDataUi;

  @NonNull
  public final LinearLayout liMainView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout login;

  @NonNull
  public final CardView materialCardView2;

  @NonNull
  public final CardView materialCardView3;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLogin;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvExpireText;

  @NonNull
  public final TextView tvExpireText1;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintLogin;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitleScanner;

  @NonNull
  public final TextView tvTitleScannerLogin;

  @NonNull
  public final TextView tvUploadList;

  @NonNull
  public final TextView tvUploadListLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWebsite2;

  @NonNull
  public final TextView tvWebsite3;

  @NonNull
  public final TextView txtLogin;

  /**
   * Private so that bind is the only way to create an instance; it stores each argument unchanged
   * and does no checks of its own, relying on bind having rejected any missing view.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnLogin, @NonNull TextView btnLogout, @NonNull TextView btnOkay,
      @NonNull TextView btnOkay1, @NonNull TextView btnRefresh, @NonNull TextView btnRefresh1,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clScannerView,
      @NonNull ConstraintLayout clScannerViewLogin, @NonNull MaterialDivider d1,
      @NonNull MaterialDivider d2, @NonNull EditText editTextPassword,
      @NonNull EditText editTextSellerId, @NonNull EditText editTextUserId,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBg, @NonNull ImageView imgLogo,
      @NonNull ImageView imgSplashIcon, @NonNull ImageView ivScanner,
      @NonNull ImageView ivScannerLogin, @NonNull FrameLayout lay,
      @NonNull LinearLayout layLoggedInUi, @NonNull ConstraintLayout layLogin,
      @NonNull LinearLayout layNoDataUi, @NonNull LinearLayout liMainView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout login,
      @NonNull CardView materialCardView2, @NonNull CardView materialCardView3,
      @NonNull ProgressBar progressLogin, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionLogin,
      @NonNull TextView tvDeviceKey, @NonNull TextView tvExpireText,
      @NonNull TextView tvExpireText1, @NonNull TextView tvHint, @NonNull TextView tvHintLogin,
      @NonNull TextView tvMacAddress, @NonNull TextView tvPassword,
      @NonNull TextView tvTitleScanner, @NonNull TextView tvTitleScannerLogin,
      @NonNull TextView tvUploadList, @NonNull TextView tvUploadListLogin,
      @NonNull TextView tvUserId, @NonNull TextView tvWebsite2, @NonNull TextView tvWebsite3,
      @NonNull TextView txtLogin) {
    // Many parameters share the TextView type, so the compiler cannot catch two swapped arguments;
    // the argument order in bind must follow this parameter list exactly, or fields would point at
    // the wrong views.
    this.rootView = rootView;
    this.back = back;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnOkay = btnOkay;
    this.btnOkay1 = btnOkay1;
    this.btnRefresh = btnRefresh;
    this.btnRefresh1 = btnRefresh1;
    this.clMainContent = clMainContent;
    this.clScannerView = clScannerView;
    this.clScannerViewLogin = clScannerViewLogin;
    this.d1 = d1;
    this.d2 = d2;
    this.editTextPassword = editTextPassword;
    this.editTextSellerId = editTextSellerId;
    this.editTextUserId = editTextUserId;
    this.frameContainer = frameContainer;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.imgSplashIcon = imgSplashIcon;
    this.ivScanner = ivScanner;
    this.ivScannerLogin = ivScannerLogin;
    this.lay = lay;
    this.layLoggedInUi = layLoggedInUi;
    this.layLogin = layLogin;
    this.layNoDataUi = layNoDataUi;
    this.liMainView = liMainView;
    this.linearLayout = linearLayout;
    this.login = login;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.progressLogin = progressLogin;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDescription = tvDescription;
    this.tvDescriptionLogin = tvDescriptionLogin;
    this.tvDeviceKey = tvDeviceKey;
    this.tvExpireText = tvExpireText;
    this.tvExpireText1 = tvExpireText1;
    this.tvHint = tvHint;
    this.tvHintLogin = tvHintLogin;
    this.tvMacAddress = tvMacAddress;
    this.tvPassword = tvPassword;
    this.tvTitleScanner = tvTitleScanner;
    this.tvTitleScannerLogin = tvTitleScannerLogin;
    this.tvUploadList = tvUploadList;
    this.tvUploadListLogin = tvUploadListLogin;
    this.tvUserId = tvUserId;
    this.tvWebsite2 = tvWebsite2;
    this.tvWebsite3 = tvWebsite3;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root rather than looking it up, so repeated calls give the same object;
    // the return type narrows ViewBinding's View to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: with a null parent, LayoutInflater has no container to build layout
    // parameters from, so the root's layout_ attributes in the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate with true would return
    // the parent instead of the new view; the parent is still passed so the root's layout_
    // attributes become layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view, not the parent, is handed to bind, which can still throw if a required
    // child is absent; the view is added before binding, so when attaching it stays in the parent
    // in that case.
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block used as a jump target: each break skips the remaining lookups and the return,
    // falling through to the error code with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order and only the first missing view is reported. For example,
      // if the layout lacked both tv_hint and tv_mac_address, every check up to tv_expire_text1
      // would pass, the tv_hint check would break out with id set to R.id.tv_hint, and
      // tv_mac_address would never be checked.
      id = R.id.back;
      // findChildViewById searches only under the root's children, never the root itself. Its
      // generic result is cast to the declared type at this assignment, so a view with this ID but
      // another class raises ClassCastException instead of yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btn_okay1;
      TextView btnOkay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay1 == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_refresh1;
      TextView btnRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh1 == null) {
        break missingId;
      }

      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_scanner_view;
      ConstraintLayout clScannerView = ViewBindings.findChildViewById(rootView, id);
      if (clScannerView == null) {
        break missingId;
      }

      id = R.id.cl_scanner_view_login;
      ConstraintLayout clScannerViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (clScannerViewLogin == null) {
        break missingId;
      }

      id = R.id.d1;
      MaterialDivider d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      MaterialDivider d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_seller_id;
      EditText editTextSellerId = ViewBindings.findChildViewById(rootView, id);
      if (editTextSellerId == null) {
        break missingId;
      }

      id = R.id.editText_user_id;
      EditText editTextUserId = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserId == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_splash_icon;
      ImageView imgSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashIcon == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.iv_scanner_login;
      ImageView ivScannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerLogin == null) {
        break missingId;
      }

      // The root's own ID cannot be found by findChildViewById, which searches below the root, so
      // the root is cast directly; a root that is not a FrameLayout fails here with
      // ClassCastException, unless an earlier lookup has already broken out.
      FrameLayout lay = (FrameLayout) rootView;

      id = R.id.lay_logged_in_ui;
      LinearLayout layLoggedInUi = ViewBindings.findChildViewById(rootView, id);
      if (layLoggedInUi == null) {
        break missingId;
      }

      id = R.id.lay_login;
      ConstraintLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.lay_no_data_ui;
      LinearLayout layNoDataUi = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataUi == null) {
        break missingId;
      }

      id = R.id.li_main_view;
      LinearLayout liMainView = ViewBindings.findChildViewById(rootView, id);
      if (liMainView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // login is a FrameLayout while layLogin is a ConstraintLayout; each lookup's declared type
      // has to match the class used in the layout.
      id = R.id.login;
      FrameLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      CardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      CardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_login;
      TextView tvDescriptionLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLogin == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      id = R.id.tv_expire_text;
      TextView tvExpireText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireText == null) {
        break missingId;
      }

      id = R.id.tv_expire_text1;
      TextView tvExpireText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireText1 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_login;
      TextView tvHintLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLogin == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_title_scanner;
      TextView tvTitleScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScanner == null) {
        break missingId;
      }

      id = R.id.tv_title_scanner_login;
      TextView tvTitleScannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScannerLogin == null) {
        break missingId;
      }

      id = R.id.tv_upload_list;
      TextView tvUploadList = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadList == null) {
        break missingId;
      }

      id = R.id.tv_upload_list_login;
      TextView tvUploadListLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadListLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_website2;
      TextView tvWebsite2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite2 == null) {
        break missingId;
      }

      id = R.id.tv_website3;
      TextView tvWebsite3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite3 == null) {
        break missingId;
      }

      // Last lookup; if it passes, no break has run and control reaches the constructor call
      // below.
      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the root field, giving
      // the same object as lay, and the arguments follow the constructor's parameter order.
      return new ActivitySplashBinding((FrameLayout) rootView, back, btnLogin, btnLogout, btnOkay,
          btnOkay1, btnRefresh, btnRefresh1, clMainContent, clScannerView, clScannerViewLogin, d1,
          d2, editTextPassword, editTextSellerId, editTextUserId, frameContainer, imgBg, imgLogo,
          imgSplashIcon, ivScanner, ivScannerLogin, lay, layLoggedInUi, layLogin, layNoDataUi,
          liMainView, linearLayout, login, materialCardView2, materialCardView3, progressLogin,
          textView2, textView3, tvDescription, tvDescriptionLogin, tvDeviceKey, tvExpireText,
          tvExpireText1, tvHint, tvHintLogin, tvMacAddress, tvPassword, tvTitleScanner,
          tvTitleScannerLogin, tvUploadList, tvUploadListLogin, tvUserId, tvWebsite2, tvWebsite3,
          txtLogin);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; in
    // the case traced above, the message would end with id/tv_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
