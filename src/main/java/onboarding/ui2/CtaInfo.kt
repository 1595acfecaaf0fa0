package onboarding.ui2

/**
 * The paywall's call-to-action details (PaymentScreenState.ctaInfo, optional, null by default).
 * Nothing reads a member of it yet.
 */
class CtaInfo
