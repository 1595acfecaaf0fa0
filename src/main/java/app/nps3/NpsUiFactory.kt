/*
 * Supplies a FeedbackViewModel.Factory for dependency injection, drawing every dependency from one
 * FeedbackClient. get takes the client from its provider and passes it to createNpsUi. createNpsUi
 * asks the client for six interactors, one per class token, and adds the client's callback.
 */
package app.nps3

import app.nps.ContextHolder
import app.nps.NpsPrefsStore
import app.nps.NpsAppNameResolver
import app.nps.NpsPrefsReader
import app.nps.NpsPrefsSource
import app.nps.NpsPrefsWriter
import feedback.FeedbackClient
import nps.feedback.FeedbackViewModel
import dagger.internal.Factory
import javax.inject.Provider

class NpsUiFactory(
    val diFactoryProvider: Provider<FeedbackClient>,
) : Factory<FeedbackViewModel.Factory> {
    override fun get(): FeedbackViewModel.Factory {
        return createNpsUi(diFactoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun createNpsUi(
            diFactory: FeedbackClient,
        ) = FeedbackViewModel.Factory(
            diFactory.createInteractor(NpsPrefsSource::class),
            diFactory.createInteractor(NpsPrefsStore::class),
            diFactory.createInteractor(ContextHolder::class),
            diFactory.createInteractor(NpsPrefsReader::class),
            diFactory.createInteractor(NpsAppNameResolver::class),
            diFactory.createInteractor(NpsPrefsWriter::class),
            diFactory.callback,
        )
    }
}
