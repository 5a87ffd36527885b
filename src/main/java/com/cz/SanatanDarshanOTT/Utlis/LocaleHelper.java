/*
 * Builds a context whose resources use a given language. onAttach takes the stored choice, or the
 * caller's default, while setLocale stores a new choice first. Both copy the current configuration
 * and return a new context, leaving the passed one unchanged.
 */
package com.cz.SanatanDarshanOTT.Utlis;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language chosen in Settings to a screen's context. The choice is stored under
 * "language"; a screen without a stored choice uses the default it passes.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "language";

    public static Context onAttach(Context context, String defaultLanguage) {
        return updateResources(context, SharedPrefs.getString(context, SELECTED_LANGUAGE, defaultLanguage));
    }

    /** Stores the language and returns the context in it. */
    public static Context setLocale(Context context, String language) {
        SharedPrefs.save(context, SELECTED_LANGUAGE, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, so formatting elsewhere follows the choice
        // too, not just this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Right-to-left languages flip the layout as well.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
