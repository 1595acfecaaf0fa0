/*
 * Gathers every feature and user check the Home screen needs, one suspending step at a time. It
 * then publishes all section visibility in one HomeStateUpdater reduce before starting any section
 * loader. renderThree builds a fresh instance holding the transaction and scope. invokeSuspend
 * walks labels 0 to 7 and keeps each intermediate answer in a field, so the run can resume after
 * any suspension. Every section whose flag is on gets its own loader sharing the same transaction
 * and showAll value, and ObserveSubscription is always started last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import app.onboarding11.Feature
import app.onboarding11.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.featureflags3.FeatureFlags
import app.coroutines.FlowKt
import functions.ComposeSlotTriple
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.mvi.StateViewModel
import kotlin.createFailure
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import tracing.Tracer
import util.CoroutineLauncher

/**
 * Load cards for Home screen.
 *
 * Reads which sections are available, publishes their visibility and then
 * starts loading every available section.
 */
class LoadHomeData(
    @JvmField val viewModel: MainScreenViewModel,
    @JvmField val showAll: Boolean,
    completion: Continuation?
) : SuspendLambda(3, completion), ComposeSlotTriple {
    @JvmField var seriesEnabled: Boolean = false
    @JvmField var quizEnabled: Boolean = false
    /**
     * 1 only when the user exists, isActiveSolteBex is true and the plan flag was on, else 0; it
     * becomes HomeStateUpdater's first argument and gates LoadSeriesCards.
     */
    @JvmField var step: Int = 0
    /**
     * 1 when hideOnboarding is off and 0 when it is on, so it holds the inverse of that flag.
     */
    @JvmField var showOnboarding: Int = 0
    @JvmField var label: Int = 0
    /**
     * Set only by renderThree; the non-null assertion before the reduce throws if invokeSuspend
     * runs on an instance created any other way.
     */
    @JvmField var cardState: StateViewModel<*, *, *>.Transaction? = null
    @JvmField var scope: CoroutineScope? = null

    // Holds the plan feature flag until the user is loaded, then the workout builder flag
    @JvmField var zenlaToEnabled: Boolean = false

    /**
     * Runs a new instance, so the receiver's fields are left untouched; returns
     * COROUTINE_SUSPENDED if some step suspends, otherwise Unit after the whole sequence.
     */
    override fun renderThree(transaction: Any?, coroutineScope: Any?, continuation: Any?): Any? {
        val loadHomeData = LoadHomeData(viewModel, showAll, continuation as Continuation)
        loadHomeData.cardState = transaction as StateViewModel<*, *, *>.Transaction
        loadHomeData.scope = coroutineScope as CoroutineScope
        return loadHomeData.invokeSuspend(Unit)
    }

    /**
     * Each step stores the previous answer, advances label and calls the next suspending function.
     * An immediate answer falls straight into the next if block, while a suspended one re-enters
     * here with the answer in obj. For example, resuming at label 3 with true sets zenlaToEnabled
     * to true and moves on to the SERIES check.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val viewModel = viewModel
        var result: Any? = obj
        when (label) {
            0 -> {
                kotlin.Result<Any?>(obj).throwOnFailure()
                Tracer.trace("HomeViewModel.loadData")
                label = 1
                result = FlowKt.first(viewModel.featureAccess.isEnabled(Feature.PLAN), this)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resumption a failed result is rethrown here, ending the run before any cast or
            // reduce.
            1, 2, 3, 4, 5, 6, 7 -> kotlin.Result<Any?>(obj).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 1) {
            zenlaToEnabled = result as Boolean
            label = 2
            result = FlowKt.first(viewModel.userRepository.observeUser(), this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (label == 2) {
            val user = result as User?
            step = if (user != null && user.isActiveSolteBex && zenlaToEnabled) 1 else 0
            label = 3
            result = FlowKt.first(viewModel.featureAccess.isEnabled(Feature.WORKOUT_BUILDER), this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (label == 3) {
            // Once step has captured the plan flag, the field is reused for the workout builder
            // answer, which becomes the second argument.
            zenlaToEnabled = result as Boolean
            label = 4
            result = FlowKt.first(viewModel.featureAccess.isEnabled(Feature.SERIES), this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (label == 4) {
            seriesEnabled = result as Boolean
            label = 5
            result = viewModel.featureFlagsInteractor.load(this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (label == 5) {
            val getFeatureInteractor = result as FeatureFlags
            showOnboarding = if (!getFeatureInteractor.hideOnboarding.isEnabled()) 1 else 0
            label = 6
            // A second load supplies the FeatureFlags whose dailyQuiz flag is read; the first load
            // only fed showOnboarding.
            result = viewModel.featureFlagsInteractor.load(this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (label == 6) {
            val getFeatureInteractor2 = result as FeatureFlags
            quizEnabled = getFeatureInteractor2.dailyQuiz.isEnabled()
            val features = Feature.COURSES_FEATURES.toTypedArray()
            label = 7
            result = FlowKt.first(viewModel.featureAccess.isEnabled(*features), this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val booleanValue = result as Boolean
        val stateSetter = cardState!!
        // Arguments in order: step, workout builder, series, daily quiz, courses, onboarding;
        // every section is shown or hidden here, before any loader below is started.
        stateSetter.reduce(
            HomeStateUpdater(step != 0, zenlaToEnabled, seriesEnabled, quizEnabled, booleanValue, showOnboarding != 0)
        )
        val showAll = showAll
        // process sections on Home screen
        val coroutineScope = scope
        if (step != 0) {
            CoroutineLauncher.launch(coroutineScope, null, null, LoadSeriesCards(viewModel, stateSetter, showAll, null), 3)
        }
        if (seriesEnabled) {
            CoroutineLauncher.launch(coroutineScope, null, null, LoadQuizCards(viewModel, stateSetter, showAll, null), 3)
        }
        if (quizEnabled) {
            CoroutineLauncher.launch(coroutineScope, null, null, LoadWorkoutCards(viewModel, stateSetter, showAll, null), 3)
        }
        if (booleanValue) {
            CoroutineLauncher.launch(coroutineScope, null, null, LoadOnboardingCards(viewModel, stateSetter, showAll, null), 3)
        }

        // Started regardless of any flag, so the banner slot is filled on every load.
        StateViewModel.launchInTransaction(viewModel, stateSetter, null, false, null, ObserveSubscription(viewModel, null), 7)

        return Unit
    }
}
