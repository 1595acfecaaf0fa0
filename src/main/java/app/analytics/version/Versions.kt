/*
 * The core version types under this package's names; EventVersion is ParamsVersion.
 */
package app.analytics.version

typealias SemanticVersion = analytics.core.SemanticVersion

typealias EventVersion = analytics.core.ParamsVersion
