package com.bralerio.onboarding.ui.activity.start

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.keys.NotificationPrompt
import app.onboarding8.NavigationEvent
import app.onboarding8.StartViewModel
import com.bralerio.auth.ui.AuthActivity
import onboarding6.OnboardingScreen

/**
 * StartActivity's screen. Started with a flow ([StartActivity.createIntent]) it runs that flow's
 * onboarding; else it shows "Get started" / "I have an account" ([NotificationPrompt]): "Get
 * started" loads the flow and opens it in a StartActivity of its own, "I have an account" opens
 * AuthActivity.
 */
@Composable
fun StartScreen2() {
    val activity = LocalContext.current as Activity
    if (activity.intent.hasExtra("target_onboarding_flow")) {
        // The onboarding view model reads the flow from the intent extra (its SavedStateHandle).
        OnboardingScreen(hiltViewModel(), { activity.finish() }, Modifier.fillMaxSize())
    } else {
        val viewModel: StartViewModel = hiltViewModel()
        val isLoading by viewModel.isLoadingState.collectAsState()
        val navigation by viewModel.navigationState.collectAsState()

        LaunchedEffect(viewModel) {
            viewModel.navigationFlow.collect {
                activity.startActivity(Intent(activity, AuthActivity::class.java))
            }
        }
        LaunchedEffect(navigation) {
            when (navigation) {
                NavigationEvent.ToOnBoardingFromGetStarted -> {
                    viewModel.flowResultState.value?.let {
                        activity.startActivity(StartActivity.createIntent(activity, it))
                    }
                    // Cleared, so the next "Get started" opens the flow again.
                    viewModel.navigation.value = null
                }
                NavigationEvent.Close -> activity.finish()
                else -> Unit
            }
        }
        NotificationPrompt(viewModel, isLoading, Modifier.fillMaxSize())
    }
}
