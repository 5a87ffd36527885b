/*
 * Inflates the exit layout and blocks touches on its background. OK goes to clickYes with an empty
 * key and Cancel to clickNo.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.SanatanDarshanOTT.databinding.DialogExitBinding;

/**
 * Asks whether to leave the app: OK calls the host's onClickYes, Cancel its onClickNo.
 */
public class ExitDialogsFragment extends OverlayFragment {
    public static ExitDialogsFragment newInstance(String param1, String param2) {
        return withArguments(new ExitDialogsFragment(), param1, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogExitBinding binding = DialogExitBinding.inflate(inflater, container, false);
        binding.layBg.setOnTouchListener((v, event) -> true);
        binding.btnOk.setOnClickListener(v -> clickYes(""));
        binding.btnCancel.setOnClickListener(v -> clickNo());
        // Focus starts on Cancel, so pressing select at once keeps the app open.
        binding.btnCancel.requestFocus();
        return binding.getRoot();
    }
}
