package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaMetadataRetriever;

/**
 * Points a MediaMetadataRetriever at a data source (Glide's own such interface in VideoDecoder is
 * package-private).
 */
public interface z_2 {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
