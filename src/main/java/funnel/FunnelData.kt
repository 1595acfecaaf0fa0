package funnel

/** The funnel answers sent as "funnel_data": a free-form JSON object of user fields. */
typealias FunnelData = com.google.gson.JsonObject
