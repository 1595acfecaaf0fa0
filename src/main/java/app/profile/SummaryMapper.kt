/*
 * Copies the four WebAnalytics fields in order: source to branch, medium to testName, campaign to
 * gender, content to abTestName.
 */
package app.profile

import api.response.WebAnalytics
import app.onboarding11.WebUserAnalytics
import app.util3.Transformer

class SummaryMapper : Transformer<WebAnalytics, WebUserAnalytics> {
    override fun transform(from: WebAnalytics): WebUserAnalytics {
        return WebUserAnalytics(
            branch = from.source,
            testName = from.medium,
            gender = from.campaign,
            abTestName = from.content
        )
    }

}
