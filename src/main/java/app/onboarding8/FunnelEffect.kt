/*
 * Turns each navigation event into animations on the screen's Animatable offsets. WellfunnelScreen
 * calls it from a LaunchedEffect keyed on the event. FIRST and THIRD launch animations in the
 * supplied scope and return at once, so those animations run side by side. SECOND suspends until
 * its sequence finishes and only then clears caseIndex. FOURTH only calls onFinished, and null
 * does nothing.
 */
package app.onboarding8

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import app.ui.connectivity.ConnectionBanner
import app.ui6.showConnectionBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The scope passed in is the caller's LaunchedEffect scope, so the jobs launched here are its
 * children and are cancelled when the event changes.
 */
suspend fun FunnelEffect(scope : CoroutineScope, viewModel: StartViewModel, context : ConnectionBanner, applicationContext : Context, onFinished: () -> Unit, eventState: State<NavigationEvent?>, verticalScroll: Animatable<Float, AnimationVector1D>, horizontalScroll: Animatable<Float, AnimationVector1D>, screenWidth: Float, contentAlpha: Animatable<Float, AnimationVector1D>){

    when(eventState.value){
        null ->{

        }

        NavigationEvent.FIRST ->{


            // The two launches run at the same time: vertical goes back to 0 while horizontal
            // slides to -screenWidth, both linearly over 600 ms.
            scope.launch{

                verticalScroll.resetScrollCoroutine()

            }


            scope.launch{

                horizontalScroll.scrollBackCoroutine(screenWidth)

            }

        }

        NavigationEvent.SECOND ->{

            // Waits for the whole sequence before the loaded data is cleared
            coroutineScope {
                verticalScroll.animateSequence(
                    screenWidth = screenWidth,
                    horizontalScroll = horizontalScroll
                )
            }

            viewModel.caseIndex.value = null

        }

        NavigationEvent.THIRD ->{

            scope.launch{

                // Both jobs run concurrently with the banner call below, which does not wait for
                // them.
                horizontalScroll.resetScrollCoroutineThird()

            }


            scope.launch{

                // contentAlpha is animated to -screenWidth over 500 ms; with screenWidth 360 it
                // ends at -360.
                contentAlpha.offsetAnimation(screenWidth)

            }

            showConnectionBanner(context, applicationContext)

        }

        NavigationEvent.FOURTH ->{

            onFinished()

        }

    }

}

/**
 * Moves the value to -screenWidth at constant speed over 600 ms; for a width of 360 it ends at
 * -360.
 */
private suspend fun Animatable<Float, AnimationVector1D>.scrollBackCoroutine(screenWidth : Float){

    animateTo(
        targetValue = -screenWidth,
        animationSpec = tween(durationMillis = 600, easing = LinearEasing)
    )

}

private suspend fun Animatable<Float, AnimationVector1D>.resetScrollCoroutine() {

    animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 600,
            easing = LinearEasing
        )
    )

}

/**
 * Same target and duration as resetScrollCoroutine, but EaseOut makes the motion slow down near 0.
 */
private suspend fun Animatable<Float, AnimationVector1D>.resetScrollCoroutineThird() {

    animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 600,
            easing = EaseOut
        )
    )

}

/**
 * The receiver is the vertical offset; the horizontal one is passed in so both can be positioned
 * in a fixed order.
 */
private suspend fun Animatable<Float, AnimationVector1D>.animateSequence(
    screenWidth: Float,
    horizontalScroll: Animatable<Float, AnimationVector1D>
) {

    // Jumps the content offset to screenWidth with no animation, such as 360 for a 360 dp screen.
    snapTo(screenWidth)

    horizontalScroll.snapTo(0f)

    // Cancels any animation still running on the vertical offset, so it stays at screenWidth.
    stop()

    // This is the only timed step and the last one, so the caller's coroutineScope resumes once
    // horizontal reaches screenWidth after 600 ms.
    horizontalScroll.animateTo(
        targetValue = screenWidth,
        animationSpec = tween(durationMillis = 600, easing = EaseOut)
    )

}
