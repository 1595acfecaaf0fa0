/*
 * A schema key built from a SemanticVersion, sent under "version" by default; SemanticVersion(1)
 * gives "1.0.0".
 */
package analytics.core

class ParamsVersion(val version: SemanticVersion, override val key: String = "version") : SchemaKey {
    override val value: String
        get() = version.toString()
}
