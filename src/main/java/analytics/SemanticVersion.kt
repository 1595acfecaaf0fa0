/*
 * Lets package analytics use the core SemanticVersion, which prints as "major.minor.patch".
 */
package analytics

typealias SemanticVersion = analytics.core.SemanticVersion
