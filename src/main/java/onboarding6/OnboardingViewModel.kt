package onboarding6

import java.time.LocalDate
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import android.webkit.WebStorage
import app.datastore2.loadValue
import app.datastore2.writeValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import app.debugmenu2.DebugMenuInterface
import app.device.OnboardingLoader
import app.device.OnboardingSaver
import app.device.ZenletoHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterNotNull
import onboarding7.OnboardingScreenDestination
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.collections.immutable.toPersistentSet
import units2.MeasurementSystem
import onboarding4.FlowResult
import onboarding4.OnBoardingUser
import onboarding4.ObProblemZoneB
import app.onboarding5.OnboardingPreferencesStore
import app.profile.sync.RetenoClientHolder
import reteno.RetenoClient
import app.user2.SaveUserProfileInteractor
import app.user2.UserAnalyticsInteractor2 as SignUpAnalyticsInteractor
import app.user2.SignUpInteractor
import app.user2.UpdateUserInteractor
import app.user2.UserAnalyticsInteractor
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import app.gender.Gender
import app.util2.CommonUtils
import viewmodel.CoroutineViewModel
import coroutines.GoalPrefs
import coroutines.ProfileLoader
import coroutines.SettingsPrefs
import coroutines.SummaryLoader
import coroutines.UserIdPrefs
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelError

