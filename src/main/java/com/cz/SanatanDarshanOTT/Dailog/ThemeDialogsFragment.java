/*
 * Shows a theme picker in a centered panel that takes 80% of each screen dimension, with the
 * current theme's image drawn behind it. The fallback background URL is built from a JSON response
 * cached in SharedPrefs, and any URL saved under "CURRENT_THEME" takes its place. Themes come from
 * the static Constant.listTheme and appear in a three-column grid, with the saved theme
 * preselected and scrolled into view. Tapping a theme saves its URL and reports the position to
 * the host, and the close button reports null. Both click handlers read the host listener only
 * when clicked, so it can be attached in onActivityCreated, after the view is built.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.cz.SanatanDarshanOTT.Adapter.AdapterHideFilmsCategory;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideLiveTvCategory;
import com.cz.SanatanDarshanOTT.Adapter.ThemeAdapter;
import com.cz.SanatanDarshanOTT.Model.ThemeResponse;
import com.cz.SanatanDarshanOTT.Model.response.CustomBaseUrlResponse;
import com.cz.SanatanDarshanOTT.Model.response.HomepageIcon;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ThemeDialogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    public DialogClickInteface dialogClickInteface;
    private TinyDB tinydb;
    private RecyclerView rvList;
    /**
     * Points at the same list object as Constant.listTheme rather than a copy.
     */
    private List<ThemeResponse.Theme> listTheme;

    public ThemeDialogsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set only when the host activity implements DialogClickInteface.
        // Otherwise it stays null: the close button does nothing and a tap only saves the theme.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }
    /**
     * The arguments Bundle keeps both strings across fragment re-creation, and onCreate reads them
     * back.
     */
    public static ThemeDialogsFragment newInstance(String param1, String param2) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The context is not stored, so this builds the same fragment as the two-argument factory.
     */
    public static ThemeDialogsFragment newInstance(String param1, String param2, Context context) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the plain constructor is used, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_change_theme, container, false);
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root takes focus first, and focus moves to the grid at the end of this method.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // A 1920x1080 display gives a 1536x864 panel.
        final int DIALOG_WIDTH = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        final int DIALOG_HEIGHT = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);

        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        rvList = view.findViewById(R.id.rv_list);
        tinydb = new TinyDB(getActivity());

        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        String sharedPreDynamicBaseUrlStr = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Type responseType = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        // Gson returns null for a null or empty string, so with no cached response the check below
        // leaves fileUrl empty.
        CustomBaseUrlResponse sharedPreDynamicBaseUrl = new Gson().fromJson(sharedPreDynamicBaseUrlStr, responseType);
        String fileUrl = "";
        // Only the first homepage icon is used, and fileUrl is set only when both the base URL and
        // its image name are non-empty, e.g. "b" and "c.jpg" give "b/c.jpg".
        if (sharedPreDynamicBaseUrl != null && sharedPreDynamicBaseUrl.getUserdetails() != null
                && sharedPreDynamicBaseUrl.getUserdetails().getHomepageIcons() != null && sharedPreDynamicBaseUrl.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = sharedPreDynamicBaseUrl.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon!=null){
                String url = sharedPreDynamicBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs();
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(homepageIcon.getBgImg())) {
                        fileUrl = new StringBuilder().append(url).append("/").append(homepageIcon.getBgImg()).toString();
                    }
                }

            }
        }
        // A saved theme wins, and fileUrl, which may be empty, is only the default when nothing is
        // saved.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", fileUrl);
        // main_bg shows while loading and whenever the load fails, including for an empty URL.
        Glide.with(getActivity()).load(currentTheme)
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);
        // Returning true consumes every touch on the backdrop, so it does not reach views beneath
        // the panel.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close sends null while a theme tap sends its position, which lets the host tell
                // the two apart.
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes(null);
                }
            }
        });


        listTheme = Constant.listTheme;
        int selectedPosition = -1;
        // Matching is by exact URL, so a fallback or unknown URL leaves selectedPosition at -1 and
        // nothing preselected or scrolled.
        if (!TextUtils.isEmpty(currentTheme)) {
            for (int i = 0; i < listTheme.size(); i++) {
                if (listTheme.get(i).getUrl().equals(currentTheme)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        ThemeAdapter themeAdapter = new ThemeAdapter(getContext(), listTheme, selectedPosition);
        themeAdapter.setOnClickListener(new ThemeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ThemeResponse.Theme model, boolean isClick) {
                // The URL is saved before the host is told, so a host reading "CURRENT_THEME" sees
                // the new value; tapping the third tile sends "2".
                SharedPrefs.save(getContext(), "CURRENT_THEME", model.getUrl());
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes("" + position);
                }
            }
        });
        rvList.setAdapter(themeAdapter);
        // With seven themes the grid shows rows of 3, 3 and 1.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (selectedPosition != -1) {
            rvList.scrollToPosition(selectedPosition);
        }

        // These params and CENTER_IN_PARENT only apply if lay_dialog's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DIALOG_WIDTH, DIALOG_HEIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layDialog.setLayoutParams(layoutParams);
        rvList.requestFocus();
    }
}
