package com.bumptech.glide.manager;

/**
 * Marker that TypeDispatcher implements; no member is used.
 */
public interface h_2 {
}
