/*
 * Draws and positions text selection handles in a Compose popup, and also holds separate helpers:
 * an integer clamp, an onboarding title screen and a reflective WebView provider lookup.
 * ShowDirectionalContent works out which way a handle points and attaches selection semantics. It
 * then hands the content to ShowContent, which places a Popup through a HandlePositionProvider.
 * SelectionHandleContent can widen the touch area around ActionButton, which draws the handle.
 * drawToBitmap renders the handle shape into a bitmap, canvas and draw scope kept in
 * HandleImageCache and reused across calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.os.Build
import android.webkit.WebView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.onboarding6.OnboardingQuestion
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.yoga.YogaTypeOnBoardingScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.isSpecified
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.drawSelectionHandle
import onboarding4.ScreenData
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlin.math.ceil

/**
 * Returns min when i is below it, max when i is above it, otherwise i: clamp(7, 0, 5) is 5 and
 * clamp(-2, 0, 5) is 0. The lower bound is checked first, so when min is greater than max, any i
 * below min yields min.
 */
fun clamp(i: Int, min: Int, max: Int): Int {
    return if (i < min) min else if (i > max) max else i
}

@Composable
internal fun ShowContent(show: OffsetProvider, alignment: Alignment, content: @Composable () -> Unit) {

    // Keyed on both arguments, so the provider is rebuilt only when the alignment or the offset
    // source changes, not on every recomposition.
    val positionProvider = remember(alignment, show) {
        HandlePositionProvider(alignment, show)
    }
    // Clipping is off so the handle can sit partly outside the window, and the popup area is
    // excluded from system gesture areas.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content
    )
}

@Composable
internal fun ShowDirectionalContent(offsetProvider: OffsetProvider,
                           expand: Boolean,
                           layoutDirection: ResolvedTextDirection,
                           reverse: Boolean,
                           minTouchTargetSize: DpSize = DpSize.Unspecified,
                           modifier: Modifier) {

    // A handle points left when the text direction and the crossing of the handles agree.
    val ltrHandle = layoutDirection == ResolvedTextDirection.Ltr && !reverse ||
        layoutDirection == ResolvedTextDirection.Rtl && reverse
    // Worked cases: Ltr, not reversed, with expand true gives ltrHandle true and isLeft true. The
    // same with expand false gives isLeft false. Rtl, not reversed, with expand true gives isLeft
    // false. Reversal flips ltrHandle in either direction.
    val isLeft = if (expand) ltrHandle else !ltrHandle

    // A left-pointing handle is aligned by its top-right corner so it extends to the left; a
    // right-pointing one is aligned by its top-left corner.
    val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft

    val semanticsModifier = modifier.semantics {
        // expand is passed as isStartHandle, so expand true is reported as the selection start
        // handle.
        selectionHandleInfo(offsetProvider, expand, isLeft)
    }
    // Read here, outside the popup, so the content can copy this configuration and override only
    // the touch target size.
    val viewConfiguration = LocalViewConfiguration.current

    ShowContent(offsetProvider, alignment) {
        SelectionHandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
    }
}

/** The handle's semantics: which handle it is, where it points and whether it shows. */
private fun SemanticsPropertyReceiver.selectionHandleInfo(offsetProvider: OffsetProvider, isStartHandle: Boolean, isLeft: Boolean) {
    // The position is read once and used both as the reported position and for visibility: an
    // unspecified offset marks the handle as hidden.
    val position = offsetProvider.provide()
    this[SelectionHandleInfoKey] = SelectionHandleInfo(
        handle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
        position = position,
        anchor = if (isLeft) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
        visible = position.isSpecified,
    )
}

