package screens2

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import appdi.PlanViewModelFactory
import clicklambdas.EventClickLambda
import contentlambdas.ContentRestartLambda
import initializers.PlanViewModelInitializer
import planstats.PlanStatsComposableSingletons
import planstats.PlanStatsEffectCollector
import planstats.PlanStatsScaffoldContent
import planstats.PlanStatsStartEffect
import app.plan3.PlanViewModel
import planstatsdi.PlanStatsEntryPoint
import ui.complete.PlanStatsInfoModel
import planstatsmodel.PlanStatsState
import screenlambdas.ScreenRestartLambda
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
    fun PlanStatsScreen(planStatsInfoModel: PlanStatsInfoModel, composer: Y.o_2, changed: Int) {
        val composerImpl = composer as Y.p_2
        composerImpl.b0(1726684259)
        // Here the single parameter slot is mask 0xe: 4 when the model differs from the stored
        // one, 2 when it is the same.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.h(planStatsInfoModel)) 4 else 2) or changed
        } else {
            changed
        }
        // Mask 0xb checks bits 0, 1 and 3. A value of 2 means the model is unchanged and nothing
        // else is flagged, so the body may be skipped.
        if ((dirty and 0xb) == 2 && composerImpl.F()) {
            composerImpl.T()
        } else {
            composerImpl.Z(-1770078049)
            composerImpl.Z(-1990428150)
            val entryPoint = u9.c_2.e(
                composerImpl.m(AndroidCompositionLocals_androidKt.b) as Context,
                PlanStatsEntryPoint::class.java,
                composerImpl,
                false,
            ) as PlanStatsEntryPoint
            composerImpl.Z(-482918982)
            // The factory is fetched from the entry point only on first composition and reused
            // afterwards, even when the model changes. The initializer is rebuilt each time with
            // the current model.
            var cached = composerImpl.P()
            if (cached === Y.n_2.a) {
                cached = (entryPoint as AppComponent).planViewModelFactoryProvider.get() as PlanViewModelFactory
                composerImpl.j0(cached)
            }
            val viewModelFactory = cached as PlanViewModelFactory
            composerImpl.t(false)
            composerImpl.t(false)
            val initializer = PlanViewModelInitializer(viewModelFactory, 14, planStatsInfoModel)
            composerImpl.a0(419377738)
            // Composition fails here unless a ViewModelStoreOwner is provided.
            val owner = u2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModelClass = zj.L_2.a(PlanViewModel::class.java)
            val factoryBuilder = t2.e_2()
            factoryBuilder.a(zj.L_2.a(PlanViewModel::class.java), initializer)
            // The owner's own extras from i() are used when it is a p_2; any other owner gets
            // t2.a_2.b.
            val model: ViewModel = app.ui6.G3_2.i(
                viewModelClass,
                owner,
                factoryBuilder.b(),
                if (owner is androidx.lifecycle.p_2) owner.i() else t2.a_2.b,
                composerImpl,
            )
            composerImpl.t(false)
            val vm = model as PlanViewModel
            val state = Y.w_2.p(vm.state, composerImpl, 8)
            val navController = composerImpl.m(Al.j_2.a) as G3.n_2
            val snackbarController = composerImpl.m(W9.o_2.a) as W9.l
            // The effect is keyed on Unit, so its key never changes across recompositions.
            Y.S_2.d(composerImpl, Unit, PlanStatsStartEffect(vm, null))
            i6.q5_2.c(vm, PlanStatsEffectCollector(navController, snackbarController, null), composerImpl, 72)
            // changed = 0 makes MviScreen compare each argument itself. vm is null, so MviScreen
            // uses its own default modifier.
            MviScreen(
                state = state.value as PlanStatsState,
                vm = null,
                onEvent = vm::handleEvent,
                composer = composerImpl,
                changed = 0,
            )
        }
        val scope = composerImpl.w()
        if (scope != null) {
            scope.d = ScreenRestartLambda(planStatsInfoModel, changed, 1)
        }
    }

    @JvmStatic
    fun MviScreen(
        state: PlanStatsState,
        vm: k0.p_2?,
        onEvent: Function1<*, *>,
        composer: Y.o_2,
        changed: Int,
    ) {
        val composerImpl = composer as Y.p_2
        composerImpl.b0(1855277224)
        // 0x30 marks the vm slot as fixed, so vm is never compared and its value only matters when
        // the body is skipped.
        var dirty = (if ((changed and 0xe) == 0) {
            (if (composerImpl.h(state)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.j(onEvent)) 256 else 128
        }
        val modifier: k0.p_2?
        if ((dirty and 0x2db) == 146 && composerImpl.F()) {
            composerImpl.T()
            modifier = vm
        } else {
            val defaultModifier = k0.m_2.a
            val icon = O0.c_2.a(2131231124, composerImpl, 0)
            Y.r_2.a
            composerImpl.m(U.D0_2.a)
            // Throws when no ExtendedColors is provided through the local.
            val extendedColors = composerImpl.m(ExtendedThemeLocals.localExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ",
                        zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration",
                    ),
                )
            val iconTint = app.graphics.geometry.C_2(extendedColors.accentPrimary)
            composerImpl.Z(1160898331)
            // The click lambda is rebuilt only when onEvent changed; otherwise the cached one
            // keeps its identity.
            val onEventChanged = (dirty and 0x380) == 256
            var cached = composerImpl.P()
            if (onEventChanged || cached === Y.n_2.a) {
                cached = EventClickLambda(11, onEvent)
                composerImpl.j0(cached)
            }
            val onIconClick = cached as Function0<*>
            composerImpl.t(false)
            val navigationIcon = app.ui6.D3_2.f(icon, iconTint, onIconClick)
            val isDarkTheme = J9.d_2.a(composerImpl)
            // The flags word moves the vm slot (bits 4 to 6) down to bits 1 to 3 and adds 0x30000.
            i6.x_2.c(
                defaultModifier,
                false,
                false,
                false,
                i6.x_2.g(F9.f_2.b, navigationIcon),
                g0.c_2.c(-1350936704, PlanStatsScaffoldContent(isDarkTheme, state, onEvent), composerImpl),
                composerImpl,
                ((dirty shr 3) and 0xe) or 0x30000,
                14,
            )
            // The overlay follows state.isLoading on every composition.
            app.ui6.R4_2.a(state.isLoading, null, 0, PlanStatsComposableSingletons.overlayContent, composerImpl, 3072, 6)
            // This value is recorded for the restart lambda; on a skipped pass the caller's vm is
            // kept instead.
            modifier = defaultModifier
        }
        val scope = composerImpl.w()
        if (scope != null) {
            scope.d = ContentRestartLambda(state, modifier, onEvent, changed, 22)
        }
    }

    @JvmStatic
    fun applyAlpha(vm: k0.p_2, value: Float): k0.p_2 =
        if (value != 1.0f) {
            androidx.compose.ui.graphics.a_2.b(vm, 0.0f, 0.0f, value, 0.0f, 0L, null, true, 126971)
        } else {
            vm
        }

    @JvmStatic
    fun intsEqual(a: Int, b: Int): Boolean = a == b

    @JvmStatic
    fun withProgressSemantics(vm: k0.p_2, progress: Float): k0.p_2 {
        // The semantics range is fixed at 0 to 1.
        val range = Ej.a_2(0.0f, 1.0f)
        return Q0.p_2.a(vm, true, A.S0_2(progress, range, 0))
    }

    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // Only a non-null loader is cached, so a null result is looked up again on the next call.
        // The method is synchronized on the object, so only one lookup runs at a time.
        if (classLoader == null) {
            var thread = loaderThread
            var loader: ClassLoader? = null
            if (thread == null) {
                val threadGroup =
                    Looper.getMainLooper().thread.threadGroup
                if (threadGroup != null) {
                    // Reuse or create the "GmsDynamite" thread inside the "dynamiteLoader" group.
                    thread = synchronized(Void::class.java) {
                        var dynamiteLoaderThread: Thread? = null
                        try {
                            // activeGroupCount is an estimate, and enumerate fills at most the
                            // array's length.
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
                            // On SecurityException the block yields whatever thread was found
                            // before the exception, possibly null.
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to enumerate thread/threadgroup "
                                        + securityException.message
                            )
                        }
                        dynamiteLoaderThread
                    }
                }
                // A null thread is stored too, so the next call starts the search again.
                loaderThread = thread
            }
            if (thread != null) {
                // The context class loader is read while holding the thread's monitor.
                // loaderThread equals thread here, because it was either set just above or read
                // into thread at the start.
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
            // Both SecurityException paths leave loader null, which keeps the cache empty.
            classLoader = loader
        }
        return classLoader
    }

}
