/*
 * Loads the hide list stored under listKey and picks an adapter by listKey. Each adapter gets the
 * shared Constant category list and that hide list. Every row toggle goes through saveHidden,
 * which edits the list in place and writes all of it back. There is no confirm step, so closing
 * the dialog keeps every toggle already made.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cz.SanatanDarshanOTT.Adapter.AdapterHideFilmsCategory;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideLiveTvCategory;
import com.cz.SanatanDarshanOTT.Adapter.AdapterHideSeriesCategory;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.TinyDB;
import com.cz.SanatanDarshanOTT.databinding.DialogCategoriesBinding;

import java.util.ArrayList;

/**
 * Lists the current playlist's categories of one kind with a hide box each. The TinyDB key it is
 * given names the kind ("liveList", "filmsList", else series) and is where the hidden names are
 * saved, at each tick or untick; the list screens read them from there. BACK closes it (the host).
 */
public class HidePlaylistDialogsFragment extends OverlayFragment {
    /**
     * Comes from ARG_PARAM1. It is null without arguments, and because the comparisons put the
     * literal first, a null key falls into the series branch without throwing.
     */
    private String listKey;
    private ArrayList<String> hideList;
    private TinyDB tinydb;

    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        return withArguments(new HidePlaylistDialogsFragment(), param1, param2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the first argument is read; the second is never used here.
            listKey = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogCategoriesBinding binding = DialogCategoriesBinding.inflate(inflater, container, false);
        binding.lyHide.setOnTouchListener((v, event) -> true);
        tinydb = new TinyDB(requireContext());
        hideList = tinydb.getListString(listKey);
        binding.rvHideCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        if ("liveList".equals(listKey)) {
            AdapterHideLiveTvCategory adapter = new AdapterHideLiveTvCategory(getContext(), Constant.liveCategoryArrayList, hideList);
            adapter.setOnClickListener((position, category, isHide) -> saveHidden(category.getCategory_name(), isHide));
            binding.rvHideCategory.setAdapter(adapter);
        } else if ("filmsList".equals(listKey)) {
            AdapterHideFilmsCategory adapter = new AdapterHideFilmsCategory(getContext(), Constant.filmCategoryArrayList, hideList);
            adapter.setOnClickListener((position, category, isHide) -> saveHidden(category.getCategory_name(), isHide));
            binding.rvHideCategory.setAdapter(adapter);
        } else {
            AdapterHideSeriesCategory adapter = new AdapterHideSeriesCategory(getContext(), Constant.seriesCategoryArrayList, hideList);
            adapter.setOnClickListener((position, category, isHide) -> saveHidden(category.getCategory_name(), isHide));
            binding.rvHideCategory.setAdapter(adapter);
        }
        // Focus goes to the list so D-pad users can start ticking at once.
        binding.rvHideCategory.requestFocus();
        return binding.getRoot();
    }

    /** The rows tick names ignoring case, so an untick drops every spelling of the name. */
    private void saveHidden(String name, boolean isHide) {
        // First drops every case variant of the name, such as "News" and "NEWS". A tick therefore
        // never adds a duplicate, and an untick leaves no variant behind.
        hideList.removeIf(hidden -> hidden.equalsIgnoreCase(name));
        if (isHide) {
            hideList.add(name);
        }
        tinydb.putListString(listKey, hideList);
    }
}
