/*
 * Shows the plan statistics screen, offers three Modifier helpers and caches a loader thread's
 * context class loader. PlanStatsScreen builds PlanViewModel from a remembered factory and an
 * initializer, collects its state, launches a start effect, routes effects to navigation and
 * snackbar, and hands the state and vm::handleEvent to MviScreen. MviScreen draws a dialog
 * scaffold with a navigation icon and a loading overlay. getDynamiteClassLoader fills the two
 * fields under the object's monitor and reuses them on later calls.
 */
package screens2

import android.os.Looper
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import app.di.rememberEntryPoint
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.LocalizedStrings
import app.ui6.DialogScaffold
import app.ui6.topBarWithTitle
import appdi.PlanViewModelFactory
import clicklambdas.EventClickLambda
import initializers.PlanViewModelInitializer
import planstats.PlanStatsComposableSingletons
import planstats.PlanStatsEffectCollector
import planstats.PlanStatsScaffoldContent
import planstats.PlanStatsStartEffect
import planstats.isLoading
import app.plan3.PlanViewModel
import planstatsdi.PlanStatsEntryPoint
import ui.complete.FeedbackPresenter
import ui.complete.PlanStatsInfoModel
import ui.complete.PlanCompleteState as PlanStatsState
import app.theme.ExtendedColors
import app.theme.ExtendedThemeLocals

object PlanStatsScreens {
    /**
     * Cached context class loader of the Dynamite loader thread.
     */
    @JvmField
    var classLoader: ClassLoader? = null

    /**
     * The thread whose context class loader is used for Dynamite loading.
     */
    @JvmField
    var loaderThread: Thread? = null

    @JvmStatic
    @Composable
    fun PlanStatsScreen(planStatsInfoModel: PlanStatsInfoModel) {
            val entryPoint = rememberEntryPoint(
                LocalContext.current,
                PlanStatsEntryPoint::class.java,
            )
            // The factory is fetched from the provider once and remembered; entryPoint must be an
            // AppComponent, or the cast throws.
            val cached = remember {
                (entryPoint as AppComponent).planViewModelFactoryProvider.get() as PlanViewModelFactory
            }
            val viewModelFactory = cached as PlanViewModelFactory
            val initializer = PlanViewModelInitializer(viewModelFactory, 14, planStatsInfoModel)
            val owner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModelClass = PlanViewModel::class.java
            val factoryBuilder = InitializerViewModelFactoryBuilder()
            // The initializer is registered only for PlanViewModel, and viewModel returns an
            // instance already held in the owner's store instead of building a new one.
            factoryBuilder.addInitializer(PlanViewModel::class, initializer)
            // Creation extras come from the owner when it supplies a default factory, else
            // CreationExtras.Empty.
            val model: ViewModel = viewModel(
                viewModelClass,
                owner,
                null,
                factoryBuilder.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
            )
            val vm = model as PlanViewModel
            val state = vm.state.collectAsState()
            val navController = LocalNavController.current
            val snackbarController = LocalSnackbarController.current
            // Keyed on Unit, the start effect launches once when the screen enters composition and
            // is cancelled when it leaves.
            LaunchedEffect(Unit, PlanStatsStartEffect(vm, null))
            CollectEffects(vm, PlanStatsEffectCollector(navController, snackbarController, null))
            // The modifier argument is passed as null, and state.value is read on each
            // recomposition.
            MviScreen(
                state = state.value as PlanStatsState,
                vm = null,
                onEvent = vm::handleEvent,
            )
    }

