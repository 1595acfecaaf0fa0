package app.plan5

/**
 * Where the plan settings screen was opened from; [key] names it in routes and analytics.
 */
enum class PlanSource(val key: String) {
    FROM_MAIN("main"),
    FROM_SETTINGS("settings"),
    FROM_CRM("crm"),
}
