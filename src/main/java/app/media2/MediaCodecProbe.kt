/*
 * Groups many callback implementations in one class, where the constructor's kind value picks what
 * A, clone, equals, hashCode, toString, d and r do, while the other members act the same for every
 * kind. It reaches the platform codec list through k and c, and it recognises five metadata mime
 * types through isMetadataMimeType and createDecoder. It also logs profile installer results and
 * diagnostics, and its companion maps encoding constants to fixed rates. Most remaining overrides
 * return constants, do nothing or throw.
 */
package app.media2

import H8.p_2
import H8.q_2
import J3.Q_2
import J3.c2_2
import J3.f2_2
import K2.J_2
import N2.w_2
import V2.E_2
import X2.L_2
import X2.u_2
import android.animation.ValueAnimator
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import t6.n_2

/**
 * Shared implementation of several callbacks; the behaviour of some members is selected by [kind].
 */
class MediaCodecProbe(@JvmField val kind: Int) : t6.j_2<Void, Boolean>, H7.c_2, q_2, Q_2, c2_2, J_2, M.b_2, w_2,
    O2.a_2, O4.b_2, P3.d_2, E_2, u_2 {

    constructor(values: IntArray, animator: ValueAnimator) : this(21)

    private fun onResultIgnored(code: Int, data: Serializable?) {}

    private fun onDiagnosticIgnored() {}

    /**
     * Builds a new empty container on each call, so callers never share one. Kinds 7 to 10 give a
     * set, deque or list, kinds 11 to 14 give a map, and any other kind gives a p_2. For example,
     * kind 12 yields a ConcurrentHashMap.
     */
    override fun A(): Any {
        return when (kind) {
            7 -> TreeSet<Any>()
            8 -> LinkedHashSet<Any>()
            9 -> ArrayDeque<Any>()
            10 -> ArrayList<Any>()
            11 -> ConcurrentSkipListMap<Any, Any>()
            12 -> ConcurrentHashMap<Any, Any>()
            13 -> TreeMap<Any, Any>()
            14 -> LinkedHashMap<Any, Any>()
            else -> p_2()
        }
    }

    /**
     * Ignores its argument and always hands Boolean.TRUE to n_2.e.
     */
    override fun B(o: Void?): t6.k_2<Boolean> {
        return n_2.e(java.lang.Boolean.TRUE)
    }

    /**
     * Accepts exactly the five mime types that createDecoder handles, so a true result means
     * createDecoder will not throw for the same format. A null mime type matches none of them and
     * gives false.
     */
    fun isMetadataMimeType(format: z2.u_2): Boolean {
        val mimeType = format.l_2
        return ("application/id3" == mimeType
                || "application/x-emsg" == mimeType
                || "application/x-scte35" == mimeType
                || "application/x-icy" == mimeType
                || "application/vnd.dvb.ait" == mimeType)
    }

    override fun a() {}

    override fun b() {}

    /**
     * Reads the platform codec list by position, so valid indices run from 0 up to, but not
     * including, the value k returns.
     */
    override fun c(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        return when (kind) {
            3 -> this
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Kind 24 drops every result. Other kinds turn the code into its name, and code 9 or any
     * unlisted code gives an empty message.
     */
    override fun d(code: Int, data: Serializable?) {
        when (kind) {
            24 -> {
            }
            else -> {
                val s = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must
                // then be a Throwable or null, or the cast throws ClassCastException. All other
                // codes are logged at debug level.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", s)
                } else {
                    Log.e("ProfileInstaller", s, data as Throwable?)
                }
            }
        }
    }

    override fun e() {
        throw UnsupportedOperationException()
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            3 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun f(): String? {
        return null
    }

    override fun g(seekMap: L_2?) {
        throw UnsupportedOperationException()
    }

    override fun h(): Float {
        return 1.0f
    }

    override fun hashCode(): Int {
        return when (kind) {
            3 -> 0
            else -> super.hashCode()
        }
    }

    override fun i() {}

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun k(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun l(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun m(): Float {
        return 0.0f
    }

    override fun n(): Y4.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun o(viewportHint: f2_2) {}

    override fun p() {}

    override fun q(id: Int, type: Int): X2.Q_2 {
        throw UnsupportedOperationException()
    }

    /**
     * Follows the same rule as d: kind 24 stays silent and every other kind logs the diagnostic
     * name.
     */
    override fun r() {
        when (kind) {
            24 -> {
            }
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override fun s(size: Long, density: f1.c_2?): Float {
        return 0.0f
    }

    override fun t(value: Float): Boolean {
        return false
    }

    override fun toString(): String {
        return when (kind) {
            3 -> "null"
            19 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    override fun u(value: Long, label: String?) {}

    /**
     * Looks only at the feature and mime strings and ignores capabilities, so it is true only for
     * "secure-playback" together with "video/avc". By contrast, j is false for every input.
     */
    override fun v(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun w(): Boolean {
        return false
    }

    /**
     * Creates a decoder for the metadata mime type of the given format.
     *
     * @throws IllegalArgumentException If there is no known decoder for the given mime type.
     */
    fun createDecoder(format: z2.u_2): f3.b_2 {
        // Returns a new decoder on each call. A null mime type skips the match and reaches the
        // exception, whose message then ends in "null".
        val mimeType = format.l_2
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return g3.b_2()
                "application/x-icy" -> return j3.a_2()
                "application/id3" -> return k3.i_2()
                "application/x-emsg" -> return h3.b_2()
                "application/x-scte35" -> return m3.c_2()
                else -> {
                }
            }
        }
        throw IllegalArgumentException(
            "Attempted to create decoder for unsupported MIME type: "
                    + mimeType
        )
    }

    companion object {

        /** Maps an encoding constant to its rate; throws for encodings without one. */
        @JvmStatic
        fun maxRateForEncoding(encoding: Int): Int {
            // Several constants share one rate: encodings 6 and 18 both give 768000. Unlisted
            // values such as 13, 19 or anything below 5 throw IllegalArgumentException with no
            // message.
            return when (encoding) {
                5 -> 80000
                6, 18 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                20 -> 63750
                else -> throw IllegalArgumentException()
            }
        }
    }
}
