/*
 * Plain JUnit tests of MediaHelper's static helpers: okio-style ByteString, Options trie, UTF-8
 * and Path logic, and ExoPlayer retry and fallback decisions, plus its text direction check and
 * encoder registration. Each test pins inputs to exact outputs, error messages included, so a
 * change to any of them shows up here.
 */
package app.media;

import static app.media.MediaHelper.*;
import static org.junit.Assert.*;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import json.EncoderBuilder;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Path;
import transport.AutoValueLogEvent;
import transport.LogEvent;
import transport.LogEventEncoder;

public class MediaHelperTest {
    private final MediaHelper helper = new MediaHelper();

    /**
     * Runs the call, expects IllegalArgumentException and returns its message for comparison.
     */
    private static String bad(ThrowingRunnable r) {
        return assertThrows(IllegalArgumentException.class, r).getMessage();
    }

    private static ByteString utf8(String s) {
        return ByteString.encodeUtf8(s);
    }

    @Test
    public void byteStringHelpers() {
        assertEquals("4d616e", decodeBase64("TWFu").hex());
        // Padding and a trailing newline are accepted, and the next line shows that the URL-safe
        // alphabet decodes too.
        assertEquals("4d61", decodeBase64("TWE=\n").hex());
        assertEquals("fbff", decodeBase64("-_8").hex());
        // One character cannot form a byte, so the result is null rather than an exception.
        assertNull(decodeBase64("T"));
        assertEquals("4d61", decodeHex("4D61").hex());
        // An odd length is refused even though every digit is valid.
        assertEquals("Unexpected hex string: abc", bad(() -> decodeHex("abc")));
        assertEquals("Unexpected hex digit: g", bad(() -> decodeHex("0g")));
        assertEquals("c3a9", encodeUtf8("\u00e9").hex());
        byte[] bytes = {1, 2};
        ByteString copy = fromBytes(bytes);
        // Changing the source array afterwards does not reach the ByteString, so fromBytes copies.
        bytes[0] = 9;
        assertEquals("0102", copy.hex());
    }

    @Test
    public void optionTrie() throws Exception {
        Options options = buildTrie(utf8("a"), utf8("b"));
        // The trie reads as a choice count of 2, then -1 for no option ending here, then the two
        // bytes, then the option index each byte selects.
        assertArrayEquals(new int[] {2, -1, 97, 98, 0, 1}, options.getTrie$okio());
        assertEquals(1, new Buffer().writeUtf8("b").select(options));
        assertArrayEquals(new int[] {0, -1}, buildTrie().getTrie$okio());
        // "ab" given after its prefix "a" is dropped.
        assertEquals(0, new Buffer().writeUtf8("ab").select(buildTrie(utf8("a"), utf8("ab"))));
        // Options that share a prefix still select by their last byte: "abc" matches the second
        // option.
        assertEquals(1, new Buffer().writeUtf8("abc").select(buildTrie(utf8("abd"), utf8("abc"))));
        // An option listed twice is refused, and so is an empty option.
        assertTrue(bad(() -> buildTrie(utf8("a"), utf8("a"))).startsWith("duplicate option"));
        bad(() -> buildTrie(utf8("")));

        Buffer node = new Buffer();
        // The last argument supplies the result indexes, so the node ends 1, 0, 2 in that order
        // rather than 0, 1, 2.
        buildTrieNode(0, node, 0, Arrays.asList(utf8("a"), utf8("b"), utf8("c")), 0, 3, Arrays.asList(1, 0, 2));
        for (int value : new int[] {3, -1, 97, 98, 99, 1, 0, 2}) {
            assertEquals(value, node.readInt());
        }
    }

    @Test
    public void utf8Validation() {
        assertTrue(isValidUtf8(new byte[] {'a', (byte) 0xc3, (byte) 0xa9}, 0, 3));
        // Rejected in turn: an overlong form, an encoded surrogate, a cut-off sequence, and a code
        // point past the Unicode maximum.
        assertFalse(isValidUtf8(new byte[] {(byte) 0xc0, (byte) 0x80}, 0, 2));
        assertFalse(isValidUtf8(new byte[] {(byte) 0xed, (byte) 0xa0, (byte) 0x80}, 0, 3));
        assertFalse(isValidUtf8(new byte[] {(byte) 0xe2, (byte) 0x82}, 0, 2));
        assertFalse(isValidUtf8(new byte[] {(byte) 0xf4, (byte) 0x90, (byte) 0x80, (byte) 0x80}, 0, 4));
    }

