package app.analytics.dsl

/**
 * Builds the category, action and label of an analytics event; each setter returns the builder.
 */
class AnalyticsEventBuilder {
    var category: String? = null
        private set
    var action: String? = null
        private set
    var label: String? = null
        private set

    fun category(value: String?) = apply { category = value }

    fun action(value: String?) = apply { action = value }

    fun label(value: String?) = apply { label = value }
}
