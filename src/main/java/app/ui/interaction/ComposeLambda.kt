/*
 * Bundles several unrelated three-argument lambdas into ComposeLambda: the tag picks the branch
 * that renderThree runs, and the captured value supplies that branch's one dependency. Each branch
 * casts its arguments and captured value to fixed types, so tag, arguments and capture must match
 * or a ClassCastException follows. Composable branches follow the remember pattern inside balanced
 * group calls: read rememberedValue, rebuild when inputs changed or the slot is empty, and store
 * the result. The other branches place navigation arguments, forward pointer positions or measure
 * layouts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.interaction

import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.h_2
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.animation.AnimatedVisibilityScope
import animation.TransitionPlacement
import app.ui.animation.TransitionSpec
import collections.EmptyList
import collections.EmptyMap
import app.dispatch.ComposeHelpers
import common.MergedAction
import common.ModifierFactory
import androidx.compose.runtime.internal.ComposableLambda
import app.coroutines.StateFlowFactory
import foundation.BottomSheetScope
import foundation.DropdownScope
import foundation.ScrollerNode
import foundation.ScrollerState
import foundation.SpacerComposable
import functions.ComposeSlotTriple
import geometry.OffsetCompanion
import input.ItemInfo
import lambdas.LambdaBase
import locale.EntryCoroutine
import locale.LocaleCallback
import locale.LocaleController
import locale.LocaleLoadCoroutine
import app.ui4.TextComponent
import measure.Measurable
import measure.MeasureScope
import model.EditView
import androidx.navigation.CollectionNavType
import navigation.NavArgType
import navigation.NavEntry
import node.NodeSetters
import nodes.NodeHelpers
import platform.CompositionLocals
import platform.InspectorDefaults
import routing.ArgHolder
import runtime.ComposeEffect
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.ComposerImpl
import runtime.ComposerValues
import runtime.MutableState2
import runtime.ProduceStateCoroutine
import runtime.RuntimeHelpers
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import screens.DismissHandler
import screens.DpHelper
import app.ui6.LocaleHelper
import screens.ShimmerDefaults
import sheet.SheetStates
import shimmer.Shimmer
import shimmer.ShimmerAnimationCoroutine
import shimmer.ShimmerArea
import shimmer.ShimmerBounds
import shimmer.ShimmerDrawModifier
import shimmer.Wrap
import sizing.WrapPlacement
import text.FieldController
import text.SizeCallback
import transition.AnimationTarget
import transition.TransitionSegment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierHelper
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DensityImpl
import unit.PackedValue

/**
 * LambdaBase receives arity 3 to match renderThree. Both fields are fixed at construction, so an
 * instance keeps one behavior for its whole life.
 */
class ComposeLambda(val captured: Any?, val tag: Int) : LambdaBase(3), ComposeSlotTriple {

    /**
     * Wraps an offset callback under tag 0, the branch that passes a pointer position to it.
     */
    constructor(function: (OffsetCompanion) -> Unit) : this(function, 0)

