package com.bumptech.glide.load.engine;

/**
 * A pooled resource holder, made by TypeDispatcher's object factory (type 11). Glide's own
 * LockedResource and its constructor are package-private, so it cannot be made from outside.
 */
public final class c0_2 {
}
