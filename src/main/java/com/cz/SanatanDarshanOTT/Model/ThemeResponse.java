/*
 * Has no setters and no constructor, so its private fields can only be filled reflectively. themes
 * stays null when nothing fills it.
 */
package com.cz.SanatanDarshanOTT.Model;

import java.util.List;

/** Reply of getThemes: background images the user can pick. */
public class ThemeResponse {
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }

    public static class Theme {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
