package app.flow.domain

/** Settings of the remote flow client. */
class FlowConfig {

    /** Which flow server is used; [key] is how the app's configuration names it. */
    enum class FlowType(val key: String) {
        PROD("prod"),
        STAGE("stage"),
    }
}
