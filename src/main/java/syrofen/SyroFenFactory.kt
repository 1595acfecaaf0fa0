/*
 * Returns factory lambdas that build the two view models from a dependency Ref when it is
 * supplied. Each one takes the analytics tracker and a dispatcher from the provider's singletons.
 * The SyroFen factory also wraps the repository from the activity's app component in a
 * BigScreenPromotedInteractor. The WorkoutPoint args are captured when the factory is created and
 * passed unchanged to the view model constructor.
 */
package syrofen

import app.db.BigScreenPromotedInteractor
import app.di.ActivityComponent
import app.di.Ref
import app.di.ScannerRef
import app.dispatch2.provideDispatcher
import app.dispatch2.provideViewModelDispatchers
import app.navigation.WorkoutPoint
import app.scanner.ui.ScannerViewModel

internal fun SyroFenViewModelFactory(args: WorkoutPoint): (Ref) -> SyroFenViewModel {
    return {
        val provider = it.provider
        // The hard cast throws ClassCastException if provider.activityComponent is not an
        // ActivityComponent.
        val oblaNiaRepository =
            (provider.activityComponent as ActivityComponent).appComponent.oblaNiaRepository.get()
        val bigScreenPromotedInteractor = BigScreenPromotedInteractor(oblaNiaRepository)
        val singletons = provider.singletons
        val analyticsTracker = singletons.analyticsTracker.get()
        val dispatcher = provideDispatcher(singletons.dispatcherModule)
        SyroFenViewModel(
            args,
            bigScreenPromotedInteractor,
            analyticsTracker,
            dispatcher,
        )
    }
}

internal fun ScannerViewModelFactory(args: WorkoutPoint): (ScannerRef) -> ScannerViewModel {
    return {
        val provider = it.provider
        val analyticsTracker = provider.singletons.analyticsTracker.get()
        val singletons = provider.singletons
        val dispatcher = provideDispatcher(singletons.dispatcherModule)
        // The scanner view model receives both the single dispatcher and the view-model
        // dispatchers, each built from the same dispatcherModule.
        val viewModelDispatchers = provideViewModelDispatchers(singletons.dispatcherModule)
        ScannerViewModel(
            args,
            analyticsTracker,
            dispatcher,
            viewModelDispatchers,
        )
    }
}
