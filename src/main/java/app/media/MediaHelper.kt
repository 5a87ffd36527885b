/*
 * Bundles many small, separate implementations behind one class: metadata decoder choice by MIME
 * type, a DRM session manager that fails every format carrying DRM init data, a bitmap pool that
 * keeps nothing, pass-through Glide loading and transcoding, card shadow padding, text-direction
 * detection and tagged logging gated by isLoggable. The companion adds static helpers for
 * ExoPlayer load-error fallback and retry delays, plus okio-style byte and path work: base64 and
 * hex decoding, UTF-8 checks, path rewriting and a trie builder whose output goes into an Options
 * made by reflection. The class declares no fields, so the fourteen companion instances and any
 * newly built one behave the same. The only required call order is inside the trie code, where
 * buildTrie sorts and prunes the option list before buildTrieNode encodes it.
 */
package app.media

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.analytics.PlayerId
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import androidx.cardview.widget.CardView
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.android.exoplayer2.metadata.MetadataDecoder
import androidx.viewpager.widget.ViewPager
import binding.LoggerBinding
import card.RoundRectDrawable
import card.ShadowPadding
import cardview.CardViewDelegate
import com.bumptech.glide.load.engine.Resource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.Format
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.h6_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.measurement.internal.e2_2
import com.google.common.base.Function
import com.google.common.collect.Range
import config.Configurator
import material.shape.TypeDispatcher
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher as DrmEventDispatcher
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
import com.google.android.exoplayer2.drm.ErrorStateDrmSession
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import encoders.EncoderConfig
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import json.EncoderBuilder
import kotlin.coroutines.g_2
import kotlinx.coroutines.scheduling.i_2
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.bumptech.glide.load.Options as LoadOptions
import org.slf4j.Logger
import org.slf4j.ILoggerFactory as LoggerFactory
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UnitModelLoader
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Path
import org.slf4j.helpers.NOPLogger
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import text.TextDirectionAlgorithm
import time.Clock
import transport.AndroidClientInfo
import transport.AndroidClientInfoEncoder
import transport.AutoValueAndroidClientInfo
import transport.AutoValueBatchedLogRequest
import transport.AutoValueClientInfo
import transport.AutoValueLogEvent
import transport.AutoValueLogRequest
import transport.AutoValueNetworkConnectionInfo
import transport.BatchedLogRequest
import transport.BatchedLogRequestEncoder
import transport.ClientInfo
import transport.ClientInfoEncoder
import transport.LogEvent
import transport.LogEventEncoder
import transport.LogRequest
import transport.LogRequestEncoder
import transport.NetworkConnectionInfo
import transport.NetworkConnectionInfoEncoder
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import okio.Path.Companion.toPath

/**
 * Each interface method is implemented directly on this class, and many of them are empty or
 * return fixed values, so callers get no state or side effects from those members.
 */
