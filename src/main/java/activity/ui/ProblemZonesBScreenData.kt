/*
 * Holds one main image resource together with the ordered zone options shown on the problem-zones
 * screen.
 */
package activity.ui

import onboarding4.ObProblemZoneB

data class ProblemZonesBScreenData(val mainImageRes: Int, val zones: List<ObProblemZoneB>)
