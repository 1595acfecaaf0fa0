/*
 * Draws a workout-complete screen and an icon action button with Jetpack Compose by driving
 * ComposerImpl directly. Each composable opens a restart group, folds a 3-bit change group per
 * argument into a dirty mask, skips its body when every group reads unchanged, and after
 * endRestartGroup stores a lambda that re-runs it with the same arguments. ViewModelScreen gets a
 * factory through an injected entry point, remembers it, builds a WorkoutCompleteViewModel from
 * the current ViewModelStoreOwner, hooks up loading and effects, then hands the collected state
 * and a handleEvent reference to drawContent, which wraps them in ScreenScaffold. drawActionButton
 * emits a column node holding a box node, setting each node's policy, locals, key hash and
 * modifier in that order. Two small helpers test point containment and equality that tolerates
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import app.compose.ComposeHelpers
import Nh.WorkoutComplete
import app.device.DeviceType
import app.di.BaseComponent
import app.di.WorkoutCompleteFactory
import app.dialog.AppLocals
import app.dialog.YogaColors
import app.dialog.YogaPaddings
import app.entry.ViewModelEntryPoint
import app.events.EventLambdas
import app.factory.ViewModelCreator
import app.navigation.compose.NavigationLocals
import app.navigation2.ImageData
import app.restart.RestartLambdas
import app.screens.ScreenRestartLambda
import app.state.WorkoutCompleteState
import app.theme.ThemeLocals
import app.ui.ReferenceCallback
import app.ui.RestartCallback
import app.ui.handler.ContentLambda
import app.ui.handler.HandlerResultDispatcher
import app.ui.handler.HandlerResultLoader
import app.ui.handler.WorkoutCompleteViewModel
import app.ui.snackbar.SnackbarController
import app.ui.snackbar.SnackbarLocals

/**
 * Stateless holder; every member is static, so the composables keep no state between calls apart
 * from what the composer's slot table holds.
 */
object ScreenComposables2 {

