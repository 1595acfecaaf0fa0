/*
 * Carries nullable web analytics strings, and its empty companion lets extensions attach.
 */
package app.onboarding11

data class WebUserAnalytics(
	val branch : String?,
	val testName : String?,
	val gender : String?,
	val abTestName : String?,
) {
	companion object
}
