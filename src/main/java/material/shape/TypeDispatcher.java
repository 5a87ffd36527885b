/*
 * A single class that implements many Glide, ExoPlayer and AndroidX callback interfaces, choosing
 * behaviour in several of them from the int type given at construction. create() returns
 * RequestOptions for type 26, a c0_2 for type 11 and an ArrayList otherwise. build() picks a
 * loader for types 14, 18 and 19, or a default loader. encode() writes a ByteBuffer for type 15
 * and a GIF's buffer otherwise. The extractor callbacks accept only type 0, while the disk cache,
 * lifecycle, file opener and error handler behave the same for every type.
 */
package material.shape;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.cache.DiskCache;

import callback.IndexedCallback;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.z_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.bumptech.glide.load.resource.gif.GifDrawable;


import loader.ConverterLoader;
import loader.DelegatingLoader;
import com.bumptech.glide.load.model.FileLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import com.bumptech.glide.load.model.GlideUrl;
import loader.UrlStreamLoader;

import com.bumptech.glide.util.pool.FactoryPools;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypeDispatcher implements ViewModelProvider.Factory, FactoryPools.Factory, DiskCache, GlideExecutor.UncaughtThrowableStrategy, LoaderFactory, Encoder, FileLoader.FileOpener, z_2, ResourceEncoder, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.manager.h_2, ExtractorOutput {
    
    public static TypeDispatcher instance;
    /**
     * The branch selector for create, build, encode, initialize and the extractor callbacks;
     * values with no case fall to each switch's default.
     */
    public int type;

    /**
     * For example, (0, 0) to (10, 5) gives a path with one straight segment and no closing line.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls) {
        try {
            return (ViewModel) cls.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    @Override
    public void endTracks() {
        // Only type 0 accepts this call, as in seekMap and track; every other type throws.
        switch (type) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener lifecycleListeningLifecycle) {
        // Calls onStart at once and keeps no reference, so the listener never gets later lifecycle
        // calls from here, and removeListener has nothing to undo.
        lifecycleListeningLifecycle.onStart();
    }

    @Override
    public boolean encode(Object obj, File destinationFile, Options options) {
        switch (type) {
            case 15:
                // Type 15 expects obj to be a ByteBuffer; every other type expects a Resource
                // holding a GifDrawable, and anything else fails on the cast.
                ByteBuffer buffer = (ByteBuffer) obj;
                try {
                    ByteBufferUtil.toFile(buffer, destinationFile);
                    return true;
                } catch (IOException e) {
                    // The result is false whether or not anything is logged.
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                        return false;
                    }
                    return false;
                }
            default:
                GifDrawable data = (GifDrawable) ((Resource) obj).get();
                try {
                    // A read-only view with its own position and limit is handed to toFile, not
                    // the drawable's buffer itself.
                    ByteBufferUtil.toFile(data.getBuffer().asReadOnlyBuffer(), destinationFile);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                        return false;
                    }
                    return false;
                }
        }
    }

    @Override
    public Object create() {
        switch (type) {
            case 26:
                return new com.bumptech.glide.request.RequestOptions();
            case 11:
                return new c0_2();
            // Every type other than 26 and 11, including the default 8, gets a new empty
            // ArrayList.
            default:
                return new ArrayList();
        }
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        switch (type) {
            case 14:
                // Type 14 builds a converter around an IndexedCallback made from this dispatcher
                // with index 27; the registry is not used.
                return new ConverterLoader(new IndexedCallback(this, 27), 0);
            case 18:
                // Type 18 and the default both build a DelegatingLoader. Here the inner loader
                // maps Uri to ParcelFileDescriptor with second argument 0; the default maps
                // GlideUrl to InputStream with 1.
                return new DelegatingLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 19:
                return new UrlStreamLoader(registry.build(GlideUrl.class, InputStream.class));
            default:
                return new DelegatingLoader(registry.build(GlideUrl.class, InputStream.class), 1);
        }
    }

    @Override
    public void seekMap(SeekMap seekIndex) {
        switch (type) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public TrackOutput track(int id, int trackType) {
        switch (type) {
            case 0:
                // Type 0 returns a fresh DummyTrackOutput for any id and track type.
                return new DummyTrackOutput();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void handle(Throwable t) {
        // The throwable is only logged, and only when ERROR logging is enabled for the tag; it is
        // never rethrown.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Every type reports SOURCE, whatever the options.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened; close below expects this
        // same ParcelFileDescriptor type.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener lifecycleListeningLifecycle) {
    }

    @Override
    public File get(Key key) {
        // Always null, so every key is a cache miss.
        return null;
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }

    /**
     * Returns its argument unchanged, as wrapInputConnection does below.
     */
    public KeyListener passThroughKeyListener(KeyListener listener) {
        return listener;
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        // Always throws, whatever resolveInfo holds.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public List queryIntentList(PackageManager packageManager, Intent intent) {
        // Always an empty list; packageManager and intent are not consulted.
        return Collections.emptyList();
    }

    public void setFlagX(boolean should) {
    }

    public void setFlagY(boolean should) {
    }

    public void setFlagZ(boolean should) {
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES is needed for the signatures field to be filled in.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever, Object obj) {
        switch (type) {
            default:
                // Any type but 21 treats obj as a ParcelFileDescriptor and passes the whole file.
                // Type 21 passes the AssetFileDescriptor's start offset and length, so only that
                // range is read.
                retriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
            case 21:
                AssetFileDescriptor fd = (AssetFileDescriptor) obj;
                retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                return;
        }
    }

    public InputConnection wrapInputConnection(InputConnection ic, EditorInfo inputInfo) {
        return ic;
    }

    /**
     * Type 8 has no case in any switch, so it takes every default branch, while endTracks, seekMap
     * and track throw.
     */
    public TypeDispatcher() {
        this.type = 8;
    }

    /**
     * The argument is ignored; this always builds type 21, the AssetFileDescriptor branch of initialize.
     */
    public TypeDispatcher(Object obj) {
        this(21);
    }

    public TypeDispatcher(int type) {
        this.type = type;
    }
}
