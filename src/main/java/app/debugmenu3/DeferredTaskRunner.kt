/*
 * Holds a target object and a branch number and, when invoked, runs the one task that number
 * selects, casting the target to the type that task needs. Most branches are short: reading a lazy
 * or state value, stepping a WebView back, reading real display metrics, or updating a counter.
 * Branch 2 decodes a bitmap in two passes over one buffered source. The first pass reads only
 * bounds through peek(), and the code then picks orientation, config and sampling before the real
 * decode and an optional flip or rotation. Branch 3 decodes a GIF into an animated drawable set up
 * from request parameters.
 */
package app.debugmenu3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import common.launch
import display.ResolutionRequest
import flows.FlowRepository
import kotlinx.coroutines.CoroutineScope
import routes.DebugRouteHolder
import tech.torravel.fitapps_debugmenu.services.screen_recorder.ScreenRecorderState
import app.debugmenu.DebugMenuViewModel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Runs one of several deferred tasks, selected by [switchId], against [target].
 */
class DeferredTaskRunner(
    private val target: Any?,
    private val switchId: Int
) : () -> Any? {
    /**
     * Each branch casts target without a check, so a target of the wrong type throws
     * ClassCastException; branches run for their side effects return Unit, and the rest return the
     * value they read.
     */
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                // Needs target to be a ZenletoItem whose actions is a DebugMenuViewModel; the
                // cache is cleared and the cached flow name nulled before registerNewUser is
                // launched.
                val viewModel = (target as ZenletoItem).actions as DebugMenuViewModel
                (viewModel.environment.zenleto as FlowRepository).clearCache()
                viewModel.prefManager.cachedZenletoFlowName = null
                viewModel.launch { viewModel.registerNewUser() }
                Unit
            }
            1 -> (target as v4.h_2).V.value
            2 -> {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                val decoder = target as w4.b_2
                val source = decoder.a
                val exceptionCatchingSource = w4.b_2.b_3(source.i())
                val bufferedSource = i6.n_2.c(exceptionCatchingSource)
                // A bounds-only pass fills outWidth, outHeight, outMimeType and outConfig without
                // allocating pixels; reading through peek() leaves bufferedSource unconsumed for
                // the real decode later.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(Ak.h_2(bufferedSource.peek(), 1), null, options)
                // Rethrows any exception the source stored in e during the read; the same check
                // follows every later read from this source.
                exceptionCatchingSource.e?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // Only RESPECT_PERFORMANCE looks at the MIME type, reading orientation only for
                // types contained in w4.o_2.a; any other name throws.
                val respectOrientation = when (decoder.d.name) {
                    "RESPECT_PERFORMANCE" -> mimeType != null && w4.o_2.a.contains(mimeType)
                    "IGNORE" -> false
                    "RESPECT_ALL" -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (respectOrientation) {
                    val exifInterface = j2.g_2(w4.k_2(Ak.h_2(bufferedSource.peek(), 1)))
                    // A missing orientation tag, or one that fails to parse as a number, falls
                    // back to ORIENTATION_NORMAL, which gives no flip and rotation 0.
                    val orientation: Int = exifInterface.c(ExifInterface.TAG_ORIENTATION)?.let { tag ->
                        try {
                            tag.e(exifInterface.h)
                        } catch (_: NumberFormatException) {
                            ExifInterface.ORIENTATION_NORMAL
                        }
                    } ?: ExifInterface.ORIENTATION_NORMAL
                    // Flip variants become a mirror plus a rotation: for example FLIP_VERTICAL
                    // becomes a flip with 180, TRANSPOSE a flip with 270 and TRANSVERSE a flip
                    // with 90.
                    w4.j_2(
                        orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                                orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                                orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                                orientation == ExifInterface.ORIENTATION_TRANSPOSE,
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_180,
                            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                            ExifInterface.ORIENTATION_TRANSPOSE,
                            ExifInterface.ORIENTATION_ROTATE_270 -> 270
                            ExifInterface.ORIENTATION_ROTATE_90,
                            ExifInterface.ORIENTATION_TRANSVERSE -> 90
                            else -> 0
                        }
                    )
                } else {
                    w4.j_2.c
                }
                exceptionCatchingSource.e?.let { throw it }
                options.inMutable = false
                val decodeOptions = decoder.b
                decodeOptions.c?.let { colorSpace ->
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.h
                val isFlipped = exifData.a
                val rotation = exifData.b
                var config: Bitmap.Config? = decodeOptions.b
                // The transform below redraws through a software Canvas, so an unset or HARDWARE
                // config becomes ARGB_8888 whenever a flip or rotation is needed.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when decodeOptions.g is set an ARGB_8888 request
                // drops to the 16-bit RGB_565 format.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source that the bounds pass reported as RGBA_F16 keeps that config unless
                // HARDWARE was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = source.e()
                val context: Context = decodeOptions.a
                val size = decodeOptions.d
                // With this metadata type and size G4.h_2.c, nothing is sampled and the framework
                // scales by the ratio of metadata.c to the display densityDpi.
                if (metadata is w4.B_2 && size == G4.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 rotation the decoded width and height are swapped, so
                        // the target size is compared against the image as it will be shown.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = decodeOptions.e
                        val dstWidth = if (size == G4.h_2.c) srcWidth else K4.k_2.d(size.a, scale)
                        val dstHeight = if (size == G4.h_2.c) srcHeight else K4.k_2.d(size.b, scale)
                        // Each ratio is floored to a power of two, since BitmapFactory samples in
                        // powers of two. For example, a 4000x3000 source and a 1000x1000 target
                        // give 4 and highestOneBit(3) = 2, so branch 1 picks 2 and branch 2 picks
                        // 4.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        // branch index of the scale mode, as generated for its enum switch
                        val scaleMapping = w4.g_2.`$SwitchMap$G4$g_2`
                        var sampleSize = when (scaleMapping[scale.ordinal]) {
                            1 -> min(widthSampleSize, heightSampleSize)
                            2 -> max(widthSampleSize, heightSampleSize)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source gives a ratio of 0, so the sample size
                        // is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        // Percent is the scale still needed after sampling. With sample 2 above,
                        // width gives 1000/2000 = 0.5 and height 1000/1500 ≈ 0.667, and branch 1
                        // keeps 0.667. With sample 4, branch 2 gets min(1.0, 1.333) = 1.0 and
                        // skips scaling.
                        val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                        var percent = when (scaleMapping[scale.ordinal]) {
                            1 -> max(widthPercent, heightPercent)
                            2 -> min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When decodeOptions.f is set, the image is never scaled up past the
                        // sampled size.
                        if (decodeOptions.f && percent > 1.0) {
                            percent = 1.0
                        }
                        val isUnscaled = percent == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            // The scale is written as a density ratio with one side at
                            // Int.MAX_VALUE, which keeps the ratio as fine as an Int allows; 0.667
                            // sets inTargetDensity to about two thirds of Int.MAX_VALUE.
                            if (percent > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / percent).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * percent).roundToInt()
                            }
                        }
                    } else {
                        // With zero or negative bounds the image is decoded at full size, with no
                        // sampling or scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes bufferedSource after this final read, so no later step may read from
                // it.
                val decoded: Bitmap? = bufferedSource.use { h ->
                    BitmapFactory.decodeStream(Ak.h_2(h, 1), null, options)
                }
                exceptionCatchingSource.e?.let { throw it }
                var bitmap: Bitmap = decoded
                    ?: error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Tagging the bitmap with the display density keeps BitmapDrawable from rescaling
                // it again when drawn.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                if (isFlipped || rotation > 0) {
                    val matrix: Matrix = Matrix()
                    val centerX: Float = bitmap.width / 2f
                    val centerY: Float = bitmap.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rF: RectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rF)
                    // Rotating about the centre can move the content off the origin. A 400x300
                    // bitmap turned 90 degrees maps to left 50 and top -50, so it is shifted by
                    // (-50, 50) into the 300x400 output.
                    if (rF.left != 0f || rF.top != 0f) {
                        matrix.postTranslate(-rF.left, -rF.top)
                    }
                    val temp: Bitmap = when (rotation) {
                        // A quarter turn swaps the output dimensions, and a bitmap with no config
                        // is given ARGB_8888.
                        90, 270 -> Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        else -> Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(temp).drawBitmap(bitmap, matrix, w4.m_2.a)
                    bitmap.recycle() // the transformed copy replaces the decoded bitmap
                    bitmap = temp
                }
                // The second argument is true when the image was sampled or density-scaled, so the
                // result may differ from the source size.
                w4.f_2(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            3 -> {
                val gifDecoder = target as w4.s_2
                val source = gifDecoder.a
                // When gifDecoder.c is set, the source is wrapped before buffering; otherwise it
                // is read directly.
                val bufferedSource: Ak.k_2 = if (gifDecoder.c) {
                    i6.n_2.c(w4.q_2(source.i()))
                } else {
                    source.i()
                }
                val movie: Movie? = bufferedSource.use { h ->
                    Movie.decodeStream(h.o0())
                }
                // Movie.decodeStream returns null on data it cannot decode, and movies with zero
                // or negative size are also rejected with IllegalStateException.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) error("Failed to decode GIF.")
                val decodeOptions = gifDecoder.b
                val drawable = y4.b_2(
                    movie,
                    if (movie.isOpaque && decodeOptions.g) {
                        Bitmap.Config.RGB_565
                    } else {
                        decodeOptions.b.let { config ->
                            if (config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
                        }
                    },
                    decodeOptions.e
                )
                decodeOptions.l.let { parameters ->
                    (parameters.c("coil#repeat_count") as Int? ?: -1).also { i ->
                        require(i >= -1) { "Invalid repeatCount: $i" }
                        drawable.T = i
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStart: (() -> Unit)? = parameters.c("coil#animation_start_callback") as (() -> Unit)?
                    @Suppress("UNCHECKED_CAST")
                    val onEnd: (() -> Unit)? = parameters.c("coil#animation_end_callback") as (() -> Unit)?
                    if (onStart != null || onEnd != null) {
                        drawable.w.add(K4.c_2(onStart, onEnd))
                    }
                    // no animated transformation type is available, so any value fails the cast
                    if (parameters.c("coil#animated_transformation") != null) {
                        throw ClassCastException()
                    }
                }
                drawable.U = null
                drawable.V = I4.a_2.UNCHANGED
                drawable.W = false
                drawable.invalidateSelf()
                w4.f_2(drawable, false)
            }
            4 -> {
                (target as WebView?)?.goBack()
                Unit
            }
            5 -> (target as DebugRouteHolder).lazyRoute.value
            6 -> {
                val state = target as x0.q_2
                val index = state.O
                val counter = state.D
                // j(h() + 1) runs only when state.O equals state.D.h(); otherwise nothing changes.
                if (index == counter.h()) counter.j(counter.h() + 1)
                Unit
            }
            7 -> (target as ScreenRecorderState).value
            8 -> {
                val dM = DisplayMetrics()
                val w_ = (target as ResolutionRequest).context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                w_.defaultDisplay.getRealMetrics(dM)
                dM
            }
            9 -> i6.s4_2.j((target as CoroutineScope).coroutineContext)
            else -> {
                // Any switchId outside 0 to 9, negatives included, lands here and needs a z.d0_2
                // target.
                val animation = target as z.d0_2
                val child = animation.e
                // f becomes child's l.value converted with Number.toLong, which truncates any
                // fraction, or 0 when e is null.
                animation.f = if (child != null) {
                    (child.l.value as Number).toLong()
                } else {
                    0L
                }
                Unit
            }
        }
    }
}
