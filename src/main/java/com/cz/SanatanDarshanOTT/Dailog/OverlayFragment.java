/*
 * Base for the overlay fragments. A static helper packs two strings into the argument bundle. Once
 * the activity exists, the host's listener is picked up so that button handlers in subclasses can
 * forward answers to it. clickYes and clickNo do nothing when no listener was found, so an overlay
 * can sit in any activity.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;

/**
 * What the overlay fragments share: their two string arguments, and the host's
 * DialogClickInteface, taken from the activity when it implements it (as ThemeDialogsFragment does).
 */
public abstract class OverlayFragment extends Fragment {
    /**
     * Keys under which withArguments stores the two strings in the fragment's argument bundle.
     */
    static final String ARG_PARAM1 = "param1";
    static final String ARG_PARAM2 = "param2";

    /**
     * Null until onActivityCreated runs, and it stays null when the activity does not implement
     * the interface.
     */
    public DialogClickInteface dialogClickInteface;

    /**
     * Generic, so each subclass's newInstance gets its own type back. A null string is stored as a
     * null entry.
     */
    static <T extends Fragment> T withArguments(T fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instanceof check leaves the listener null for other hosts instead of throwing
        // ClassCastException.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    void clickYes(String value) {
        if (dialogClickInteface != null) {
            dialogClickInteface.onClickYes(value);
        }
    }

    void clickNo() {
        if (dialogClickInteface != null) {
            dialogClickInteface.onClickNo();
        }
    }
}