    @Test
    public void pathHelpers() {
        // The result keeps a leading slash and is rooted at the base.
        assertEquals("/x/y", resolvePath(Path.get("/base"), Path.get("/base/x/y")).toString());
        // Only the last segment's extension counts, and its case is ignored.
        assertFalse(isNotClassFile(Path.get("/a/b/C.CLASS")));
        assertTrue(isNotClassFile(Path.get("/a/b.class/c.txt")));
        // The second argument normalizes the path, so ".." cancels "a".
        assertEquals("b", fromString("a/../b", true).toString());
    }

    private static LoadErrorInfo error(IOException e, int count) {
        return new LoadErrorInfo(null, null, e, count);
    }

    private static HttpDataSource.InvalidResponseCodeException http(int code) {
        return new HttpDataSource.InvalidResponseCodeException(code, null, null, new HashMap<>(), null, new byte[0]);
    }

    @Test
    public void loadErrorPolicy() {
        IOException io = new IOException();
        // The asserted points fit (count − 1) × 1000 ms capped at 5000: 1 gives 0, 2 gives 1000,
        // and 7 would give 6000, so it is capped.
        assertEquals(0, getRetryDelayMs(error(io, 1)));
        assertEquals(1000, getRetryDelayMs(error(io, 2)));
        assertEquals(5000, getRetryDelayMs(error(io, 7)));
        // Malformed content, a missing file, and a DataSourceException with this reason found as
        // the cause are not retried.
        assertEquals(C.TIME_UNSET, getRetryDelayMs(error(ParserException.createForMalformedContainer(null, null), 1)));
        assertEquals(C.TIME_UNSET, getRetryDelayMs(error(new FileNotFoundException(), 1)));
        assertEquals(C.TIME_UNSET, getRetryDelayMs(error(new IOException(new DataSourceException(2008)), 1)));

        // The options read as two locations, none excluded, one track, none excluded. A 404 with a
        // spare location excludes that location for 300000 ms, five minutes.
        FallbackSelection location = getFallbackPolicy(new FallbackOptions(2, 0, 1, 0), error(http(404), 1));
        assertEquals(1 + ":" + 300000, location.type + ":" + location.exclusionDurationMs);
        // A 503 with a spare track excludes the track for 60000 ms, one minute.
        FallbackSelection track = getFallbackPolicy(new FallbackOptions(1, 0, 2, 0), error(http(503), 1));
        assertEquals(2 + ":" + 60000, track.type + ":" + track.exclusionDurationMs);
        // With no spare location or track there is no fallback, and a 401 gives none even with
        // spares.
        assertNull(getFallbackPolicy(new FallbackOptions(1, 0, 1, 0), error(http(404), 1)));
        assertNull(getFallbackPolicy(new FallbackOptions(2, 0, 2, 0), error(http(401), 1)));
    }

    @Test
    public void rtlDetection() {
        assertEquals(1, helper.checkRtl("abc", 3));
        assertEquals(0, helper.checkRtl("\u05D0bc", 3));
        assertEquals(2, helper.checkRtl("123", 3));
        // Only the first three characters are read, all digits, so no strong letter decides.
        assertEquals(2, helper.checkRtl("123abc", 3));
        // The control character at index 1 sets right-to-left before any letter is reached.
        assertEquals(0, helper.checkRtl("1\u202Eabc", 4));
    }

    @Test
    public void encoderRegistration() {
        EncoderBuilder builder = new EncoderBuilder();
        helper.registerEncoders(builder);
        // Six log types, each registered for itself and for its generated class, make 12 entries.
        assertEquals(12, builder.encoders.size());
        assertSame(LogEventEncoder.INSTANCE, builder.encoders.get(LogEvent.class));
        assertSame(LogEventEncoder.INSTANCE, builder.encoders.get(AutoValueLogEvent.class));
    }
}
