/*
 * Writes every analytics call as a debug message under one fixed tag, and sends verbose and error
 * messages to AnalyticsLog instead. Parameter maps are rendered as indented multi-line text.
 * appendValue dispatches recursively: collections become bracketed lists, maps become braced "key
 * : value" blocks, and anything else is written with toString. Each nested level is indented by
 * one more tab.
 */
package app.analytics2

import app.analytics.AnalyticsEvent2
import app.debugging.DebugLogger
import app.logging.AnalyticsLog

/**
 * Dummy implementation of Analytics.
 *
 * Logs all analytics events to the debug logger.
 */
class LoggingAnalytics(
    private val logger: DebugLogger,
    private val tag: String,
) : AnalyticsEvent2 {

    init {
        // Logged once per instance, at construction time.
        logger.debug(tag, "Analytics initialized")
    }

    override fun setUserId(userId: String) {
        logger.debug(tag, "Set user id: $userId")
    }

    override fun resetUserId() {
        logger.debug(tag, "Reset user id")
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        // Unlike logEvent, this formats even an empty map, which yields "{" and "}" on separate
        // lines.
        val paramsFormatted = buildString {
            append("\n")
            appendValue(params, 0)
        }
        logger.debug(tag, "Set user properties: $paramsFormatted")
    }

    override fun logEvent(
        event: String,
        params: Map<String, Any?>?,
    ) {
        // A null or empty map gives a null result, so logEvent("open", emptyMap()) logs just
        // "Track event: open" without empty braces.
        val paramsFormatted = params?.takeIf { it.isNotEmpty() }?.let { map ->
            buildString {
                append("\n")
                appendValue(map, 0)
            }
        }
        val message = if (paramsFormatted != null) "Track event: $event $paramsFormatted" else "Track event: $event"
        logger.debug(tag, message)
    }

    private fun StringBuilder.appendValue(value: Any?, indentLevel: Int) {
        when (value) {
            is Collection<*> -> {
                appendArray(value, indentLevel)
            }
            is Map<*, *> -> {
                appendDictionary(value, indentLevel)
            }
            else -> {
                appendScalar(value, indentLevel)
            }
        }
    }

    private fun StringBuilder.appendArray(map: Collection<*>, indentLevel: Int) {
        append("[\n")
        // mapIndexed is used only for its side effects, and a comma follows every element except
        // the last; listOf(1, 2) at level 0 renders as "[", tab "1,", tab "2", "]" on four lines.
        map.mapIndexed { i, v ->
            appendIndent(indentLevel + 1)
            appendValue(v, indentLevel + 1)
            if (i < map.size - 1) append(",")
            append("\n")
        }
        appendIndent(indentLevel)
        append("]")
    }

    private fun StringBuilder.appendDictionary(map: Map<*, *>, indentLevel: Int) {
        append("{\n")
        map.entries.mapIndexed { i, (k, v) ->
            appendIndent(indentLevel + 1)
            // Keys are written through a string template, and a nested value's opening bracket
            // stays on the same line as its key while its contents are indented one level deeper.
            append("$k : ")
            appendValue(v, indentLevel + 1)
            if (i < map.size - 1) append(",")
            append("\n")
        }
        appendIndent(indentLevel)
        append("}")
    }

    private fun StringBuilder.appendIndent(indentLevel: Int) {
        // The range is half-open, so a level of 0 writes no tabs and level 2 writes two.
        for (j in 0..<indentLevel) {
            append("\t")
        }
    }

    private fun StringBuilder.appendScalar(scalar: Any?, indentLevel: Int) {
        // A null value prints as "null" instead of failing.
        append(scalar.toString())
    }

    override fun logVerbose(message: String) {
        AnalyticsLog.verbose(message)
    }

    override fun logError(message: String) {
        AnalyticsLog.error(message)
    }
}
