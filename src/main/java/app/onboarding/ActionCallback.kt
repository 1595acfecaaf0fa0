/*
 * Runs one of several bound actions when invoked as a no-argument function: the constructor passes
 * the usual function-reference data to FunctionReferenceImpl, and invoke casts the bound receiver
 * to the type each selector expects and calls into it. The actions flip a toggle, move a
 * Navigator, control a PlayerController, adjust pager, intro or practice state, or start a
 * view-model coroutine through ViewModelLaunch.launch with a freshly built block. Selectors 5 and
 * 7 return a value, and every other selector returns Unit.
 */
package app.onboarding

import android.os.Build
import android.os.VibrationEffect
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.intro.IntroBlock
import app.intro.IntroDestination
import app.intro.IntroViewModel
import app.level.Level
import app.navigation.Navigator
import app.pager.PagerViewModel
import app.player.PlayerController
import app.practice.PracticeViewModel
import app.practice.SaveSettingsBlock
import app.practice.SettingsErrorBlock
import app.refresh.RefreshBlock
import app.refresh.RefreshViewModel
import app.settings.PracticeSettings
import app.submit.SubmitBlock
import app.submit.SubmitViewModel
import app.sync.SyncBlock
import app.sync.SyncViewModel
import app.viewmodel.ViewModelLaunch
import java.time.Duration
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * selector picks the branch in invoke and must fit the receiver, because each branch casts
 * receiver directly and a mismatch throws ClassCastException.
 */
class ActionCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val selector: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Stays false and is read only by case 28, where it becomes the new enabled flag whenever
        // the reset applies.
        var changed = false
        // Serves as case 28's reset flag, and every other case ignores it.
        var one = 1
        var sessionCompat: N0.d_2? = null
        when (this.selector) {
            0 -> {
                (this.receiver as ToggleController).toggle.set(true)
                return Unit
            }
            1 -> {
                (this.receiver as ToggleController).toggle.set(false)
                return Unit
            }
            2 -> {
                (this.receiver as ToggleController).toggle.set(false)
                return Unit
            }
            3 -> {
                (this.receiver as Navigator).next()
                return Unit
            }
            4 -> {
                (this.receiver as Navigator).back()
                return Unit
            }
            5 -> {
                // Returns null below API 29 or when the view has no content capture session;
                // otherwise the session is wrapped together with the view. The API 30 call runs
                // first and does not change what is returned.
                val view = this.receiver as View
                K0.N_2.a
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    N0.g_2.a(view, 1)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = N0.f_2.a(view)
                    if (session != null) {
                        sessionCompat = N0.d_2(session, view)
                    }
                }
                return sessionCompat
            }
            6 -> {
                val composeView = this.receiver as androidx.compose.ui.platform.f_2
                androidx.compose.ui.platform.f_2.c1
                // hasFocus is also true when a descendant holds focus, so focus is cleared whether
                // the view itself or something inside it is focused.
                if (composeView.isFocused() || composeView.hasFocus()) {
                    composeView.clearFocus()
                }
                return Unit
            }
            7 -> {
                val composeView = this.receiver as androidx.compose.ui.platform.f_2
                androidx.compose.ui.platform.f_2.c1
                return composeView.z()
            }
            8 -> {
                val viewModel = this.receiver as RefreshViewModel
                ViewModelLaunch.launch(viewModel, null, false, null, RefreshBlock(viewModel, null), 7)
                return Unit
            }
            // Five selectors share the same close action, and the order of the labels does not
            // matter.
            9, 14, 15, 10, 11 -> {
                (this.receiver as Navigator).close()
                return Unit
            }
            12 -> {
                (this.receiver as Navigator).back()
                return Unit
            }
            13 -> {
                val viewModel = this.receiver as SyncViewModel
                ViewModelLaunch.launch(viewModel, null, false, null, SyncBlock(viewModel, null), 7)
                return Unit
            }
            16 -> {
                val viewModel = this.receiver as SubmitViewModel
                // Submit starts only while the form reports valid; otherwise the action does
                // nothing.
                if (viewModel.form.isValid.value as Boolean) {
                    ViewModelLaunch.launch(viewModel, null, true, null, SubmitBlock(viewModel, null), 5)
                }
                return Unit
            }
            17 -> {
                (this.receiver as PlayerController).play()
                return Unit
            }
            18 -> {
                (this.receiver as PlayerController).pause()
                return Unit
            }
            19 -> {
                (this.receiver as PlayerController).stop(false)
                return Unit
            }
            20 -> {
                (this.receiver as PagerViewModel).completed.n(null, true)
                return Unit
            }
            21, 22 -> {
                (this.receiver as e.v_2).e()
                return Unit
            }
            23, 24 -> {
                // Steps the page back by one but not past the first page: a value of 3 leads to 2,
                // while 0 skips the call.
                val pageIndex = (this.receiver as PagerViewModel).pageIndex
                val intValue = (pageIndex.value as Number).toInt()
                if (intValue != 0) {
                    pageIndex.n(null, intValue - 1)
                }
                return Unit
            }
            25 -> {
                val viewModel = this.receiver as IntroViewModel
                ViewModelLaunch.launch(viewModel, null, true, null, IntroBlock(viewModel, null), 5)
                return Unit
            }
            26 -> {
                val destination = (this.receiver as IntroViewModel).destination
                val current = destination.value
                val target = IntroDestination.ToGetStartedFromOnBoarding
                // The check is an identity comparison. From ToGetStartedFromOnBoarding the action
                // moves to Close, and from any other value, Close included, it moves to
                // ToGetStartedFromOnBoarding.
                if (current === target) {
                    destination.m(IntroDestination.Close)
                } else {
                    destination.m(target)
                }
                return Unit
            }
            27 -> {
                val viewModel = this.receiver as PracticeViewModel
                // enabled flips only when access is not locked and settings already hold a value,
                // and copy keeps every other field.
                if (!(viewModel.access.lockedState().value as Boolean)) {
                    val settings = viewModel.settings
                    val current = settings.value as PracticeSettings?
                    if (current != null) {
                        settings.n(null, current.copy(enabled = !current.enabled))
                    }
                }
                return Unit
            }
            28 -> {
                val viewModel = this.receiver as PracticeViewModel
                val sdk = Build.VERSION.SDK_INT
                val haptics = viewModel.haptics
                // The vibration happens first, even when no level is loaded. Below API 29 it is a
                // 50 ms one-shot at the default amplitude (-1).
                if (sdk >= 29) {
                    val effect = com.google.firebase.messaging.u_2.j()
                    haptics.vibrate(effect)
                } else {
                    val effect = VibrationEffect.createOneShot(50L, -1)
                    haptics.vibrate(effect)
                }
                // With no level, nothing is saved. For example, level 5 leaves one at 1, so the
                // duration becomes 0 minutes and enabled becomes false. Level 9 sets one to 0, so
                // the save is launched with duration and enabled unchanged.
                val level = viewModel.levelHolder.level.value as Level?
                if (level != null) {
                    // up to level 7 the duration is reset and the option switched off
                    if (level.number > 7) {
                        one = 0
                    }
                    val current = viewModel.settings.value as PracticeSettings?
                    if (current != null) {
                        val duration = if (one != 0) Duration.ofMinutes(0L) else current.duration
                        val updated = current.copy(duration = duration, enabled = if (one == 0) current.enabled else changed)
                        ViewModelLaunch.launch(viewModel, null, true, SettingsErrorBlock(viewModel, updated, null), SaveSettingsBlock(viewModel, updated, null), 1)
                    }
                }
                return Unit
            }
            else -> {
                (this.receiver as PracticeViewModel).dialogVisible.n(null, false)
                return Unit
            }
        }
    }
}
