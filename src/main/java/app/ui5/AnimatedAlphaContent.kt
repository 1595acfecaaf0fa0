/*
 * Renders the content of an animated visibility slot for a workout overlay. It loads an image for
 * the player state through a remembered loader and draws it once ready, then shows the one screen
 * that matches the overlay state. Each callback given to a screen is kept in composer memory and
 * rebuilt only when a value it captures changes, so recompositions reuse the same instances. Every
 * remembered value and branch sits in a replace group whose start and end calls must stay paired
 * with fixed keys, so the composer can match slots across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.foundation.layout.r_2
import androidx.compose.animation.AnimatedVisibilityScope
import functions.ComposeSlotTriple
import app.image.drawIcon
import app.modifier.EmptyModifier
import app.music.MultiLambda
import app.music.settingsScreen
import androidx.compose.ui.graphics.painter.Painter
import app.playback.ExoPlayerState
import app.account.CallbackRunner
import androidx.compose.runtime.Composer
import app.runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import app.runtime.MutableState2
import app.runtime.produceState
import app.guides3.CallbackDispatcher
import app.countdown.HashUtils
import app.ui6.DismissableScreen
import app.ui6.factScreen
import app.workout.player.CastOverlay
import app.workout.player.ExitBigScreen
import app.workout.player.InterruptOverlay
import app.workout.player.NoneOverlay
import app.workout.player.WorkoutOverlay

internal class AnimatedAlphaContent(
    private val imageModel: ExoPlayerState,
    private val uiState: WorkoutOverlay,
    private val uiCallbacks: CallbackDispatcher,
    private val contentScrollState: MutableState2,
    private val onNoPurchasesClick: (Any?) -> Unit,
    private val onMusicSettingsBack: () -> Unit,
    private val settingsPaddingStart: Int?,
    private val longAnimationDuration: Long,
) : ComposeSlotTriple {
    /**
     * The three arguments are the visibility scope, the composer and an Int of change flags; the
     * flags are only cast, which throws if they are not a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val composerImpl = composer as ComposerImpl

        // Image producer is remembered per image model and recreated when it changes
        composerImpl.startReplaceGroup(-694166383)
        // The loader is reused from composer memory unless the player state changed or the slot
        // still holds the Empty marker, meaning nothing was stored yet.
        val imageChanged = composerImpl.changed(imageModel)
        var loader = composerImpl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (imageChanged || loader === empty) {
            loader = ThumbnailLoader(imageModel, null)
            composerImpl.updateRememberedValue(loader)
        }
        composerImpl.endGroup(false)
        // The produced value is read as a nullable Painter, and the image below is drawn only
        // while it is non-null.
        val load = produceState(composerImpl, null, loader as Function2<*, *, *>).value as Painter?
        composerImpl.startReplaceGroup(-694156071)
        if (load != null) {
            drawIcon(
                load,
                null,
                r_2.d(EmptyModifier, 1.0F),
                null,
                null,
                0.0F,
                null,
                composerImpl,
                432,
                120,
            )
        }
        composerImpl.endGroup(false)

        // InterruptOverlay, CastOverlay, NoneOverlay and ExitBigScreen are matched by equality and
        // MusicOverlay by type; any other state throws from missingBranch.
        when {
            uiState == InterruptOverlay -> {
                // An outer group spans the branch, with one inner group for each remembered
                // callback.
                composerImpl.startReplaceGroup(-694147685)
                composerImpl.startReplaceGroup(-694146526)
                val morningChanged = composerImpl.changed(uiCallbacks)
                var onPlayMorning = composerImpl.rememberedValue()
                if (morningChanged || onPlayMorning === empty) {
                    // The three tutorial callbacks differ only by the number passed, 15, 16 or 17,
                    // and each is rebuilt whenever uiCallbacks changes.
                    onPlayMorning = TutorialComposables(uiCallbacks, 15)
                    composerImpl.updateRememberedValue(onPlayMorning)
                }
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(-694141852)
                val generalChanged = composerImpl.changed(uiCallbacks)
                var onPlayGeneral = composerImpl.rememberedValue()
                if (generalChanged || onPlayGeneral === empty) {
                    onPlayGeneral = TutorialComposables(uiCallbacks, 16)
                    composerImpl.updateRememberedValue(onPlayGeneral)
                }
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(-694137050)
                val revivalChanged = composerImpl.changed(uiCallbacks)
                var onPlayRevival = composerImpl.rememberedValue()
                if (revivalChanged || onPlayRevival === empty) {
                    onPlayRevival = TutorialComposables(uiCallbacks, 17)
                    composerImpl.updateRememberedValue(onPlayRevival)
                }
                composerImpl.endGroup(false)
                factScreen(
                    onPlayMorning as () -> Unit,
                    onPlayGeneral as () -> Unit,
                    onPlayRevival as () -> Unit,
                    contentScrollState,
                    composerImpl,
                    0,
                )
                composerImpl.endGroup(false)
            }

            uiState is WorkoutOverlay.MusicOverlay -> {
                composerImpl.startReplaceGroup(-43178514)
                val music = uiState.settings
                composerImpl.startReplaceGroup(-694125603)
                val back = onMusicSettingsBack
                val select = onNoPurchasesClick
                // The non-short-circuit or makes both changed calls run every time, so both
                // callbacks are recorded and the slot layout stays fixed.
                val callbacksChanged = composerImpl.changed(select) or composerImpl.changed(back)
                var click = composerImpl.rememberedValue()
                if (callbacksChanged || click === empty) {
                    // The combined handler captures both callbacks and is rebuilt if either one
                    // changes.
                    click = MultiLambda(select, 5, back)
                    composerImpl.updateRememberedValue(click)
                }
                composerImpl.endGroup(false)
                val paddingStart = settingsPaddingStart
                val payload = longAnimationDuration
                // The padding start may be null and is passed through unchanged, together with the
                // animation duration.
                settingsScreen(
                    music,
                    click as (Any?) -> Unit,
                    paddingStart,
                    payload,
                    null,
                    composerImpl,
                    0,
                )
                composerImpl.endGroup(false)
            }

            uiState == CastOverlay -> {
                composerImpl.startReplaceGroup(-694116904)
                composerImpl.startReplaceGroup(-694115741)
                val backChanged = composerImpl.changed(onMusicSettingsBack)
                var onBack = composerImpl.rememberedValue()
                if (backChanged || onBack === empty) {
                    // The back callback wraps onMusicSettingsBack, so it is rebuilt only when that
                    // action changes.
                    onBack = CallbackRunner(onMusicSettingsBack, 7)
                    composerImpl.updateRememberedValue(onBack)
                }
                composerImpl.endGroup(false)
                DismissableScreen(onBack as () -> Unit, composerImpl, 0)
                composerImpl.endGroup(false)
            }

            // These states show nothing, yet they still open and close a group, which keeps the
            // branch structure the same for the composer.
            uiState == NoneOverlay || uiState == ExitBigScreen -> {
                composerImpl.startReplaceGroup(-42593978)
                composerImpl.endGroup(false)
            }

            else -> throw HashUtils.missingBranch(-694149152, composerImpl, false)
        }
        return Unit
    }
}
