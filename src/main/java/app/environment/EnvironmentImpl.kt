package app.environment

import app.navigation.compose.Destination

/** The environment that knows where onboarding starts. */
interface EnvironmentImpl : Environment {
    suspend fun getOnboardingStatus(): Destination
}
