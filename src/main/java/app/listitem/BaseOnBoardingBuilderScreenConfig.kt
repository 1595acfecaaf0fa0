/*
 * Options for an onboarding screen: optional title, subtitle and background, plus continue-button
 * and shadow switches.
 */
package app.listitem

data class BaseOnBoardingBuilderScreenConfig(
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val backgroundImageRes: Int? = null,
    val hasContinueButton: Boolean = true,
    val continueButtonTextRes: Int = 2131886133,
    val hasShadows: Boolean = true,
)
