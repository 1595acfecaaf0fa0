/*
 * Bundles many unrelated zero-argument callbacks into one Function0: each instance holds a single
 * captured object and an integer id, and invoke picks the branch by id and casts captured to the
 * type that branch needs. Branches that only cause an effect return Unit, and the others return a
 * value. The caller must know which id it built and cast the Any? result itself. A captured object
 * of the wrong type is only detected at invoke time, as a ClassCastException.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.snackbar

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.wmJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import app.activity2.ActivityStatisticsViewModel
import analytics.AnalyticsManager
import app.analytics.unlock.UnlockAnalytics
import app.base.BaseViewModel
import app.base.YogaLevelState
import app.calendar.CalendarMonthStepper
import app.remoteconfig2.RemoteConfigStore
import app.consent2.MainScreenViewModel
import app.coroutines.launchSafely
import app.coroutines2.CompletedWorkoutPagingSource
import app.course.player.VideoPlayerViewModel
import app.course.player2.CourseVideoPlayerState
import app.course.player2.OnCloseButtonClick
import app.debug.settings.BrideLixPromotionItem
import app.debug.settings.ObdeRelItem
import app.debug.settings.QuizActions
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.EmitMiddleThenSecondCoroutine
import app.debugmenu.EmitTrueCoroutine
import app.debugmenu.SecondCoroutine
import app.home2.HomeState
import app.level.LevelState
import app.navigation2.NavTab
import app.onboarding8.NavigationEvent
import app.onboarding8.StartViewModel
import app.plan.ui.ObmeTiaViewModel
import app.plan4.SolteBexModel
import app.playback.PlaybackController
import app.playback.status.PlaybackStatus
import profile.ProfileFieldUpdater
import app.profile.event.RefreshRequested
import app.reminder3.BrideLixReminderViewModel
import app.reminder3.event.ReminderClosed
import app.ui.animation.AnimationListenerHolder
import app.plan5.OnBackPress
import app.ui.items.HomeScreen
import plan.PlanHomeState
import app.work.RetenoWorkerFactory
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.bralerio.YogaApp
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import mj.J_2
import kotlin.reflect.KType

/**
 * The id fixes the branch, and so the type that captured must have; the pair never changes after
 * construction.
 */
