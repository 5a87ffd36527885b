/*
 * Shows the search-bar overlay and wires its two buttons to OverlayFragment's clickYes and
 * clickNo. Both are no-ops when the host activity supplies no listener, so the buttons then only
 * close nothing and send nothing.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.SanatanDarshanOTT.databinding.DialogSearchBarBinding;

/**
 * Search bar: Search hands the typed text to the host's onClickYes, Cancel calls its onClickNo.
 */
public class SearchDialogsFragment extends OverlayFragment {
    public static SearchDialogsFragment newInstance(String param1, String param2) {
        return withArguments(new SearchDialogsFragment(), param1, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogSearchBarBinding binding = DialogSearchBarBinding.inflate(inflater, container, false);
        // Consuming every touch on the background keeps taps from reaching the screen behind the
        // bar.
        binding.layBg.setOnTouchListener((v, event) -> true);
        // The text is read at click time, so an empty field sends "" rather than skipping the
        // call.
        binding.btnSearch.setOnClickListener(v -> clickYes(binding.edtSearch.getText().toString()));
        binding.btnCancel.setOnClickListener(v -> clickNo());
        // Focusing the text field lets the user start typing at once.
        binding.edtSearch.requestFocus();
        return binding.getRoot();
    }
}