    // Button with an icon in a rounded box and a label below it
    @JvmStatic
    fun drawActionButton(
        image: ImageData,
        label: String,
        isSelected: Boolean,
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Every composable here needs the concrete ComposerImpl, so any other Composer
        // implementation fails this cast with ClassCastException.
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(81596495)
        var dirty: Int
        // Each argument owns a 3-bit group of changed: image 0xe, label 0x70, isSelected 0x380,
        // onClick 0x1c00, modifier 0xe000. A group of 0 means the caller did not know, so the
        // value is compared here and the group set to 4 when it differs or 2 when it matches;
        // image unchanged adds 2, label changed adds 4 shl 3, which is 32.
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changed(image)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(isSelected)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            // onClick goes through a different composer call than changed, so this check differs
            // from the other four arguments.
            dirty = dirty or (if (composerImpl.j(onClick)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        // 9362 is 0x2492, the value 2 in every group. The body is skipped only when all five
        // arguments compare the same and composerImpl.skipping allows it.
        if ((dirty and 0xb6db) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Large screens get a 250 column width, others 109; the same isLargeScreen test also
            // picks the box size below.
            val columnWidth: Float = if (DeviceType.isLargeScreen(composerImpl)) 250f else 109f
            val columnModifier = androidx.compose.foundation.layout.r_2.w(
                androidx.compose.foundation.layout.b_2.p(modifier, 16f, 0.0f, 2),
                0.0f,
                columnWidth,
                1
            )
            val horizontalAlignment = k0.b_2.o
            val columnPolicy = F.y_2.a(F.i_2.c, horizontalAlignment, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.materializeModifier(composerImpl, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // The node cannot be created or reused without the composer's applier, so a null one
            // aborts here before any node work starts.
            if (composerImpl.a == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            // On first composition a fresh node is built from the constructor; on recomposition
            // the node already in the slot table is reused, and the setters below then update only
            // what changed.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value no longer
            // matches, so an unchanged node is not rewritten on each pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
            // The optional border sits inside its own replace group, so the slots stay aligned
            // whether isSelected is true or false between passes.
            composerImpl.startReplaceGroup(132085798)
            val companion = androidx.compose.ui.Modifier
            val sizedModifier = androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.layout.r_2.r(
                    companion,
                    if (DeviceType.isLargeScreen(composerImpl)) 111f else 74f
                ),
                1.0f,
                false
            )
            val shape = M.h_2.a
            val clippedModifier = ModifierShapes.clip(sizedModifier, shape)
            ThemeReader.read(composerImpl)
            val colorsLocal = ThemeLocals.LocalColors
            // Missing theme colors are a setup error: the cast yields null and the code throws
            // instead of drawing with defaults; each later colors read fails the same way.
            val colors = composerImpl.consume(colorsLocal) as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val backgroundShape = r0.o0_2.a
            // The card background and shape are applied first and onClick is added over that
            // result, so the whole clipped box reacts to the click.
            var buttonModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.a_2.b(clippedModifier, colors.cardBackground, backgroundShape),
                false,
                null,
                null,
                onClick,
                7
            )
            // Only a selected button gets the 1f accent border, drawn with the same shape used for
            // clipping.
            if (isSelected) {
                val borderWidth = 1f
                ThemeReader.read(composerImpl)
                val borderColors = composerImpl.consume(colorsLocal) as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                buttonModifier = B0.f_2.c(buttonModifier, borderWidth, borderColors.accent, shape)
            }
            composerImpl.endReplaceGroup()
            // The content padding is cast without a null check, unlike the colors, so a missing
            // YogaPaddings fails here with a plain cast error.
            val boxModifier = androidx.compose.foundation.layout.b_2.n(
                buttonModifier,
                (composerImpl.consume(AppLocals.LocalPaddings) as YogaPaddings).contentPadding
            )
            val boxPolicy = F.p_2.e(k0.b_2.f, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.materializeModifier(composerImpl, boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
            val iconModifier = androidx.compose.foundation.layout.c_2.a.a(companion)
            val painter = O0.c_2.a(image.resId, composerImpl, 0)
            val tint: Long
            // Selected buttons tint the icon with the accent color, others with iconInactive; each
            // branch has its own replace-group key, so switching selection swaps groups instead of
            // mixing their slots.
            if (isSelected) {
                composerImpl.startReplaceGroup(1250394667)
                ThemeReader.read(composerImpl)
                val tintColors = composerImpl.consume(colorsLocal) as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                composerImpl.endReplaceGroup()
                tint = tintColors.accent
            } else {
                composerImpl.startReplaceGroup(1250480692)
                ThemeReader.read(composerImpl)
                val tintColors = composerImpl.consume(colorsLocal) as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                composerImpl.endReplaceGroup()
                tint = tintColors.iconInactive
            }
            U.p1_2.a(painter, image.contentDescription, iconModifier, tint, composerImpl, 0, 0)
            composerImpl.t(true)
            val textStyle = ThemeReader.typography(composerImpl).i
            ThemeReader.read(composerImpl)
            val textColors = composerImpl.consume(colorsLocal) as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val textAlign = d1.v_2.e
            val textModifier = androidx.compose.foundation.layout.b_2.r(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
            val textOverflow = d1.I_2.c
            // The shift moves label's change group from bits 4 to 6 into the text's first group,
            // so the text reuses the comparison made above; a changed label is 32 in dirty, and 32
            // shr 3 and 0xe gives 4.
            TextComposable.text(
                label, textModifier, textColors.textPrimary, 0L, null, null, null, 0L, null, textAlign, 0L,
                textOverflow, false, 2, null, textStyle, 0L, false, composerImpl,
                ((dirty shr 3) and 0xe) or 0x30, 3120, 218616
            )
            composerImpl.t(true)
        }
        // A null scope means the body read no state that could invalidate it, so no restart lambda
        // is needed; otherwise RestartLambdas captures all five arguments and the caller's
        // original changed value.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = RestartLambdas(image, label, isSelected, onClick, modifier, changed, 1)
        }
    }

    // Screen that wires the view model, its effects and the content
    @JvmStatic
    fun ViewModelScreen(screen: WorkoutComplete, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(-1966650198)
        // The screen is the only tracked argument, so one group at 0xe decides whether the whole
        // screen can skip.
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(screen)) 4 else 2) or changed else changed
        // The screen is skipped only when its group reads 2 (unchanged) and composerImpl.skipping
        // allows it.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-2094405667)
            composerImpl.startReplaceGroup(-1990428150)
            // The entry point is looked up from the Context held in the composition, which is why
            // this call has to run inside composition.
            val entryPoint = ComposeHelpers.entryPointFrom(
                composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
                ViewModelEntryPoint::class.java,
                composerImpl,
                false
            ) as ViewModelEntryPoint
            composerImpl.startReplaceGroup(-2102427620)
            var remembered = composerImpl.rememberedValue()
            // The provider is queried only while the slot still holds androidx.compose.runtime.Composer.Empty. After j0 stores the
            // factory, later recompositions reuse that same instance.
            if (remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = (entryPoint as BaseComponent).workoutCompleteFactoryProvider.get() as WorkoutCompleteFactory
                composerImpl.updateRememberedValue(remembered)
            }
            val factory = remembered as WorkoutCompleteFactory
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            // The creator closes over the remembered factory and the screen, so the view model is
            // built with this screen's data when the store has none yet.
            val creator = ViewModelCreator(factory, 11, screen)
            composerImpl.startReplaceableGroup(419377738)
            // Without a ViewModelStoreOwner in the composition the screen cannot keep its view
            // model, so it fails at once.
            val owner = u2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val modelClass = WorkoutCompleteViewModel::class
            // The initializer list holds one entry that ties WorkoutCompleteViewModel to the
            // creator; the lookup then returns the stored instance or builds one through it.
            val initializers = t2.e_2()
            initializers.a(WorkoutCompleteViewModel::class, creator)
            val model: ViewModel = ViewModelLookup.viewModel(
                modelClass,
                owner,
                initializers.b(),
                if (owner is androidx.lifecycle.p_2) owner.i() else t2.a_2.b,
                composerImpl
            )
            // This end call closes the group opened by startReplaceableGroup before the owner
            // lookup.
            composerImpl.endReplaceGroup()
            val workoutCompleteViewModel = model as WorkoutCompleteViewModel
            val state = Y.w_2.p(workoutCompleteViewModel.state, composerImpl, 8)
            val navController = composerImpl.consume(NavigationLocals.LocalNavController) as G3.n_2
            val snackbarController = composerImpl.consume(SnackbarLocals.LocalSnackbarController) as SnackbarController
            // The loader is registered with Unit as its key, which never changes, so
            // recompositions do not restart it.
            Y.S_2.d(composerImpl, Unit, HandlerResultLoader(workoutCompleteViewModel, null))
            // Effects go to a dispatcher built from the current nav controller and snackbar
            // controller, so navigation and messages come from the locals in scope here.
            EffectCollector.collectEffects(
                workoutCompleteViewModel,
                HandlerResultDispatcher(navController, snackbarController, null),
                composerImpl,
                72
            )
            // Passing 0 as changed leaves every group undecided, so drawContent compares state and
            // callback itself on each call.
            drawContent(
                state.value as WorkoutCompleteState,
                ReferenceCallback(
                    1, workoutCompleteViewModel, WorkoutCompleteViewModel::class.java, "handleEvent",
                    "handleEvent(Lorg/example/core_arch/mvi/Event;)V", 0, 18
                ),
                null,
                composerImpl,
                0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = ScreenRestartLambda(screen, changed, 1)
        }
    }

    // Screen scaffold for the state; the modifier argument is always replaced by the default one
    @JvmStatic
    fun drawContent(
        state: WorkoutCompleteState,
        callback: ReferenceCallback,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(-1764807954)
        val stateDirty: Int
        if ((changed and 0xe) == 0) {
            stateDirty = changed or (if (composerImpl.changed(state)) 4 else 2)
        } else {
            stateDirty = changed
        }
        // The modifier's group is forced to 0x180 whatever the caller sent, which keeps the skip
        // test below from depending on it.
        val dirty = (if ((changed and 0x70) == 0) stateDirty or (if (composerImpl.j(callback)) 32 else 16) else stateDirty) or 0x180
        // The skip test takes dirty and 0x2db and needs 146: state at 2 gives 0x2, callback at 2
        // gives 0x10, and the forced 0x180 contributes 0x80, totaling 0x92.
        val contentModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            // On a skipped pass the restart lambda gets the caller's modifier back; a drawn pass
            // always uses the plain Modifier companion.
            contentModifier = modifier
        } else {
            val companion = androidx.compose.ui.Modifier
            val isLoading = state.isLoading
            // Both slots are built with fixed keys, so the same lambda instances can be kept
            // across passes while callback and state stay the same.
            val eventSlot = g0.c_2.c(2143759941, EventLambdas(callback, 1), composerImpl)
            val contentSlot = g0.c_2.c(-866144826, ContentLambda(state, callback), composerImpl)
            contentModifier = companion
            // The shift moves the modifier group from bits 7 to 9 into the scaffold's first group;
            // with the forced bits, 0x180 shr 6 and 0xe gives 6.
            ScreenScaffold.scaffold(
                contentModifier, false, isLoading, false, eventSlot, contentSlot, composerImpl,
                ((dirty shr 6) and 0xe) or 0x36000, 10
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = RestartCallback(state, callback, contentModifier, changed, 20)
        }
    }

    // Whether the point lies inside the rect, edges included
    @JvmStatic
    fun containsPoint(rect: q0.f_2, x: Float, y: Float): Boolean {
        // The comparisons treat a and c as the horizontal bounds and b and d as the vertical ones;
        // for a rect of 0, 0, 10, 10, the point 10, 0 lies on two edges and returns true.
        val left = rect.a
        return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
    }

    /**
     * Identity is checked first, so two nulls or the same object are equal without calling equals;
     * a null first argument is equal only to a null second, while a non-null first argument leaves
     * the answer to its own equals, which decides null second arguments too.
     */
    @JvmStatic
    fun equalsSafe(first: Any?, second: Any?): Boolean {
        return first === second || (first != null && first.equals(second))
    }
}
