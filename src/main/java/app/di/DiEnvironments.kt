package app.di

import core.EnvironmentData

/**
 * The server environments; DebugEnvironmentProvider takes the first. Its base URL comes from the
 * system property app.server.url, by default the stand-in server of stubs/server on this machine.
 */
object DiEnvironments {
    val ENVIRONMENTS: List<EnvironmentData> get() = listOf(
        EnvironmentData(
            name = "local",
            baseUrl = System.getProperty("app.server.url", "http://127.0.0.1:8089/"),
            xApiKey = "",
        )
    )
}
