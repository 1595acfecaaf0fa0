package onboarding3

/**
 * The two pages of the OCCASION step: the occasion question, then (unless the answer is NO) the
 * date of the occasion. OnboardingContentComposable draws them by ordinal in this order.
 */
enum class ScreenState {
    OCCASION,
    DATE,
}
