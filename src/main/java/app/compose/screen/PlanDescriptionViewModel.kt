/*
 * Drives a plan description screen. It loads the user's profile and stored settings, works out
 * which PlanType to recommend, and exposes MelleRaPlanState with the tab order and a
 * ScreenDataModel (texts, image and three feeling cards) for the selected plan. Events enter
 * through handleEvent: LoadEvent runs once from init, OnZenveTecClicked swaps the selected plan
 * and rebuilds the model, and ContinueEvent, BackEvent and BackPressedEvent end in navigation
 * effects. Continue, and Back in one promotion case, regenerate the plan only when the selection
 * differs from the recommendation. handleLoadedPlan then picks the destination from the plan type,
 * the profile gender and the promotion variant cached in paywallCallback.
 */
package app.compose.screen

import analytics.AnalyticsTracker
import app.compose2.TextCardWithIconModel
import app.function.SolteBexController
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags
import app.gender.Gender
import app.mvi.StateViewModel
import app.nav.Environment2
import app.navigation.PlanType
import app.navigation.WorkoutStyle
import app.navigation2.ImageData
import app.training.InstructorType
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.fromError
import app.ui6.PlanTypeTexts as YogaUtils
import app.ui6.yogaType
import app.R
import app.user2.UserProfileProvider
import app.user2.WebUserAnalyticsFetcher
import app.mellera.BackEvent
import app.mellera.BackPressedEvent
import app.mellera.ContinueEvent
import app.mellera.LoadEvent
import app.mellera.NavigateToDestination
import app.mellera.OnZenveTecClicked
import app.mellera.ScreenDataModel
import app.mellera.UnhandledError
import app.mellera.MelleRaEffect
import app.mellera.MelleRaEvent
import app.mellera.MelleRaPlanState
import errors.ErrorState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import plan.model.PlanLengthType
import preferences.FlagStore

/**
 * The first state sets both selectedZenveTec and recommendedZenveTec to the yogaType argument.
 * LoadEvent later replaces both with the resolved type. showGeneralForMale is stored only in state
 * as showGeneralMaleFlow, and buildPlan reads it from there.
 */
