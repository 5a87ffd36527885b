package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.databinding.DialogChangePlaylistExpireAccountBinding;

/**
 * Shows a title and a message (account or playlist expired, resume playback...). OK calls the
 * host's onClickYes, Cancel its onClickNo.
 */
public class ExpireAccountChangePlayListDialogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DialogClickInteface dialogClickInteface;

    public ExpireAccountChangePlayListDialogsFragment() {
        // Required empty public constructor
    }

    public static ExpireAccountChangePlayListDialogsFragment newInstance(String title, String message) {
        ExpireAccountChangePlayListDialogsFragment fragment = new ExpireAccountChangePlayListDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogChangePlaylistExpireAccountBinding binding = DialogChangePlaylistExpireAccountBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            binding.tvTitle.setText(getArguments().getString(ARG_PARAM1));
            binding.tvMsg.setText(getArguments().getString(ARG_PARAM2));
        }
        binding.layBg.setOnTouchListener((v, event) -> true);
        binding.btnOk.setOnClickListener(v -> {
            if (dialogClickInteface != null) {
                dialogClickInteface.onClickYes("");
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            if (dialogClickInteface != null) {
                dialogClickInteface.onClickNo();
            }
        });
        binding.btnOk.requestFocus();
        return binding.getRoot();
    }
}
