/*
 * Packs eighteen numbered two-argument callbacks and a default into one function class. invoke
 * switches on switchId, casts p1, p2 and target to the types that case expects, and returns Unit,
 * a Boolean, a Pair or a List. If the arguments do not match the switchId, one of those casts
 * throws. Case 0 is the slop callback that SettleAnimationJob installs, and case 1 launches a
 * FlingVelocityJob. Cases 2, 5 and 9 and the default compose content and skip their body when the
 * composer can skip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.interaction

import android.graphics.RectF
import androidx.compose.animation.k_2
import androidx.compose.material.h_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.animation.transition.TransitionState
import app.coroutines.ChannelImpl
import app.debugmenu.recorder.RecordingEndCoroutine
import app.dispatch.NodeDrawLambda
import app.flow.ReadonlyStateView
import app.graphics.geometry.Canvas2
import app.graphics.geometry.ColorUtils
import app.graphics.layer.DrawLayer
import app.saving.MapSaveBlock
import app.state.NotificationDispatch
import app.state.ObservedState
import app.state.StateChangeObserver
import app.state.StateSnapshot
import app.state.wrappers.ScatterSetView
import app.text.selection.RectPredicate
import app.ui.callbacks.ValueCallback
import androidx.compose.ui.node.NodeCoordinator
import app.ui.compose.NodeOwners
import app.ui.compose.NodeSetters
import app.ui.content.ContentHost
import app.ui.drag.DragHandler
import androidx.compose.foundation.pager.PagerState
import app.ui.progress.ProgressTracker
import app.ui.saveable.SaveScope
import app.ui.screens.ScreenContent
import app.ui4.MapDraggableAnchors
import app.ui.sheet.SheetAnchorsBlock
import androidx.compose.material3.SheetValue
import app.ui.support.AnchorsFactory
import app.util.ComposeUpdates
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

/**
 * Two-argument function object shared by several small callbacks; [switchId] selects the behaviour
 * and [target] is the object that behaviour works on.
 */