/** The popup's content: the handle icon, inside a box of the minimum touch size when one is given. */
@Composable
private fun SelectionHandleContent(
    viewConfiguration: ViewConfiguration,
    minTouchTargetSize: DpSize,
    isLeft: Boolean,
    semanticsModifier: Modifier,
    offsetProvider: OffsetProvider,
) {
    // Only a specified size adds the wrapper; otherwise the semantics go straight on the handle
    // and the default touch target applies.
    if (minTouchTargetSize.isSpecified) {
        CompositionLocalProvider(
            LocalViewConfiguration provides object : ViewConfiguration by viewConfiguration {
                override val minimumTouchTargetSize: DpSize get() = minTouchTargetSize
            }
        ) {
            // The semantics sit on the box, so the whole enlarged touch area carries the handle
            // info. The handle is aligned to the same corner as the popup so it stays on the
            // anchor point.
            Box(
                modifier = semanticsModifier.requiredSizeIn(
                    minWidth = minTouchTargetSize.width,
                    minHeight = minTouchTargetSize.height,
                ),
                contentAlignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft,
            ) {
                // The lambda re-reads the offset each time it is invoked instead of capturing a
                // value now.
                ActionButton(Modifier, { offsetProvider.provide().isSpecified }, isLeft)
            }
        }
    } else {
        ActionButton(semanticsModifier, { offsetProvider.provide().isSpecified }, isLeft)
    }
}

@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Boolean,
    enabled: Boolean) {

    // The spacer only reserves HandleWidth by HandleHeight; the composed modifier does the
    // drawing, passing onClick and enabled to drawSelectionHandle unchanged.
    Spacer(
        modifier.size(HandleWidth, HandleHeight).composed {
            drawSelectionHandle(onClick, enabled)
        }
    )
}

@Composable
fun TitleScreen(screenData: ScreenData) {
    // Falls back to the yoga-type title when there is no config or no title modification.
    val titleRes = (screenData.getActualScreenConfig()?.titleModification ?: OnboardingQuestion.CHOOSE_YOUR_YOGA_TYPE).titleRes
    // Remembered so the same no-op handler instance is passed on each recomposition.
    val onEvent = remember<(Any?) -> Unit> { {} }
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(titleRes),
        onAction = onEvent,
        content = { YogaTypeOnBoardingScreen(this) }
    )
}

/**
 * The size is twice the rounded-up radius: radius 10.3 gives ceil 11 and a 22 by 22 bitmap. The
 * returned bitmap is the shared cached instance, which a later call redraws in place when it
 * reuses it.
 */
fun drawToBitmap(cacheDrawScope: CacheDrawScope, radius: Float): ImageBitmap {
    val bitmapSize = ceil(radius).toInt() * 2
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope

    // The cached bitmap is reused unless it is missing or too small.
    if (imageBitmap == null || canvas == null ||
        bitmapSize > imageBitmap.width || bitmapSize > imageBitmap.height
    ) {
        // The canvas is rebuilt together with the bitmap because a canvas draws into the single
        // bitmap it was created with.
        imageBitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    // The draw scope holds no bitmap, so it is created once and kept through size changes.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }

    // The draw area is the whole cached bitmap, which can be larger than bitmapSize after an
    // earlier, bigger radius.
    drawScope.draw(
        cacheDrawScope,
        cacheDrawScope.layoutDirection,
        canvas,
        Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    ) {
        // Clearing first wipes the previous handle, since the bitmap is reused.
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        // The square fills the top-left quarter, so together with the circle the shape is round
        // except for a sharp top-left corner.
        drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
        drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
    }

    return imageBitmap
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun loadProviderFactory(): InvocationHandler? {
    val webViewClassLoader: ClassLoader?
    if (Build.VERSION.SDK_INT >= 28) {
        webViewClassLoader = WebView.getWebViewClassLoader()
    } else {
        // Before API 28 the WebView class loader is reached through the hidden provider factory.
        val factory: Any?
        try {
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            getFactory.isAccessible = true
            // Invoked with null as a static call. Reflection failures here are wrapped in
            // RuntimeException, so the declared checked exceptions can escape only from the lookup
            // at the end.
            factory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        // The loader of the returned factory's class is used as the WebView class loader.
        webViewClassLoader = factory!!.javaClass.classLoader
    }

    // The class is loaded without being initialized, then its static method is called and the
    // result is cast; a null result passes through as null.
    return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader)
        .getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler?
}
