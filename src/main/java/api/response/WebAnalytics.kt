package api.response

import com.google.gson.annotations.SerializedName

/** Web attribution of the user, as GET user/web-analytics answers it; any field may be absent. */
data class WebAnalytics(
    // welcome: the web funnel's branch (join-branch-content's "branch"), which SummaryMapper and the fetcher make WebUserAnalytics.branch
    @SerializedName("branch") val source: String? = null,
    @SerializedName("medium") val medium: String? = null,
    @SerializedName("campaign") val campaign: String? = null,
    @SerializedName("content") val content: String? = null,
)
