package onboarding3

/**
 * cover18: the occasion an onboarding state starts with and is reset to (ProviderFactory kind 9's
 * initial value; StateSetter kind 7 sets it). Only the entry the callers use.
 */
enum class OnboardingOccasion {
    OCCASION,
}