class MediaHelper() :
    MetadataDecoderFactory,
    com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
    com.google.android.gms.measurement.internal.c_2,
    e2_2,
    com.google.android.material.tabs.b_2,
    Function<Any?, Any>,
    CacheKeyUpdater<Any>,
    TextDirectionAlgorithm,
    ModelLoaderFactory<Any, Any>,
    LoggerBinding,
    g_2,
    LoggerFactory,
    i_2,
    Configurator,
    Clock,
    ResourceTranscoder<Any, Any>,
    DrmSessionManager {

    /**
     * Like the two constructors below, this one ignores its argument and only runs the no-arg
     * constructor.
     */
    constructor(i: Int) : this()

    constructor(values: IntArray, animator: ValueAnimator) : this()

    constructor(pager: ViewPager) : this()

    /**
     * Syncs the card's RoundRectDrawable with the elevation and the card's two padding flags, then
     * recomputes the shadow padding the delegate applies.
     */
    fun setCardElevation(delegate: CardViewDelegate, elevation: Float) {
        val drawable = delegate.background as RoundRectDrawable
        val useCompatPadding = (delegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = delegate.getPreventCornerOverlap()
        // The drawable is changed only when at least one of the three values differs, so a repeat
        // call with the same values skips the bounds update and the redraw.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            // Bounds are recomputed from the new values before invalidateSelf, so the redraw uses
            // the updated shadow size.
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding no shadow inset is reserved; with it, the insets come from the
        // drawable's current elevation and radius.
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = delegate.background as RoundRectDrawable
            val padding = background.elevation
            val radius = background.radius
            // The float padding is rounded up to whole pixels, so 2.4 becomes 3; left and right
            // share this value, and top and bottom share the vertical one.
            val horizontal = Math.ceil(ShadowPadding.horizontalPadding(padding, radius, delegate.getPreventCornerOverlap()).toDouble()).toInt()
            val vertical = Math.ceil(ShadowPadding.verticalPadding(padding, radius, delegate.getPreventCornerOverlap()).toDouble()).toInt()
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }
    /**
     * Accepts the same five MIME types that createDecoder handles, so a format accepted here never
     * makes createDecoder throw; a null sampleMimeType gives false.
     */
    fun isMetadataMimeType(format: Format): Boolean {
         val s = format.sampleMimeType
         return MimeTypes.APPLICATION_ID3 == s || MimeTypes.APPLICATION_EMSG == s || MimeTypes.APPLICATION_SCTE35 == s || MimeTypes.APPLICATION_ICY == s || MimeTypes.APPLICATION_AIT == s
    }
    override fun supportsFormat(format: Format): Boolean = isMetadataMimeType(format)
    fun logVerbose(message: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }
    fun logWarning(message: String?, e: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }
    /**
     * Guava's lowerEndpoint throws IllegalStateException when the range has no lower bound, so
     * only ranges with a lower bound can be passed.
     */
    override fun apply(obj: Any?): Any = (obj as Range<*>).lowerEndpoint()
    
    override fun b(): Any {
        h6_2.x.b() as j6_2
        return j6_2.v.b() as Long
    }
    
    /**
     * Every name gets the same no-op logger, so nothing logged through this factory is written
     * anywhere.
     */
    override fun getLogger(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }
    
    override fun e(str: String?, str2: String?): String? {
        return null
    }
    /**
     * Formats without DRM init data get no session and play as clear content; all others get a
     * session already in an error state with an unsupported-scheme cause.
     */
    override fun acquireSession(eventDispatcher: DrmEventDispatcher?, format: Format): DrmSession? {
        if (format.drmInitData == null) {
            return null
        }
        return ErrorStateDrmSession(DrmSession.DrmSessionException(UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED))
    }
    fun isLoggable(level: Int): Boolean {
        // INFO and above are always logged. VERBOSE and DEBUG are logged only when the tag is
        // enabled through Log.isLoggable.
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)
    }
    /**
     * Each of the six value types is registered twice, under its interface and its AutoValue
     * class, both pointing at the same encoder. The cast throws ClassCastException when config is
     * not an EncoderBuilder.
     */
    fun registerEncoders(config: EncoderConfig) {
        val builder = config as EncoderBuilder
        builder.registerEncoder(BatchedLogRequest::class.java, BatchedLogRequestEncoder.INSTANCE)
        builder.registerEncoder(AutoValueBatchedLogRequest::class.java, BatchedLogRequestEncoder.INSTANCE)
        builder.registerEncoder(LogRequest::class.java, LogRequestEncoder.INSTANCE)
        builder.registerEncoder(AutoValueLogRequest::class.java, LogRequestEncoder.INSTANCE)
        builder.registerEncoder(ClientInfo::class.java, ClientInfoEncoder.INSTANCE)
        builder.registerEncoder(AutoValueClientInfo::class.java, ClientInfoEncoder.INSTANCE)
        builder.registerEncoder(AndroidClientInfo::class.java, AndroidClientInfoEncoder.INSTANCE)
        builder.registerEncoder(AutoValueAndroidClientInfo::class.java, AndroidClientInfoEncoder.INSTANCE)
        builder.registerEncoder(LogEvent::class.java, LogEventEncoder.INSTANCE)
        builder.registerEncoder(AutoValueLogEvent::class.java, LogEventEncoder.INSTANCE)
        builder.registerEncoder(NetworkConnectionInfo::class.java, NetworkConnectionInfoEncoder.INSTANCE)
        builder.registerEncoder(AutoValueNetworkConnectionInfo::class.java, NetworkConnectionInfoEncoder.INSTANCE)
    }
    /**
     * Picks a decoder by exact sampleMimeType match; ID3 gets a decoder with no frame predicate.
     */
    override fun createDecoder(format: Format): MetadataDecoder {
         val s = format.sampleMimeType
         if (s != null) {
             when (s) {
                 MimeTypes.APPLICATION_ID3 -> return Id3Decoder(null)
                 MimeTypes.APPLICATION_EMSG -> return EventMessageDecoder()
                 MimeTypes.APPLICATION_SCTE35 -> return SpliceInfoDecoder()
                 MimeTypes.APPLICATION_ICY -> return IcyDecoder()
                 MimeTypes.APPLICATION_AIT -> return AppInfoTableDecoder()
             }
         }
         // Reached for a null MIME type and for any type outside the five above; the message then
         // shows the type, or "null".
         throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $s")
    }
    fun logDebug(message: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }
     /**
      * Only ASSERT is changed, to ERROR; every other level, WARN included, maps to DEBUG.
      */
     fun mapLevel(level: Int): Int {
         if (level == Log.ASSERT) {
             return Log.ERROR
         }
         return Log.DEBUG
    }
     override fun D() {
    }
    
    /**
     * A new bitmap is created on every call, since put never keeps one to hand back.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    
    /**
     * The bitmap is recycled at once instead of pooled, so callers must not use it after put.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }
    
    /**
     * Writes nothing to the digest, so this option's value never changes a cache key.
     */
    override fun update(bytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    
    override fun f0(): Int {
        return 0
    }
    
    override fun setPlayer(looper: Looper, playerId: PlayerId) {}

    
    /**
     * Glide's unit loader hands back the model itself as the data.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return UnitModelLoader.getInstance()
    }

    override fun teardown() {}

    // Returns 1 for the first strong left-to-right char, 0 for right-to-left, 2 if none is found.
    override fun checkRtl(charSequence: CharSequence, count: Int): Int {
        // Only the first count characters, starting at index 0, are scanned.
        var result = 2
        // count must not exceed the sequence length, or indexing throws.
        var index = 0
        // The loop stops at the first char that sets result to 0 or 1. For "12 ab" the digits and
        // space keep 2, then 'a' gives 1.
        while (index < count && result == 2) {
            val directionality = Character.getDirectionality(charSequence[index])
            // Weak and neutral chars keep result at 2, so the scan moves on.
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0
                } else {
                    result = when (directionality) {
                        // Explicit embedding and override marks settle the direction just like
                        // strong letters do.
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                            1
                        }
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                            0
                        }
                        else -> {
                            2
                        }
                    }
                }
            } else {
                result = 1
            }
            index++
        }
        return result
    }
    
    /**
     * Same as get: a fresh bitmap each time, never a reused one.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    /**
     * Returns 1 whenever DRM init data is present, matching the formats acquireSession fails.
     */
    override fun getCryptoType(format: Format): Int {
        return if (format.drmInitData != null) 1 else 0
    }
    
    override fun trimMemory(i: Int) {}
    /**
     * No work is done ahead of time; acquireSession alone decides the outcome.
     */
    override fun preacquireSession(eventDispatcher: DrmEventDispatcher?, format: Format): DrmSessionReference {
        return DrmSessionReference.EMPTY
    }

    
    override fun clearMemory() {}

    /**
     * With a max size of 0, nothing is ever counted as held by this pool.
     */
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {}
    
    override fun prepare() {}
    /**
     * Returns the resource unchanged, so source and target types must already match.
     */
    override fun transcode(resource: Resource<Any>, options: LoadOptions): Resource<Any>? {
        return resource
    }

    
    override fun release() {}

    /**
     * Wall-clock time, which can jump if the device clock is changed.
     */
    fun getTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        /**
         * All fourteen instances behave the same, since the class has no fields.
         */
        @JvmField val INSTANCE_14: MediaHelper = MediaHelper()
        @JvmField val TYPE_DISPATCHER = TypeDispatcher(27)
        @JvmField val INSTANCE_13 = MediaHelper()
        @JvmField val INSTANCE_12 = MediaHelper()
        @JvmField val INSTANCE_11 = MediaHelper()
        @JvmField val INSTANCE_10 = MediaHelper()
        @JvmField val INSTANCE_9 = MediaHelper()
        @JvmField val INSTANCE_8 = MediaHelper()
        @JvmField val INSTANCE_7 = MediaHelper()
        @JvmField val INSTANCE_6 = MediaHelper()
        @JvmField val INSTANCE_5 = MediaHelper()
        @JvmField val INSTANCE_4 = MediaHelper()
        @JvmField val INSTANCE_3 = MediaHelper()
        @JvmField val INSTANCE_2 = MediaHelper()
        @JvmField val INSTANCE_1 = MediaHelper()

        /**
         * Offers a fallback only for HTTP response codes listed below; any other exception, or a
         * code outside the list, gives null.
         */
        @JvmStatic
        fun getFallbackPolicy(fallbackOptions: FallbackOptions, errorInfo: LoadErrorInfo): FallbackSelection? {
             val exception = errorInfo.exception as IOException?
             var isServerError = false
             if (exception is HttpDataSource.InvalidResponseCodeException) {
                 val responseCode = exception.responseCode
                 isServerError = responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503
             }
             // A null result means no fallback, for non-HTTP errors too.
             if (!isServerError) {
                 return null
             }
             // A location fallback is tried before a track fallback.
             if (fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) {
                 return FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS)
             }
             if (fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)) {
                 return FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS)
             }
             return null
        }

        /**
         * Returns how long to wait before the next retry, or C.TIME_UNSET when the error should
         * not be retried.
         */
        @JvmStatic
        fun getRetryDelayMs(errorInfo: LoadErrorInfo): Long {
            // The cast allows a null exception, which passes the type checks and ends the cause
            // loop at once.
            var cause: Throwable? = errorInfo.exception as IOException?
            if (cause !is ParserException && cause !is FileNotFoundException && cause !is HttpDataSource.CleartextNotPermittedException && cause !is Loader.UnexpectedLoaderException) {
                var isPositionOutOfRange = false
                while (cause != null) {
                    // The whole cause chain is walked, so a wrapped DataSourceException with
                    // a read position out of range is still found.
                    if (cause is DataSourceException && cause.reason == PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE) {
                        isPositionOutOfRange = true
                        break
                    }
                    cause = cause.cause
                }
                if (!isPositionOutOfRange) {
                    // The delay grows by one second per prior error and caps at five: errorCount 1
                    // gives 0, 3 gives 2000 and 7 or more gives 5000.
                    return Math.min((errorInfo.errorCount - 1) * 1000, 5000).toLong()
                }
            }
            // Returned for the excluded exception types and for a read position out of range,
            // instead of a delay.
            return C.TIME_UNSET
        }

        // Sorts the options, drops those shadowed by an earlier prefix and encodes the rest as an int trie.
        @JvmStatic
        fun buildTrie(vararg options: ByteString): Options {
            // With no options the trie is a single select node with zero choices and prefix index
            // -1.
            if (options.isEmpty()) {
                return newOptions(arrayOf<ByteString>(), intArrayOf(0, -1))
            }
            // The trie needs the options in sorted order; caller order is kept only through the
            // excess list.
            val trieMap = options.toMutableList()
            trieMap.sort()
            // excess[i] will hold the caller's index for the option at sorted position i; it
            // starts as -1 for every slot.
            val excess = arrayListOf(*options.map { -1 }.toTypedArray())
            var callerIndex = 0
            for (option in options) {
                // The option is known to be in the list, so binarySearch gives its sorted
                // position; duplicates are rejected further down.
                val sortedIndex = trieMap.binarySearch(option)
                excess[sortedIndex] = callerIndex
                callerIndex += 1
            }

            // Sorting puts any empty string first, so checking index 0 is enough.
            if (trieMap[0].size <= 0) {
                throw IllegalArgumentException("the empty byte string is not a supported option")
            }

            // Sorting keeps every string that starts with a given prefix right after it, so the
            // inner loop can stop at the first non-match.
            var prefixIndex = 0
            while (prefixIndex < trieMap.size) {
                val prefix = trieMap[prefixIndex]
                var candidateIndex = prefixIndex + 1
                while (candidateIndex < trieMap.size) {
                    val candidate = trieMap[candidateIndex]
                    if (!candidate.rangeEquals(0, prefix, 0, prefix.size)) {
                        break
                    }
                    if (candidate.size == prefix.size) {
                        throw IllegalArgumentException("duplicate option: $candidate")
                    }
                    // A longer option is dropped when its prefix came earlier in caller order,
                    // since the prefix always matches first. For ("ab", "abc") the list keeps only
                    // "ab"; for ("abc", "ab") both stay.
                    if (excess[candidateIndex] > excess[prefixIndex]) {
                        trieMap.removeAt(candidateIndex)
                        excess.removeAt(candidateIndex)
                    } else {
                        candidateIndex += 1
                    }
                }
                prefixIndex += 1
            }

            // Each trie entry was written as a 4-byte int, so the buffer size divided by 4 gives
            // the array length.
            val buffer = Buffer()
            buildTrieNode(0L, buffer, 0, trieMap, 0, trieMap.size, excess)
            val trie = IntArray((buffer.size / 4).toInt())
            var trieIndex = 0
            while (!buffer.exhausted()) {
                trie[trieIndex] = buffer.readInt()
                trieIndex += 1
            }

            // The trie stores caller indexes, so the options are passed in caller order, copied to
            // keep later changes to the vararg array out.
            return newOptions(options.copyOf(), trie)
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray): ByteString {
            // copyOf copies, so later writes to bytes don't change the result.
            return bytes.copyOf().toByteString()
        }

        @JvmStatic
        fun resolvePath(base: Path, path: Path): Path {
            // Strips the base string, turns backslashes into slashes and resolves against the
            // root. For base "/a" and path "/a/b\c" the result is "/b/c"; a path without that
            // prefix keeps its full text.
            return "/".toPath().resolve(path.toString().removePrefix(base.toString()).replace('\\', '/'))
        }

        // Checks that bytes[start, end) is well-formed UTF-8; an incomplete trailing sequence is checked by a6_2.a.
        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, start: Int, end: Int): Boolean {
            var index = start
            // ASCII bytes are non-negative, so this fast loop skips them until the first byte with
            // the high bit set.
            while (index < end && bytes[index] >= 0) {
                index++
            }
            while (index < end) {
                var next = index + 1
                val lead = bytes[index].toInt()
                if (lead < 0) {
                    // Bytes are signed, so a lead below -32 is below 0xE0; this branch also gets
                    // stray continuation bytes, which the lead < -62 check rejects with the
                    // overlong 0xC0 and 0xC1 leads.
                    if (lead < -32) {
                        // two-byte sequence
                        if (next >= end) {
                            return false
                        }
                        // A continuation byte is 0x80 to 0xBF, which is -128 to -65 as a signed
                        // byte, so anything above -65 is not one.
                        if (lead < -62 || bytes[next] > -65) {
                            return false
                        }
                        next += 1
                    } else if (lead < -16) {
                        // three-byte sequence
                        if (next >= end - 1) {
                            return a6_2.a(bytes, next, end) == 0
                        }
                        val second = bytes[next].toInt()
                        // After 0xE0 the second byte must be at least 0xA0 to rule out overlong
                        // forms, and after 0xED it must be below 0xA0 to rule out UTF-16
                        // surrogates.
                        if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)) {
                            return false
                        }
                        if (bytes[next + 1] > -65) {
                            return false
                        }
                        next += 2
                    } else {
                        // four-byte sequence
                        if (next >= end - 2) {
                            return a6_2.a(bytes, next, end) == 0
                        }
                        val second = bytes[next].toInt()
                        // This packs the lead and second-byte range checks into one shift. For
                        // lead 0xF0 (-16): second 0x90 (-112) gives 0 and passes; second 0x80
                        // (-128) gives -16, which shifts to -1 and is rejected.
                        if (second > -65 || ((second + 112) + (lead shl 28)) shr 30 != 0) {
                            return false
                        }
                        if (bytes[next + 1] > -65 || bytes[next + 2] > -65) {
                            return false
                        }
                        next += 3
                    }
                }
                index = next
            }
            return true
        }

        // True unless the last segment of the path ends with ".class".
        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // The name check is case-insensitive, so "A.CLASS" also counts as a class file.
            var name = path.toString().encodeUtf8()
            var lastSlash = name.lastIndexOf("/".encodeUtf8())
            if (lastSlash == -1) {
                lastSlash = name.lastIndexOf("\\".encodeUtf8())
            }
            if (lastSlash != -1) {
                name = name.substring(lastSlash + 1)
            } else if (path.volumeLetter != null && name.size == 2) {
                name = ByteString.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        // Writes one trie node: a select node when the strings differ at this offset, else a scan node for their shared bytes.
        @JvmStatic
        fun buildTrieNode(nodeOffset: Long, node: Buffer, byteStringOffset: Int, byteStrings: MutableList<ByteString>, start: Int, toIndex: Int, indexes: MutableList<Int>) {
            // The range must be non-empty and no string may be shorter than the current offset.
            require(start < toIndex)
            for (i in start until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }

            var fromIndex = start
            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // Since the list is sorted, only the first string can end exactly at this offset; it
            // becomes the prefix result of this node and is skipped for matching.
            if (byteStringOffset == from.size) {
                prefixIndex = indexes[fromIndex]
                fromIndex += 1
                from = byteStrings[fromIndex]
            }

            // In sorted order, equal first and last bytes at this offset mean every string in the
            // range shares that byte, so a scan node fits.
            if (from[byteStringOffset] != to[byteStringOffset]) {
                // Each change in the byte between neighbours adds a choice; sorting groups equal
                // bytes together.
                var selectChoiceCount = 1
                for (i in fromIndex + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount += 1
                    }
                }

                // Offsets count ints, not bytes. nodeOffset is where this buffer starts in the
                // final array, and node.size / 4 is the number of ints already in it. A select node
                // holds count, prefixIndex, count bytes and count targets, so with an empty node
                // at offset 0 and 3 choices its children start at int 8.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in fromIndex until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    // Writes each distinct byte once, masked to 0..255 so that bytes with the high
                    // bit set stay positive.
                    if (i == fromIndex || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }

                val childNodes = Buffer()
                var rangeStart = fromIndex
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A range with a single string that ends right after this byte gets its caller
                    // index, which is never negative, instead of a child pointer.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Child offsets are written negated, so a reader can tell a pointer from a
                        // result index.
                        node.writeInt((childNodesOffset + childNodes.size / 4).toInt() * -1)
                        buildTrieNode(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }

                // Children are appended after this node's entries, which is where childNodesOffset
                // said they would begin.
                node.writeAll(childNodes)
            } else {
                // Counts bytes from the offset that the first and last strings share; with sorted
                // input the strings between them share them too.
                var prefixLength = 0
                for (i in byteStringOffset until Math.min(from.size, to.size)) {
                    if (from[i] != to[i]) {
                        break
                    }
                    prefixLength += 1
                }

                // Two header ints, one int per shared byte and one for the final result or
                // pointer; an empty node at offset 0 with 3 shared bytes puts its child at int 6.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + prefixLength + 1
                // A negated length marks a scan node, while a select node starts with a positive
                // choice count.
                node.writeInt(-prefixLength)
                node.writeInt(prefixIndex)
                val scanEnd = byteStringOffset + prefixLength
                for (i in byteStringOffset until scanEnd) {
                    node.writeInt(from[i].toInt() and 0xff)
                }

                // A single string left in the range must end exactly after the shared bytes, so
                // its result index goes right after them.
                if (fromIndex + 1 == toIndex) {
                    check(scanEnd == byteStrings[fromIndex].size)
                    node.writeInt(indexes[fromIndex])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the pointer is just childNodesOffset,
                    // negated.
                    node.writeInt((childNodesOffset + childNodes.size / 4).toInt() * -1)
                    buildTrieNode(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        // Decodes standard or URL-safe base64, skipping whitespace; returns null on invalid input.
        @JvmStatic
        fun decodeBase64(str: String): ByteString? {
            // Trailing padding and whitespace are trimmed first, so "QQ==\n" is decoded from its
            // first two chars.
            var limit = str.length
            while (limit > 0) {
                val last = str[limit - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                limit -= 1
            }
            // Six bits per input char is an upper bound on the output; whitespace skipped later
            // makes the array too large, which is trimmed at the end.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val code = str[pos].code
                val bits: Int
                // Letters map A to 0 and a to 26, digits 0 to 52; '+' or '-' give 62 and '/' or
                // '_' give 63, so both alphabets decode.
                if (code in 65..90) {
                    bits = code - 65
                } else if (code in 97..122) {
                    bits = code - 71
                } else if (code in 48..57) {
                    bits = code + 4
                } else if (code == 43 || code == 45) {
                    bits = 62
                } else if (code == 47 || code == 95) {
                    bits = 63
                } else if (code == 10 || code == 13 || code == 32 || code == 9) {
                    continue
                } else {
                    return null
                }
                word = word shl 6 or bits
                inCount += 1
                // Every fourth char completes 24 bits, which are written out as three bytes.
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            // One leftover char carries only 6 bits and cannot form a byte; two give one byte and
            // three give two. For "QQ" the word is 1040, and shifting out its extra four bits
            // gives the byte 0x41.
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // The array is copied only when whitespace or padding left it longer than the bytes
            // written.
            if (outCount == out.size) {
                return out.toByteString()
            }
            return out.copyOf(outCount).toByteString()
        }

        @JvmStatic
        fun decodeHex(str: String): ByteString {
            // Odd lengths are rejected before decoding, since each byte needs two digits.
            if ((str.length % 2 != 0)) {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
            val length = str.length / 2
            val bytes = ByteArray(length)
            for (i in 0 until length) {
                // The first digit is the high nibble: "aF" gives 10 shl 4 plus 15, which is 0xAF.
                val high = decodeHexDigit(str[i * 2]) shl 4
                val b = decodeHexDigit(str[i * 2 + 1]) + high
                bytes[i] = b.toByte()
            }
            return bytes.toByteString()
        }

        // okio's decodeHexDigit is private; this one gives the same digits and the same error.
        private fun decodeHexDigit(c: Char): Int {
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        @JvmStatic
        fun encodeUtf8(str: String): ByteString {
            // Unpaired surrogates are replaced during the UTF-8 encoding rather than causing an
            // error.
            return str.toByteArray(Charsets.UTF_8).toByteString()
        }

        @JvmStatic
        fun fromString(path: String, normalize: Boolean): Path {
            // The string is written as UTF-8 and read back before parsing, and normalize is passed
            // on to toPath.
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return buffer.readUtf8().toPath(normalize)
        }

        // okio's Options(ByteString[], int[]) constructor is private; it is called by reflection so
        // that the Options returned selects by the trie built above.
        private fun newOptions(byteStrings: Array<out ByteString>, trie: IntArray): Options {
            // The lookup must name both parameter types exactly, array of ByteString and int
            // array, to find that constructor.
            val constructor = Options::class.java.getDeclaredConstructor(Array<ByteString>::class.java, IntArray::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(byteStrings, trie)
        }
    }
}
