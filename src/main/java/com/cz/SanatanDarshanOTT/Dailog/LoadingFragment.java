/*
 * Inflates the loading layout as a fragment view. The two string arguments go into its bundle
 * through OverlayFragment.withArguments, but nothing here reads them.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.SanatanDarshanOTT.databinding.DialogLoadingBinding;

/**
 * Loading overlay: covers the screen and takes every touch and key until it is removed.
 */
public class LoadingFragment extends OverlayFragment {
    public static LoadingFragment newInstance(String param1, String param2) {
        return withArguments(new LoadingFragment(), param1, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(inflater, container, false);
        // Returning true marks every touch event as handled, so none passes on to views
        // underneath.
        binding.layBg.setOnTouchListener((v, event) -> true);
        // Taking focus here moves key and D-pad focus off the screen behind while the overlay
        // shows.
        binding.layBg.requestFocus();
        return binding.getRoot();
    }
}
