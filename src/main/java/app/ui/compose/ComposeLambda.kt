/*
 * Packs several two-argument callbacks into one class: each instance stores up to three captured
 * values plus a switchId, and invoke casts p1, p2 and the captures to whatever types the selected
 * branch needs. Most branches are composable bodies that take a Composer and an Int of flags. They
 * skip when the composer allows it, and otherwise emit a column node or provide composition locals
 * around captured content. The other branches are plain callbacks. One feeds animation frames into
 * scroll dispatch, one measures lazy grid columns, one launches an animation coroutine, and one
 * blends two lists of highlight rectangles into a state. Captures that do not match the branch
 * fail at the casts inside invoke, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.f_2
import app.animatable.AnimatedValue
import app.animation.AnimateValueBlock
import app.collections.CollectionSizes
import app.collections.EmptyList
import app.collections.ListConversions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.composition.CompositionTracing
import app.composition.MutableState2
import androidx.compose.runtime.ProvidedValue
import app.composition.RuntimeHelpers
import app.reminder.concurrency.CoroutineScope
import app.dispatch.PaddingModifiers
import androidx.compose.foundation.ScrollState
import app.dispatch.StateContentLambda
import app.dispatch.SwitchLambda
import androidx.compose.ui.geometry.RoundRect
import app.graphics.geometry.ColorValue
import app.graphics.geometry.Outline2
import app.grid.GridColumns
import app.grid.GridSlots
import app.internal.FloatRef
import app.internal.LambdaBase
import app.layout.Arrangements
import app.layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.layout.HorizontalArrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import app.material.ContentColors
import app.material.MenuDimensions
import app.material.PaddedContentLambda
import app.material.SlotContentLambda
import app.material.TwoSlotLayout
import app.motion.HighlightRect
import app.node.NodeSetters
import app.platform.CompositionLocalsProvider
import app.platform.PlatformHandler
import androidx.compose.runtime.internal.ComposableLambda
import app.runtime.ComposableLambdas
import app.style.ThemeConfig
import app.support.ColorDefaults
import app.support.CornerRadii
import app.ui6.ImageUtils
import app.ui6.MathUtils
import app.support.OffsetMath
import app.ui6.ScreenHelpers
import app.text.LicensesContent
import app.theme.ThemeLocals
import androidx.compose.animation.core.TransitionState
import app.ui.Alignments
import app.ui.ComposedModifiers
import androidx.compose.ui.Modifier
import app.ui.ModifierCompanion
import app.ui.input.ScrollSource
import androidx.compose.foundation.gestures.ScrollingLogic
import app.ui.interaction.ScrollingScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.unit.DpDefaults
import androidx.compose.ui.unit.LayoutDirection
import app.updates.NodeUpdates
import java.util.Arrays

/** Several two-argument lambdas sharing one class; [switchId] selects the body. */
class ComposeLambda : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Chosen once at construction and never changed. Ids 0 to 9 have their own branches, and any
     * other value falls to the last branch, which renders license text.
     */
    @JvmField
    val switchId: Int

    /**
     * The three captures have no fixed meaning; each branch casts them differently. For example,
     * in branch 2 captureOne is PaddingValues, captureTwo is GridColumns and captureThree is a
     * HorizontalArrangement, so whoever constructs an instance must pair the id with matching
     * types.
     */
    @JvmField
    val captureOne: Any?

    @JvmField
    val captureTwo: Any?

    @JvmField
    val captureThree: Any?

    constructor(
        captureOne: Any?,
        captureTwo: Any?,
        captureThree: Any?,
        switchId: Int
    ) : super(2) {
        this.switchId = switchId
        this.captureOne = captureOne
        this.captureTwo = captureTwo
        this.captureThree = captureThree
    }

    /**
     * Always selects branch 9. The scroll state goes into captureOne and the modifier into
     * captureTwo, the reverse of the parameter order, which is exactly how branch 9 casts them
     * back.
     */
    constructor(modifier: Modifier, scrollState: ScrollState, content: ComposableLambda) : super(2) {
        this.switchId = 9
        this.captureTwo = modifier
        this.captureOne = scrollState
        this.captureThree = content
    }

    /**
     * Every branch returns Unit except branch 2, which returns the computed GridSlots. The meaning
     * of p1 and p2 also varies: a Composer and flags, a frame value, or a Density and Constraints.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 and the composer reports skipping, the whole
                // group is skipped and nothing is emitted or recomputed. The same check guards
                // every composable branch except 6.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    val switchLambda = captureThree as SwitchLambda
                    val state = captureOne as ScreenState
                    // The state captured here is passed both into the wrapped content and to
                    // ScreenLayout.render, so the layout and its content read the same
                    // ScreenState.
                    val content = ComposableLambdas.composableLambda(
                        1156688164,
                        StateContentLambda(switchLambda, 1, state),
                        composer,
                    )
                    ScreenLayout.render(state, captureTwo as Modifier, content, composer, 384)
                }
                Unit
            }

            1 -> {
                // Each frame gives an absolute animated value, while previous.element keeps the
                // total already consumed, so step is only the part not yet dispatched.
                val value = (p1 as Number).toFloat()
                val previous = captureOne as FloatRef
                val step = value - previous.element
                val logic = captureTwo as ScrollingLogic
                // reverseIfNeeded is applied once before dispatch and again on the consumed
                // amount, so the delta and the consumed total stay in the same sign convention as
                // previous.
                val offset = logic.toOffset(logic.reverseIfNeeded(step))
                val source = ScrollSource.animation
                val scopeLogic = (captureThree as ScrollingScope).logic
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(
                        ScrollingLogic.dispatchScroll(scopeLogic, scopeLogic.latestScope, offset, source),
                    ),
                )
                // Only the consumed amount is added. Example: previous is 10 and the frame value
                // is 25, so the step is 15; if the scroll consumes only 12, previous becomes 22,
                // and a next frame of 30 asks for 8.
                previous.element += consumed
                Unit
            }

            2 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // Column widths are carved out of maxWidth, so an unbounded width cannot be split
                // and is rejected before any arithmetic.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val direction = LayoutDirection.Ltr
                val padding = captureOne as PaddingValues
                val startPadding = b_2.h(padding, direction)
                val contentPaddingWidth = b_2.g(padding, direction) + startPadding
                val dpDefaults = DpDefaults.instance
                // The two padding values read for a fixed left-to-right direction are summed and
                // rounded to pixels, then taken off the full width before any gaps are removed.
                val availableWidth = constraints.maxWidth - density.roundToPx(contentPaddingWidth)
                val arrangement = captureThree as HorizontalArrangement
                val itemGap = density.roundToPx(arrangement.spacing())
                val columnCount = (captureTwo as GridColumns).count
                // Worked example: availableWidth 968, 3 columns, 8 px gap gives 968 - 16 = 952, so
                // base width 317 with 1 pixel left over.
                val spaceForItems = availableWidth - (columnCount - 1) * itemGap
                val baseColumnWidth = spaceForItems / columnCount
                val extraColumnPixels = spaceForItems % columnCount
                // The leftover pixels go one each to the first columns.
                val columnWidths = ArrayList<Int>(columnCount)
                for (index in 0 until columnCount) {
                    // Continuing the example, the widths become [318, 317, 317]; the sum always
                    // equals spaceForItems exactly.
                    columnWidths.add((if (index < extraColumnPixels) 1 else 0) + baseColumnWidth)
                }
                val sizes = ListConversions.toIntArray(columnWidths)
                val positions = IntArray(sizes.size)
                // The arrangement writes each column's start offset into positions in place,
                // always left to right here. GridSlots then carries sizes and offsets index by
                // index.
                arrangement.arrange(density, availableWidth, sizes, LayoutDirection.Ltr, positions)
                GridSlots(sizes, positions)
            }

            3 -> {
                val value = (p1 as Number).toFloat()
                val target = captureThree as TransitionState
                val animatedValue = captureTwo as AnimatedValue
                val block = AnimateValueBlock(value, animatedValue, target, null)
                // Launches the block in the captured scope and returns at once. The new target
                // value is handed to AnimateValueBlock together with the animated value and the
                // transition state; nothing here waits for the animation.
                ScreenHelpers.launch(captureOne as CoroutineScope, null, null, block, 3)
                Unit
            }

            4 -> {
                // The frame value is the blend fraction: each source rectangle moves toward its
                // paired target in offset and, where possible, in outline.
                val fraction = (p1 as Number).toFloat()
                val targets = captureThree as ArrayList<HighlightRect>
                var result: Any? = targets
                // With no targets the result is an empty list whatever the sources hold. On every
                // path the result is then written into the state captured in captureOne, so this
                // frame replaces the previous value.
                if (targets.isEmpty()) {
                    result = EmptyList.instance
                } else {
                    val sources = captureTwo as List<HighlightRect>
                    // With no sources there is nothing to blend from, so result stays the targets
                    // list itself and is published unchanged.
                    if (!sources.isEmpty()) {
                        // The shorter list is padded by cycling through its items.
                        val pair: Pair<List<HighlightRect>, List<HighlightRect>>
                        // Example: two sources and five targets give padded sources [s0, s1, s0,
                        // s1, s0]. After padding both lists have the same length, so every target
                        // gets a partner.
                        if (sources.size < targets.size) {
                            val size = targets.size
                            val repeated = ArrayList<HighlightRect>(size)
                            for (index in 0 until size) {
                                repeated.add(sources[index % sources.size])
                            }
                            pair = Pair(repeated, targets)
                        } else if (sources.size > targets.size) {
                            val size = sources.size
                            val repeated = ArrayList<HighlightRect>(size)
                            for (index in 0 until size) {
                                repeated.add(targets[index % targets.size])
                            }
                            pair = Pair(sources, repeated)
                        } else {
                            pair = Pair(sources, targets)
                        }
                        val sourceIterator = pair.first.iterator()
                        val targetIterator = pair.second.iterator()
                        // The minimum only sizes the list's initial capacity; the loop below is
                        // what decides how many blended entries are produced.
                        val count = Math.min(
                            CollectionSizes.sizeOrDefault(pair.first, 10),
                            CollectionSizes.sizeOrDefault(pair.second, 10),
                        )
                        val blended = ArrayList<HighlightRect>(count)
                        result = blended
                        while (sourceIterator.hasNext() && targetIterator.hasNext()) {
                            val start = sourceIterator.next()
                            val target = targetIterator.next()
                            // The offset is always interpolated, even when the outline falls back
                            // to the target's.
                            val blendedOffset = OffsetMath.lerp(fraction, start.offset, target.offset)
                            var blendedOutline = target.outline

                            /*if the state of the animation is finished (1.0f)
                             * we don't need to process the Outline as generic object.*/
                            if (fraction != 1.0f) {
                                run blend@{
                                    /*When animating from outline shapes we can support only RoundRectangle as target.
                                     * When we animate from a rectangle we need to convert it to round rectangle with radii.
                                     * */
                                    val startOutline = start.outline
                                    // A Generic start outline leaves the block early, so
                                    // blendedOutline keeps the target's outline for this pair.
                                    val startRounded = when (startOutline) {
                                        is Outline2.Rounded -> startOutline
                                        is Outline2.Rectangle -> Outline2.Rounded(ImageUtils.toRoundRect(startOutline.rect))
                                        is Outline2.Generic -> return@blend
                                    }
                                    val endOutline = blendedOutline
                                    // The target side gets the same treatment: a Rectangle becomes
                                    // a Rounded shape so both ends have corner radii, and Generic
                                    // keeps the target outline.
                                    val endRounded = when (endOutline) {
                                        is Outline2.Rounded -> endOutline
                                        is Outline2.Rectangle -> Outline2.Rounded(ImageUtils.toRoundRect(endOutline.rect))
                                        is Outline2.Generic -> return@blend
                                    }
                                    val from = startRounded.roundRect
                                    val to = endRounded.roundRect
                                    // Each of the four edges and the four corner radii is
                                    // interpolated on its own with the same fraction, producing a
                                    // new rounded outline for this frame.
                                    blendedOutline = Outline2.Rounded(
                                        RoundRect(
                                            MathUtils.lerp(from.left, to.left, fraction),
                                            MathUtils.lerp(from.top, to.top, fraction),
                                            MathUtils.lerp(from.right, to.right, fraction),
                                            MathUtils.lerp(from.bottom, to.bottom, fraction),
                                            CornerRadii.lerp(fraction, from.topLeftCornerRadius, to.topLeftCornerRadius),
                                            CornerRadii.lerp(fraction, from.topRightCornerRadius, to.topRightCornerRadius),
                                            CornerRadii.lerp(fraction, from.bottomLeftCornerRadius, to.bottomLeftCornerRadius),
                                            CornerRadii.lerp(fraction, from.bottomRightCornerRadius, to.bottomRightCornerRadius),
                                        ),
                                    )
                                }
                            }
                            blended.add(HighlightRect(blendedOffset, blendedOutline))
                        }
                    }
                }
                (captureOne as MutableState2<Any?>).value = result
                Unit
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    val content = captureThree as ComposableLambda
                    // The content is wrapped with the captured f_2 value and PlatformHandler. The
                    // flags passed along are fixed, so no change information from p2 reaches the
                    // provider.
                    CompositionLocalsProvider.provide(
                        captureOne as f_2,
                        captureTwo as PlatformHandler,
                        content,
                        composer,
                        0,
                    )
                }
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                // Unlike the other composable branches, this test masks p2 with 0xb, so bit 3 must
                // also be clear before the group may be skipped.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    // The order of entries is fixed: the theme entry when present, then the
                    // content color, then every captured ProvidedValue.
                    val localEntries = ArrayList<ProvidedValue<*>>()
                    val themeConfig = captureOne as ThemeConfig?
                    if (themeConfig != null) {
                        // A null theme adds no entry at all, so content keeps whatever theme
                        // config an enclosing provider supplies.
                        localEntries.add(ThemeLocals.localThemeConfig.provides(themeConfig))
                    }
                    val providedValues = arrayOf<ProvidedValue<*>>(
                        *localEntries.toTypedArray(),
                        ContentColors.localContentColor.provides(ColorDefaults.contentColor(composer, 0)),
                        *(captureTwo as Array<ProvidedValue<*>>),
                    )
                    RuntimeHelpers.provideLocals(providedValues, captureThree as ComposableLambda, composer, 8)
                }
                Unit
            }

            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    val modifier = ModifierCompanion.instance
                    // The steps emit a column node: resolve the measure policy, hash and locals,
                    // open a reusable node, create or reuse it, set its properties, compose the
                    // children, then close it.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val composerImpl = composer as ComposerImpl
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // With no applier, invalidApplier is called before any node is started.
                    if (composerImpl.applier == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    // This start is matched by end(true) at the bottom of the branch. Skipping
                    // either one would leave the composer's group stack unbalanced.
                    composerImpl.startReusableNode()
                    // A new node is built only while inserting; on recomposition the existing node
                    // is reused and only its setters run.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap, NodeSetters.setLocalMap)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only for a fresh node or when it differs from the
                    // remembered value, avoiding a redundant update on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier)
                    val firstSlot = captureOne as Function2<Composer, Int, Unit>?
                    val firstContent: ComposableLambda?
                    if (firstSlot == null) {
                        composerImpl.startReplaceGroup(-373537744)
                        composerImpl.end(false)
                        firstContent = null
                    } else {
                        composerImpl.startReplaceGroup(-373537743)
                        firstContent = ComposableLambdas.composableLambda(620104160, SlotContentLambda(1, firstSlot), composer)
                        composerImpl.end(false)
                    }
                    val secondSlot = captureTwo as Function2<Composer, Int, Unit>?
                    val secondContent: ComposableLambda?
                    if (secondSlot == null) {
                        composerImpl.startReplaceGroup(-373164163)
                        composerImpl.end(false)
                        secondContent = null
                    } else {
                        composerImpl.startReplaceGroup(-373164162)
                        secondContent = ComposableLambdas.composableLambda(1965858367, SlotContentLambda(3, secondSlot), composer)
                        composerImpl.end(false)
                    }
                    // Both optional slots go into the two-slot layout, and the captured content is
                    // then composed below it inside the same column node.
                    TwoSlotLayout.render(firstContent, secondContent, composer, 6)
                    (captureThree as ComposableLambda).invoke(composer, 0)
                    composerImpl.end(true)
                }
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    // The color is read from the state during composition, so a change to that
                    // state makes this body compose again with the new color.
                    val providedColor = ContentColors.localContentColor.provides(
                        (captureOne as MutableState2<Any?>).value as ColorValue,
                    )
                    val padding = captureTwo as PaddingValues
                    val content = captureThree as ComposableLambda
                    // Content runs inside the padded wrapper, with the provided content color in
                    // scope for everything it emits.
                    RuntimeHelpers.provideLocal(
                        providedColor,
                        ComposableLambdas.composableLambda(-1699085201, PaddedContentLambda(padding, content, 1), composer),
                        composer,
                        56,
                    )
                }
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    val verticalPadding = MenuDimensions.verticalPadding
                    // The chain is built in order: the captured modifier, then vertical padding of
                    // the menu size, then IntrinsicSize.Max, and finally vertical scrolling over
                    // the captured scroll state.
                    val modifier = PaddingModifiers.verticalScroll(
                        b_2.s(b_2.p(captureTwo as Modifier, 0.0f, verticalPadding, 1), IntrinsicSize.Max),
                        captureOne as ScrollState,
                    )
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val composerImpl = composer as ComposerImpl
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    if (composerImpl.applier == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    // This uses the same node sequence as branch 7, but here the padded, scrolling
                    // modifier is the one materialized onto the node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap, NodeSetters.setLocalMap)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier)
                    (captureThree as ComposableLambda).invoke(ColumnScopeInstance.instance, composer, 6)
                    composerImpl.end(true)
                }
                Unit
            }

            else -> {
                // Every switchId other than 0 to 9 lands here, so an id outside that range never
                // throws and instead tries to render license text.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val traceMarker = CompositionTracing.marker
                    // Copying with the array's own length keeps every captured entry for the
                    // render call. captureThree must still be an array for the cast to succeed.
                    val formatArgs = Arrays.copyOf(captureThree as Array<Any?>, (captureThree as Array<Any?>).size)
                    // The two strings come from captureOne and captureTwo, and the copied array
                    // supplies the remaining render arguments.
                    LicensesContent.render(captureOne as String, captureTwo as String, composer, formatArgs)
                }
                Unit
            }
        }
    }
}
