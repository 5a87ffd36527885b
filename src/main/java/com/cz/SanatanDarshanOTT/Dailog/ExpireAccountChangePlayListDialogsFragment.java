/*
 * Fills the title and message from the two arguments and consumes touches on the background. OK
 * and Cancel go to the inherited clickYes and clickNo.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.SanatanDarshanOTT.databinding.DialogChangePlaylistExpireAccountBinding;

/**
 * Shows a title and a message (account or playlist expired, resume playback...). OK calls the
 * host's onClickYes, Cancel its onClickNo.
 */
public class ExpireAccountChangePlayListDialogsFragment extends OverlayFragment {
    public static ExpireAccountChangePlayListDialogsFragment newInstance(String title, String message) {
        return withArguments(new ExpireAccountChangePlayListDialogsFragment(), title, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogChangePlaylistExpireAccountBinding binding = DialogChangePlaylistExpireAccountBinding.inflate(inflater, container, false);
        // Without arguments, both texts keep the layout's default text.
        if (getArguments() != null) {
            binding.tvTitle.setText(getArguments().getString(ARG_PARAM1));
            binding.tvMsg.setText(getArguments().getString(ARG_PARAM2));
        }
        binding.layBg.setOnTouchListener((v, event) -> true);
        // The key is always empty, the same as in the exit dialog.
        binding.btnOk.setOnClickListener(v -> clickYes(""));
        binding.btnCancel.setOnClickListener(v -> clickNo());
        // Focus starts on OK, unlike the exit dialog, so a single select confirms.
        binding.btnOk.requestFocus();
        return binding.getRoot();
    }
}