class OnboardingViewModel(
    val flow: FlowResult,
    val analyticsTracker: AnalyticsTracker,
    val updateRetenoContractInteractor: RetenoClientHolder,
    val getTempUserInteractor: OnboardingLoader,
    val setTempUserInteractor: OnboardingSaver,
    val prefsManager: OnboardingPreferencesStore,
    val retenoClient: RetenoClient,
    val analyticsManager: AnalyticsManager,
    debugMenuInterface: DebugMenuInterface,
    val getUserInteractor: UserProfileProvider,
    val signUpInteractor: SignUpInteractor,
    val wellfunnelSignUpInteractor: SaveUserProfileInteractor,
    val trackUserSignUpInteractor: SignUpAnalyticsInteractor,
    val updateUserInteractor: UpdateUserInteractor,
    val trackUserSignInInteractor: UserAnalyticsInteractor,
    getIsUserPaidInteractor: UserFeaturesInteractor,
    val saveWellfunnelDataInteractor: SettingsPrefs,
    val clearWellfunnelDataInteractor: UserIdPrefs,
    val getWellfunnelDataInteractor: GoalPrefs,
    val getWellfunnelUserInteractor: ProfileLoader,
    val getWellfunnelAnalyticsInteractor: SummaryLoader,
    val clearZenletoCacheInteractor: ZenletoHolder,
) : CoroutineViewModel() {

    /**
     * Loading starts as true only when flow is not enabled.
     */
    val isLoadingState = MutableStateFlow(!flow.isEnabled())
    val isLoadingFlow = isLoadingState.asStateFlow()

    val continueEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val continueEventsFlow: SharedFlow<Unit> = continueEvents.asSharedFlow()

    val stepState: MutableStateFlow<Int> = MutableStateFlow(0)

    val navigationEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigationEventsFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

    // scra: a web funnel error (ShowErrorTask) emits here once someone collects, and sets the flag.
    val errorEventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val hasErrorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isUserExistsState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isUserExistsFlow: StateFlow<Boolean> = isUserExistsState.asStateFlow()

    // Latest user, replayed to every new subscriber
    val userFlow = combineTransform(getUserInteractor.getUserProfile().filterNotNull(), isUserExistsState) { user, _ ->
        emit(user)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val isUserPaidFlow = getIsUserPaidInteractor.getUserFeatures()

    val profileState: MutableStateFlow<OnBoardingUser> = MutableStateFlow(OnBoardingUser())
    val profileFlow: StateFlow<OnBoardingUser> = profileState.asStateFlow()

    val isUserExistState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isUserExistFlow: StateFlow<Boolean?> = isUserExistState.asStateFlow()

    // Current screen, known once it is settled whether the user already exists
    val screenState = combine(stepState, isUserExistState.filterNotNull()) { step, _ ->
        flow.screenAt(step)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val debugMenu: DebugMenuInterface = debugMenuInterface

    // The debug "Next screen" button: only with the debug preference on and the debug menu
    // available (OnboardingLoader's condition).
    val skipButtonEnabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(debugMenu.prefsManager.onBoardingSkipButtonEnabled && debugMenu.isDebugMenuAvailable())

    // The screen the pager shows, on the same step and user-existence states as screenState: its
    // data, its index in the flow, and its place among the flow's screens with progress (bars
    // filled up to and including it). An existing user runs the flow inside the app.
    val contentFlow: StateFlow<OnboardingScreenDestination?> =
        combine(stepState, isUserExistState.filterNotNull()) { step, exists ->
            flow.screenAt(step)?.let { screen ->
                OnboardingScreenDestination(
                    data = screen,
                    isInternalFlow = exists,
                    index = step,
                    progress = Pair(
                        flow.data.take(step + 1).count { it.screen.withProgress },
                        flow.data.count { it.screen.withProgress },
                    ),
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        launch {
            // Sign-up runs only when a web funnel token is stored; its result is unused.
            val token = getWellfunnelDataInteractor.getToken()
            if (token != null) {
                completeSignUp(token)
            }
        }
        // Every emission updates the flag, so a null user sets it to false.
        launch {
            getUserInteractor.getUserProfile().collect { isUserExistState.value = it != null }
        }
    }

    fun getProfile(): OnBoardingUser = profileFlow.value

    // misc: the YOGA_TYPES pick (fenvarix.ZoneActionAdapter kind 2): the chosen type replaces the
    // profile's yoga type.
    fun updateYogaType(yogaType: onboarding4.YogaType) {
        setProfile(getProfile().copy(yogaType = yogaType))
    }

    // misc: the OCCASION pick: the chosen occasion replaces the profile's occasion.
    fun updateOccasion(occasion: onboarding4.Occasion) {
        setProfile(getProfile().copy(occasion = occasion))
    }

    fun reloadProfile() {
        launch {
            // If nothing is stored, the current profile is kept.
            getTempUserInteractor.load()?.let { setProfile(it) }
        }
    }

    // NONE excludes the rest: choosing it replaces every pick and choosing anything else drops it;
    // tapping a picked value, NONE included, deselects it.
    fun addOrRemoveBadHabits(snackType: onboarding4.SnackType) {
        val current = getProfile().badHabits ?: emptySet()
        val updated = when {
            current.contains(snackType) -> current - snackType
            snackType == onboarding4.SnackType.NONE -> setOf(snackType)
            else -> current.filter { it != onboarding4.SnackType.NONE }.toSet() + snackType
        }
        setProfile(getProfile().copy(badHabits = updated))
    }

    // Toggles the reason: a picked one is removed, otherwise it is added; a null struggle starts
    // empty (profile.ProfileFieldUpdater case 0).
    fun addOrRemoveStruggle(reason: onboarding4.PlateauReason) {
        val currentStruggle = getProfile().struggle ?: emptySet()
        val updatedStruggle = if (currentStruggle.contains(reason)) currentStruggle - reason else currentStruggle + reason
        setProfile(getProfile().copy(struggle = updatedStruggle))
    }

    // unfort: the UNFORTUNATELY picks (profile.ProfileFieldUpdater case 12): if the set's last
    // element is NONE_OF_THE_ABOVE or MY_WEIGHT_IS_NORMAL, only that element is kept; otherwise both
    // are removed and the rest stay. An empty set stays empty.
    fun updateUnfortunately(reasons: Set<onboarding4.WeightGainReason>) {
        val filteredReasons = reasons
            .lastOrNull()
            ?.takeIf { it == onboarding4.WeightGainReason.NONE_OF_THE_ABOVE || it == onboarding4.WeightGainReason.MY_WEIGHT_IS_NORMAL }
            ?.let { setOf(it) }
            ?: reasons
                .filter { it != onboarding4.WeightGainReason.NONE_OF_THE_ABOVE && it != onboarding4.WeightGainReason.MY_WEIGHT_IS_NORMAL }
                .toSet()
        setProfile(getProfile().copy(unfortunately = filteredReasons))
    }

    fun updateMeals(meals: onboarding4.EnergyLevel) {
        setProfile(getProfile().copy(meals = meals))
    }

    fun updateFlexibility(flexibility: onboarding4.FlexibilityLevel) {
        setProfile(getProfile().copy(flexibility = flexibility))
    }

    fun updateWater(waterIntake: onboarding4.WaterIntake) {
        setProfile(getProfile().copy(water = waterIntake))
    }

    fun onContinue(additionalAnalyticsParams: Map<String, Any?> = emptyMap()) {
        trackContinueClick(additionalAnalyticsParams)
        // Tracking runs first, using the screen as it is before the profile reload.
        reloadProfile()
        goToNextScreen()
    }

    // Moves the pager one step forward while the flow has a next screen.
    fun goToNextScreen() {
        if (stepState.value + 1 < flow.data.size) {
            stepState.value = stepState.value + 1
        }
    }

    // paywall: the paywall was closed, skipped or bought through (its purchase callback and close
    // listener): the binder's navigation collector takes it on (a new user is signed up, which opens
    // the main screen; an existing user's purchases are queried again).
    fun onPaywallClosed() {
        launch {
            navigationEvents.emit(Unit)
        }
    }

    // Moves the pager one step back over the same step state; the first screen stays.
    fun goToPreviousScreen() {
        if (stepState.value > 0) {
            stepState.value = stepState.value - 1
        }
    }

    // scra: the web funnel reported an error: clear the cached flow, report it (ShowErrorTask).
    fun wellfunnelWrongLoaded(error: WellfunnelError) {
        launch {
            ShowErrorTask(this@OnboardingViewModel, error).run()
        }
    }

    // explain: the web funnel page reported it loaded: the state CheckNetworkTask waits for (30 s, then
    // TimeoutError) turns true.
    fun wellfunnelLoaded() {
        isLoadingState.value = true
    }

    // explain: the fitness level screen's choice (onboarding17.BaseOnBoardingScreen).
    fun updateFitnessLevel(level: onboarding4.FitnessLevelChoice) {
        setProfile(getProfile().copy(fitnessLevel = level))
    }

    // scra: the weight pickers' value (profile.ProfileFieldUpdater case 25).
    fun updateWeight(weight: Double) {
        setProfile(getProfile().copy(weight = weight))
    }

    // units: the height wheels' value, in the profile's units (inches or centimetres).
    fun updateHeight(height: Double) {
        setProfile(getProfile().copy(height = height))
    }

    // units: the target weight wheels' value; null clears it (profile.ProfileFieldUpdater case 23).
    fun updateTargetWeight(targetWeight: Double?) {
        setProfile(getProfile().copy(targetWeight = targetWeight))
    }

    fun setProfile(value: OnBoardingUser) {
        profileState.value = value
    }

    // The tag screen's toggle: a chosen tag is dropped, any other is added.
    fun addOrRemoveSeriesTag(goal: onboarding4.WellnessGoal) {
        val currentStruggle = getProfile().tags ?: listOf()
        val updatedBadHabits = when {
            // Same toggle on a list, where minus removes only the first match.
            currentStruggle.contains(goal) -> {
                currentStruggle - goal
            }

            else -> {
                currentStruggle.plus(goal)
            }
        }
        setProfile(getProfile().copy(tags = updatedBadHabits))
    }

    // zones: the problem-zones (B) toggle (app.guides3.CallbackDispatcher case 13).
    fun addOrRemoveProblemZonesB(zone: ObProblemZoneB) {
        var zones: List<ObProblemZoneB> = getProfile().problemZonesB ?: emptyList()
        // Tapping a selected zone removes it. "whole_body" replaces every other choice, and
        // picking any other zone drops "whole_body". Null zones count as an empty list.
        zones = if (zone in zones) {
            zones - zone
        } else if (zone.key == "whole_body") {
            listOf(zone)
        } else {
            (zones + zone).filterNot { it.key == "whole_body" }
        }
        setProfile(getProfile().copy(problemZonesB = zones))
    }

    // sensitive: the sensitive-zones toggle (app.guides3.CallbackDispatcher case 18): NONE is the
    // exclusive choice; the result is stored as a persistent set.
    fun onSensitiveZonesClicked(painArea: onboarding4.PainArea) {
        val areas: Set<onboarding4.PainArea> = getProfile().sensitiveZones ?: emptySet()
        val updatedAreas = if (painArea in areas) {
            areas - painArea
        } else if (painArea == onboarding4.PainArea.NONE) {
            setOf(onboarding4.PainArea.NONE)
        } else {
            areas.filter { it != onboarding4.PainArea.NONE }.toSet() + painArea
        }
        setProfile(getProfile().copy(sensitiveZones = updatedAreas.toPersistentSet()))
    }

    // sensitive: the sensitive-zones duration pick (app.guides3.CallbackDispatcher case 19).
    fun onSensitiveZonesDurationClicked(duration: onboarding4.ExperienceDuration) {
        setProfile(getProfile().copy(sensitiveZonesDuration = duration))
    }

    // sensitive: the face-zone toggle (fenvarix.ZoneActionAdapter kind 0): a null selection counts
    // as empty; a second tap on the same zone removes it.
    fun addOrRemoveFaceZone(faceZone: onboarding4.FaceZone) {
        val zones = getProfile().fenvaRix ?: emptyList()
        val list = if (zones.contains(faceZone)) zones - faceZone else zones + faceZone
        setProfile(getProfile().copy(fenvaRix = list))
    }

    fun signUp() {
        // Throws on the caller's thread. A null value (existence not yet known) still lets sign-up
        // proceed.
        if (isUserExistFlow.value == true) {
            throw IllegalStateException("sign-up is not allowed when user already exist")
        }
        launch(emit = true) {
            loadUserData()
            // The event fires only after sign-up succeeds. With no replay or buffer, emit waits
            // for current subscribers, and with none the event is lost.
            continueEvents.emit(Unit)
        }
    }

    // branch: the BRANCH_TYPE pick (profile.ProfileFieldUpdater case 14).
    fun updateBranchType(branchType: onboarding4.YogaStyle) {
        setProfile(getProfile().copy(branch = branchType))
    }

    // branch: the POLICY_CONSENT checkbox (app.guides3.CallbackDispatcher case 11); its click event
    // carries the new value under "policy_consent".
    fun updatePolicyConsent(isChecked: Boolean) {
        setProfile(getProfile().copy(policyConsent = isChecked))
        analyticsManager.logEvent("policy_consent__checkbox_policy_consent__click", mapOf("policy_consent" to isChecked))
    }

    // The AGE step's pick (profile.ProfileFieldUpdater case 16): age turns into 1 January of this
    // year minus age.
    fun updateAge(age: Int) {
        val today = LocalDate.now()
        val newBirthday = LocalDate.of(today.year - age, 1, 1)
        setProfile(getProfile().copy(birthday = newBirthday))
    }

    fun trackContinueClick(additionalAnalyticsParams: Map<String, Any?>) {
        val currentStep = screenState.value
        // Nothing is tracked while screenState is still null.
        val screenName = currentStep?.screen?.id
        if (screenName != null) {
            analyticsManager.setUserProperties(additionalAnalyticsParams)
            // A screen named "goal" yields "ob_goal__continue__click".
            val analyticsEvent = "ob_" + screenName + "__continue__click"
            val finalMap = buildMap {
                putAll(additionalAnalyticsParams)
                // The test name is put after the caller's params, so it overrides an
                // "ab_test_name" key among them.
                put("ab_test_name", flow.flowName)
            }
            analyticsManager.trackEvent(analyticsEvent, finalMap)
        }
    }

    fun setUnits(units: MeasurementSystem) {
        val currentProfile = getProfile()
        // Without this early return, a repeated call with the same units would convert the values
        // again, e.g. 70 kg would become 154.3 and then 340.2.
        if (currentProfile.units == units) {
            return
        }

        val heightCm = currentProfile.height
        val convertedHeightCm = if (units == MeasurementSystem.IMPERIAL) {
            // 180 cm * 0.393701 ≈ 70.87 in before roundDouble.
            heightCm?.let { CommonUtils.roundDouble(1, (it * 0.393701f).toDouble()) }
        } else {
            // The way back to centimetres skips roundDouble, e.g. 70.0 in / 0.393701 ≈ 177.80 cm.
            heightCm?.let { (it / 0.393701f).toDouble() }
        }

        val weightGoalKg = currentProfile.targetWeight
        // Despite the Lbs and Cm names, these values hold whichever unit is being switched to.
        val convertedWeightGoalLbs = if (units == MeasurementSystem.IMPERIAL) {
            // 70 kg / 0.45359236 ≈ 154.32 lb before roundDouble; the metric branch multiplies
            // back.
            weightGoalKg?.let { CommonUtils.roundDouble(1, (it / 0.45359236f).toDouble()) }
        } else {
            weightGoalKg ?.let { CommonUtils.roundDouble(1, (it * 0.45359236f).toDouble()) }
        }

        val currentWeightKg = currentProfile.weight
        val convertedCurrentWeightLbs = if (units == MeasurementSystem.IMPERIAL) {
            currentWeightKg?.let { CommonUtils.roundDouble(1, (it / 0.45359236f).toDouble()) }
        } else {
            currentWeightKg?.let { CommonUtils.roundDouble(1, (it * 0.45359236f).toDouble()) }
        }

        val newProfile = currentProfile.copy(
            targetWeight = convertedWeightGoalLbs,
            weight = convertedCurrentWeightLbs,
            height = convertedHeightCm,
            units = units
        )
        setProfile(newProfile)
    }

    // Registers the user from the onboarding answers, then drops the stored temporary user.
    suspend fun loadUserData(): Pair<User, WebUserAnalytics?> {
        // A profile with no gender choice signs up with Gender.DEFAULT.
        val gender = getProfile().gender?.gender ?: Gender.DEFAULT
        val dateOfBirth = getProfile().birthday
        val height = getProfile().height
        val targetWeight = getProfile().targetWeight
        val weight = getProfile().weight
        val units = getProfile().units
        val fitnessLevel = getProfile().fitnessLevel?.fitnessLevel
        val profile = getProfile()
        val problemZones = profile.problemZones?.map { it.problemZone } ?: emptyList()
        val groupedProblemZones = profile.problemZonesB?.flatMap { group ->
            group.zones.map { it.problemZone }
        } ?: emptyList()
        // Grouped zones come first; duplicates keep their first position.
        val allProblemZones = (groupedProblemZones + problemZones).distinct()
        val retenoUserId = retenoClient.getUserId()
        val request = User(
            birthday = dateOfBirth,
            problemZones = allProblemZones,
            fitnessLevel = fitnessLevel,
            gender = gender,
            targetWeight = targetWeight,
            weight = weight,
            height = height,
            units = units,
            retenoContactId = retenoUserId?.toLongOrNull(),
        )
        val signUpCounter = prefsManager.abControlFlow.loadValue()
        val branchKey = getProfile().branch?.branchKey
        val user = signUpInteractor.signUp(request, signUpCounter, branchKey, flow.flowName)
        // The profile is read again after the suspending sign-up, so a setProfile made during that
        // call is seen here.
        val analytics = if (getProfile().branch != null) {
            WebUserAnalytics(
                getProfile().branch?.branchKey,
                null,
                getProfile().gender?.gender?.key,
                flow.flowName
            )
        } else {
            null
        }
        // The temporary user is cleared only after signUp returns; if it throws, the stored
        // answers stay.
        setTempUserInteractor.saveProfile(null)
        return Pair(user, analytics)
    }

    // Registers a user coming from the web funnel, then wipes the funnel's web data.
    internal suspend fun completeSignUp(token: String): Pair<User, WebUserAnalytics?> {
        val signUpCounter = prefsManager.abControlFlow.loadValue()
        val retenoUserId = retenoClient.getUserId()?.toLongOrNull()
        val user = wellfunnelSignUpInteractor.saveUserProfile(token, signUpCounter, retenoUserId)
        val analytics = getWellfunnelAnalyticsInteractor.loadSummary()
        // This cleanup runs only after sign-up and the analytics load return, so a throw in either
        // leaves the web data in place.
        WebStorage.getInstance().deleteAllData()
        clearWellfunnelDataInteractor.prefs.wellFunnelTempUserFlow.writeValue(null)
        return Pair(user, analytics)
    }
}
