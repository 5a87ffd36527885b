/*
 * Pairs each language row with the code at the same index and gives every row its own click
 * handler. On click, the code is saved first and then passed to the inherited clickYes.
 */
package com.cz.SanatanDarshanOTT.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.SanatanDarshanOTT.Utlis.LocaleHelper;
import com.cz.SanatanDarshanOTT.databinding.DialogLanguageBinding;

/**
 * Lists 29 languages. A pick stores its code with LocaleHelper, where the attachBaseContext of
 * Home and Settings reads it, and calls the host's onClickYes with the code.
 */
public class ChangeLangaugeDialogsFragment extends OverlayFragment {
    public static ChangeLangaugeDialogsFragment newInstance(String param1, String param2) {
        return withArguments(new ChangeLangaugeDialogsFragment(), param1, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLanguageBinding binding = DialogLanguageBinding.inflate(inflater, container, false);
        // The root consumes every touch, so taps do not reach the screen beneath the overlay.
        binding.layDialog.setOnTouchListener((v, event) -> true);
        TextView[] languages = {binding.txtAlbanian, binding.txtArabic, binding.txtBulgarian,
                binding.txtCebuano, binding.txtChinese, binding.txtDanish, binding.txtDutch,
                binding.txtEnglish, binding.txtEsperanto, binding.txtFrench, binding.txtGerman,
                binding.txtGreek, binding.txtHindi, binding.txtIcelandic, binding.txtIndonesia,
                binding.txtItalian, binding.txtLatin, binding.txtMalay, binding.txtPolish,
                binding.txtPortuguese, binding.txtRussian, binding.txtSLOVENIAN, binding.txtSerbian,
                binding.txtSlovakian, binding.txtSpanish, binding.txtThai, binding.txtTurkish,
                binding.txtUkraine, binding.txtVietnamese};
        // Must match languages in order and length, since codes[i] belongs to languages[i]; for
        // example, index 7 is txtEnglish with "en". A shorter array would throw inside the loop.
        String[] codes = {"sq", "ar", "bg", "ceb", "zh", "da", "nl", "en", "eo", "fr", "de", "el",
                "hi", "is", "id", "it", "la", "ms", "pl", "pt", "ru", "sl", "sr", "sk", "es", "th",
                "tr", "uk", "vi"};
        for (int i = 0; i < languages.length; i++) {
            // Copied into a local so that each lambda captures its own code; the loop index is not
            // effectively final.
            String code = codes[i];
            languages[i].setOnClickListener(v -> {
                // The locale is stored before the host is told, so anything the host does in
                // onClickYes already reads the new code.
                LocaleHelper.setLocale(requireContext(), code);
                clickYes(code);
            });
        }
        // English takes the first focus whatever language is currently stored.
        binding.txtEnglish.requestFocus();
        return binding.getRoot();
    }
}
