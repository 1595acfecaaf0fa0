/*
 * Lays out the rows of a wheel-style value picker for canvas drawing by turning the picker state's
 * scroll offset into per-item draw descriptions. Construction builds paints from Compose text
 * styles and fixes the text x position. It also launches a background pass that measures the
 * largest item and publishes it on the main thread as observable state. createItemDrawInfos cuts
 * the available height into blocks that grow toward the center and shrink after it, and
 * createItemDrawInfo turns each block into clip, scale, alpha and colors against the selection
 * band.
 */
package app.slider

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.core.content.res.ResourcesCompat
import app.ui.dpToPx
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue
import kotlin.math.floor

/**
 * contentPadding is resolved as left-to-right, so start always means the left edge.
 */
internal class PickerTextLayout(
    private val context: Context,
    val width: Float,
    height: Float,
    textStyle: TextStyle,
    textColor: Color,
    private val density: Density,
    baseFontSize: TextUnit,
    private val minScale: Float,
    private val alignment: Alignment.Horizontal,
    contentPadding: PaddingValues,
    @JvmField internal val pickerState: WheelPickerState<*>,
    coroutineScope: CoroutineScope,
    internal val label: ValuePickerPostfix?,
) {
    var updateJob: Job? = null

    // Добавляем отступ
    private val startPadding = contentPadding.calculateStartPadding(LayoutDirection.Ltr).dpToPx(density)

    private val endPadding = with(density) { contentPadding.calculateEndPadding(LayoutDirection.Ltr).toPx() }

    internal val topPadding = with(density) { contentPadding.calculateTopPadding().toPx() }

    // Только вертикальные отступы для высоты
    private val availableHeight = height - topPadding - with(density) { contentPadding.calculateBottomPadding().toPx() }

    /**
     * With this alignment textStartX becomes the left edge, right edge or center of every drawn
     * string; any other Alignment makes construction throw.
     */
    @JvmField internal val textPaint = createTextPaint(textStyle).apply {
        textAlign = when {
            alignment == Alignment.Start -> Paint.Align.LEFT
            alignment == Alignment.End -> Paint.Align.RIGHT
            alignment == Alignment.CenterHorizontally -> Paint.Align.CENTER
            else -> throw IllegalStateException("Unsupported alignment: $alignment")
        }
    }

    /**
     * Null when there is no label or the label has no style, and then no postfix is drawn; it is
     * right-aligned only for End, so the label ends at width minus endPadding.
     */
    private val labelPaint = label?.textStyle?.let { style ->
        createTextPaint(style).apply {
            textAlign = if (alignment == Alignment.End) Paint.Align.RIGHT else Paint.Align.LEFT
        }
    }

    private val baseFontSize = with(density) { baseFontSize.toPx() }
    private val textColor = textColor.toArgb()

    /**
     * Must come after labelPaint, which it measures. For End, room for the label is reserved:
     * width 300, endPadding 16, a label 40 wide and 8px of padding give 236.
     */
    private val textStartX = when (alignment) {
        Alignment.Start -> startPadding
        Alignment.End -> {
            val baseX = width - endPadding
            if (label != null && labelPaint != null) {
                baseX - measureText(labelPaint, label.text).width() - with(density) { label.startPadding.toPx() }
            } else {
                baseX
            }
        }
        Alignment.CenterHorizontally -> startPadding + (width - startPadding - endPadding) / 2f
        else -> throw IllegalStateException("Unsupported alignment: $alignment")
    }

    /**
     * Per-index string cache sized to the item count at construction and filled lazily by
     * createItemDrawInfo.
     */
    @JvmField internal val textCache = arrayOfNulls<String?>(pickerState.items.size)

    /**
     * Compose state, so readers see the background measurement when it lands; it stays null for
     * good if no item has text.
     */
    @JvmField internal val maxItemInfo = mutableStateOf<MaxItemInfo?>(null)

    /**
     * The band is one item spacing tall and centered: availableHeight 900 and spacing 100 give a
     * band from 400 to 500.
     */
    val selectionTop = (availableHeight - pickerState.itemSpacingPx) / 2
    private val selectionBottom = selectionTop + pickerState.itemSpacingPx

    /**
     * Placed after the property initializers because awaitLayout reads textPaint and pickerState.
     */
    init {
        updateJob?.cancel()
        updateJob = coroutineScope.launch(Dispatchers.Default) {
            awaitLayout(this@PickerTextLayout)
        }
    }

    companion object {
        const val EMPTY_INDEX = 0

        // Замеряет самый большой элемент в фоне и публикует результат на главном потоке
        suspend fun awaitLayout(layout: PickerTextLayout) {
            // Null sentinels keep maxItemInfo unset when every getItem returns null.
            var maxWidth: Int? = null
            var maxHeight: Int? = null
            var baselineBottomOffset: Int? = null

            withContext(Dispatchers.Default) {
                layout.pickerState.items.indices.forEach { index ->
                    val text = layout.pickerState.getItem(index) ?: return@forEach
                    val bounds = measureText(layout.textPaint, text)
                    maxWidth = maxOf(maxWidth ?: 0, bounds.width())
                    maxHeight = maxOf(maxHeight ?: 0, bounds.height())
                    // Width, height and descent are maximized separately, so they may come from
                    // different items.
                    baselineBottomOffset = maxOf(baselineBottomOffset ?: 0, bounds.bottom)
                }
            }

            withContext(Dispatchers.Main) {
                val measuredWidth = maxWidth
                val measuredHeight = maxHeight
                val measuredBottom = baselineBottomOffset
                if (measuredWidth != null && measuredHeight != null && measuredBottom != null) {
                    layout.maxItemInfo.value = MaxItemInfo(Size(measuredWidth, measuredHeight), measuredBottom)
                }
            }
        }

        /**
         * getTextBounds fills integer bounds relative to the baseline origin, so top is negative
         * above the baseline and bottom is the descent.
         */
        fun measureText(paint: Paint, text: String): Rect {
            return Rect().also {
                paint.getTextBounds(text, 0, text.length, it)
            }
        }

        /**
         * The cut sits at the edge minus the item's top, in item-local coordinates: item top 380,
         * edge 400 and height 50 give a top rect 0..20 and a bottom rect 20..50, each with its own
         * color.
         */
        fun createSplitText(blockStartPx: Float, layout: PickerTextLayout, blockHeight: Float, alpha: Int, selectionTop: Float, originalText: Int, newColor: Int): SplitColorTextDrawInfo {
            val topClipHeight = selectionTop - blockStartPx

            return SplitColorTextDrawInfo(
                topTextClipRect = RectF(0f, 0f, layout.width, topClipHeight),
                topPaint = copyPaint(layout, alpha, originalText),
                bottomTextClipRect = RectF(0f, topClipHeight, layout.width, blockHeight),
                bottomPaint = copyPaint(layout, alpha, newColor)
            )
        }

        /**
         * Copies textPaint so per-item colors never touch the shared paint; alpha is set after
         * color because setting color also replaces alpha.
         */
        fun copyPaint(layout: PickerTextLayout, alpha: Int, originalText: Int): Paint {
            return Paint(layout.textPaint).apply {
                color = originalText
                this.alpha = alpha
            }
        }
    }

    fun createPostfixDrawInfo(): PostfixDrawInfo? {
        val info = maxItemInfo.value
        // The label position depends on the widest item, so nothing is drawn until maxItemInfo is
        // published.
        if (label == null || labelPaint == null || info == null) {
            return null
        }

        // Center puts the label past half the widest item and Start past the whole widest item,
        // each plus the label padding; End pins it to the right edge, which textStartX left room
        // for.
        val startX = when {
            alignment == Alignment.CenterHorizontally -> label.startPadding.dpToPx(density) + textStartX + info.textSize.width / 2
            alignment == Alignment.Start -> label.startPadding.dpToPx(density) + textStartX + info.textSize.width
            alignment == Alignment.End -> width - endPadding
            else -> throw IllegalStateException("Unsupported alignment: $alignment")
        }

        val bottom = selectionBottom
        // Baseline that centers the tallest item in the band: band 400..500, height 40 and descent
        // 8 give 500 minus (30 plus 8), so 462.
        return PostfixDrawInfo(
            offset = Offset(
                x = startX,
                y = bottom - ((bottom - selectionTop - info.textSize.height) / 2 + info.baselineBottomOffset)
            ),
            text = label.text,
            paint = labelPaint
        )
    }

    /**
     * scrollScale grows to 1 for the center block and drives size, alpha and vertical squash;
     * returns null when the index has no text.
     */
    fun createItemDrawInfo(
        index: Int,
        blockStartPx: Float,
        blockHeight: Float,
        scrollScale: Float,
    ): ValuePickerItemDrawInfo? {

        val text = textCache.getOrNull(index) ?: pickerState.getItem(index)?.also {
            textCache[index] = it
        } ?: return null

        // Scale the text size
        val minTextScale = baseFontSize / textPaint.textSize
        val textScale = lerp(minTextScale, 1F, scrollScale)
        // Set the alpha of the text
        val alpha = (255 * scrollScale).toInt()
        // The alpha stays on the shared textPaint; each copy below sets it again.
        textPaint.alpha = alpha

        val scale = lerp(minScale, 1F, scrollScale)

        val textSizeRect = measureText(textPaint, text)

        // Bounds come from the full-size paint, so the height is scaled here.
        val itemHeight = textSizeRect.height() * textScale

        // Ascent above the baseline; drawing at this y puts glyph tops at the clip's top.
        val baselineBottomOffset = textSizeRect.top.absoluteValue.toFloat()

        // Calculate the clip rectangle
        val clipRectTopPx = blockStartPx + ((blockHeight - itemHeight) / 2f)
        val clipRectBottomPx = clipRectTopPx + itemHeight

        // No split when both colors match; textColor wholly outside the band; a split across
        // either edge; the style color fully inside.
        val textDrawInfo = when {
            textColor == textPaint.color -> SingleTextDrawInfo(
                paint = copyPaint(this, alpha, textPaint.color)
            )

            clipRectBottomPx < selectionTop || clipRectTopPx > selectionBottom -> SingleTextDrawInfo(
                paint = copyPaint(this, alpha, textColor)
            )

            clipRectBottomPx > selectionTop && clipRectTopPx < selectionTop -> createSplitText(clipRectTopPx, this, itemHeight, alpha, selectionTop, textColor, textPaint.color)

            // At the bottom edge the colors swap: style color above the edge, textColor below.
            clipRectBottomPx > selectionBottom && clipRectTopPx < selectionBottom -> createSplitText(clipRectTopPx, this, itemHeight, alpha, selectionBottom, textPaint.color, textColor)

            else -> SingleTextDrawInfo(
                paint = copyPaint(this, alpha, textPaint.color)
            )
        }

        // The clip rect is item-local and moved by clipRectOffset; scaling pivots on textStartX
        // and the item's vertical middle.
        return ValuePickerItemDrawInfo(
            clipRectOffset = Offset(
                x = 0f,
                y = clipRectTopPx
            ),
            textDrawInfo = textDrawInfo,
            clipRect = RectF(
                0f,
                0f,
                width,
                itemHeight
            ),
            scale = ValuePickerItemDrawInfo.Scale(
                sx = textScale,
                sy = scale,
                px = textStartX,
                py = itemHeight / 2f
            ),
            offset = Offset(
                x = textStartX,
                y = baselineBottomOffset
            ),
            text = text
        )
    }

    /**
     * Produces items top to bottom. The scroll fraction moves height from the upper blocks to the
     * lower ones, so the blocks always total availableHeight.
     */
    fun createItemDrawInfos(): List<ValuePickerItemDrawInfo> = buildList {

        // Обрезаем оффсет до уровня индексов
        val currentOffsetItems = floor(pickerState.getOffsetPx() / pickerState.itemSpacingPx).toInt()
        // Видимые элементы на половину
        val visibleItems = pickerState.visibleCount
        // Плюс элемент в центре без шкалирования
        var totalVisibleItems = visibleItems + 1

        // visibleItems 2 gives 3 + 2 + 4 = 9 units, matching blocks of 1, 2, 3, 2, 1 and a
        // trailing 0.
        var currentStartPx = 0f
        // Сумма долей всех блоков: к каждому видимому элементу добавляем по два блока
        repeat(visibleItems) { i ->
            totalVisibleItems += 2 * (i + 1)
        }

        val fractionScrolledPx = pickerState.getOffsetPx() % pickerState.itemSpacingPx
        val fractionScrolledItems = fractionScrolledPx / pickerState.itemSpacingPx

        // Высота области текста
        val textHeight = availableHeight / totalVisibleItems

        // Starting visibleItems above the whole-item offset makes the largest block land on that
        // item.
        var tempIndex = currentOffsetItems - visibleItems

        (1..visibleItems + 1).forEach { i ->
            val currentBlockItems = i - fractionScrolledItems
            val currentBlockHeight = textHeight * currentBlockItems
            val blockHeight = currentBlockHeight
            val scrollScale = currentBlockItems / (visibleItems + 1)

            val textDrawInfo = createItemDrawInfo(
                index = tempIndex,
                blockStartPx = currentStartPx,
                blockHeight = blockHeight,
                scrollScale = scrollScale
            )
            textDrawInfo?.let {
                add(it)
            }

            tempIndex += 1

            currentStartPx += blockHeight
        }

        (visibleItems downTo 0).forEach { blockNumber ->
            if (currentStartPx >= availableHeight) return@forEach

            val currentBlockItems = blockNumber + fractionScrolledItems
            val currentBlockHeight = textHeight * currentBlockItems
            val blockHeight = currentBlockHeight
            val scrollScale = currentBlockItems / (visibleItems + 1)

            // An out-of-range index skips the block without advancing the index or the position.
            if (tempIndex < 0 || tempIndex >= pickerState.items.size) return@forEach

            val textDrawInfo = createItemDrawInfo(
                index = tempIndex,
                blockStartPx = currentStartPx,
                blockHeight = blockHeight,
                scrollScale = scrollScale
            )
            textDrawInfo?.let {
                add(it)
            }

            tempIndex += 1

            currentStartPx += blockHeight
        }
    }

    fun createTextPaint(textStyle: TextStyle): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = with(density) { textStyle.fontSize.toPx() }
            color = textStyle.color.toArgb()

            val letterSpacing = textStyle.letterSpacing
            // Unspecified spacing keeps the paint default; sp values are converted to em because
            // Paint.letterSpacing is in em.
            if (!letterSpacing.isUnspecified) {
                // Значение в sp переводим в em
                val spacing = if (letterSpacing.isSp) {
                    TextUnit(letterSpacing.value * 0.0624F, TextUnitType.Em)
                } else {
                    letterSpacing
                }
                this.letterSpacing = spacing.value
            }

            val fontStyle = textStyle.fontStyle
            val fontWeight = textStyle.fontWeight
            // Only the exact Bold weight maps to a bold flag; every other weight counts as normal.
            val intStyle = when {
                fontStyle == FontStyle.Italic && fontWeight == FontWeight.Bold -> Typeface.BOLD_ITALIC
                fontStyle == FontStyle.Italic -> Typeface.ITALIC
                fontWeight == FontWeight.Bold -> Typeface.BOLD
                else -> Typeface.NORMAL
            }

            val fontFamily = textStyle.fontFamily
            typeface = when (fontFamily) {
                is GenericFontFamily -> {
                    Typeface.create(fontFamily.name, intStyle)
                }
                is FontListFontFamily -> {
                    // Takes the first resource font matching both style and weight, otherwise the
                    // family's first font.
                    val result = fontFamily.fonts.firstOrNull { font ->
                        font is ResourceFont &&
                                font.style == fontStyle &&
                                font.weight == fontWeight
                    } ?: fontFamily.fonts.first()
                    when (result) {
                        is ResourceFont -> {
                            try {
                                Typeface.create(
                                    ResourcesCompat.getFont(context, result.resId),
                                    intStyle,
                                )
                            } catch (e: Resources.NotFoundException) {
                                // A missing font resource falls back to the paint's current
                                // typeface with the same style flags.
                                Typeface.create(typeface, intStyle)
                            }
                        }
                        else -> Typeface.create(typeface, intStyle)
                    }
                }
                else -> Typeface.create(typeface, intStyle)
            }
        }
    }

    data class MaxItemInfo(
        val textSize: Size,
        val baselineBottomOffset: Int,
    )

    /**
     * Clip placement, scale, baseline offset and color split for drawing one item.
     */
    internal data class ValuePickerItemDrawInfo(
        val clipRectOffset: Offset,
        val textDrawInfo: TextDrawInfo,
        val clipRect: RectF,
        val scale: Scale,
        val offset: Offset,
        val text: String,
    ) {
        data class Scale(
            val sx: Float,
            val sy: Float,
            val px: Float,
            val py: Float,
        )
    }

    internal data class PostfixDrawInfo(
        val offset: Offset,
        val text: String,
        val paint: Paint,
    )
}