class SwitchLambda(
    val target: Any?,
    val switchId: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            0 -> {
                val change = p1 as PointerInputChange
                // The float in p2 replaces whatever the FloatRef held before.
                val overSlop = (p2 as Number).toFloat()
                change.consume()
                (target as Ref.FloatRef).element = overSlop
                return Unit
            }

            1 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = target as ScrollNode
                // The job runs on the node's own coroutineScope with a null completion, and true
                // is returned right away without waiting for it.
                node.coroutineScope.launch(block = FlingVelocityJob(node, x, y, null) as suspend CoroutineScope.() -> Unit)
                return true
            }

            2 -> {
                val composer = p1 as Composer
                // Example: p2 = 6 gives 6 and 3 = 2, so the group is skipped when
                // composer.skipping is true; p2 = 1 gives 1, and the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contents = target as List<Function2<Composer, Int, Unit>>
                    val size = contents.size
                    // Each list entry gets its own reusable node, created with
                    // NodeSetters.virtualConstructor when inserting and reused otherwise, and is
                    // composed between startReusableNode and endNode.
                    for (index in 0 until size) {
                        val content = contents[index]
                        val compositeKeyHash = composer.compoundKeyHash
                        val factory = NodeSetters.virtualConstructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setter = NodeSetters.setCompositeKeyHash
                        // The compound key hash is written only when the node is new or its
                        // remembered value differs from the hash.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            ComposeUpdates.applyRememberedValue(compositeKeyHash, composer, compositeKeyHash, setter)
                        }
                        content.invoke(composer, 0)
                        composer.endNode()
                    }
                }
                return Unit
            }

            3 -> {
                p1 as ScrollingScope?
                val page = (p2 as Number).toInt()
                val pagerState = target as PagerState
                // The page goes through requestPage first, and the index that call returns, not
                // the raw page, is stored in requestedPage.
                val index = pagerState.requestPage(page)
                pagerState.requestedPage.update(index)
                return Unit
            }

            4 -> {
                val canvas = p1 as Canvas2
                val parentLayer = p2 as DrawLayer?
                val coordinator = target as NodeCoordinator
                // A detached node draws nothing and records the skip. An attached one draws inside
                // observeReads, so reads made by the NodeDrawLambda are tracked with
                // NodeCoordinator.onCommitAffectingLayer as the callback.
                if (coordinator.layoutNode.isAttached()) {
                    NodeOwners.requireOwner(coordinator.layoutNode).snapshotObserver.observeReads(
                        coordinator,
                        NodeCoordinator.onCommitAffectingLayer,
                        NodeDrawLambda(coordinator, canvas, parentLayer, 5),
                    )
                    coordinator.lastLayerDrawingWasSkipped = false
                } else {
                    coordinator.lastLayerDrawingWasSkipped = true
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ContentHost).visualContent(composer, 0)
                }
                return Unit
            }

            6 -> {
                p1 as PointerInputChange?
                val dragAmount = p2 as Offset
                (target as DragHandler).onDragStopped(dragAmount)
                return Unit
            }

            7 -> {
                val textBounds = ColorUtils.toRect(p1 as RectF)
                val area = ColorUtils.toRect(p2 as RectF)
                // Example: textBounds (0,0,10,10) and area (6,6,20,20) overlap, so a predicate
                // with switchId 12 returns true. Any other switchId returns false, because the
                // center (5,5) lies outside the area.
                val matches = when ((target as RectPredicate).switchId) {
                    12 -> textBounds.overlaps(area)
                    else -> area.contains(textBounds.center)
                }
                return matches
            }

            8 -> {
                val sheetSize = p1 as IntSize
                // The constraints' maxHeight, the measured sheet size and sheetState together feed
                // SheetAnchorsBlock.
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val sheetState = target as h_2
                val newAnchors = AnchorsFactory.create(SheetAnchorsBlock(fullHeight, sheetState, sheetSize))
                val anchoredState = sheetState.b
                // isInitialized is true as soon as the current anchors hold at least one entry.
                val isInitialized = (anchoredState.currentAnchors() as MapDraggableAnchors).anchors.size > 0
                var newTarget = sheetState.b()
                val anchors = newAnchors.anchors
                // On first placement the current value is kept when the new anchors contain it
                if (isInitialized || !anchors.containsKey(newTarget)) {
                    // Fallback examples: an Expanded or HalfExpanded target with anchors {Hidden,
                    // HalfExpanded, Expanded} gives HalfExpanded, with {Hidden, Expanded} gives
                    // Expanded, and with {Hidden} alone gives Hidden. A Hidden target stays
                    // Hidden.
                    newTarget = when (anchoredState.targetValueState.value as SheetValue) {
                        SheetValue.Hidden -> SheetValue.Hidden
                        SheetValue.HalfExpanded, SheetValue.Expanded -> {
                            var fallback = SheetValue.HalfExpanded
                            if (!anchors.containsKey(fallback)) {
                                fallback = SheetValue.Expanded
                                if (!anchors.containsKey(fallback)) {
                                    fallback = SheetValue.Hidden
                                }
                            }
                            fallback
                        }
                    }
                }
                // The new anchors are returned together with the chosen value, and the caller
                // applies both.
                return Pair(newAnchors, newTarget)
            }

            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as Function3<Any?, Composer, Int, Any?>).invoke(null, composer, 0)
                }
                return Unit
            }

            10 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (target as ProgressTracker).progress.set(value)
                return Unit
            }

            11 -> {
                // Sends the whole changed set to the channel at most once: it is sent as soon as
                // one element is not an ObservedState or reports isReadIn(4), and nothing is sent
                // otherwise.
                val changed = p1 as Set<*>
                p2 as StateSnapshot?
                if (changed is ScatterSetView) {
                    // A scatter set is scanned through its backing metadata and elements arrays
                    // instead of through the Set iterator.
                    val set = changed.set
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // Each metadata word describes eight slots; a low byte below 0x80 marks a used slot
                        while (true) {
                            var slot = metadata[i]
                            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before the last and 7 for the last.
                                // With i < lastIndex, (i - lastIndex).inv() is non-negative and
                                // shifts to 0. With i == lastIndex it is -1 and shifts to 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // Slot j of word i maps to element index i * 8 + j. slot
                                        // is shifted right by eight bits after each slot, so its
                                        // low byte always belongs to slot j.
                                        val element = elements[(i shl 3) + j]
                                        if (element !is ObservedState) {
                                            (target as ChannelImpl).trySend(changed)
                                            return Unit
                                        }
                                        if (element.isReadIn(4)) {
                                            (target as ChannelImpl).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A count below 8 means the last word was just scanned, so the
                                // walk stops.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // For other sets, an empty set sends nothing, and the rest are checked in
                // iteration order with the same test.
                if (changed.isEmpty()) {
                    return Unit
                }
                for (element in changed) {
                    if (element !is ObservedState || element.isReadIn(4)) {
                        (target as ChannelImpl).trySend(changed)
                        return Unit
                    }
                }
                return Unit
            }

            12 -> {
                p2 as Unit?
                (target as ValueCallback).invoke(p1)
                return Unit
            }

            13 -> {
                val scope = p1 as SaveScope?
                val list = ArrayList<Any?>()
                // Example: a map {a=1, b=2} becomes [a, 1, b, 2], with keys and values alternating
                // in the map's iteration order.
                for (entry in ((target as MapSaveBlock).invoke(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }

            14 -> {
                val applied = p1 as Set<*>
                p2 as StateSnapshot?
                while (true) {
                    val observer = target as StateChangeObserver
                    val pendingChanges = observer.pendingChanges
                    val old = pendingChanges.get()
                    // Merges the applied set into pendingChanges. A null value becomes the set
                    // itself, a single Set becomes a two-element list and a List gets the set
                    // appended. Anything else raises a compose runtime error.
                    val updated: Collection<*> = if (old == null) {
                        applied
                    } else if (old is Set<*>) {
                        listOf(old, applied)
                    } else {
                        if (old !is List<*>) {
                            composeRuntimeError("Unexpected notification")
                        }
                        (old as Collection<Any?>) + listOf<Any?>(applied)
                    }
                    // Retry the swap while the pending changes are still the ones read above
                    do {
                        // After a successful swap, onChangedExecutor is called only if
                        // drainChanges returns true. If pendingChanges was changed by another
                        // thread in the meantime, the outer loop rebuilds updated from the new
                        // value.
                        if (pendingChanges.compareAndSet(old, updated)) {
                            if (StateChangeObserver.drainChanges(observer)) {
                                observer.onChangedExecutor.invoke(NotificationDispatch(observer))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }

            15 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // A composed element is built by calling its factory with this composer and is
                // materialized before being chained. Any other element is appended as it is.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    val composer = target as Composer
                    element = composer.materialize(factory.invoke(Modifier, composer, 0))
                }
                return acc.then(element)
            }

            16 -> {
                p1 as CoroutineScope
                val recordService = p2 as RecorderService
                val coordinator = target as RecordingCoordinator
                // The view model, the screenshot names and the recorder state are read at call
                // time and passed to a RecordingEndCoroutine launched in the view model's scope.
                val viewModel = coordinator.viewModel.value
                val screenshotNames = coordinator.screenshots.names()
                val recorderState = recordService.controller.value.state
                val scope = viewModel.scopeProvider.scope
                val context = EmptyCoroutineContext
                val states = ReadonlyStateView(recorderState)
                scope.launch(
                    context,
                    block = RecordingEndCoroutine(states, false, null, viewModel, recordService, screenshotNames) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            17 -> {
                val initialState = p1 as TransitionState?
                val targetState = p2 as TransitionState?
                val postExit = TransitionState.PostExit
                // Returns true only when both states are PostExit and a().e on the target is
                // false; any other pair, including nulls, gives false.
                return !(initialState != postExit || targetState != postExit || (target as k_2).a().e)
            }

            else -> {
                val composer = p1 as Composer
                // The default case masks with 0xb instead of 3. p2 = 6 gives 2 and may be skipped,
                // while p2 = 10 gives 10 and always runs the body, although masking 10 with 3
                // would give 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ScreenContent).emitContentEffect(composer, 0)
                }
                return Unit
            }
        }
    }
}
