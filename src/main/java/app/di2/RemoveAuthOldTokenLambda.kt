/*
 * A suspending callback that resolves the Lazy as UserSettingsUseCase and calls loadData on its
 * preferences accessor; a value of any other type throws ClassCastException.
 */
package app.di2

import app.datastore2.loadData
import app.user.usecase.UserSettingsUseCase
import dagger.Lazy

class RemoveAuthOldTokenLambda(
    val removeAuthOldTokenInteractor: Lazy<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val useCase = removeAuthOldTokenInteractor.get() as UserSettingsUseCase
        useCase.repository.preferences.accessor.loadData()
    }
}
