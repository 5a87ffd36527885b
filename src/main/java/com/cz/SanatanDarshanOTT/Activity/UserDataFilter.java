/*
 * Wraps ChangeServerActivity.isAdminPlaylist as a raw Predicate over MDUserData.
 */
package com.cz.SanatanDarshanOTT.Activity;

import com.cz.SanatanDarshanOTT.Model.MDUserData;

import java.util.function.Predicate;

public final class UserDataFilter implements Predicate {
    @Override
    public final boolean test(Object userData) {
        // Any argument that is not an MDUserData throws ClassCastException here.
        return ChangeServerActivity.isAdminPlaylist((MDUserData) userData);
    }
}