    @JvmStatic
    @Composable
    fun MviScreen(
        state: PlanStatsState,
        vm: Modifier?,
        onEvent: (FeedbackPresenter) -> Unit,
    ) {
            val defaultModifier = Modifier
            val icon = painterResource(2131231124)
            // A missing or wrongly typed extended-colors local throws, so the screen must sit
            // inside a theme that provides it.
            val extendedColors = ExtendedThemeLocals.localExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of " + ExtendedColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration",
                )
            val iconTint = extendedColors.accentPrimary
            // Keyed on onEvent, the click lambda is rebuilt only when a different handler arrives,
            // which keeps the icon's callback stable across recompositions.
            val cached = remember(onEvent) {
                EventClickLambda(11, onEvent)
            }
            val onIconClick = cached as Function0<Unit>
            val navigationIcon = app.ui6.navigationIcon(icon, iconTint, onIconClick)
            val isDarkTheme = isSystemInDarkTheme()
            // The content receives the dark-theme flag read here, so a system theme change
            // recomposes it.
            DialogScaffold(
                defaultModifier,
                false,
                false,
                false,
                topBarWithTitle(LocalizedStrings.EMPTY, navigationIcon),
                PlanStatsScaffoldContent(isDarkTheme, state, onEvent),
            )
            // The overlay is emitted after the scaffold, so it draws above it while
            // state.isLoading is true.
            AnimatedVisibility(state.isLoading, content = PlanStatsComposableSingletons.overlayContent)
    }

    @JvmStatic
    fun applyAlpha(vm: Modifier, value: Float): Modifier =
        if (value != 1.0f) {
            vm.graphicsLayer(alpha = value, clip = true)
        } else {
            vm
        }

    @JvmStatic
    fun intsEqual(a: Int, b: Int): Boolean = a == b

    @JvmStatic
    fun withProgressSemantics(vm: Modifier, progress: Float): Modifier {
        val range = 0.0f..1.0f
        // Progress is reported against 0..1 with 0 steps, a continuous range, and mergeDescendants
        // makes the node announce as one element.
        return vm.semantics(mergeDescendants = true) { progressBarRangeInfo = ProgressBarRangeInfo(progress, range, 0) }
    }

    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // Only a null cache triggers the lookup, so a null result makes the next call search
        // again, while a stored thread is reused instead of rediscovered.
        if (classLoader == null) {
            var thread = loaderThread
            var loader: ClassLoader? = null
            if (thread == null) {
                val threadGroup =
                    Looper.getMainLooper().thread.threadGroup
                if (threadGroup != null) {
                    // Reuse or create the "GmsDynamite" thread inside the "dynamiteLoader" group.
                    thread = synchronized(Void::class.java) {
                        // The class object of Void acts as a process-wide lock for the scan and
                        // creation; the dynamiteLoader group is found among the main group's
                        // active child groups or created under it.
                        var dynamiteLoaderThread: Thread? = null
                        try {
                            val dynamiteLoaderThreadGroups = arrayOfNulls<ThreadGroup>(
                                threadGroup.activeGroupCount()
                            )
                            threadGroup.enumerate(dynamiteLoaderThreadGroups)
                            val dynamiteLoaderThreadGroup: ThreadGroup =
                                dynamiteLoaderThreadGroups
                                    .firstOrNull { element -> element!!.name == "dynamiteLoader" }
                                    ?: ThreadGroup(threadGroup, "dynamiteLoader")

                            val dynamiteLoaderThreads =
                                arrayOfNulls<Thread>(dynamiteLoaderThreadGroup.activeCount())
                            dynamiteLoaderThreadGroup.enumerate(dynamiteLoaderThreads)
                            dynamiteLoaderThread =
                                dynamiteLoaderThreads
                                    .firstOrNull { element -> element!!.name == "GmsDynamite" }

                            if (dynamiteLoaderThread == null) {
                                // The new thread gets no context class loader of its own.
                                val newDynamiteLoaderThread =
                                    DynamiteLoaderThread(dynamiteLoaderThreadGroup, "GmsDynamite")
                                dynamiteLoaderThread = newDynamiteLoaderThread
                                newDynamiteLoaderThread.contextClassLoader = null
                                newDynamiteLoaderThread.start()
                            }
                        } catch (securityException: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to enumerate thread/threadgroup "
                                        + securityException.message
                            )
                        }
                        dynamiteLoaderThread
                    }
                }
                // A null result is stored too, which leaves loaderThread null, so the next call
                // repeats the search.
                loaderThread = thread
            }
            if (thread != null) {
                // The loader is read under the thread's monitor from loaderThread, which equals
                // thread here; a newly created GmsDynamite thread has a null context loader, so
                // this yields null.
                synchronized(thread) {
                    try {
                        loader = loaderThread!!.contextClassLoader
                    } catch (securityException: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader "
                                    + securityException.message
                        )
                    }
                }
            }
            classLoader = loader
        }
        return classLoader
    }

}
