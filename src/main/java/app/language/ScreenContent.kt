/*
 * Draws one of many screen bodies from a single two-argument callable. kind is fixed at
 * construction and picks the body: kinds 0 to 12 and 14 are drawn inside invoke, 13 and 15 to 27
 * go to private render methods, and any other value is drawn as the lesson-details body. data and
 * capture hold that body's inputs and are cast to the types it expects, so a mismatched pairing
 * fails with ClassCastException at the first cast. Each body first tests p2 and composer.F(), and
 * calls T() instead of drawing when the test passes. Callbacks are reused between passes unless
 * h() reports a changed input or the stored value equals n_2.a.
 */
@file:Suppress("UNCHECKED_CAST")

package app.language

import A.V0_2
import A.x_2
import Y.A1_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.r0_2
import Y.w_2
import android.content.Context
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import buttons.IconButtonColors
import buttons.IconButtonSize
import buttons.IconButtons
import buttons.PrimaryButtons
import card.CardState
import cardui.CardContent
import charts.AxisFormat
import charts.ChartData
import choices.Choice
import clicks.ContextAction
import colors.ColorsLocal
import com.google.android.gms.internal.measurement.D3_2
import confirm.ConfirmAction
import content.ContentItem
import app.consent.EmailForm
import email.EmailViewModel
import entries.EntryItem
import gallery.GalleryContent
import galleryitem.GalleryItem
import goal.GoalState
import goalactions.GoalAction
import goalui.GoalComposables
import goalui.GoalPreview
import handler.EventHandlerRef
import intro.IntroState
import introui.BulletPoint
import introui.IntroAction
import itemlist.ItemListState
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import k0.m_2
import lambdas.StateLambda
import lesson.LessonState
import lessondetails.LessonDetailsState
import lessondetails.LessonDetailsViews
import lessonui.LessonBody
import links.ContextLink
import mappers.ValueMapper
import mediaaction.MediaAction
import mvi.MviScreen
import mvi.MviViewModel
import mvistate.ScreenState
import nodes.NodeUpdates
import options.OptionsContent
import playback.ExitConfirmation
import playback.PlaybackScreenState
import playback.RestartConfirmation
import player.ControlAction
import player.PlayerPanels
import playlist.PlaylistAction
import playlist.PlaylistContent
import playlist.PlaylistLambda
import playlist.PlaylistMode
import playlist.PlaylistState
import profile.ProfileState
import progress.ProgressState
import reference.EventReference
import references.ActionReference
import reveals.RevealContent
import schedule.ScheduleState
import scheduleactions.ScheduleAction
import selection.SelectionState
import selectionactions.SelectionAction
import selectioncallbacks.ItemMoveCallback
import selectionui.SelectionList
import session.SessionState
import sessionactions.LoadingContent
import sessionactions.SessionAction
import settings.SettingsState
import statecallbacks.StateToggle
import tabactions.TabClick
import tabs.Tab
import tabui.TabLabel
import tagactions.SelectionLambda
import tags.OptionSelect
import tags.TagGroup
import text.ResourceText
import text.TextHeader
import text.TextHeaders
import app.ui.strings.UiText
import app.effects.TextStyles
import theme.AlertDialogs
import theme.Dimensions
import theme.DimensionsLocal
import app.theme.ExtendedColors
import timer.TimerLabel
import transitions.ContentTransition
import ui.BottomActions
import ui.CardContainer
import ui.ConfirmBar
import ui.ContentSwitch
import ui.FadeBox
import ui.HorizontalList
import ui.ItemRows
import ui.OptionChips
import ui.PanelWidgets
import ui.PlayerControls
import ui.PlayerOverlay
import ui.PlayerSurface
import ui.Reveal
import ui.SavedState
import ui.SectionColumn
import ui.Shapes
import ui.Strings
import ui.TimePickerField
import ui.TitleBar
import ui.ValueList
import video.VideoItem
import viewmodel.ScreenViewModel
import viewmodel.ViewModelCallback
import webviews.WebViewFactory

/**
 * Composable body chosen by [kind]; [data] and [capture] are the values it works on.
 */
