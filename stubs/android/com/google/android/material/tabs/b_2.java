package com.google.android.material.tabs;

/**
 * Marker that MediaHelper implements (a tab-selection listener type of Material); no member is used,
 * and no public Material type of this name exists.
 */
public interface b_2 {
}