class PlanDescriptionViewModel(
    yogaType: PlanType,
    showGeneralForMale : Boolean,
    private val analyticsTracker: AnalyticsTracker,
    private val getUserInteractor: UserProfileProvider,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val updateShouldShowObdeRelInteractor: FlagStore,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher,
    private val environment: Environment2,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<MelleRaPlanState, MelleRaEvent, MelleRaEffect>(
    MelleRaPlanState(selectedZenveTec = yogaType, recommendedZenveTec = yogaType, showGeneralMaleFlow = showGeneralForMale),
    dispatcher,
) {

    /**
     * Holds the brideLixPromotion variant from feature flags. It stays null until the LoadEvent
     * block stores it. BackEvent and the WALL_PILATES branch of handleLoadedPlan treat null the
     * same as a disabled variant. Keep this declaration above init: Kotlin runs property
     * initializers and init blocks in text order, so a later initializer would reset to null a
     * value the load had already stored.
     */
    private var paywallCallback: FeatureFlags.BrideLixPromotionVariant? = null

    init {
        // Starts loading as soon as the view model is built, so no caller has to send LoadEvent.
        handleEvent(LoadEvent)
    }

    /**
     * Converts the ErrorState into display text and emits it as an UnhandledError effect. State is
     * left unchanged here; only onLoading touches isLoading.
     */
    override fun Transaction.onError(appError: ErrorState) {
        val errorText = UiText.fromError(appError)
        sendEffect(UnhandledError(errorText))
    }

    /**
     * Copies each loading signal into isLoading, so the state reflects blocks launched with
     * showLoading = true.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify {
            copy(isLoading = isLoading)
        }
    }

    /**
     * Each event type handled here ends in at most one navigation effect per path. The exception
     * is the promotion case of BackEvent, which logs both "close" and "start" before routing.
     */
    override fun Transaction.handleEvent() {
        when (val event = this.event) {
            is LoadEvent -> {
                launchInTransaction(showLoading = true) {
                    // Takes only the first emission of the profile flow. The user can be null, and
                    // every use below falls back to Gender.DEFAULT or passes null on.
                    val user = getUserInteractor.getUserProfile().first()
                    // Requires environment to be a SolteBexController; otherwise the cast throws
                    // inside the launched block. The same cast is repeated wherever the controller
                    // is used.
                    val obmeTia = (environment as SolteBexController).loadSettingsResult()

                    // Combines the stored plan type, the stored instructor and the profile gender
                    // (possibly null) into the PlanType shown as recommended.
                    val yogaType = InstructorType.resolveYogaType(
                        yogaType = obmeTia.planType,
                        instructor = obmeTia.instructor,
                        gender = user?.gender,
                    )

                    // Cached on the instance rather than in state, because only the routing
                    // decisions read it.
                    paywallCallback = getFeatureFlagsInteractor.getFeatureFlags().brideLixPromotion

                    // Selected and recommended are set to the same plan. Until OnZenveTecClicked
                    // picks another one, Continue keeps the current plan and does not regenerate
                    // it.
                    modify {
                        // gender is stored with its default applied, but buildPlan below receives
                        // the raw user?.gender. For a SOMATIC_YOGA plan a null gender therefore
                        // builds the woman content, the same result as a non-MALE gender.
                        copy(
                            selectedZenveTec = yogaType,
                            recommendedZenveTec = yogaType,
                            gender = user?.gender ?: Gender.DEFAULT,
                            // The recommended plan's tab comes first.
                            types = listOf(yogaType) + (PlanType.typesFor(user?.gender ?: Gender.DEFAULT) - yogaType),
                            screenDataModel = buildPlan(yogaType, user?.gender, showGeneralMaleFlow),
                        )
                    }
                }
                // This call is not part of the launched block, so the screen-load event is sent
                // however that block ends.
                analyticsTracker.trackEvent("plan_description__screen__load")
            }

            is OnZenveTecClicked -> {
                // Captured before launching so the block uses the tapped plan. recommendedZenveTec
                // is left untouched, which is what lets Continue later detect that the user
                // switched plans.
                val selectedZenveTec = event.zenveTec
                launchInTransaction {
                    modify {
                        // gender and showGeneralMaleFlow resolve against the current state inside
                        // modify. The model is therefore rebuilt with the gender stored by the
                        // load.
                        copy(selectedZenveTec = selectedZenveTec, screenDataModel = buildPlan(selectedZenveTec, gender, showGeneralMaleFlow))
                    }
                }
            }

            is ContinueEvent -> {
                launchInTransaction(showLoading = true) {
                    // Logged before the plan switch, so the "plan" value is the selection at the
                    // moment Continue was handled.
                    trackAction(analyticsTracker, "start")
                    // Clears the ObdeRel flag on every Continue, whichever branch follows.
                    updateShouldShowObdeRelInteractor.setFlag(false)
                    val selectedPlan = currentState().selectedZenveTec
                    // Both values are read from state at this point, not captured when the event
                    // arrived. For example, recommended WALL_PILATES with selected WALL_PILATES
                    // takes the first branch and skips regeneration; selecting another tab first
                    // takes the second branch.
                    val recommendedPlan = currentState().recommendedZenveTec

                    // When the user kept the recommended plan, nothing is regenerated and routing
                    // starts at once.
                    if (selectedPlan == recommendedPlan) {
                        handleLoadedPlan(
                            trx = this,
                            selectedPlan
                        )
                    } else {
                        (environment as SolteBexController).updateObmeTia(selectedPlan)
                        (environment as SolteBexController).generateNewPlanInteractor(false, PlanLengthType.SHORT_PLAN_TYPE)
                        // The controller's plan type is updated first, then a short plan is
                        // generated, and only after both calls return does routing start.
                        // recommendedZenveTec is not changed afterwards.
                        handleLoadedPlan(
                            trx = this,
                            selectedPlan
                        )
                    }
                }
            }

            is BackEvent -> {
                // Logged outside the launched block, with the plan selected when Back was handled.
                trackAction(analyticsTracker, "close")
                launchInTransaction {
                    val branch =
                        getWebUserAnalyticsInteractor.fetchAnalytics()?.branch
                    val selectedPlan = currentState().selectedZenveTec
                    val recommendedPlan = currentState().recommendedZenveTec
                    // Copied into a local val so the null check and the isEnabled read use the
                    // same value.
                    val paywallVariant = paywallCallback

                    // Wall pilates web users with the promotion enabled continue into the plan instead of leaving
                    if (branch == "wallpilates" && paywallVariant != null && paywallVariant.isEnabled && selectedPlan == recommendedPlan) {
                        // Nested launch with loading shown. It repeats the ContinueEvent steps, so
                        // a back press here also logs "start" after "close".
                        launchInTransaction(showLoading = true) {
                            trackAction(analyticsTracker, "start")
                            updateShouldShowObdeRelInteractor.setFlag(false)
                            val selectedPlan = currentState().selectedZenveTec
                            // The state is read again here. These names shadow the outer ones, so
                            // the comparison below uses fresh values rather than the result of the
                            // check above.
                            val recommendedPlan = currentState().recommendedZenveTec

                            if (selectedPlan == recommendedPlan) {
                                handleLoadedPlan(
                                    trx = this,
                                    selectedPlan
                                )
                            } else {
                                (environment as SolteBexController).updateObmeTia(selectedPlan)
                                (environment as SolteBexController).generateNewPlanInteractor(false, PlanLengthType.SHORT_PLAN_TYPE)
                                // Same order as in ContinueEvent: the controller is updated, a
                                // short plan is generated, then routing runs.
                                handleLoadedPlan(
                                    trx = this,
                                    selectedPlan
                                )
                            }
                        }
                    } else {
                        // This path clears the ObdeRel flag too before leaving.
                        updateShouldShowObdeRelInteractor.setFlag(false)
                        // Ends the flow without any plan regeneration.
                        exitFlow(this)
                    }
                }
            }

            is BackPressedEvent -> {
                // Unlike BackEvent, this path neither clears the ObdeRel flag nor consults the
                // promotion. It only logs "back" and sends the back-press destination.
                trackAction(analyticsTracker, "back")
                sendEffect(
                    NavigateToDestination(
                        OnBackPressEffect
                    )
                )
            }
        }
    }

    private fun exitFlow(trx: Transaction) {
        // NavigationOnComplete is the shared exit. It is reached from BackEvent, from
        // routeByGender for non-male users, and from handleLoadedPlan for every plan without its
        // own route.
        trx.sendEffect(
            NavigateToDestination(
                NavigationOnComplete
            )
        )
    }

    private suspend fun routeByGender(trx: Transaction) {
        // Fetches the profile again instead of reading the gender stored in state, so the route
        // follows the profile's latest first emission.
        val user = getUserInteractor.getUserProfile().first()
        // A missing user or gender becomes Gender.DEFAULT, which is not MALE and therefore exits.
        val gender = user?.gender ?: Gender.DEFAULT

        // Only MALE gets the male plan route. Every other gender exits the flow.
        if (gender == Gender.MALE) {
            trx.sendEffect(
                NavigateToDestination(
                    NavigateToTypePlanMale
                )
            )
        } else {
            exitFlow(trx)
        }
    }

    /**
     * Chooses the destination after any regeneration. Only the two somatic plans and WALL_PILATES
     * have special routes, and every other PlanType exits.
     */
    private suspend fun handleLoadedPlan(trx: Transaction, selectedPlan: PlanType) {
        when (selectedPlan) {
            PlanType.SOMATIC_YOGA_FEMALE,
            PlanType.SOMATIC_YOGA_MALE -> {
                // The route depends on the profile gender, not on which somatic variant was
                // chosen. A MALE profile with SOMATIC_YOGA_FEMALE selected still goes to the male
                // route.
                routeByGender(trx)
            }

            PlanType.WALL_PILATES -> {
                // Copied into a local val so the null check and isEnabled apply to one value. If
                // the load has not stored the variant yet, this branch exits.
                val paywallVariant = paywallCallback
                if (paywallVariant != null && paywallVariant.isEnabled) {
                    // The selected plan is passed along with the destination.
                    trx.sendEffect(
                        NavigateToDestination(
                            NavigateToTypePlanWallPilates(selectedPlan)
                        )
                    )
                } else {
                    // WALL_PILATES without an enabled promotion ends the flow like any other plan.
                    exitFlow(trx)
                }
            }

            else -> {
                // Covers every PlanType not listed above.
                exitFlow(trx)
            }
        }
    }

    /**
     * Maps a PlanType to the screen content through its yogaType. The when is an expression, so it
     * has to cover every WorkoutStyle case, and a new style needs a branch here. Every branch
     * returns a title, one image with a text description, a description, and exactly three feeling
     * cards. planGender affects only SOMATIC_YOGA, and showGeneralForMale affects only CLASSIC.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun buildPlan(zenveTec: PlanType, planGender: Gender?, showGeneralForMale: Boolean): ScreenDataModel =
        when (zenveTec.yogaType) {
            // With showGeneralForMale true, CLASSIC uses the general texts and content2_4x.
            // Otherwise it uses the common texts and content1_4x. The card icons are the same in
            // both versions.
            WorkoutStyle.CLASSIC -> if (showGeneralForMale) {
                ScreenDataModel(
                    title = UiText(R.string.welcome_plan_general_title),
                    image = ImageData(
                        image = R.drawable.content2_4x,
                        textDescription = "classic yoga"
                    ),
                    description = ResourceString(R.string.welcome_plan_general_description),
                    feelingsData = listOf(
                        TextCardWithIconModel(
                            R.drawable.ic_control,
                            title = ResourceString(R.string.welcome_plan_general_feeling_first_title),
                            description = ResourceString(R.string.welcome_plan_general_feeling_first_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_energy,
                            title = ResourceString(R.string.welcome_plan_general_feeling_second_title),
                            description = ResourceString(R.string.welcome_plan_general_feeling_second_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_empower,
                            title = ResourceString(R.string.welcome_plan_general_feeling_third_title),
                            description = ResourceString(R.string.welcome_plan_general_feeling_third_description)
                        ),
                    ),
                )
            } else {
                // The common variant reuses the same three icons, but takes its strings from the
                // description_feeling resource family.
                ScreenDataModel(
                    title = UiText(R.string.welcome_plan_general_title_common),
                    image = ImageData(
                        image = R.drawable.content1_4x,
                        textDescription = "classic yoga"
                    ),
                    description = ResourceString(R.string.welcome_plan_general_description_common),
                    feelingsData = listOf(
                        TextCardWithIconModel(
                            R.drawable.ic_control,
                            title = ResourceString(R.string.welcome_plan_general_description_feeling_first_title),
                            description = ResourceString(R.string.welcome_plan_general_description_feeling_first_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_energy,
                            title = ResourceString(R.string.welcome_plan_general_description_feeling_second_title),
                            description = ResourceString(R.string.welcome_plan_general_description_feeling_second_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_empower,
                            title = ResourceString(R.string.welcome_plan_general_description_feeling_third_title),
                            description = ResourceString(R.string.welcome_plan_general_description_feeling_third_description)
                        ),
                    ),
                )
            }
            // SOFA_YOGA has one fixed variant, whatever the gender and flags.
            WorkoutStyle.SOFA_YOGA -> {
                ScreenDataModel(
                    title = UiText(R.string.welcome_plan_couch_title),
                    image = ImageData(
                        image = R.drawable.content3_4x,
                        textDescription = "sofa yoga"
                    ),
                    description = ResourceString(R.string.welcome_plan_couch_description),
                    feelingsData = listOf(
                        TextCardWithIconModel(
                            R.drawable.ic_mind_health,
                            title = ResourceString(R.string.welcome_plan_couch_feeling_first_title),
                            description = ResourceString(R.string.welcome_plan_couch_feeling_first_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_mobility,
                            title = ResourceString(R.string.welcome_plan_couch_feeling_second_title),
                            description = ResourceString(R.string.welcome_plan_couch_feeling_second_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_empower_couch,
                            title = ResourceString(R.string.welcome_plan_couch_feeling_third_title),
                            description = ResourceString(R.string.welcome_plan_couch_feeling_third_description)
                        ),
                    ),
                )
            }
            // WALL_PILATES content is fixed here. The promotion only affects routing in
            // handleLoadedPlan.
            WorkoutStyle.WALL_PILATES -> {
                ScreenDataModel(
                    title = UiText(R.string.plan_wall_pilates_title),
                    image = ImageData(
                        image = R.drawable.content6_4x,
                        textDescription = "wall pilates yoga"
                    ),
                    description = ResourceString(R.string.plan_wall_pilates_description),
                    feelingsData = listOf(
                        TextCardWithIconModel(
                            R.drawable.ic_body_shape_wall_pilates,
                            title = ResourceString(R.string.plan_wall_pilates_feeling_first_title),
                            description = ResourceString(R.string.plan_wall_pilates_feeling_first_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_energy_full_wall_pilates,
                            title = ResourceString(R.string.plan_wall_pilates_feeling_second_title),
                            description = ResourceString(R.string.plan_wall_pilates_feeling_second_description)
                        ),
                        TextCardWithIconModel(
                            R.drawable.ic_contract,
                            title = ResourceString(R.string.plan_wall_pilates_feeling_third_title),
                            description = ResourceString(R.string.plan_wall_pilates_feeling_third_description)
                        ),
                    ),
                )
            }

            // CHAIR_YOGA is the only style whose title comes from YogaUtils.getPlanTitleResExt
            // rather than a fixed resource. Both variants below use it.
            WorkoutStyle.CHAIR_YOGA -> {
                // Converts the plan through YogaUtils.toPlanType. Only a result equal to
                // InstructorType.ANKE selects the anke texts and content4_4x; any other value gets
                // the default texts and content2_3x.
                val yogaType = YogaUtils.toPlanType(zenveTec)
                if (yogaType == InstructorType.ANKE) {
                    ScreenDataModel(
                        title = UiText(YogaUtils.getPlanTitleResExt(zenveTec)),
                        image = ImageData(
                            image = R.drawable.content4_4x,
                            textDescription = "chair yoga"
                        ),
                        description = ResourceString(R.string.plan_chair_yoga_description_anke),
                        feelingsData = listOf(
                            TextCardWithIconModel(
                                R.drawable.ic_body_shape,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_first_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_first_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_energy_full,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_second_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_second_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_easy_to_stick,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_third_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_anke_third_description)
                            ),
                        ),
                    )
                } else
                    ScreenDataModel(
                        title = UiText(YogaUtils.getPlanTitleResExt(zenveTec)),
                        image = ImageData(
                            image = R.drawable.content2_3x,
                            textDescription = "chair yoga"
                        ),
                        description = ResourceString(R.string.plan_chair_yoga_description),
                        feelingsData = listOf(
                            TextCardWithIconModel(
                                R.drawable.ic_body_shape,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_first_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_first_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_energy_full,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_second_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_second_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_easy_to_stick,
                                title = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_third_title),
                                description = ResourceString(R.string.welcome_plan_wellness_and_workout_feeling_third_description)
                            ),
                        ),
                    )
            }

            // Only Gender.MALE gets the man texts and content7_4x. Any other value, including null
            // from a missing profile, gets the woman texts and content5_4x.
            WorkoutStyle.SOMATIC_YOGA -> 
                if (planGender == Gender.MALE) {
                        // The man variant's third card uses ic_orthopaedics, while the woman
                        // variant uses ic_flexible. The first two icons are shared.
                        ScreenDataModel(
                            title = UiText(R.string.welcome_plan_man_title),
                            image = ImageData(
                                image = R.drawable.content7_4x,
                                textDescription = "somatic yoga"
                            ),
                            description = ResourceString(R.string.welcome_plan_man_description),
                            feelingsData = listOf(
                                TextCardWithIconModel(
                                    R.drawable.ic_stress_relief,
                                    title = ResourceString(R.string.welcome_plan_man_feeling_first_title),
                                    description = ResourceString(R.string.welcome_plan_man_feeling_first_description)
                                ),
                                TextCardWithIconModel(
                                    R.drawable.ic_sleep,
                                    title = ResourceString(R.string.welcome_plan_man_feeling_second_title),
                                    description = ResourceString(R.string.welcome_plan_man_feeling_second_description)
                                ),
                                TextCardWithIconModel(
                                    R.drawable.ic_orthopaedics,
                                    title = ResourceString(R.string.welcome_plan_man_feeling_third_title),
                                    description = ResourceString(R.string.welcome_plan_man_feeling_third_description)
                                ),
                            ),
                        )
                } else
                    ScreenDataModel(
                        title = UiText(R.string.welcome_plan_woman_title),
                        image = ImageData(
                            image = R.drawable.content5_4x,
                            textDescription = "somatic yoga"
                        ),
                        description = ResourceString(R.string.welcome_plan_woman_description),
                        feelingsData = listOf(
                            TextCardWithIconModel(
                                R.drawable.ic_stress_relief,
                                title = ResourceString(R.string.welcome_plan_woman_feeling_first_title),
                                description = ResourceString(R.string.welcome_plan_woman_feeling_first_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_sleep,
                                title = ResourceString(R.string.welcome_plan_woman_feeling_second_title),
                                description = ResourceString(R.string.welcome_plan_woman_feeling_second_description)
                            ),
                            TextCardWithIconModel(
                                R.drawable.ic_flexible,
                                title = ResourceString(R.string.welcome_plan_woman_feeling_third_title),
                                description = ResourceString(R.string.welcome_plan_woman_feeling_third_description)
                            ),
                        ),
                    )
        }

    /**
     * The parameter shadows the property of the same name, and every caller passes that property.
     */
    private fun trackAction(analyticsTracker: AnalyticsTracker, action: String) {
        // Reads the selection at call time. A log taken before a plan switch in Continue or Back
        // therefore carries the selection that was then current.
        val plan = state.value.selectedZenveTec.key
        analyticsTracker.trackEventWithPairs(
            "plan_description__action__click",
            "action" to action,
            "plan" to plan
        )
    }

}
