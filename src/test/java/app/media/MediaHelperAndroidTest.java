/*
 * Robolectric tests of MediaHelper's Android-facing parts: card shadow padding, log filtering
 * under the FirebaseCrashlytics tag, a bitmap pool that keeps nothing, the metadata decoder
 * factory, and DRM handling that opens no sessions. Each test calls the helper directly and checks
 * only its visible effects.
 */
package app.media;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import card.RoundRectDrawable;
import cardview.CardViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperAndroidTest {
    private final MediaHelper helper = new MediaHelper();

    /**
     * A minimal CardViewDelegate whose padding field records the last setShadowPadding call, so
     * the test can read what the helper computed.
     */
    private static final class Card implements CardViewDelegate {
        final CardView view = new CardView(RuntimeEnvironment.getApplication());
        /**
         * Colour 0 and corner radius 8; the expected paddings depend on this radius.
         */
        final RoundRectDrawable background = new RoundRectDrawable(0, 8f);
        boolean preventCornerOverlap;
        int[] padding;

        public Drawable getBackground() { return background; }

        public View getCardView() { return view; }

        public boolean getPreventCornerOverlap() { return preventCornerOverlap; }

        public void setShadowPadding(int l, int t, int r, int b) { padding = new int[] {l, t, r, b}; }
    }

    @Test
    public void cardElevationSetsShadowPadding() {
        Card card = new Card();
        card.view.setUseCompatPadding(true);
        // The expected numbers fit a horizontal padding equal to the elevation, 4, and a vertical
        // padding of 1.5 times it, 6.
        helper.setCardElevation(card, 4f);
        assertArrayEquals(new int[] {4, 6, 4, 6}, card.padding);
        assertEquals(4f, card.background.elevation, 0f);
        card.preventCornerOverlap = true;
        helper.setCardElevation(card, 4f);
        // With corner overlap prevented, each side grows by about (1 − cos 45°) × 8 ≈ 2.34: 4 +
        // 2.34 rounds up to 7, and 6 + 2.34 rounds up to 9.
        assertArrayEquals(new int[] {7, 9, 7, 9}, card.padding);
        card.view.setUseCompatPadding(false);
        helper.setCardElevation(card, 4f);
        // Without compat padding the shadow takes no padding, and the background is told so.
        assertArrayEquals(new int[] {0, 0, 0, 0}, card.padding);
        assertFalse(card.background.useCompatPadding);
    }

    @Test
    public void crashlyticsLogging() {
        // WARN passes by default, so the warning below is logged while the debug line is not.
        assertTrue(helper.isLoggable(Log.WARN));
        assertEquals(6, helper.mapLevel(7));
        assertEquals(3, helper.mapLevel(6));
        helper.logWarning("x", null);
        helper.logDebug("hidden");
        // Lowering the tag's threshold to VERBOSE lets the verbose line through, so only the
        // warning and the verbose line appear.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        assertTrue(helper.isLoggable(Log.DEBUG));
        helper.logVerbose("v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN + "x", logs.get(0).type + logs.get(0).msg);
        assertEquals(Log.VERBOSE + "v", logs.get(1).type + logs.get(1).msg);
    }

    @Test
    public void bitmapPoolNeverPools() {
        Bitmap bitmap = helper.get(10, 10, Bitmap.Config.ARGB_8888);
        assertEquals(10, bitmap.getWidth());
        // put recycles the bitmap instead of keeping it for a later get.
        helper.put(bitmap);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void metadataDecoderFactory() {
        Format icy = new Format.Builder().setSampleMimeType("application/x-icy").build();
        Format video = new Format.Builder().setSampleMimeType("video/avc").build();
        assertTrue(helper.isMetadataMimeType(icy));
        assertFalse(helper.isMetadataMimeType(video));
        // id3 gets an Id3Decoder; a video type is not metadata and makes createDecoder throw.
        assertTrue(helper.createDecoder(new Format.Builder().setSampleMimeType("application/id3").build()) instanceof Id3Decoder);
        assertEquals("Attempted to create decoder for unsupported MIME type: video/avc", assertThrows(IllegalArgumentException.class, () -> helper.createDecoder(video)).getMessage());
    }

    @Test
    public void drmUnsupported() {
        Format clear = new Format.Builder().build();
        Format protectedFormat = new Format.Builder()
                .setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", new byte[0]))).build();
        assertEquals(0, helper.getCryptoType(clear));
        // Clear content needs no session, so acquireSession gives null.
        assertNull(helper.acquireSession(null, clear));
        assertEquals(1, helper.getCryptoType(protectedFormat));
        // Protected content gets a session already in error, carrying code 6001, rather than a
        // working one.
        assertEquals(6001, helper.acquireSession(null, protectedFormat).getError().errorCode);
        assertSame(DrmSessionManager.DrmSessionReference.EMPTY, helper.preacquireSession(null, protectedFormat));
    }
}
