/*
 * Exercises TypeDispatcher, a class whose construction number, going by these tests, decides which
 * role an instance plays. Across the tests it serves as a path maker, ViewModel factory, object
 * factory, Glide encoder, loader factory, file opener, throwable handler, extractor sink and
 * lifecycle holder. Each test builds a fresh instance with the number for the behaviour it checks,
 * so the pairs of number and role asserted below are the mapping any change to TypeDispatcher has
 * to keep. Robolectric supplies RectF, Bitmap, Log and ParcelFileDescriptor on the JVM, and
 * ShadowLog lets the logged error be read back.
 */
package material.shape;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import callback.IndexedCallback;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import loader.ConverterLoader;
import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderRegistry;
import loader.UrlStreamLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypeDispatcherTest {
    /**
     * A concrete ViewModel for the factory check; ViewModel itself is abstract, which is why
     * asking the factory for it fails further down.
     */
    public static class Model extends ViewModel {
    }

    @Test
    public void linePathAndViewModelFactory() {
        RectF bounds = new RectF();
        // With exact set to true, the bounds of a line from (0,0) to (10,20) come out as left 0,
        // top 0, right 10, bottom 20.
        TypeDispatcher.createLinePath(0, 0, 10, 20).computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 10, 20), bounds);
        TypeDispatcher factory = new TypeDispatcher();
        assertTrue(factory.create(Model.class) instanceof Model);
        // The message is only checked for its fixed prefix, so the class name that follows it may
        // be worded any way.
        RuntimeException e = assertThrows(RuntimeException.class, () -> factory.create(ViewModel.class));
        assertTrue(e.getMessage().startsWith("Cannot create an instance of "));
    }

    @Test
    public void objectFactoryByType() {
        // Three products pin three cases of the mapping: the no-arg instance gives an ArrayList,
        // 26 gives Glide RequestOptions and 11 gives c0_2.
        assertTrue(new TypeDispatcher().create() instanceof ArrayList);
        assertTrue(new TypeDispatcher(26).create() instanceof RequestOptions);
        assertTrue(new TypeDispatcher(11).create() instanceof c0_2);
    }

    @Test
    public void encoders() throws Exception {
        File file = File.createTempFile("buffer", ".bin");
        TypeDispatcher byteBuffer = new TypeDispatcher(15);
        // "abc" encodes to three bytes, all remaining in the wrapped buffer, so a successful
        // encode leaves exactly those three bytes in the file.
        assertTrue(byteBuffer.encode(ByteBuffer.wrap("abc".getBytes()), file, new Options()));
        assertEquals("abc", new String(Files.readAllBytes(file.toPath())));
        assertEquals(EncodeStrategy.SOURCE, byteBuffer.getEncodeStrategy(new Options()));
        // A path below a regular file cannot be opened, so encode has to report false here rather
        // than throw.
        assertFalse(byteBuffer.encode(ByteBuffer.wrap(new byte[1]), new File(file, "x"), new Options()));

        // The decoder is handed a buffer holding only the six-byte GIF89a signature, and the check
        // below expects type 16 to write exactly those bytes back out.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setData(new GifHeader(), ByteBuffer.wrap("GIF89a".getBytes()));
        GifDrawable gif = new GifDrawable(RuntimeEnvironment.getApplication(), decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Options may be null for this encoder.
        assertTrue(new TypeDispatcher(16).encode(new SimpleResource<>(gif), file, null));
        assertEquals("GIF89a", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void loaderFactoriesAskTheRegistry() {
        List<Class> asked = new ArrayList<>();
        Loader delegate = new Loader() {
        };
        // The registry records every model and data class pair it is asked for, in order, and
        // always answers with the same delegate.
        LoaderRegistry registry = (model, data) -> {
            asked.add(model);
            asked.add(data);
            return delegate;
        };
        assertEquals(0, ((DelegatingLoader) new TypeDispatcher(18).build(registry)).kind);
        assertSame(delegate, ((UrlStreamLoader) new TypeDispatcher(19).build(registry)).delegate);
        assertEquals(1, ((DelegatingLoader) new TypeDispatcher().build(registry)).kind);
        // Six entries mean three lookups: type 18 asks for Uri to ParcelFileDescriptor, 19 and the
        // no-arg instance each ask for GlideUrl to InputStream. Type 14 is built after this check,
        // so its lookups are not counted.
        assertEquals(List.of(Uri.class, ParcelFileDescriptor.class, GlideUrl.class, InputStream.class, GlideUrl.class, InputStream.class), asked);
        TypeDispatcher converter = new TypeDispatcher(14);
        IndexedCallback callback = ((ConverterLoader) converter.build(registry)).converter;
        // The converter's callback points back at the dispatcher that built the loader, with index
        // 27.
        assertSame(converter, callback.owner);
        assertEquals(27, callback.index);
    }

    @Test
    public void fileOpenerAndThrowableLog() throws Exception {
        File file = File.createTempFile("open", ".txt");
        TypeDispatcher opener = new TypeDispatcher();
        // The descriptor from open is given back through close on the same instance.
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) opener.open(file);
        assertEquals(ParcelFileDescriptor.class, opener.getDataClass());
        opener.close(pfd);

        opener.handle(new IllegalStateException("boom"));
        // get(0) takes the first entry under this tag, so anything logged earlier under
        // GlideExecutor would be read instead.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("GlideExecutor").get(0);
        // Log.ERROR is 6, so the string compared is "6 Request threw uncaught throwable".
        assertEquals(Log.ERROR + " Request threw uncaught throwable", item.type + " " + item.msg);
    }

    @Test
    public void extractorSinkAndLifecycle() {
        // Type 0 takes the extractor calls quietly: endTracks and seekMap(null) return normally,
        // and track hands out ExoPlayer's DummyTrackOutput, which discards what it is given.
        TypeDispatcher sink = new TypeDispatcher(0);
        sink.endTracks();
        sink.seekMap(null);
        assertTrue(sink.track(1, 2) instanceof DummyTrackOutput);
        // Type 1 refuses the extractor calls with UnsupportedOperationException but still works as
        // a lifecycle holder below.
        TypeDispatcher placeholder = new TypeDispatcher(1);
        assertThrows(UnsupportedOperationException.class, placeholder::endTracks);
        assertThrows(UnsupportedOperationException.class, () -> placeholder.track(1, 2));

        int[] started = new int[1];
        LifecycleListener listener = new LifecycleListener() {
            public void onStart() {
                started[0]++;
            }

            public void onStop() {
            }

            public void onDestroy() {
            }
        };
        // Across adding and removing the listener, onStart runs exactly once, so the counter ends
        // at 1.
        placeholder.addListener(listener);
        placeholder.removeListener(listener);
        assertEquals(1, started[0]);
        assertNull(placeholder.get(null));
    }
}
