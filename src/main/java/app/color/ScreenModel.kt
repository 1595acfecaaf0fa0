package app.color

/**
 * A screen of an onboarding flow.
 */
interface ScreenModel
