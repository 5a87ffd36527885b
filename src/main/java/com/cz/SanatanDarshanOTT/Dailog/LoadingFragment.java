package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.databinding.DialogLoadingBinding;

/**
 * Loading overlay: covers the screen and takes every touch and key until it is removed.
 */
public class LoadingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public LoadingFragment() {
        // Required empty public constructor
    }

    public static LoadingFragment newInstance(String param1, String param2) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(inflater, container, false);
        binding.layBg.setOnTouchListener((v, event) -> true);
        binding.layBg.requestFocus();
        return binding.getRoot();
    }
}
