/*
 * Builds a new SelnoToViewModel each time it is invoked; the CreationExtras argument is ignored.
 * The repository, accessible-series interactor, series getter and analytics manager come from the
 * singleton component's providers. The history use case gets a new WorkoutSessionMapper. The ids
 * and the meditation flag captured at construction pass through unchanged.
 */
package app.selnoto

import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ComponentFactory
import app.level.WorkoutSessionMapper
import app.series.SeriesAvailabilityUpdater
import app.series.SeriesHistoryUseCase

internal class SelnoToViewModelFactory(
    private val factory: ComponentFactory,
    private val seriesId: Int,
    private val userId: Int,
    private val isMeditation: Boolean,
) : (CreationExtras) -> SelnoToViewModel {

    override fun invoke(extras: CreationExtras): SelnoToViewModel {
        return SelnoToViewModel(
            seriesId = seriesId,
            userId = userId,
            isMeditation = isMeditation,
            joinSeriesInteractor = SeriesAvailabilityUpdater(
                factory.component.singletonComponent.seriesRepositoryProvider.get(),
                factory.component.singletonComponent.accessibleSeriesInteractorProvider.get()
            ),
            getSeriesInteractor = factory.component.singletonComponent.getSeriesInteractorProvider.get(),
            getUserSeriesHistoryInteractor = SeriesHistoryUseCase(
                factory.component.singletonComponent.seriesRepositoryProvider.get(),
                WorkoutSessionMapper()
            ),
            analyticsManager = factory.component.singletonComponent.analyticsManagerProvider.get()
        )
    }
}
