/*
 * Turns M3U text into an M3UPlaylist in one pass over its lines. An #EXTINF line makes parseInfo
 * build a pending M3UItem, and the next usable line gives its URL and commits it. Only one entry
 * is pending at a time, so a second #EXTINF before any URL replaces the first. An entry with no
 * URL before the end of the stream is dropped. Other "#" lines, such as #EXTM3U, are skipped.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an extended M3U file. Each "#EXTINF:-1 key="value" ...,Name" line starts an entry (the
 * name may hold commas); its URL is the next line that is neither empty nor a "#" line.
 * Attributes read: tvg-logo, group-title, tvg-type (live|movie|series), tvg-season and
 * tvg-episodes (space-separated URLs).
 */
public class M3UParser {
    private static final String EXTINF = "#EXTINF";
    /**
     * Matches key="value" pairs only. Values cannot contain a double quote, and an attribute
     * written without quotes is not matched.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");

    /** Reads the whole stream and closes it. */
    public M3UPlaylist parseFile(InputStream inputStream) throws IOException {
        M3UPlaylist playlist = new M3UPlaylist();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            // The pending entry that still waits for its URL. It is null when no #EXTINF is open,
            // so URL lines outside an entry are ignored.
            M3UItem item = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Removes a byte order mark, which would otherwise stop the first line from
                // starting with #EXTINF, then trims spaces.
                line = line.replace("\uFEFF", "").trim();
                // The check is case-sensitive, so a lower-case "#extinf" line is not taken as an
                // entry.
                if (line.startsWith(EXTINF)) {
                    item = parseInfo(line);
                } else if (item != null && !line.isEmpty() && !line.startsWith("#")) {
                    item.setItemUrl(line);
                    playlist.addItem(item);
                    // Clearing the pending entry means a second URL line after an entry is
                    // ignored.
                    item = null;
                }
            }
        }
        return playlist;
    }

    private M3UItem parseInfo(String line) {
        M3UItem item = new M3UItem();
        // the name follows the first comma outside the quoted attribute values
        int comma = -1;
        boolean quoted = false;
        for (int i = 0; i < line.length() && comma < 0; i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                comma = i;
            }
        }
        // With no unquoted comma the whole line is scanned for attributes and the name keeps its
        // "" default.
        String attributes = comma >= 0 ? line.substring(0, comma) : line;
        if (comma >= 0) {
            item.setItemName(line.substring(comma + 1).trim());
        }
        Matcher m = ATTRIBUTE.matcher(attributes);
        while (m.find()) {
            String value = m.group(2).trim();
            // Keys match in any case, so TVG-LOGO works too. Unknown keys are ignored. A repeated
            // key overwrites the earlier value, except tvg-episodes, whose URLs add up.
            switch (m.group(1).toLowerCase(Locale.ROOT)) {
                case "tvg-logo":
                    item.setItemIcon(value);
                    break;
                case "group-title":
                    item.setCategory(value);
                    break;
                case "tvg-type":
                    // An empty tvg-type keeps the "live" default. Any other value is lower-cased
                    // but not checked against live, movie or series.
                    if (!value.isEmpty()) {
                        item.setStreamType(value.toLowerCase(Locale.ROOT));
                    }
                    break;
                case "tvg-season":
                    item.setSeasonName(value);
                    break;
                case "tvg-episodes":
                    // Splits on runs of whitespace. An empty value splits into one empty string,
                    // which the check skips, so the list stays empty.
                    for (String url : value.split("\\s+")) {
                        if (!url.isEmpty()) {
                            item.addEpisode(url);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return item;
    }
}
