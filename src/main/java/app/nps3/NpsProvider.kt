/*
 * Builds the FeedbackClient for dependency injection, and keeps a single shared instance in
 * FeedbackClient.instance once one exists. get takes a Context from its provider and hands it to
 * createNps. createNps finds the Environment2 entry whose key is "prod" and fails with the list of
 * known keys if none matches. It then returns the stored client, or creates a new one and stores
 * it.
 */
package app.nps3

import android.content.Context
import app.environment.Environment2
import feedback.FeedbackClient
import dagger.internal.Factory
import javax.inject.Provider

class NpsProvider(val contextProvider: Provider<Context>) : Factory<FeedbackClient> {

    override fun get() =
        createNps(contextProvider.get())

    companion object {
        @JvmStatic
        fun createNps(context: Context): FeedbackClient {
            val configProvider = NpsConfigProvider(1, null)
            // The NPS type is resolved (and validated) even when an instance already exists
            val apiType = Environment2.values().firstOrNull {
                it.key == "prod".lowercase()
            } ?: error(
                "Can't find NPS type with this key \"prod\". Possible values: ${Environment2.values().map { it.key }}"
            )
            return FeedbackClient.instance ?: FeedbackClient(
                context,
                configProvider,
                "YOUR_NPS_API_KEY",
                3,
                apiType
            ).also {
                // Storing the client makes later calls return this same client, whatever context
                // they pass.
                FeedbackClient.instance = it
            }
        }
    }
}
