package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.SanatanDarshanOTT.Utlis.DialogClickInteface;
import com.cz.SanatanDarshanOTT.databinding.DialogSearchBarBinding;

/**
 * Search bar: Search hands the typed text to the host's onClickYes, Cancel calls its onClickNo.
 */
public class SearchDialogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DialogClickInteface dialogClickInteface;

    public SearchDialogsFragment() {
        // Required empty public constructor
    }

    public static SearchDialogsFragment newInstance(String param1, String param2) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        DialogSearchBarBinding binding = DialogSearchBarBinding.inflate(inflater, container, false);
        binding.layBg.setOnTouchListener((v, event) -> true);
        binding.btnSearch.setOnClickListener(v -> {
            if (dialogClickInteface != null) {
                dialogClickInteface.onClickYes(binding.edtSearch.getText().toString());
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            if (dialogClickInteface != null) {
                dialogClickInteface.onClickNo();
            }
        });
        binding.edtSearch.requestFocus();
        return binding.getRoot();
    }
}