class SnackbarActionLambda(
    private val captured: Any?,
    private val id: Int
) : Function0<Any?> {
    /**
     * Any id outside 0 to 28 falls through to the final else branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            // Runs the snackbar's dismiss callback; what that does depends on the id that
            // SnackbarDismissLambda was built with.
            0 -> {
                (captured as SnackbarDismissLambda).invoke()
                Unit
            }

            // Constructs and returns an UnlockAnalytics bound to the captured AnalyticsManager
            // with the fixed label "guides_manager".
            1 -> UnlockAnalytics(captured as AnalyticsManager, "guides_manager")
            2 -> {
                (captured as ObmeTiaViewModel).handleEvent(OnBackPress)
                Unit
            }

            3 -> {
                val controller = captured as PlaybackController
                // Starts playback only while the state is Initial, so calling this again after
                // playback began does nothing; a null state also leaves the player alone.
                if (controller.currentState()?.value == PlaybackStatus.Initial) {
                    controller.start()
                }
                Unit
            }

            4 -> {
                (captured as VideoPlayerViewModel).onEvent(OnCloseButtonClick())
                Unit
            }

            5 -> {
                val size = (captured as CourseVideoPlayerState).player?.videoSize
                // Width over height of the video, e.g. 1920 x 1080 gives 1.7777778. The zero
                // checks stop a 0 height from producing Infinity or NaN, and the fallback also
                // covers a missing player.
                if (size != null && size.height != 0 && size.width != 0) {
                    size.width.toFloat() / size.height
                } else {
                    // 16:9 until the video reports its size
                    1.7777778f
                }
            }

            6 -> (captured as RemoteConfigStore).let { remoteConfigStore ->
                Firebase.remoteConfig.also {
                    // A minimum fetch interval of 0 makes every fetch go to the server instead of
                    // the cache, and each fetch waits at most 5 seconds; the branch returns the
                    // FirebaseRemoteConfig instance.
                    it.setConfigSettingsAsync(
                        remoteConfigSettings {
                            fetchTimeoutInSeconds = 5
                            minimumFetchIntervalInSeconds = 0
                        }
                    )
                }

            }

            7 -> HomeScreen(captured as MainScreenViewModel)

            // True only when the current home state's data holds a plan.
            8 -> (captured as PlanHomeState).homeState.value.data.plan != null

            // Builds an open polymorphic descriptor with a string "type" element and a contextual
            // "value" element. For base
            // class Shape the inner name is "kotlinx.serialization.Polymorphic<Shape>".
            // withContext ties it to the base class.
            9 -> (captured as PolymorphicSerializer<*>).let { serializer ->
                buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                    element("type", String.serializer().descriptor)
                    element(
                        "value",
                        buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                            SerialKind.CONTEXTUAL
                        )
                    )
                }.withContext(serializer.baseClass)
            }

            // Classifier of the first KType in the captured list; an empty list throws
            // IndexOutOfBoundsException.
            10 -> ((captured as ArrayList<*>)[0] as KType).classifier
            11 -> {
                (captured as AnimationListenerHolder).listener.onAnimationEnd()
                Unit
            }

            12 -> (captured as SerialDescriptorImpl).let { descriptor ->
                descriptor.hashCodeImpl(descriptor.k)
            }

            // Creates a paging source over the view model's repository and stores it in
            // pagingSource before returning it, so the view model keeps the latest instance made
            // here.
            13 -> (captured as ActivityStatisticsViewModel).let { viewModel ->
                CompletedWorkoutPagingSource(viewModel.repository).also { viewModel.pagingSource = it }
            }

            // Casts the current state to HomeState; any other state type throws
            // ClassCastException.
            14 -> ((captured as BaseViewModel.StateHolder<*>).currentState() as HomeState).data
            // Branches 15 and 16 do the same thing: run the captured CalendarMonthStepper.
            15 -> {
                (captured as CalendarMonthStepper).invoke()
                Unit
            }

            16 -> {
                (captured as CalendarMonthStepper).invoke()
                Unit
            }

            17 -> {
                (captured as StartViewModel).navigator.navigate(NavigationEvent.ToGetStartedFromVideo)
                Unit
            }

            18 -> (captured as SolteBexModel).items.size
            19 -> J_2.Q((captured as LazyListState).layoutInfo.visibleItemsInfo) as LazyListItemInfo?
            20 -> {
                r4.a_2.a(captured as i4.C_2)
                Unit
            }

            // Reschedules all WorkManager work from scratch: cancel the jobs already handed to
            // JobScheduler, clear the scheduled state of the work specs, then schedule again. The
            // reset must come before Schedulers.schedule, which only picks up specs not already
            // marked as scheduled.
            21 -> {
                val workManager = captured as WorkManagerImpl
                val context = workManager.applicationContext
                // On API 34 and above WorkManager keeps its jobs in its own JobScheduler
                // namespace, so those are cancelled apart from the default scheduler below.
                if (Build.VERSION.SDK_INT >= 34) {
                    context.wmJobScheduler.cancelAll()
                }
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // getPendingJobs may return null or an empty list, and then nothing is cancelled.
                if (jobs != null && jobs.isNotEmpty()) {
                    for (jobInfo in jobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }
                val workDatabase = workManager.workDatabase
                val workSpecDao = workDatabase.workSpecDao() as WorkSpecDao_Impl
                val database = workSpecDao.__db
                // Fails fast when called from within a suspending Room transaction, where this
                // blocking transaction could not run.
                database.assertNotSuspendingTransaction()
                val resetStatement = workSpecDao.__preparedStmtOfResetScheduledState
                // The statement comes from a shared pool, and the outer finally returns it even
                // when the update throws. If setTransactionSuccessful is never reached,
                // endTransaction rolls the reset back.
                val statement = resetStatement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Hands the reset specs to the configured schedulers again.
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                Unit
            }

            22 -> {
                (captured as ProfileFieldUpdater).invoke(RefreshRequested)
                Unit
            }

            // Structural equality means writing a NavTab equal to the current one does not notify
            // readers.
            23 -> mutableStateOf(captured as NavTab, structuralEqualityPolicy())

            // Example: previous 3 and current 4 gives LevelUp, 4 and 3 gives LevelDown, and 4 and
            // 4 gives Equals.
            24 -> (captured as YogaLevelState).let { yogaLevelState ->
                if (yogaLevelState.currentLevel > yogaLevelState.previousLevel) {
                    LevelState.LevelUp
                } else if (yogaLevelState.currentLevel < yogaLevelState.previousLevel) {
                    LevelState.LevelDown
                } else {
                    LevelState.Equals
                }
            }

            // Builds a WorkManager configuration whose worker factory is a RetenoWorkerFactory
            // around the Reteno client and the app's worker factory, each obtained through get()
            // when this branch runs.
            25 -> (captured as YogaApp).let { app ->
                Configuration.Builder()
                    .setWorkerFactory(
                        RetenoWorkerFactory(
                            app.retenoClient.get(),
                            app.workerFactory.get()
                        )
                    )
                    .build()
            }

            26 -> {
                (captured as BrideLixReminderViewModel).onEvent(ReminderClosed)
                Unit
            }

            27 -> {
                // Branches 27, 28 and else each start a different coroutine on DebugMenuViewModel
                // through launchSafely; the cast throws if the item's view model has another type.
                val viewModel = (captured as BrideLixPromotionItem).viewModel as DebugMenuViewModel
                viewModel.launchSafely(block = EmitMiddleThenSecondCoroutine(viewModel, null))
                Unit
            }

            28 -> {
                val viewModel = (captured as ObdeRelItem).viewModel as DebugMenuViewModel
                viewModel.launchSafely(block = SecondCoroutine(viewModel, null))
                Unit
            }

            else -> {
                // Any id not matched above lands here, so it also needs a QuizActions capture.
                val viewModel = (captured as QuizActions).viewModel as DebugMenuViewModel
                viewModel.launchSafely(block = EmitTrueCoroutine(viewModel, null))
                Unit
            }

        }
    }
}