class ScreenContent(
    @JvmField val data: Any?,
    @JvmField val kind: Int,
    @JvmField val capture: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 13. data is a PlaybackScreenState and capture is a Function1 that every ControlAction
     * built here wraps. The integer given to ControlAction tells the receiver which control fired:
     * 1 to 3 for the exit dialog, 4 to 6 for the restart dialog, and 7 for the header's back
     * control. The dialog, if any, is emitted first. After it comes one full-size box holding the
     * background image, the header and the resume button.
     */
    private fun renderPlayerScreen(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        // The skip test masks p2 with 0xb (binary 1011) and needs the result to be exactly 2, plus
        // a true F(). For example, p2 = 2 gives 2, and p2 = 6 gives 0110 and 1011 = 2, so both can
        // skip. p2 = 3 gives 3 and p2 = 4 gives 0, so those always draw. The same test opens every
        // body in this class.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            // data is cast on every pass that is not skipped, so a wrong type fails here, before
            // any dialog or node is emitted.
            val state = data as PlaybackScreenState
            val dialog = state.dialog
            // Only ExitConfirmation and RestartConfirmation open a dialog. Any other value of
            // state.dialog, including null, takes the last branch.
            val isExit = dialog == ExitConfirmation
            val dialogs = AlertDialogs
            val empty = n_2.a
            // The same onAction instance is both the key passed to h() and the target wrapped by
            // each ControlAction. A new handler from the caller therefore causes every cached
            // callback below to be rebuilt on that pass.
            val onAction = capture as Function1<Any?, Unit>
            if (isExit) {
                val composerImpl = composer as p_2
                composerImpl.Z(279975164)
                val title = D3_2.e(UiText.Companion, 2131886236)
                val header = TextHeaders.standard
                val message = ResourceText(2131886148)
                val confirmLabel = S.l.c(2131886151, 279985960, composerImpl)
                // Confirm callback: it is rebuilt only when h(onAction) is true or the read value
                // equals n_2.a, as on the first pass. Otherwise the stored ControlAction(1,
                // onAction) is reused, so the dialog receives the same function instance across
                // passes.
                val changed = composerImpl.h(onAction)
                var onConfirm = composerImpl.P()
                if (changed || onConfirm == empty) {
                    onConfirm = ControlAction(1, onAction)
                    composerImpl.j0(onConfirm)
                }
                val confirm = onConfirm as Function0<Unit>
                composerImpl.t(false)
                // Dismiss and cancel follow the same read, compare and store steps, each inside
                // its own Z/t(false) pair, with codes 2 and 3.
                composerImpl.Z(279988336)
                val changed2 = composerImpl.h(onAction)
                var onDismiss = composerImpl.P()
                if (changed2 || onDismiss == empty) {
                    onDismiss = ControlAction(2, onAction)
                    composerImpl.j0(onDismiss)
                }
                val dismiss = onDismiss as Function0<Unit>
                composerImpl.t(false)
                composerImpl.Z(279990928)
                val changed3 = composerImpl.h(onAction)
                var onCancel = composerImpl.P()
                if (changed3 || onCancel == empty) {
                    onCancel = ControlAction(3, onAction)
                    composerImpl.j0(onCancel)
                }
                val cancel = onCancel as Function0<Unit>
                composerImpl.t(false)
                // The three callbacks are passed in confirm, dismiss, cancel order. The trailing
                // arguments are the same fixed values used by the restart dialog and by the exit
                // dialog in renderSession.
                dialogs.show(title, header, message, confirmLabel, confirm, dismiss, cancel, null, null, 0L, false, 0L,
                    false, null, composerImpl, 0, 0, 16256)
                composerImpl.t(false)
            } else if (dialog == RestartConfirmation) {
                val composerImpl = composer as p_2
                composerImpl.Z(279995453)
                val title = D3_2.e(UiText.Companion, 2131886231)
                val header = TextHeaders.standard
                val message = ResourceText(2131886136)
                val confirmLabel = S.l.c(2131886131, 280006218, composerImpl)
                val changed = composerImpl.h(onAction)
                var onConfirm = composerImpl.P()
                if (changed || onConfirm == empty) {
                    onConfirm = ControlAction(4, onAction)
                    composerImpl.j0(onConfirm)
                }
                val confirm = onConfirm as Function0<Unit>
                composerImpl.t(false)
                composerImpl.Z(280008656)
                val changed2 = composerImpl.h(onAction)
                var onDismiss = composerImpl.P()
                if (changed2 || onDismiss == empty) {
                    onDismiss = ControlAction(5, onAction)
                    composerImpl.j0(onDismiss)
                }
                val dismiss = onDismiss as Function0<Unit>
                composerImpl.t(false)
                composerImpl.Z(280011248)
                val changed3 = composerImpl.h(onAction)
                var onCancel = composerImpl.P()
                if (changed3 || onCancel == empty) {
                    onCancel = ControlAction(6, onAction)
                    composerImpl.j0(onCancel)
                }
                val cancel = onCancel as Function0<Unit>
                composerImpl.t(false)
                dialogs.show(title, header, message, confirmLabel, confirm, dismiss, cancel, null, null, 0L, false, 0L,
                    false, null, composerImpl, 0, 0, 16256)
                composerImpl.t(false)
            } else {
                val composerImpl = composer as p_2
                // No dialog: the Z(90499441)/t(false) pair keeps this branch's Z/t pairing the
                // same as in the two dialog branches.
                composerImpl.Z(90499441)
                composerImpl.t(false)
            }
            val modifier = m_2.a
            // The box below is built on every pass that is not skipped, regardless of which dialog
            // branch ran.
            val fill = r_2.d(modifier, 1.0f)
            val boxPolicy = F.p_2.e(k0.b_2.b, false)
            val keyHash = w_2.w(composer)
            val composerImpl = composer as p_2
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composer, fill)
            val constructor = J0.k_2.b
            val applier = composerImpl.a
            // If composerImpl.a is null, the code calls w_2.y() and then throws
            // NullPointerException itself, so none of the node steps run without it.
            if (applier == null) {
                w_2.y()
                throw NullPointerException()
            }
            // Emits the layout node and applies its policy, locals, key hash and modifier.
            composerImpl.d0()
            // composerImpl.O chooses between n(constructor), which receives J0.k_2.b, and m0().
            // The same flag also forces the key-hash update further down.
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composer, boxPolicy, J0.k_2.g)
            w_2.J(composer, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            // The key hash is rewritten when O is set or when the value read by P() differs from
            // keyHash. An equal stored value skips NodeUpdates.updateKeyHash.
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // The order is measure policy, locals, key hash, then the materialized modifier. Each
            // w_2.J call pairs a value with a J0.k_2 member, and every node block in this class
            // uses this order.
            w_2.J(composer, materialized, J0.k_2.d)
            val boxScope = c_2.a
            val imageModifier = r_2.d(modifier, 1.0f)
            // The image resource is drawn with a null description and a size-filling modifier. It
            // is emitted before the header and the resume button, so it is the first child of the
            // box.
            val painter = O0.c_2.a(2131231346, composer, 0)
            d4.a_2.a(painter, null, imageModifier, null, H0.p_2.b, 0.0f, null, composer, 25008, 104)
            // The header is placed through boxScope.b with k0.b_2.c, and the button below with
            // k0.b_2.i, so each child gets its own alignment inside the same box.
            val headerModifier = F.b_2.j(boxScope.b(r_2.f(modifier, 1.0f), k0.b_2.c))
            val media = state.media
            val video = media as? VideoItem
            // When media is null or not a VideoItem, the header receives an empty title instead of
            // the cast failing.
            val title = video?.title ?: ""
            composerImpl.Z(-1096093650)
            // The back callback ControlAction(7, onAction) is cached with the same onAction key as
            // the dialog callbacks.
            val changed = composerImpl.h(onAction)
            var onBack = composerImpl.P()
            if (changed || onBack == empty) {
                onBack = ControlAction(7, onAction)
                composerImpl.j0(onBack)
            }
            val back = onBack as Function0<Unit>
            composerImpl.t(false)
            PlayerPanels.header(title, back, headerModifier, composer, 0)
            val buttonModifier = boxScope.b(r_2.f(modifier, 1.0f), k0.b_2.i)
            // The resume flag is true only when media is non-null and its action() equals
            // MediaAction.RESUME. onAction is passed to the button directly rather than wrapped in
            // a cached callback.
            PlayerPanels.resumeButton(media?.action() == MediaAction.RESUME, onAction, buttonModifier, composer, 0)
            // t(true) follows the box content, unlike the t(false) calls that close each callback
            // cache.
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 15. data is a List<EntryItem> and capture is a g0.b_2 whose e(entry, composer, 0) draws
     * one entry. Entries go into a column in list order. An empty list yields the column with no
     * children and no dividers.
     */
    private fun renderEntryList(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
            val keyHash = w_2.w(composer)
            val composerImpl = composer as p_2
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composer, modifier)
            val constructor = J0.k_2.b
            if (composerImpl.a == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composer, columnPolicy, J0.k_2.g)
            w_2.J(composer, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composer, materialized, J0.k_2.d)
            composerImpl.Z(-1857625883)
            val entries = data as List<EntryItem>
            // withIndex supplies the position that the divider check compares against.
            for ((index, entry) in entries.withIndex()) {
                val changedFlags = 0
                (capture as g0.b_2).e(entry, composer, changedFlags)
                // Z(-1857624130) opens once per entry, and its t(false) runs whether or not a
                // divider is drawn, so the pairing holds for the last entry too.
                composerImpl.Z(-1857624130)
                // A divider follows every entry but the last.
                if (index != mj.y_2.h(entries)) {
                    // Divider modifier: 16f is passed to b_2.r, then r_2.f gets 1.0f, then r_2.h
                    // gets 1f. The background uses colors.divider and the rectangle shape.
                    val dividerModifier = r_2.h(r_2.f(b_2.r(modifier, 16f, 0.0f, 0.0f, 0.0f, 14), 1.0f), 1f)
                    (composer as p_2).m(U.D0_2.a) as U.B0_2
                    // as? turns both a missing value and a value of another type into null, which
                    // throws IllegalStateException naming ExtendedColors. Every extended-colour
                    // lookup in this class follows this rule.
                    val colors = composerImpl.m(ColorsLocal.localExtendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    val rectangle = r0.o0_2.a
                    F.p_2.a(androidx.compose.foundation.a_2.b(dividerModifier, colors.divider, rectangle), composer, 0)
                }
                composerImpl.t(false)
            }
            // The first t(false) closes the loop's Z(-1857625883), and t(true) then follows the
            // column content.
            composerImpl.t(false)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 16. data is a UiText, resolved to a String through asString on each pass. It is drawn
     * with colors.bodyText, with capture cast to S0.l0_2 as the style argument. No node block of
     * its own is built.
     */
    private fun renderThemedText(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val text = (data as UiText).asString(composer, 0)
            val composerImpl = composer as p_2
            composerImpl.m(U.D0_2.a) as U.B0_2
            val colors = composerImpl.m(ColorsLocal.localExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            U.Y3_2.b(text, null, colors.bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                capture as S0.l0_2, composerImpl, 0, 0, 65530)
        }
        return Unit
    }

    /**
     * Kind 17. data is a SessionState and capture is an EventReference shared by the dialog
     * callbacks, controls, overlay, timer, restart panel and loading content. The layout is an
     * outer centred box with a background. It holds an inner box sized by the aspect ratio, which
     * contains the player surface, controls, overlay, timer label and restart panel. The loading
     * panel follows the inner box.
     */
    private fun renderSession(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val fill = r_2.d(modifier, 1.0f)
            val background = androidx.compose.foundation.a_2.b(fill, app.graphics.geometry.C_2.c, r0.o0_2.a)
            val center = k0.b_2.f
            val boxPolicy = F.p_2.e(center, false)
            val keyHash = w_2.w(composer)
            val composerImpl = composer as p_2
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composer, background)
            val constructor = J0.k_2.b
            val applier = composerImpl.a
            if (applier == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = J0.k_2.g
            w_2.J(composer, boxPolicy, setMeasurePolicy)
            val setLocals = J0.k_2.f
            w_2.J(composer, localMap, setLocals)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = J0.k_2.d
            w_2.J(composer, materialized, setModifier)
            composerImpl.Z(2126174460)
            // The ratio holder is built from StateLambda(state, 5) through w_2.v only when the
            // read value equals n_2.a. No h() key is checked, so later passes keep the holder
            // built from the first SessionState, even if data changes.
            var ratio = composerImpl.P()
            val empty = n_2.a
            val state = data as SessionState
            if (ratio == empty) {
                ratio = w_2.v(StateLambda(state, 5))
                composerImpl.j0(ratio)
            }
            val aspectRatio = ratio as A1_2
            composerImpl.t(false)
            composerImpl.Z(2126187756)
            // The exit dialog appears only while showExitDialog is true. Its three SessionAction
            // callbacks use codes 0, 1 and 2 with the same onEvent key. The surrounding
            // Z(2126187756) is closed by t(false) whether or not the dialog was drawn.
            val showDialog = state.showExitDialog
            val onEvent = capture as EventReference
            if (showDialog) {
                val dialogs = AlertDialogs
                val title = D3_2.e(UiText.Companion, 2131886499)
                val header = TextHeaders.standard
                val message = ResourceText(2131886498)
                val confirmLabel = S.l.c(2131886497, 2126202195, composerImpl)
                val changed = composerImpl.h(onEvent)
                var onConfirm = composerImpl.P()
                if (changed || onConfirm == empty) {
                    onConfirm = SessionAction(onEvent, 0)
                    composerImpl.j0(onConfirm)
                }
                val confirm = onConfirm as Function0<Unit>
                composerImpl.t(false)
                composerImpl.Z(2126205262)
                val changed2 = composerImpl.h(onEvent)
                var onDismiss = composerImpl.P()
                if (changed2 || onDismiss == empty) {
                    onDismiss = SessionAction(onEvent, 1)
                    composerImpl.j0(onDismiss)
                }
                val dismiss = onDismiss as Function0<Unit>
                composerImpl.t(false)
                composerImpl.Z(2126208152)
                val changed3 = composerImpl.h(onEvent)
                var onCancel = composerImpl.P()
                if (changed3 || onCancel == empty) {
                    onCancel = SessionAction(onEvent, 2)
                    composerImpl.j0(onCancel)
                }
                val cancel = onCancel as Function0<Unit>
                composerImpl.t(false)
                dialogs.show(title, header, message, confirmLabel, confirm, dismiss, cancel, null, null, 0L, false, 0L,
                    false, null, composer, 0, 0, 16256)
            }
            composerImpl.t(false)
            // The holder's getValue() is read as a Number and converted to Float, so any numeric
            // type works. The false passed to b_2.f differs from the true passed by kind 9.
            val ratioModifier = b_2.f(modifier, (aspectRatio.getValue() as Number).toFloat(), false)
            val innerPolicy = F.p_2.e(center, false)
            val innerKeyHash = w_2.w(composer)
            val innerLocalMap = composerImpl.o()
            val innerMaterialized = k0.r_2.d(composer, ratioModifier)
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composer, innerPolicy, setMeasurePolicy)
            w_2.J(composer, innerLocalMap, setLocals)
            if (composerImpl.O || composerImpl.P() != innerKeyHash) {
                NodeUpdates.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            w_2.J(composer, innerMaterialized, setModifier)
            val boxScope = c_2.a
            composerImpl.Z(1047614414)
            val player = state.player
            // autoPlay gates both the controls visibility flag and the restart panel further down.
            val autoPlay = state.autoPlay
            // With no player, the surface and controls are skipped, but the overlay, timer and
            // restart panel are still emitted.
            if (player != null) {
                val playerModifier = r_2.d(modifier, 1.0f)
                PlayerSurface.playerSurface(state.player, playerModifier, 0, 0, false, false, composer, 48, 60)
                // Controls are shown only when autoPlay is on and the player reports no error.
                val showControls = autoPlay && player.error() == null
                val playing = player.isPlaying()
                // hasProgress is false when progress() is null, and otherwise true when percent is
                // not 0. For example, percent 0 gives false and percent 35 gives true.
                val hasProgress: Boolean
                if (player.progress() != null) {
                    val progress = player.progress()
                    hasProgress = progress == null || progress.percent != 0
                } else {
                    hasProgress = false
                }
                val status = player.status()
                // The fourth argument is true when status() exists with state 2, or when
                // state.completed is set. completed alone is enough, even if status() is null.
                PlayerControls.controls(playing, showControls, hasProgress,
                    status != null && status.state == 2 || state.completed, onEvent, r_2.d(modifier, 1.0f), composer,
                    196608)
            }
            composerImpl.t(false)
            // timeMs keys the cached string, so formatting runs again only when it changes. A
            // missing player or progress gives null as the key and 0 as the elapsed time.
            val timeMs: Long? = player?.progress()?.timeMs
            composerImpl.Z(1047637427)
            val changed = composerImpl.h(timeMs)
            var formatted = composerImpl.P()
            if (changed || formatted == empty) {
                val midnight = LocalTime.MIDNIGHT
                val elapsed: Long = player?.progress()?.timeMs ?: 0L
                // Elapsed milliseconds are added to midnight and printed as minutes and seconds.
                // For example, 75000 ms gives 00:01:15 and prints 01:15. Hours are dropped, so
                // 3725000 ms (1 h 2 min 5 s) prints 02:05, and past 24 hours LocalTime wraps
                // around.
                formatted = midnight.plus(Duration.ofMillis(elapsed)).format(DateTimeFormatter.ofPattern("mm:ss"))
                composerImpl.j0(formatted)
            }
            val timeText = formatted as String
            composerImpl.t(false)
            val overlayModifier = r_2.d(modifier, 1.0f)
            // The overlay is on when either the player's error() or state.error is non-null. With
            // no player, only state.error counts.
            PlayerOverlay.overlay(player?.error() != null || state.error != null, onEvent, overlayModifier, composer,
                384)
            // The timer label receives the formatted text and onEvent, and is placed with k0.b_2.c
            // inside the ratio box.
            TimerLabel.timerLabel(timeText, onEvent, k0.r_2.e(boxScope.b(r_2.f(modifier, 1.0f), k0.b_2.c), 1.0f),
                composer, 0)
            // With no player, the ?. call yields null, so showRestart equals autoPlay alone.
            val showRestart = autoPlay && player?.error() == null
            val bottomModifier = boxScope.b(modifier, k0.b_2.i)
            val bottomPadding = 16f
            // 16f is used both as the b_2.r offset and as the b_2.p argument. The panel content is
            // ScreenContentBlock(state, 6, onEvent).
            FadeBox.fadeBox(showRestart,
                b_2.p(b_2.r(bottomModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), bottomPadding, 0.0f, 2), 0,
                g0.c_2.c(720957317, ScreenContentBlock(state, 6, onEvent), composer), composer, 3072, 4)
            // The first t(true) follows the ratio box's content. The loading FadeBox below is
            // emitted after it and before the final t(true).
            composerImpl.t(true)
            val loadingContent = g0.c_2.c(1730225663, LoadingContent(onEvent, 0), composer)
            // LoadingContent(onEvent, 0) is shown while state.loading is true, with a null
            // modifier.
            FadeBox.fadeBox(state.loading, null, 0, loadingContent, composer, 3072, 6)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 18. data is an r0_2 whose value is the current GalleryItem. A null value draws nothing
     * at all, not even an empty node. capture is cast to h0.f_2 and handed to GalleryContent.
     */
    private fun renderGallery(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val item = (data as r0_2).getValue() as GalleryItem?
            if (item != null) {
                val composerImpl = composer as p_2
                composerImpl.Z(1661531300)
                var transitionValue = composerImpl.P()
                val empty = n_2.a
                // The transition mapper (ValueMapper 17) has no h() key, so it is built once and
                // kept for every later item.
                if (transitionValue == empty) {
                    transitionValue = ValueMapper(17)
                    composerImpl.j0(transitionValue)
                }
                val transition = transitionValue as Function1<Any?, Any?>
                // keyValue is read through D3_2.i with 1661529012. Like the transition, it is
                // replaced only when it equals n_2.a, so ValueMapper(18) also lives across item
                // changes.
                var keyValue = D3_2.i(1661529012, composerImpl, false)
                if (keyValue == empty) {
                    keyValue = ValueMapper(18)
                    composerImpl.j0(keyValue)
                }
                val contentKey = keyValue as Function1<Any?, Any?>
                composerImpl.t(false)
                // switchContent receives the item as its target along with an empty label string.
                // contentKey and transition are the cached mappers.
                ContentSwitch.switchContent(item, null, transition, null, "", contentKey,
                    g0.c_2.c(1287687096, GalleryContent(capture as h0.f_2, 0), composerImpl), composerImpl, 1794432,
                    10)
            }
        }
        return Unit
    }

    /**
     * Kind 19. data is a ProfileState and capture is an EventHandlerRef. A column padded by
     * screenPadding, with 32f passed to b_2.r, holds a section of options for every Choice entry.
     * Below it is a full-width submit button that reflects state.loading.
     */
    private fun renderProfileForm(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val choices = Choice.entries
            val composerImpl = composer as p_2
            val padding = (composerImpl.m(DimensionsLocal.localDimensions) as Dimensions).screenPadding
            val modifier = m_2.a
            val padded = b_2.p(r_2.f(modifier, 1.0f), padding, 0.0f, 2)
            val bottomPadded = b_2.r(padded, 0.0f, 0.0f, 0.0f, 32f, 7)
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            // keyHash is read here from the property P, while the comparison below calls P().
            // Several other bodies in this class use the same pair.
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, bottomPadded)
            val constructor = J0.k_2.b
            if (composerImpl.a == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composerImpl, columnPolicy, J0.k_2.g)
            w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composerImpl, materialized, J0.k_2.d)
            val formModifier = b_2.r(V0_2.c(F.B_2.c(modifier, 1.0f), V0_2.b(composerImpl)), 0.0f, 12f, 0.0f, 16f, 5)
            val onEvent = capture as EventHandlerRef
            val state = data as ProfileState
            // OptionsContent receives every Choice entry, the state and onEvent, with 4 as its
            // last argument. It is built on every pass.
            SectionColumn.section(formModifier,
                g0.c_2.c(-1964063, OptionsContent(choices, state, onEvent, 4), composerImpl), composerImpl, 48, 0)
            val buttonModifier = r_2.f(modifier, 1.0f)
            val label = D3_2.e(UiText.Companion, 2131886153)
            val loading = state.loading
            composerImpl.Z(-1882434614)
            val changed = composerImpl.h(onEvent)
            var onSubmit = composerImpl.P()
            // Submit StateLambda(onEvent, 22) is rebuilt when onEvent changes. The label and
            // loading flag are read fresh on each pass and are not part of the key.
            if (changed || onSubmit == n_2.a) {
                onSubmit = StateLambda(onEvent, 22)
                composerImpl.j0(onSubmit)
            }
            val submit = onSubmit as Function0<Unit>
            composerImpl.t(false)
            PrimaryButtons.primaryButton(label, submit, buttonModifier, 0.0f, loading, null, composerImpl, 384, 40)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 20. data is a g0.b_2 called through l, with c_2.a as the scope, capture as a
     * ContentItem, and 0 as flags. It adds no node of its own around that call.
     */
    private fun renderContentBox(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val changedFlags = 0
            val boxScope = c_2.a
            (data as g0.b_2).l(boxScope, capture as ContentItem, composer, changedFlags)
        }
        return Unit
    }

    /**
     * Kind 21. It wraps ScreenContentBlock(data as ContentItem, 14, capture as ProgressState) in
     * F.b_2.a with a null modifier. The block is built on every pass.
     */
    private fun renderGoalBox(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            F.b_2.a(null, null, false,
                g0.c_2.c(-2112449209, ScreenContentBlock(data as ContentItem, 14, capture as ProgressState), composer),
                composer, 3072, 7)
        }
        return Unit
    }

    /**
     * Kind 22. data is a GoalState and capture is a Function1 used as onDone. A padded column
     * holds a section from ScreenContentBlock(state, 15, onDone), a preview that switches with the
     * selection, and a submit button built from GoalAction(2, onDone).
     */
    private fun renderGoalForm(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val composerImpl = composer as p_2
            val padding = (composerImpl.m(DimensionsLocal.localDimensions) as Dimensions).screenPadding
            val modifier = m_2.a
            val padded = b_2.p(modifier, padding, 0.0f, 2)
            val spaced = b_2.r(padded, 0.0f, 12f, 0.0f, 32f, 5)
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, spaced)
            val constructor = J0.k_2.b
            if (composerImpl.a == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composerImpl, columnPolicy, J0.k_2.g)
            w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composerImpl, materialized, J0.k_2.d)
            val onDone = capture as Function1<Any?, Unit>
            val state = data as GoalState
            SectionColumn.section(F.B_2.c(modifier, 1.0f),
                g0.c_2.c(1843991415, ScreenContentBlock(state, 15, onDone), composerImpl), composerImpl, 48, 0)
            val selection = state.selection
            composerImpl.Z(1590739643)
            // The preview holder is keyed on state.selection only. Changes to other GoalState
            // fields keep the holder made from the state seen at the last selection change.
            val changed = composerImpl.h(selection)
            var preview = composerImpl.P()
            val empty = n_2.a
            if (changed || preview == empty) {
                preview = w_2.v(StateLambda(state, 24))
                composerImpl.j0(preview)
            }
            val previewState = preview as A1_2
            composerImpl.t(false)
            // getValue() is read here and cast to GoalPreview. A value of another type throws
            // ClassCastException.
            val value = previewState.getValue() as GoalPreview
            composerImpl.Z(1590755224)
            var transitionValue = composerImpl.P()
            // ContentTransition(1) has no key and is built once.
            if (transitionValue == empty) {
                transitionValue = ContentTransition(1)
                composerImpl.j0(transitionValue)
            }
            val transition = transitionValue as Function1<Any?, Any?>
            composerImpl.t(false)
            ContentSwitch.switchContent(value, null, transition, null, "", null, GoalComposables.previewContent,
                composerImpl, 1597824, 42)
            val buttonModifier = r_2.f(modifier, 1.0f)
            val label = D3_2.f(UiText.Companion, 2131886153, composerImpl, 1590801915)
            // Submit GoalAction(2, onDone) is rebuilt only when onDone changes. state.loading is
            // read fresh on each pass.
            val changed2 = composerImpl.h(onDone)
            var onSubmit = composerImpl.P()
            if (changed2 || onSubmit == empty) {
                onSubmit = GoalAction(2, onDone)
                composerImpl.j0(onSubmit)
            }
            val submit = onSubmit as Function0<Unit>
            composerImpl.t(false)
            PrimaryButtons.primaryButton(label, submit, buttonModifier, 0.0f, state.loading, null, composerImpl, 384,
                40)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 23. data is a TagGroup and capture is an i0.x_2 queried with contains for each tag.
     * Every name in group.names becomes one chip drawn through group.tagChip, in list order.
     * Duplicate names give duplicate chips with the same selected state.
     */
    private fun renderTagList(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
            val keyHash = w_2.w(composer)
            val composerImpl = composer as p_2
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composer, modifier)
            val constructor = J0.k_2.b
            if (composerImpl.a == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composer, columnPolicy, J0.k_2.g)
            w_2.J(composer, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composer, materialized, J0.k_2.d)
            composerImpl.Z(2079118419)
            val group = data as TagGroup
            for (tag in group.names as List<String>) {
                val rowModifier = r_2.f(modifier, 1.0f)
                // capture is cast inside the loop, so an empty names list never casts it.
                val selected = capture as i0.x_2
                val contains = selected.contains(tag)
                composerImpl.Z(-1282280505)
                // The non-short-circuit or makes both h(tag) and h(group) run on every pass,
                // whatever the first returns. With ||, h(group) would be skipped whenever h(tag)
                // is true.
                val changed = composerImpl.h(tag) or composerImpl.h(group)
                var onToggle = composerImpl.P()
                if (changed || onToggle == n_2.a) {
                    // SelectionLambda captures selected, tag and group with code 12, and is stored
                    // for the next pass.
                    onToggle = SelectionLambda(selected, tag, group, 12)
                    composerImpl.j0(onToggle)
                }
                val toggle = onToggle as Function1<Any?, Unit>
                composerImpl.t(false)
                group.tagChip(3072, composer, tag, rowModifier, toggle, contains)
            }
            composerImpl.t(false)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 24. data is a ScheduleState and capture is an EventHandlerRef. A column padded by
     * contentPadding stacks, in order: title, 8f gap, subtitle, 8f gap, option chips, 24f gap,
     * time field, F.B_2.c spacer, 32f gap, save button, and a trailing 24f gap.
     */
    private fun renderScheduleForm(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val composerImpl = composer as p_2
            val padded = b_2.p(modifier,
                (composerImpl.m(DimensionsLocal.localDimensions) as Dimensions).contentPadding, 0.0f, 2)
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, padded)
            val constructor = J0.k_2.b
            val applier = composerImpl.a
            if (applier == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composerImpl, columnPolicy, J0.k_2.g)
            w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composerImpl, materialized, J0.k_2.d)
            val title = D3_2.l(UiText.Companion, 2131886705, composerImpl, 0)
            val typography = U.a4_2.b
            // The title uses the first typography style made bold, drawn full width in
            // primaryText. The subtitle below uses the i style in secondaryText.
            val titleStyle = TextStyles.bold((composerImpl.m(typography) as U.Z3_2).a)
            val materialColors = U.D0_2.a
            composerImpl.m(materialColors) as U.B0_2
            val extendedColors = ColorsLocal.localExtendedColors
            val colors = composerImpl.m(extendedColors) as? ExtendedColors
                ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            U.Y3_2.b(title, r_2.f(modifier, 1.0f), colors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65528)
            val gap = 8f
            F.b_2.b(composerImpl, r_2.h(modifier, gap))
            val subtitle = ResourceText(2131886704).asString(composerImpl, 0)
            val bodyStyle = (composerImpl.m(typography) as U.Z3_2).i
            composerImpl.m(materialColors) as U.B0_2
            val subtitleColors = composerImpl.m(extendedColors) as? ExtendedColors
                ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            U.Y3_2.b(subtitle, r_2.f(modifier, 1.0f), subtitleColors.secondaryText, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528)
            F.b_2.b(composerImpl, r_2.h(modifier, gap))
            val state = data as ScheduleState
            val options = state.options
            // Each of the three callbacks (OptionSelect code 2, ScheduleAction codes 1 and 2) is
            // keyed on the same onEvent through its own h() call.
            composerImpl.Z(-684611912)
            val onEvent = capture as EventHandlerRef
            val changed = composerImpl.h(onEvent)
            var onSelect = composerImpl.P()
            val empty = n_2.a
            if (changed || onSelect == empty) {
                onSelect = OptionSelect(onEvent, 2)
                composerImpl.j0(onSelect)
            }
            val select = onSelect as Function1<Any?, Unit>
            composerImpl.t(false)
            // optionChips receives all options, the selectedOption and the cached Function1
            // OptionSelect(onEvent, 2).
            OptionChips.optionChips(options, state.selectedOption, select, null, composerImpl, 72)
            val largeGap = 24f
            F.b_2.b(composerImpl, r_2.h(modifier, largeGap))
            // reminderTime() is called on every pass; its result is not cached.
            val time = state.reminderTime()
            composerImpl.Z(-684605479)
            val changed2 = composerImpl.h(onEvent)
            var onPick = composerImpl.P()
            if (changed2 || onPick == empty) {
                onPick = ScheduleAction(onEvent, 1)
                composerImpl.j0(onPick)
            }
            val pick = onPick as Function0<Unit>
            composerImpl.t(false)
            TimePickerField.timeField(time, pick, null, composerImpl, 8, 4)
            F.b_2.b(composerImpl, F.B_2.c(modifier, 1.0f))
            F.b_2.b(composerImpl, r_2.h(modifier, 32f))
            val label = ResourceText(2131886702)
            val buttonModifier = r_2.f(modifier, 1.0f)
            composerImpl.Z(-684593706)
            val changed3 = composerImpl.h(onEvent)
            var onSave = composerImpl.P()
            if (changed3 || onSave == empty) {
                onSave = ScheduleAction(onEvent, 2)
                composerImpl.j0(onSave)
            }
            val save = onSave as Function0<Unit>
            composerImpl.t(false)
            // Save is ScheduleAction(onEvent, 2). The button reflects state.loading, and its label
            // is passed as a ResourceText object, not a resolved string.
            PrimaryButtons.primaryButton(label, save, buttonModifier, 0.0f, state.loading, null, composerImpl, 384, 40)
            F.b_2.b(composerImpl, r_2.h(modifier, largeGap))
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 25. data is a J.L_2 read through j(), and capture is an Oj.E_2 handed to each TabClick.
     * One tab is drawn for each entry in Tab.entries, marked selected when j() equals its
     * tabPosition.
     */
    private fun renderTabRow(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val composerImpl = composer as p_2
            composerImpl.Z(-2033708745)
            var cached = composerImpl.P()
            // The tab array has no h() key, so it is built once and reused on every pass.
            if (cached == n_2.a) {
                cached = Tab.entries.toTypedArray()
                composerImpl.j0(cached)
            }
            val tabs = cached as Array<Tab>
            composerImpl.t(false)
            for (tab in tabs) {
                val pager = data as J.L_2
                val selected: Boolean
                if (pager.j() == tab.tabPosition) {
                    selected = true
                } else {
                    selected = false
                }
                // Two lookups of the same extended colours run per tab. One supplies primaryText
                // for the selected colour. The other supplies the base for the unselected colour,
                // made by C_2.b with 0.5f.
                val materialColors = U.D0_2.a
                composerImpl.m(materialColors) as U.B0_2
                val extendedColors = ColorsLocal.localExtendedColors
                val colors = composerImpl.m(extendedColors) as? ExtendedColors
                    ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"))
                composerImpl.m(materialColors) as U.B0_2
                val unselectedColors = composerImpl.m(extendedColors) as? ExtendedColors
                    ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"))
                val unselectedColor = app.graphics.geometry.C_2.b(unselectedColors.primaryText, 0.5f)
                // TabClick(capture, pager, tab, 8) is built fresh for every tab on every pass,
                // outside any cache. TabLabel gets the same selected flag as the tab.
                U.p3_2.a(selected, TabClick(capture as Oj.E_2, pager, tab, 8), null, false,
                    g0.c_2.c(14548781, TabLabel(tab, selected), composerImpl), null, null, colors.primaryText,
                    unselectedColor, composerImpl, 24576)
            }
        }
        return Unit
    }

    /**
     * Kind 26. data is an IntroState and capture is an EventHandlerRef. A padded column shows a
     * bold title, the subtitle from state.subtitle, three bullet points, a time field for
     * state.time, an F.B_2.c spacer, and a continue button with 24f passed to b_2.r.
     */
    private fun renderIntro(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val fill = r_2.d(modifier, 1.0f)
            val composerImpl = composer as p_2
            val padded = b_2.p(fill,
                (composerImpl.m(DimensionsLocal.localDimensions) as Dimensions).contentPadding, 0.0f, 2)
            val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, padded)
            val constructor = J0.k_2.b
            val applier = composerImpl.a
            if (applier == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.m0()
            }
            w_2.J(composerImpl, columnPolicy, J0.k_2.g)
            w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            w_2.J(composerImpl, materialized, J0.k_2.d)
            val title = Strings.string(composerImpl, 2131886952)
            val typography = U.a4_2.b
            U.Y3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.bold((composerImpl.m(typography) as U.Z3_2).a), composerImpl, 0, 0, 65534)
            val gap = 8f
            val subtitleModifier = b_2.r(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
            val state = data as IntroState
            val subtitle = state.subtitle.asString(composerImpl, 0)
            val bodyStyle = (composerImpl.m(typography) as U.Z3_2).i
            composerImpl.m(U.D0_2.a) as U.B0_2
            val colors = composerImpl.m(ColorsLocal.localExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(x_2.C("No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            U.Y3_2.b(subtitle, subtitleModifier, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528)
            // Bullet text comes from three fixed string ids, looked up on every pass. Each bullet
            // gets an 8f offset through b_2.r.
            val points = mj.y_2.i(arrayOf(Strings.string(composerImpl, 2131886946),
                Strings.string(composerImpl, 2131886947), Strings.string(composerImpl, 2131886948)))
            composerImpl.Z(-2016011093)
            for (point in points as List<String>) {
                BulletPoint.bulletPoint(point, b_2.r(modifier, 0.0f, gap, 0.0f, 0.0f, 13), composerImpl, 48)
            }
            composerImpl.t(false)
            composerImpl.Z(-2016002942)
            val onEvent = capture as EventHandlerRef
            val changed = composerImpl.h(onEvent)
            // IntroAction code 0 serves the time field and code 1 the continue button. Both are
            // keyed on onEvent.
            var onPick = composerImpl.P()
            val empty = n_2.a
            if (changed || onPick == empty) {
                onPick = IntroAction(onEvent, 0)
                composerImpl.j0(onPick)
            }
            val pick = onPick as Function0<Unit>
            composerImpl.t(false)
            val timeModifier = b_2.r(r_2.f(modifier, 1.0f), 0.0f, 32f, 0.0f, 0.0f, 13)
            TimePickerField.timeField(state.time, pick, timeModifier, composerImpl, 392, 0)
            F.b_2.b(composerImpl, F.B_2.c(modifier, 1.0f))
            val label = D3_2.f(UiText.Companion, 2131886938, composerImpl, -2015990913)
            val changed2 = composerImpl.h(onEvent)
            var onContinue = composerImpl.P()
            if (changed2 || onContinue == empty) {
                onContinue = IntroAction(onEvent, 1)
                composerImpl.j0(onContinue)
            }
            val proceed = onContinue as Function0<Unit>
            composerImpl.t(false)
            // The button's loading argument is fixed at false, unlike the forms that pass
            // state.loading.
            PrimaryButtons.primaryButton(label, proceed, b_2.r(r_2.f(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24f, 7), 0.0f,
                false, null, composerImpl, 384, 56)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 27. capture is an r0_2 whose value is the ScreenState. data is the MviViewModel,
     * wrapped in a new EventHandlerRef that names its handleEvent method. That reference is built
     * on every pass, with no cache.
     */
    private fun renderMviScreen(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
            composer.T()
        } else {
            MviScreen.screen((capture as r0_2).getValue() as ScreenState,
                EventHandlerRef(1, data as MviViewModel, MviViewModel::class.java, "handleEvent",
                    "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 15), null, composer, 0)
        }
        return Unit
    }

    /**
     * Dispatches on kind, and each branch returns Unit. rectangleShape, empty and modifier are
     * shared by the inline branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rectangleShape = r0.o0_2.a
        val empty = n_2.a
        val modifier = m_2.a
        when (kind) {
            0 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 0. data is an ItemListState and capture is a ScreenViewModel.
                    // state.items goes to ItemRows.itemRow with screenPadding, and the row content
                    // is ScreenContentBlock(state, 0, viewModel), built on every pass.
                    val dimensionsLocal = DimensionsLocal.localDimensions
                    val composerImpl = composer as p_2
                    val padding = (composerImpl.m(dimensionsLocal) as Dimensions).screenPadding
                    val state = data as ItemListState
                    val items = state.items
                    val viewModel = capture as ScreenViewModel
                    ItemRows.itemRow(items, null, 0.0f, padding, false, null, null,
                        g0.c_2.c(1746737370, ScreenContentBlock(state, 0, viewModel), composerImpl), composerImpl,
                        12582912, 118)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 1. data is an r0_2 whose value is cast to List<*>.
                    // ContextAction(context, 0) is built on each pass from capture as a Context.
                    val values = (data as r0_2).getValue() as List<*>
                    val context = capture as Context
                    ValueList.valueList(values, ContextAction(context, 0), null, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 2. A row of fixed 230f height holds two axisLabels panels, for data and
                    // capture (both ChartData). Each panel is given 1.0f and true through
                    // rowScope.b, then r_2.c with 1.0f.
                    val height = 230f
                    val rowModifier = r_2.h(modifier, height)
                    val arrangement = F.i_2.a
                    val rowPolicy = F.x0_2.a(arrangement, k0.b_2.k, composer, 0)
                    val keyHash = w_2.w(composer)
                    val composerImpl = composer as p_2
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, rowModifier)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composer, rowPolicy, J0.k_2.g)
                    w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composer, materialized, J0.k_2.d)
                    val rowScope = F.B0_2.a
                    val firstModifier = r_2.c(rowScope.b(modifier, 1.0f, true), 1.0f)
                    val typography = U.a4_2.b
                    val labelStyle = ((composer as p_2).m(typography) as U.Z3_2).a
                    val spacing = 24f
                    // The first panel receives AxisFormat built from a comma, the first typography
                    // style and 24f, placed with k0.b_2.p. The second gets a null format, 24f
                    // passed to b_2.e, and k0.b_2.n.
                    val axisFormat = AxisFormat(",", labelStyle, spacing, null)
                    val bottomAlignment = k0.b_2.p
                    PanelWidgets.axisLabels(data as ChartData, firstModifier, null, axisFormat, 0L, bottomAlignment,
                        composer, 196608, 20)
                    val secondModifier = r_2.c(rowScope.b(modifier, 1.0f, true), 1.0f)
                    val topAlignment = k0.b_2.n
                    val startPadding = b_2.e(spacing, 0.0f, 0.0f, 0.0f, 14)
                    PanelWidgets.axisLabels(capture as ChartData, secondModifier, startPadding, null, 0L, topAlignment,
                        composer, 196992, 24)
                    composerImpl.t(true)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 3. data is the TextHeader and capture is the Function2 content passed
                    // to TitleBar.title.
                    TitleBar.title(data as TextHeader, null, 0.0f, null, capture as Function2<Any?, Any?, Unit>,
                        composer, 3072, 6)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 4. data is the Function0 handed to the clickable modifier, and capture
                    // is the String shown. The text uses the c typography style made medium.
                    val clickable = androidx.compose.foundation.c_2.c(m_2.a, false, null, null,
                        data as Function0<Unit>, 7)
                    val typography = U.a4_2.b
                    val style = TextStyles.medium(((composer as p_2).m(typography) as U.Z3_2).c)
                    U.Y3_2.b(capture as String, clickable, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, style, composer, 0, 3072, 57340)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 5. A full-size card with 12f passed to b_2.p. Its body is
                    // ScreenContentBlock(settings, 2, onChange), where onChange is capture as a
                    // Function1.
                    val fill = r_2.d(modifier, 1.0f)
                    val padded = b_2.p(fill, 0.0f, 12f, 1)
                    val settings = data as SettingsState
                    val onChange = capture as Function1<Any?, Unit>
                    CardContainer.card(padded, null, 0.0f,
                        g0.c_2.c(-1568823233, ScreenContentBlock(settings, 2, onChange), composer), composer, 3078, 6)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 6. data is a SelectionState and capture is a ScreenViewModel. A column
                    // on the scrolled modifier, padded by screenPadding and 16f, reveals
                    // RevealContent(viewModel, 3) while editing and lists the items. It adds a
                    // confirm bar only when not editing.
                    val scrolled = V0_2.c(r_2.d(modifier, 1.0f), V0_2.b(composer))
                    val dimensionsLocal = DimensionsLocal.localDimensions
                    val composerImpl = composer as p_2
                    val padding = (composerImpl.m(dimensionsLocal) as Dimensions).screenPadding
                    val padded = b_2.o(scrolled, padding, 16f)
                    val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composerImpl, padded)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, columnPolicy, J0.k_2.g)
                    w_2.J(composerImpl, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, materialized, J0.k_2.d)
                    val state = data as SelectionState
                    val editing = state.editing
                    // enter combines i_2.d and i_2.c, and exit combines i_2.h and i_2.e. Kind 7
                    // builds the same pair.
                    val enter = androidx.compose.animation.i_2.d(null, 3)
                        .b(androidx.compose.animation.i_2.c(null, null, 15))
                    val exit = androidx.compose.animation.i_2.h(null, null, 15)
                        .b(androidx.compose.animation.i_2.e(null, 3))
                    val viewModel = capture as ScreenViewModel
                    Reveal.reveal(editing, null, enter, exit, null,
                        g0.c_2.c(785881722, RevealContent(viewModel, 3), composerImpl), composerImpl, 1600518, 18)
                    composerImpl.Z(-502046473)
                    // Select ViewModelCallback(viewModel, 23) and move ItemMoveCallback(viewModel,
                    // 1) are each rebuilt when viewModel changes. Kind 7 uses codes 24 and 2
                    // instead.
                    val changed = composerImpl.h(viewModel)
                    var onSelect = composerImpl.P()
                    if (changed || onSelect == empty) {
                        onSelect = ViewModelCallback(viewModel, 23)
                        composerImpl.j0(onSelect)
                    }
                    val select = onSelect as Function1<Any?, Unit>
                    composerImpl.t(false)
                    composerImpl.Z(-502041975)
                    val changed2 = composerImpl.h(viewModel)
                    var onMove = composerImpl.P()
                    if (changed2 || onMove == empty) {
                        onMove = ItemMoveCallback(viewModel, 1)
                        composerImpl.j0(onMove)
                    }
                    val move = onMove as Function2<Any?, Any?, Unit>
                    composerImpl.t(false)
                    SelectionList.selectionList(state.items, state.editing, select, move, null, false, composerImpl, 0,
                        48)
                    F.b_2.b(composerImpl, F.B_2.c(modifier, 1.0f))
                    // Z(-502035305) is opened on every pass and closed after the if, so the
                    // pairing holds whether or not the confirm bar is drawn.
                    composerImpl.Z(-502035305)
                    if (!state.editing) {
                        // The confirm bar is disabled while state.saving is true.
                        val enabled = !state.saving
                        composerImpl.Z(-502032064)
                        // Confirm is keyed on both viewModel and state with a non-short-circuit
                        // or, so both h() calls run on each pass. ConfirmAction(viewModel, 11,
                        // state) is rebuilt whenever either key changes.
                        val changed3 = composerImpl.h(viewModel) or composerImpl.h(state)
                        var onConfirm = composerImpl.P()
                        if (changed3 || onConfirm == empty) {
                            onConfirm = ConfirmAction(viewModel, 11, state)
                            composerImpl.j0(onConfirm)
                        }
                        val confirm = onConfirm as Function0<Unit>
                        composerImpl.t(false)
                        ConfirmBar.confirmButton(enabled, confirm, composerImpl, 0)
                    }
                    composerImpl.t(false)
                    composerImpl.t(true)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 7. data is a SelectionState and capture is a ScreenViewModel. A column
                    // on the scrolled modifier, with k0.b_2.o in its policy, shows a bold title, a
                    // subtitle with centre alignment, and the reveal panel
                    // RevealContent(viewModel, 4). Below those come the list, an F.B_2.c spacer
                    // and a continue button.
                    val scrolled = V0_2.c(r_2.d(modifier, 1.0f), V0_2.b(composer))
                    val centered = k0.b_2.o
                    val columnPolicy = F.y_2.a(F.i_2.c, centered, composer, 48)
                    val keyHash = w_2.w(composer)
                    val composerImpl = composer as p_2
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, scrolled)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composer, columnPolicy, J0.k_2.g)
                    w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composer, materialized, J0.k_2.d)
                    val spacing = 16f
                    val titleModifier = b_2.r(modifier, spacing, spacing, spacing, 0.0f, 8)
                    val typography = U.a4_2.b
                    val titleStyle = TextStyles.bold((composerImpl.m(typography) as U.Z3_2).a)
                    U.Y3_2.b(x_2.k(UiText.Companion, 2131887946, composer, 0), titleModifier, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    val subtitleModifier = b_2.r(modifier, spacing, spacing, spacing, 0.0f, 8)
                    val subtitleStyle = TextStyles.regular((composerImpl.m(typography) as U.Z3_2).i)
                    val centerAlign = d1.v_2.e
                    U.Y3_2.b(ResourceText(2131887944).asString(composer, 0), subtitleModifier, 0L, 0L, null, null,
                        null, 0L, null, d1.v_2(centerAlign), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                        65020)
                    val state = data as SelectionState
                    val editing = state.editing
                    val enter = androidx.compose.animation.i_2.d(null, 3)
                        .b(androidx.compose.animation.i_2.c(null, null, 15))
                    val exit = androidx.compose.animation.i_2.h(null, null, 15)
                        .b(androidx.compose.animation.i_2.e(null, 3))
                    val viewModel = capture as ScreenViewModel
                    Reveal.reveal(editing, null, enter, exit, null,
                        g0.c_2.c(-1234196772, RevealContent(viewModel, 4), composer), composer, 1600518, 18)
                    val dimensionsLocal = DimensionsLocal.localDimensions
                    // The list modifier passes contentPadding on both sides of a 24f value to
                    // b_2.r. contentPadding is read twice from the same local.
                    val listModifier = b_2.r(modifier,
                        (composerImpl.m(dimensionsLocal) as Dimensions).contentPadding, 24f,
                        (composerImpl.m(dimensionsLocal) as Dimensions).contentPadding, 0.0f, 8)
                    composerImpl.Z(-1517829382)
                    val changed = composerImpl.h(viewModel)
                    var onSelect = composerImpl.P()
                    if (changed || onSelect == empty) {
                        onSelect = ViewModelCallback(viewModel, 24)
                        composerImpl.j0(onSelect)
                    }
                    val select = onSelect as Function1<Any?, Unit>
                    composerImpl.t(false)
                    composerImpl.Z(-1517824884)
                    val changed2 = composerImpl.h(viewModel)
                    var onMove = composerImpl.P()
                    if (changed2 || onMove == empty) {
                        onMove = ItemMoveCallback(viewModel, 2)
                        composerImpl.j0(onMove)
                    }
                    val move = onMove as Function2<Any?, Any?, Unit>
                    composerImpl.t(false)
                    SelectionList.selectionList(state.items, state.editing, select, move, listModifier, false,
                        composer, 196608, 0)
                    F.b_2.b(composer, F.B_2.c(modifier, 1.0f))
                    // Continue SelectionAction(viewModel, 1) is keyed on viewModel. Its button is
                    // never shown as loading, and unlike kind 6, it is present even while editing.
                    val buttonModifier = b_2.r(r_2.f(modifier, 1.0f), spacing, 0.0f, spacing, 32f, 2)
                    val label = S.l.c(2131886133, -1517810005, composerImpl)
                    val changed3 = composerImpl.h(viewModel)
                    var onContinue = composerImpl.P()
                    if (changed3 || onContinue == empty) {
                        onContinue = SelectionAction(viewModel, 1)
                        composerImpl.j0(onContinue)
                    }
                    val proceed = onContinue as Function0<Unit>
                    composerImpl.t(false)
                    PrimaryButtons.primaryButton(label, proceed, buttonModifier, 0.0f, false, null, composer, 384, 56)
                    composerImpl.t(true)
                }
                return Unit
            }
            8 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 8. A full-size column. data, a LessonState, supplies content and
                    // progress to LessonBody with the weighted modifier. capture, an
                    // EventReference, goes to both LessonBody and BottomActions.
                    val fill = r_2.d(modifier, 1.0f)
                    val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                    val keyHash = w_2.w(composer)
                    val composerImpl = composer as p_2
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, fill)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composer, columnPolicy, J0.k_2.g)
                    w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composer, materialized, J0.k_2.d)
                    val weighted = F.B_2.c(modifier, 1.0f)
                    val lesson = data as LessonState
                    val content = lesson.content
                    val onEvent = capture as EventReference
                    LessonBody.lessonBody(content, lesson.progress, onEvent, weighted, composer, 0)
                    BottomActions.bottomActions(0, onEvent, composer, null)
                    composerImpl.t(true)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 9. data is an EventReference and capture is a PlaylistState, the
                    // reverse of the handler/state order used elsewhere. A full-size box, with a
                    // background derived from colors.background and 0.8f, holds a 24f-padded inner
                    // box. The inner box contains a playlist toggle, a close button, a back button
                    // in Playlist mode, and the mode-dependent content.
                    val fill = r_2.d(modifier, 1.0f)
                    val materialColors = U.D0_2.a
                    val composerImpl = composer as p_2
                    composerImpl.m(materialColors) as U.B0_2
                    val extendedColors = ColorsLocal.localExtendedColors
                    val colors = composerImpl.m(extendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    val dimmed = androidx.compose.foundation.a_2.b(fill, app.graphics.geometry.C_2.b(colors.background, 0.8f),
                        rectangleShape)
                    val boxPolicy = F.p_2.e(k0.b_2.f, false)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composerImpl, dimmed)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = J0.k_2.g
                    w_2.J(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = J0.k_2.f
                    w_2.J(composerImpl, localMap, setLocals)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = J0.k_2.d
                    w_2.J(composerImpl, materialized, setModifier)
                    // 16:9 video area
                    val videoModifier = b_2.f(r_2.c(modifier, 1.0f), 1.7777778f, true)
                    val padded = b_2.p(videoModifier, 24f, 0.0f, 2)
                    val topStart = k0.b_2.b
                    val innerPolicy = F.p_2.e(topStart, false)
                    val innerKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.o()
                    val innerMaterialized = k0.r_2.d(composerImpl, padded)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, innerPolicy, setMeasurePolicy)
                    w_2.J(composerImpl, innerLocalMap, setLocals)
                    if (composerImpl.O || composerImpl.P() != innerKeyHash) {
                        NodeUpdates.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, innerMaterialized, setModifier)
                    val boxScope = c_2.a
                    // The mode holder starts at PlaylistMode.Main. isPlaylist is taken from it for
                    // the toggle, and StateToggle codes 15 and 16 both capture this same holder.
                    val mode = SavedState.rememberSaved(PlaylistMode.Main, composerImpl, 6)
                    val current = mode.getValue() as PlaylistMode
                    val playlistMode = PlaylistMode.Playlist
                    val isPlaylist = current == playlistMode
                    composerImpl.Z(1743744094)
                    val changed = composerImpl.h(mode)
                    var onToggle = composerImpl.P()
                    if (changed || onToggle == empty) {
                        onToggle = StateToggle(15, mode)
                        composerImpl.j0(onToggle)
                    }
                    val toggle = onToggle as Function0<Unit>
                    composerImpl.t(false)
                    PanelWidgets.playlistToggle(isPlaylist, toggle, composerImpl, 0, 0)
                    // Close is placed at the top end with 28f passed to b_2.r. Close and back
                    // share the size 32f/16f and a container colour derived from primaryText with
                    // 0.3f.
                    val topEnd = boxScope.b(modifier, k0.b_2.d)
                    val iconPadding = 28f
                    val closeModifier = F.b_2.j(k0.r_2.e(b_2.r(topEnd, 0.0f, iconPadding, 0.0f, 0.0f, 13), 1.0f))
                    val closeIcon = O0.c_2.a(2131231124, composerImpl, 0)
                    val buttonSize = 32f
                    val iconSize = 16f
                    val closeSize = IconButtonSize(buttonSize, iconSize, null)
                    composerImpl.m(materialColors) as U.B0_2
                    val containerColors = composerImpl.m(extendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    val containerColor = app.graphics.geometry.C_2.b(containerColors.primaryText, 0.3f)
                    composerImpl.m(materialColors) as U.B0_2
                    val tintColors = composerImpl.m(extendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    val tint = tintColors.iconTint
                    val closeColors = IconButtonColors(containerColor, tint, null)
                    composerImpl.Z(1743757175)
                    val onEvent = data as EventReference
                    val changed2 = composerImpl.h(onEvent)
                    var onClose = composerImpl.P()
                    // Close PlaylistAction(onEvent, 1) is keyed on onEvent, which here comes from
                    // data, not capture.
                    if (changed2 || onClose == empty) {
                        onClose = PlaylistAction(onEvent, 1)
                        composerImpl.j0(onClose)
                    }
                    val close = onClose as Function0<Unit>
                    composerImpl.t(false)
                    IconButtons.iconButton(closeIcon, close, closeModifier, closeSize, closeColors, false, false,
                        composerImpl, 0, 96)
                    composerImpl.Z(1743771878)
                    // mode is read again instead of reusing current. The back button exists only
                    // when the mode equals PlaylistMode.Playlist, and Z(1743771878) is closed on
                    // both outcomes.
                    if (mode.getValue() as PlaylistMode == playlistMode) {
                        val backModifier = F.b_2.j(k0.r_2.e(
                            b_2.r(boxScope.b(modifier, topStart), 0.0f, iconPadding, 0.0f, 0.0f, 13), 1.0f))
                        val backIcon = O0.c_2.a(2131231061, composerImpl, 0)
                        val backSize = IconButtonSize(buttonSize, iconSize, null)
                        composerImpl.m(materialColors) as U.B0_2
                        val backContainerColors = composerImpl.m(extendedColors) as? ExtendedColors
                            ?: throw IllegalStateException(x_2.C("No instance of ",
                                zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"))
                        val backContainer = app.graphics.geometry.C_2.b(backContainerColors.primaryText, 0.3f)
                        composerImpl.m(materialColors) as U.B0_2
                        val backTintColors = composerImpl.m(extendedColors) as? ExtendedColors
                            ?: throw IllegalStateException(x_2.C("No instance of ",
                                zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"))
                        val backTint = backTintColors.iconTint
                        val backColors = IconButtonColors(backContainer, backTint, null)
                        composerImpl.Z(1743784462)
                        val changed3 = composerImpl.h(mode)
                        var onBack = composerImpl.P()
                        if (changed3 || onBack == empty) {
                            onBack = StateToggle(16, mode)
                            composerImpl.j0(onBack)
                        }
                        val back = onBack as Function0<Unit>
                        composerImpl.t(false)
                        IconButtons.iconButton(backIcon, back, backModifier, backSize, backColors, false, false,
                            composerImpl, 0, 96)
                    }
                    composerImpl.t(false)
                    // The list modifier passes 56f and 28f to b_2.o. The content is
                    // PlaylistContent with that modifier, the playlist, onEvent and the mode
                    // holder, switched on the current mode.
                    val listModifier = b_2.o(modifier, 56f, iconPadding)
                    val currentMode = mode.getValue() as PlaylistMode
                    val playlist = capture as PlaylistState
                    ContentSwitch.switchContent(currentMode, null, null, null, null, null,
                        g0.c_2.c(1534153442, PlaylistContent(listModifier, playlist, onEvent, mode), composerImpl),
                        composerImpl, 1572864, 62)
                    // Two t(true) calls follow, one for each node block opened with d0() in this
                    // branch.
                    composerImpl.t(true)
                    composerImpl.t(true)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 10. data is a List<*> and capture is a PlaylistLambda. The
                    // selected-index holder is made once by w_2.B(0), with no key, so it is kept
                    // when the list changes.
                    val composerImpl = composer as p_2
                    composerImpl.Z(-1584088328)
                    var saved = composerImpl.P()
                    if (saved == empty) {
                        saved = w_2.B(0)
                        composerImpl.j0(saved)
                    }
                    val selectedIndex = saved as Y.o0_2
                    composerImpl.t(false)
                    val padded = b_2.o(modifier, 16f, 8f)
                    composerImpl.m(U.D0_2.a) as U.B0_2
                    val colors = composerImpl.m(ColorsLocal.localExtendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    // The background uses colors.background with the shape from M.h_2.a(10), over
                    // a modifier given 16f and 8f.
                    val shape = M.h_2.a(10)
                    val background = androidx.compose.foundation.a_2.b(padded, colors.background, shape)
                    composerImpl.Z(-1584077506)
                    val list = data as List<*>
                    val listChanged = composerImpl.h(list)
                    val onPick = capture as PlaylistLambda
                    // listChanged or h(onPick) uses a non-short-circuit or, so both keys are
                    // checked on each pass. The row content SelectionLambda(list, onPick,
                    // selectedIndex, 2) is rebuilt if either changed.
                    val changed = listChanged or composerImpl.h(onPick)
                    var rowContent = composerImpl.P()
                    if (changed || rowContent == empty) {
                        rowContent = SelectionLambda(list, onPick, selectedIndex, 2)
                        composerImpl.j0(rowContent)
                    }
                    val content = rowContent as Function1<Any?, Unit>
                    composerImpl.t(false)
                    // lazyRow receives the background modifier, the cached content function and
                    // default values for its other parameters.
                    HorizontalList.lazyRow(background, null, null, false, null, null, null, false, content,
                        composerImpl, 0, 254)
                }
                return Unit
            }
            11 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 11. A null url draws nothing. Otherwise a clipped full-size view is
                    // built with WebViewFactory(6), created once, and an update function holding
                    // the url and capture's r0_2.
                    val url = data as String?
                    if (url != null) {
                        val clipped = Shapes.clip(r_2.d(modifier, 1.0f), rectangleShape)
                        val composerImpl = composer as p_2
                        composerImpl.Z(-1023236570)
                        var factoryValue = composerImpl.P()
                        if (factoryValue == empty) {
                            factoryValue = WebViewFactory(6)
                            composerImpl.j0(factoryValue)
                        }
                        val factory = factoryValue as Function1<Any?, Any?>
                        composerImpl.t(false)
                        composerImpl.Z(-1023233695)
                        val urlChanged = composerImpl.h(url)
                        val pageState = capture as r0_2
                        // Both keys are checked through a non-short-circuit or.
                        // PlaylistLambda(url, 2, pageState) is rebuilt when the url or pageState
                        // changes, so the update function carries the current url.
                        val changed = urlChanged or composerImpl.h(pageState)
                        var updateValue = composerImpl.P()
                        if (changed || updateValue == empty) {
                            updateValue = PlaylistLambda(url, 2, pageState)
                            composerImpl.j0(updateValue)
                        }
                        val update = updateValue as Function1<Any?, Unit>
                        composerImpl.t(false)
                        androidx.compose.ui.viewinterop.a_2.a(factory, clipped, update, composerImpl, 54, 0)
                    }
                }
                return Unit
            }
            12 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 12. data is an EmailViewModel whose email, emailValid and loading are
                    // each read through w_2.p with 8. onChange and onSave are references to
                    // onEmailChange and saveEmail, built fresh on each pass. ContextLink(context,
                    // 1) wraps capture as a Context.
                    val viewModel = data as EmailViewModel
                    val email = w_2.p(viewModel.email, composer, 8)
                    val emailValid = w_2.p(viewModel.emailValid, composer, 8)
                    val loading = w_2.p(viewModel.loading, composer, 8)
                    // The email value is cast to String and the two flags to Boolean. A null value
                    // throws at these casts.
                    val value = email.getValue() as String
                    val onChange = EventReference(1, viewModel, EmailViewModel::class.java, "onEmailChange",
                        "onEmailChange(Ljava/lang/String;)V", 0, 5)
                    val onSave = ActionReference(0, viewModel, EmailViewModel::class.java, "saveEmail",
                        "saveEmail()V", 0, 16)
                    val isLoading = loading.getValue() as Boolean
                    val isValid = emailValid.getValue() as Boolean
                    val context = capture as Context
                    EmailForm.emailForm(value, onChange, onSave, ContextLink(context, 1), null, isValid, isLoading,
                        composer, 0)
                }
                return Unit
            }
            // Kind 13 and kinds 15 to 27 are delegated to the render methods above with the same
            // p1 and p2.
            13 -> return renderPlayerScreen(p1, p2)
            14 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Kind 14. A full-size block with colors.background and the rectangle shape
                    // wraps CardContent(data as CardState, capture as EventReference) through
                    // F.b_2.a.
                    val fill = r_2.d(modifier, 1.0f)
                    val composerImpl = composer as p_2
                    composerImpl.m(U.D0_2.a) as U.B0_2
                    val colors = composerImpl.m(ColorsLocal.localExtendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(x_2.C("No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"))
                    val background = androidx.compose.foundation.a_2.b(fill, colors.background, rectangleShape)
                    val onEvent = capture as EventReference
                    val card = data as CardState
                    F.b_2.a(background, null, false, g0.c_2.c(1627676472, CardContent(card, onEvent), composerImpl),
                        composerImpl, 3072, 6)
                }
                return Unit
            }
            15 -> return renderEntryList(p1, p2)
            16 -> return renderThemedText(p1, p2)
            17 -> return renderSession(p1, p2)
            18 -> return renderGallery(p1, p2)
            19 -> return renderProfileForm(p1, p2)
            20 -> return renderContentBox(p1, p2)
            21 -> return renderGoalBox(p1, p2)
            22 -> return renderGoalForm(p1, p2)
            23 -> return renderTagList(p1, p2)
            24 -> return renderScheduleForm(p1, p2)
            25 -> return renderTabRow(p1, p2)
            26 -> return renderIntro(p1, p2)
            27 -> return renderMviScreen(p1, p2)
            else -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // Any other kind, including negative values and values above 27, draws this
                    // lesson-details column. Such a kind needs data to be a LessonDetailsState and
                    // capture an EventHandlerRef, or it fails at the cast.
                    val fill = r_2.d(modifier, 1.0f)
                    val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                    val keyHash = w_2.w(composer)
                    val composerImpl = composer as p_2
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, fill)
                    val constructor = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composer, columnPolicy, J0.k_2.g)
                    w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composer, materialized, J0.k_2.d)
                    val weighted = F.B_2.c(modifier, 1.0f)
                    val details = data as LessonDetailsState
                    val content = details.content
                    val selectedItem = details.selectedItem
                    val completed = details.completed
                    // details() receives content, title, selectedItem, completed and the weighted
                    // modifier. actions() then receives the handler, a flag that is true when no
                    // item is selected, and actionLabel.
                    LessonDetailsViews.details(content, details.title, selectedItem, completed, weighted, composer, 0)
                    val nothingSelected = details.selectedItem == null
                    LessonDetailsViews.actions(capture as EventHandlerRef, nothingSelected, details.actionLabel, null,
                        composer, 0)
                    composerImpl.t(true)
                }
                return Unit
            }
        }
    }
}