    /**
     * Returns Unit from side-effect branches and the built node, modifier, measure result or
     * animation target from the others. A tag outside 0 through 11 reaches the final branch.
     */
    override fun renderThree(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // The Modifier companion is the empty modifier tested by identity in tag 4 and the
        // spacer's base in tag 1. slotEmpty is the composer's empty-slot marker, so an identity
        // match means nothing is remembered yet.
        val marker = ModifierCompanion.INSTANCE
        val slotEmpty = ComposerEmpty.value
        // Each tag selects one of the merged lambdas.
        when (tag) {
            0 -> {
                val changeA = arg1 as ItemInfo
                val changeB = arg2 as ItemInfo
                val panDelta = (arg3 as OffsetCompanion).packedValue
                // The callback gets the second change's position wrapped as an OffsetCompanion.
                val cumulativeB = changeB.position
                @Suppress("UNCHECKED_CAST")
                val receiver = captured as (OffsetCompanion) -> Unit
                receiver(OffsetCompanion(cumulativeB))
                return Unit
            }
            1 -> {
                val this2 = arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Skipping jumps to the group end and keeps the previous spacer. Any other flag
                // combination, or a composer that is not skipping, rereads the state and emits the
                // spacer again.
                if ((changed and 81) == 16 && (composer as ComposerImpl).skipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val stateA = captured as State<*>
                    // The height is the state's numeric value as a float, scaled through DpHelper.
                    // Reading it here ties this branch to later changes of that state.
                    SpacerComposable.spacer(
                        composer,
                        r_2.h(marker, DpHelper.scaled((stateA.value as Number).toFloat(), composer))
                    )
                }
                return Unit
            }
            2 -> {
                val this3 = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // The replace group holds the remembered ScrollerNode in its own slot and must be
                // closed by the end call before returning.
                composerImpl.startReplaceGroup(-1415685722)
                val value = captured as ScrollerState
                // A new node is built only when the ScrollerState differs from the one in the last
                // composition or nothing is stored yet. Otherwise the stored node is returned as
                // is.
                val changed = composerImpl.changed(value)
                var value2 = composerImpl.rememberedValue()
                if (changed || value2 === slotEmpty) {
                    value2 = ScrollerNode(value)
                    composerImpl.updateRemembered(value2)
                }
                val node = value2 as ScrollerNode
                composerImpl.end(false)
                return node
            }
            3 -> {
                // Calls the captured composable lambda with this visibility scope and composer,
                // passing a changed value of 8 in place of the incoming flags.
                val this4 = arg1 as AnimatedVisibilityScope
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                (captured as ComposableLambda).invoke(this4, composer, 8)
                return Unit
            }
            4 -> {
                // arg1 carries the node's own composer and arg2 the surrounding one. The key hash
                // and composition locals are read from the outer composer, and the modifier and
                // hash are written through the node's.
                val nodeComposer = (arg1 as SkippableUpdater).composer
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val compositeKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                val thisReceiver = captured as Modifier
                // A non-empty modifier is materialized with the current composition locals
                // injected ahead of it, so composed elements inside it read locals from this
                // point. The bare companion skips that work.
                val resultReceiver = if (thisReceiver !== marker) {
                    ModifierHelper.materialize(
                        composer,
                        CompositionLocalMapInjectionElement((composer as ComposerImpl).currentCompositionLocalMap())
                            .then(thisReceiver)
                    )
                } else {
                    thisReceiver
                }
                val composerImpl2 = nodeComposer as ComposerImpl
                composerImpl2.startReplaceableGroup(509942095)
                RuntimeHelpers.set(composerImpl2, resultReceiver, NodeSetters.setModifier)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                // The hash setter runs while the node is being inserted or when the stored value
                // differs from the current hash, so an unchanged node gets no second write.
                if (composerImpl2.inserting || composerImpl2.rememberedValue() != compositeKeyHash) {
                    NodeHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl2, compositeKeyHash, setCompositeKeyHash)
                }
                composerImpl2.end(false)
                return Unit
            }
            5 -> {
                val indexTyped = (arg1 as Number).toInt()
                val keyTyped = arg2 as String
                val argTypeTyped = arg3 as NavArgType<*>
                val arguments = captured as ArgHolder
                // An argument goes into the path only when its type is not a collection type and
                // the serializer marks its element as required. Collection types and optional
                // elements become query parameters. For example, an optional key q is appended as
                // query q with value {q}, while a required key adds a slash and the key wrapped by
                // ComposeHelpers.wrap to the path.
                val place = if (argTypeTyped !is CollectionNavType<*> &&
                    !arguments.serializer.descriptor.isElementOptional(indexTyped)
                ) {
                    ArgHolder.ArgPlace.PATH
                } else {
                    ArgHolder.ArgPlace.QUERY
                }
                when (place) {
                    ArgHolder.ArgPlace.PATH -> {
                        val joined = ComposeHelpers.wrap('}', "{", keyTyped)
                        // Each path call appends one segment, so segment order follows the order
                        // in which this branch is called for the arguments.
                        arguments.path = arguments.path + "/" + joined
                    }
                    ArgHolder.ArgPlace.QUERY -> {
                        val wrapped = "{$keyTyped}"
                        arguments.appendQuery(keyTyped, wrapped)
                    }
                }
                return Unit
            }
            6 -> {
                val outerModifier = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1246428254)
                composerImpl.startReplaceGroup(-356875156)
                // A null captured shimmer falls back to one remembered with the default bounds
                // inside its own replace group, which is closed right after either path.
                var shimmer = captured as Shimmer?
                if (shimmer == null) {
                    shimmer = ShimmerDefaults.rememberShimmer(ShimmerBounds.DEFAULT, null, composerImpl, 6, 2)
                }
                composerImpl.end(false)
                // The shimmer width is converted to pixels with the current density, so a density
                // change yields a new width and then a new ShimmerArea.
                val widthPx = (composerImpl.consume(CompositionLocals.localDensity) as DensityImpl)
                    .toPx(shimmer.theme.shimmerWidth)
                val theme = shimmer.theme
                val rotation = theme.rotation
                composerImpl.startReplaceGroup(-356870046)
                val widthChanged = composerImpl.changed(widthPx)
                // The non-short-circuiting or makes both changed calls run every time. Each one
                // reads a slot, and skipping one would shift the later reads.
                val areaStateChanged = composerImpl.changed(rotation) or widthChanged
                var shimmerArea = composerImpl.rememberedValue()
                if (areaStateChanged || shimmerArea === slotEmpty) {
                    shimmerArea = ShimmerArea(widthPx, theme.rotation)
                    composerImpl.updateRemembered(shimmerArea)
                }
                val newShimmerArea = shimmerArea as ShimmerArea
                composerImpl.end(false)
                // The animation coroutine is keyed on the area and the shimmer, so it restarts
                // when either changes.
                ComposeEffect.launchedEffect(
                    newShimmerArea,
                    shimmer,
                    ShimmerAnimationCoroutine(shimmer, newShimmerArea, null),
                    composerImpl
                )
                composerImpl.startReplaceGroup(-356861767)
                val areaChanged = composerImpl.changed(newShimmerArea) or composerImpl.changed(shimmer)
                var composerState = composerImpl.rememberedValue()
                if (areaChanged || composerState === slotEmpty) {
                    composerState = ShimmerDrawModifier(newShimmerArea, shimmer.effect)
                    composerImpl.updateRemembered(composerState)
                }
                val shimmerDrawModifier = composerState as ShimmerDrawModifier
                composerImpl.end(false)
                // This end closes the outermost group opened at the top of the branch; removing
                // either end call leaves the groups unbalanced.
                composerImpl.end(false)
                return shimmerDrawModifier
            }
            7 -> {
                val this1 = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraintsB = (arg3 as Constraints).value
                // minSize packs width in the upper 32 bits and height in the lower 32. For
                // example, a minSize of 100 by 40 under incoming width 0 to 80 and height 0 to 200
                // yields minimum width 80 and minimum height 40.
                val minSize = (captured as Wrap).minSize
                // Raise the minimum width and height to the wrapped size, kept within the incoming bounds.
                val placeable = measurable.measure(
                    Constraints.copy(
                        constraintsB,
                        (minSize shr 32).toInt()
                            .coerceIn(Constraints.minWidth(constraintsB), Constraints.maxWidth(constraintsB)),
                        0,
                        (minSize and 0xFFFFFFFFL).toInt()
                            .coerceIn(Constraints.minHeight(constraintsB), Constraints.maxHeight(constraintsB)),
                        0,
                        10
                    )
                )
                return MeasureScope.layout(this1, placeable.width, placeable.height, WrapPlacement(placeable))
            }
            8 -> {
                val baseModifier = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1980580247)
                val density = composerImpl.consume(CompositionLocals.localDensity) as DensityImpl
                // The remembered reads here run in a fixed order: size state, action, size
                // callback, each taking one slot. Inserting another remember between them shifts
                // every later slot. The size state starts at a packed 0.
                var composerState = composerImpl.rememberedValue()
                if (composerState === slotEmpty) {
                    composerState = RuntimeHelpers.mutableStateOf(PackedValue(0L), ComposerValues.statePolicy)
                    composerImpl.updateRemembered(composerState)
                }
                val stateBox = composerState as MutableState2<*>
                val controller = captured as FieldController
                // changedInstance compares by identity, so a new controller object rebuilds the
                // action, which also captures the shared size state.
                val controllerChanged = composerImpl.changedInstance(controller)
                var onAction = composerImpl.rememberedValue()
                if (controllerChanged || onAction === slotEmpty) {
                    onAction = MergedAction(controller, 17, stateBox)
                    composerImpl.updateRemembered(onAction)
                }
                val action = onAction as Function0<*>
                val densityChanged = composerImpl.changed(density)
                var onSize = composerImpl.rememberedValue()
                // The size callback holds the density and the same size state, so it is rebuilt
                // when density changes.
                if (densityChanged || onSize === slotEmpty) {
                    onSize = SizeCallback(density, stateBox, 1)
                    composerImpl.updateRemembered(onSize)
                }
                val sizeCallback = onSize as Function1<*, *>
                val factory = ModifierFactory(action, 4, sizeCallback)
                val result = ModifierHelper.composed(baseModifier, InspectorDefaults.noInspectorInfo, factory)
                composerImpl.end(false)
                return result
            }
            9 -> {
                val boomModifier = arg1 as BottomSheetScope
                val composer = arg2 as Composer
                var modifierStateRaw = (arg3 as Number).toInt()
                // When the caller left the two low bits clear, this branch sets them itself: 4
                // when the sheet scope changed since the last composition, 2 when it did not.
                if ((modifierStateRaw and 6) == 0) {
                    modifierStateRaw = modifierStateRaw or if (!(composer as ComposerImpl).changed(boomModifier)) 2 else 4
                }
                // A match of 18 under mask 19 needs bits 16 and 2 set and bit 1 clear, so a scope
                // that reported 4 above cannot skip. Only such a match with a skipping composer
                // skips the body.
                if ((modifierStateRaw and 19) == 18 && (composer as ComposerImpl).skipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val sheetState = SheetStates.rememberSheetState(composer)
                    val context = captured as LocaleController
                    // Until the controller has loaded, an empty list flow is collected instead of
                    // the content's items, so the sheet receives no locales and content is not
                    // read before loading.
                    val localesState = RuntimeHelpers.collectAsState(
                        if (context.loaded.value as Boolean) context.content().items
                        else StateFlowFactory.create(EmptyList.INSTANCE),
                        composer,
                        0
                    )
                    // Before loading finishes, the shared empty map stands in as the effect key. This
                    // keeps the key non-null and restarts the loader once real content arrives.
                    val refreshKey: Any? = if (context.loaded.value as Boolean) context.content().refreshKey
                    else EmptyMap.INSTANCE
                    val composerImpl3 = composer as ComposerImpl
                    val contextChanged = composerImpl3.changedInstance(context)
                    // The loader is rebuilt when the controller instance changes, which in turn
                    // rebuilds the producer that depends on it.
                    var loader = composerImpl3.rememberedValue()
                    if (contextChanged || loader === slotEmpty) {
                        loader = LocaleLoadCoroutine(context, null)
                        composerImpl3.updateRemembered(loader)
                    }
                    val loadBlock = loader as Function2<*, *, *>
                    var produced = composerImpl3.rememberedValue()
                    if (produced === slotEmpty) {
                        // The entry state starts as null and is remembered once, so its value
                        // survives recomposition and decides below whether an entry is shown.
                        produced = RuntimeHelpers.mutableStateOf(null, ComposerValues.statePolicy)
                        composerImpl3.updateRemembered(produced)
                    }
                    val entryState = produced as MutableState2<*>
                    val blockChanged = composerImpl3.changedInstance(loadBlock)
                    var producer = composerImpl3.rememberedValue()
                    if (blockChanged || producer === slotEmpty) {
                        producer = ProduceStateCoroutine(loadBlock, entryState, null)
                        composerImpl3.updateRemembered(producer)
                    }
                    // The producer, given the load block and the entry state, is launched keyed on
                    // refreshKey, so a new key restarts it.
                    ComposeEffect.launchedEffect(composerImpl3, refreshKey, producer as Function2<*, *, *>)
                    // With an entry present, an effect keyed on that entry runs EntryCoroutine and
                    // a dismiss action is registered. The other path opens an empty group under a
                    // different key, so the two cases never share slots.
                    if (entryState.value as NavEntry? != null) {
                        composerImpl3.startReplaceGroup(1881932140)
                        val shownEntry = entryState.value as NavEntry?
                        val entryChanged = composerImpl3.changedInstance(context)
                        var onEntry = composerImpl3.rememberedValue()
                        if (entryChanged || onEntry === slotEmpty) {
                            onEntry = EntryCoroutine(context, null)
                            composerImpl3.updateRemembered(onEntry)
                        }
                        ComposeEffect.launchedEffect(composerImpl3, shownEntry, onEntry as Function2<*, *, *>)
                        // The dismiss action captures the controller and the entry state, so it is
                        // rebuilt when either changes.
                        val dismissChanged = composerImpl3.changedInstance(context) or composerImpl3.changed(entryState)
                        var onDismiss = composerImpl3.rememberedValue()
                        if (dismissChanged || onDismiss === slotEmpty) {
                            onDismiss = MergedAction(context, 19, entryState)
                            composerImpl3.updateRemembered(onDismiss)
                        }
                        DismissHandler.register(false, onDismiss as Function0<*>, composerImpl3, 0, 1)
                        composerImpl3.end(false)
                    } else {
                        composerImpl3.startReplaceGroup(1882153170)
                        composerImpl3.end(false)
                    }
                    val currentEntry = entryState.value as NavEntry?
                    val firstChanged = composerImpl3.changed(localesState) or composerImpl3.changedInstance(context)
                    var onFirst = composerImpl3.rememberedValue()
                    if (firstChanged || onFirst === slotEmpty) {
                        onFirst = LocaleCallback(context, localesState, 0)
                        composerImpl3.updateRemembered(onFirst)
                    }
                    val firstCallback = onFirst as Function1<*, *>
                    // Both LocaleCallback instances share dependencies and differ only in their
                    // last argument, 0 or 1, each kept in its own slot.
                    val secondChanged = composerImpl3.changed(localesState) or composerImpl3.changedInstance(context)
                    var onSecond = composerImpl3.rememberedValue()
                    if (secondChanged || onSecond === slotEmpty) {
                        onSecond = LocaleCallback(context, localesState, 1)
                        composerImpl3.updateRemembered(onSecond)
                    }
                    val secondCallback = onSecond as Function1<*, *>
                    // Forwards only the caller flag bits under mask 14 and adds h_2.d shifted left
                    // by 6.
                    val flags = (modifierStateRaw and 14) or (h_2.d shl 6)
                    LocaleHelper.sheet(
                        boomModifier,
                        currentEntry,
                        context.options,
                        sheetState,
                        firstCallback,
                        secondCallback,
                        composerImpl3,
                        flags
                    )
                }
                return Unit
            }
            10 -> {
                val this5 = arg1 as DropdownScope
                val composer = arg2 as Composer
                val changeA = (arg3 as Number).toInt()
                // Same skip rule as tag 1: an unchanged group under a skipping composer keeps the
                // text from the previous composition.
                if ((changeA and 81) == 16 && (composer as ComposerImpl).skipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val receiver = captured as EditView
                    // Renders the edit view's readable name. The other arguments to
                    // TextComponent.text are fixed zero, null and false values plus the trailing
                    // mask.
                    TextComponent.text(
                        receiver.readableName, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            11 -> {
                val this6 = arg1 as MeasureScope
                // Measures with the incoming constraints unchanged, reports the placeable's size
                // and leaves placement to TransitionPlacement with the captured spec.
                val placeable = (arg2 as Measurable).measure((arg3 as Constraints).value)
                return MeasureScope.layout(
                    this6,
                    placeable.width,
                    placeable.height,
                    TransitionPlacement(placeable, captured as TransitionSpec)
                )
            }
            else -> {
                // Opens and closes an empty replace group so this branch always occupies the same
                // group, then returns the captured AnimationTarget.
                arg1 as TransitionSegment
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(438406499)
                composerImpl.end(false)
                return captured as AnimationTarget
            }
        }
    }
}
