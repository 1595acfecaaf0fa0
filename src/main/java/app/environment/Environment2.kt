/*
 * Two deployment environments, each with an internal string key.
 */
package app.environment

enum class Environment2(internal val key: String) {

    PROD("prod"),
    STAGE("stage");

    companion object {
    }

}
