/*
 * Implements one Function1 whose invoke picks a body by caseId, casting its input and the three
 * captured slots first, second and third to the types that body expects. The bodies fall into a
 * few groups. Several pass a count, a content type and an item-content object to a scope's f or d
 * methods. Two build view models from a factory's provider graph. Others return copied state
 * objects, handle animation or checkbox input, set layout constraints on an anchor, or record
 * analytics and then navigate. Whoever constructs an instance must put values in exactly the slots
 * and types the chosen case reads, or invoke fails with ClassCastException.
 */
package app.navigation3

import A9.Gender
import Aa.PlanType
import Ah.ShareAppSelected
import Al.NavRoute
import Db.PreferencesReadUseCase
import Db.PreferencesWriteUseCase
import Ih.EventForwarder
import J9.StateContentLambda
import Kb.ShowType
import Kh.WorkoutCompleteViewModel
import Kk.AnalyticsService
import Kk.AnalyticsTracker
import Nh.WorkoutComplete
import Rd.CallbackDispatcher
import Ti.MultiLambda
import Ub.GuideListItemContent
import Ub.IndexedListGetter
import Wi.SideSheetEdge
import X9.FocusCallback
import Xd.OnboardingStateMapper
import Xe.ObmeTiaState
import Ye.ConfirmSelectedPlanArgs
import Ye.ObmeTiaConfirmDialog
import Ye.ObmeTiaContentType
import Ye.ObmeTiaItemContent
import Ye.ObmeTiaNullContentType
import Ye.ObmeTiaSingletons
import Yg.CategoryContentType
import Yg.CategoryItemContent
import Yg.CategoryKey
import Yg.CoursesItem
import Yg.CreatePracticeCardItem
import Yg.SolteBexCalendarItem
import Yg.SolteBexItem
import Yg.PrimarySeriesItem
import Yg.QuizzesItem
import Yg.SecondarySeriesItem
import Yg.SpecialSeriesItem
import Yg.TrendingCardItem
import Zc.WorkoutType
import app.mvi.StateContainer
import app.featureflags3.FeatureFlags
import app.home2.HomeCategoryModel
import app.home2.HomeState
import app.transport.ShareApp
import app.transport.ShareManager
import app.preferences.PreferencesStore
import app.compose.lambda.ChoosePlanContentType
import app.compose.lambda.ChoosePlanItemContent
import app.compose.lambda.ChoosePlanNullContentType
import app.compose.lambda.ChoosePlanSingletons
import series.SeriesCategory
import zenvetec.ChoosePlanState
import i7.ReviewLauncher
import app.flow3.ZenveRiaViewModel
import app.zenveria.ZenveRiaState
import app.di.RateUsViewModelFactoryImpl
import app.di.WorkoutCompleteViewModelFactoryImpl
import app.user2.UserProfileProvider
import app.errors.Series
import app.errors.SeriesTag
import app.debug.settings.UserFeatureSelector
import app.listitem.OnBoardingBuilderScope
import app.onboarding11.User
import app.dates.DayEntry
import app.analytics.plan.PlanScreenSource
import app.analytics.plan.PlanSelectedEvent
import app.onboarding.content.DayContentType
import app.onboarding.content.DayItemContent
import app.onboarding.content.NullDayContentType
import app.nps.compose.SeriesViewModel
import app.analytics7.CompletionRepository
import app.feature2.SeriesScreenState
import app.review.RateUsViewModel
import app.review.RateUsViewModelFactory
import fenvarix.EventHandler
import app.compose.screen.MelleRaViewModel
import app.mellera.MelleRaPlanState
import app.onboarding.yoga.IndexedMapper
import app.onboarding.yoga.NullSelector
import app.onboarding.yoga.OnboardingItemContent
import share.HideBottomSheetAction

/**
 * One Function1 shared by several screens; [caseId] selects which body runs and
 * [first], [second] and [third] hold the values that body captured.
 */
class ScreenLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke: values 0 to 18 each have their own body, and any other value
     * runs the share-app branch at the end.
     */
    @JvmField
    val caseId: Int

    /**
     * Third captured value; by case it is read as a state holder, a navigation controller, a share
     * manager, a feature flag, a callback and so on.
     */
    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(animate: Y.r0_2, colors: List<*>, animatedProgress: app.ui.animation.L_2.a_2) {
        // This constructor always yields case 9, storing animate in third, colors in first and
        // animatedProgress in second, exactly the slots that branch casts back.
        this.caseId = 9
        this.third = animate
        this.first = colors
        this.second = animatedProgress
    }

    /**
     * General form: the caller names the case and fills the slots in the order first, second,
     * third.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * When the second argument is a List, Kotlin prefers this more specific overload, so the list
     * lands in first and the leading argument in second; cases 6 and 8 read their slots in this
     * arrangement.
     */
    constructor(second: Any?, first: List<*>, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Each branch returns either Unit or the object it builds; a wrong input or slot type fails at
     * that branch's first cast, before any side effect.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            // One batch item per option: scope.f gets the option count with a null second
            // argument, an OptionContentType that falls back to NullOptionContentType, and item
            // content holding the options, builder scope and user state; three options give a
            // count of 3.
            0 -> {
                val scope = input as G.j_2
                val options = first as List<*>
                val builderScope = second as OnBoardingBuilderScope
                val userState = third as Y.r0_2
                val size = options.size
                val defaultContentType = NullOptionContentType.INSTANCE
                val contentType = OptionContentType(defaultContentType, options)
                val itemContent = OptionItemContent(options, builderScope, userState)
                scope.f(size, null, contentType, g0.b_2(-632812321, true, itemContent))
                return Unit
            }
            // The input is only cast, never read; canShare is true only when findInstalledApps
            // returns at least one app, so a device with none builds a view model with sharing
            // off.
            1 -> {
                input as t2.c_2
                val factory = first as WorkoutCompleteViewModelFactoryImpl
                val workoutComplete = second as WorkoutComplete
                val shareManager = third as ShareManager
                val canShare = !shareManager.findInstalledApps().isEmpty()
                val provider = factory.provider
                // The repository and profile provider are requested from the app component's
                // providers each time this branch runs, not captured when the lambda is created.
                val completionRepository = provider.appComponent.completionRepositoryProvider.get() as CompletionRepository
                val appComponent = provider.appComponent
                val userProfileProvider = appComponent.userProfileProviderProvider.get() as UserProfileProvider
                val context = appComponent.contextModule.context
                i6.a5.a(context)
                return WorkoutCompleteViewModel(workoutComplete, canShare, completionRepository, userProfileProvider, context)
            }
            // Guide list: content types come by index from IndexedListGetter, and
            // GuideListItemContent receives the guide list both as its first and fourth argument
            // along with the click callback and end-block width holder.
            2 -> {
                val scope = input as G.j_2
                val guides = first as List<*>
                val onGuideClick = second as MultiLambda
                val endBlockWidthPx = third as Y.o0_2
                val size = guides.size
                val contentType = IndexedListGetter(guides)
                val itemContent = GuideListItemContent(guides, onGuideClick, endBlockWidthPx, guides)
                scope.f(size, null, contentType, g0.b_2(-1091073711, true, itemContent))
                return Unit
            }
            // Constrains the popup against the center guideline, the anchor reference and the
            // parent, choosing one set of links by the SideSheetEdge ordinal; an ordinal outside 0
            // to 5 throws NoWhenBranchMatchedException.
            3 -> {
                val constrainScope = input as l1.i_2
                val popup = first as SideSheetEdge
                val centerGuideline = second as l1.m_2.c_2
                val anchorRef = third as l1.j_2
                val ordinal = popup.ordinal
                // The same size value is applied in every branch, so all edges share one size rule
                // and differ only in their links and offsets.
                val sizeValue = l1.B_2.e
                when (ordinal) {
                    // Ordinal 0 is the only branch tied to the center guideline, at offset -26,
                    // and calls b on the parent with 0.5f.
                    0 -> {
                        val verticalSide = constrainScope.d
                        f1.g_2.e
                        W6.a_2.g(verticalSide, centerGuideline, -26f, 4)
                        val parent = constrainScope.c
                        constrainScope.b(parent, 0.5f)
                        val parentAnchor = parent.d
                        W6.a_2.g(constrainScope.f, parentAnchor, 6f, 4)
                        constrainScope.h(l1.C_2(sizeValue))
                    }
                    // Ordinals 1 and 2 link side d to the anchor instead: 1 uses anchor b at -36
                    // and also links g to anchor c at 12, while 2 uses anchor d at 12 and calls b
                    // on the anchor with 0.4f.
                    1 -> {
                        val verticalSide = constrainScope.d
                        val anchorSide = anchorRef.b
                        f1.g_2.e
                        W6.a_2.g(verticalSide, anchorSide, -36f, 4)
                        val parentAnchor = constrainScope.c.d
                        W6.a_2.g(constrainScope.f, parentAnchor, 6f, 4)
                        val anchorEdge = anchorRef.c
                        i6.w5_2.b(constrainScope.g, anchorEdge, 12f, 4)
                        constrainScope.h(l1.C_2(sizeValue))
                    }
                    2 -> {
                        val verticalSide = constrainScope.d
                        val anchorSide = anchorRef.d
                        f1.g_2.e
                        W6.a_2.g(verticalSide, anchorSide, 12f, 4)
                        constrainScope.b(anchorRef, 0.4f)
                        val parentAnchor = constrainScope.c.d
                        W6.a_2.g(constrainScope.f, parentAnchor, 6f, 4)
                        constrainScope.h(l1.C_2(sizeValue))
                    }
                    // Ordinals 3 to 5 first link side e to the anchor's e at 12; ordinal 3 then
                    // uses -32 against anchor b and is the only branch that applies the size
                    // through g instead of h.
                    3 -> {
                        val horizontalSide = constrainScope.e
                        val anchorEdge = anchorRef.e
                        f1.g_2.e
                        i6.w5_2.b(horizontalSide, anchorEdge, 12f, 4)
                        val anchorSide = anchorRef.b
                        W6.a_2.g(constrainScope.d, anchorSide, -32f, 4)
                        val parentEdge = constrainScope.c.e
                        i6.w5_2.b(constrainScope.g, parentEdge, 6f, 4)
                        constrainScope.g(l1.C_2(sizeValue))
                    }
                    // Ordinal 4 links side f to anchor d at -198 and side d to the parent's b at
                    // 0, while ordinal 5 links side d to anchor b at -145.
                    4 -> {
                        val horizontalSide = constrainScope.e
                        val anchorEdge = anchorRef.e
                        f1.g_2.e
                        i6.w5_2.b(horizontalSide, anchorEdge, 12f, 4)
                        val anchorSide = anchorRef.d
                        W6.a_2.g(constrainScope.f, anchorSide, -198f, 4)
                        val parentAnchor = constrainScope.c.b
                        W6.a_2.g(constrainScope.d, parentAnchor, 0.0f, 6)
                        constrainScope.h(l1.C_2(sizeValue))
                    }
                    5 -> {
                        val horizontalSide = constrainScope.e
                        val anchorEdge = anchorRef.e
                        f1.g_2.e
                        i6.w5_2.b(horizontalSide, anchorEdge, 12f, 4)
                        val anchorSide = anchorRef.b
                        W6.a_2.g(constrainScope.d, anchorSide, -145f, 4)
                        val parentAnchor = constrainScope.c.d
                        W6.a_2.g(constrainScope.f, parentAnchor, 6f, 4)
                        constrainScope.h(l1.C_2(sizeValue))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Writes the current value into the semantics receiver as the text built by S0.c_2,
            // registers an EventForwarder with 10 around onValueChange, and attaches a
            // FocusCallback for the focus requester under Q0.m_2.c.
            4 -> {
                val semantics = input as Q0.n_2
                val value = first as String
                val onValueChange = second as Function1<*, *>
                val text = S0.c_2(value, null, null, 6, null)
                val properties = Q0.y_2.a
                val textKey = Q0.v_2.x
                val textProperty = Q0.y_2.a[16]
                textKey.a(semantics, text)
                Q0.y_2.k(semantics, EventForwarder(10, onValueChange))
                val focusRequester = third as androidx.compose.ui.focus.f_2
                val onFocus = FocusCallback(focusRequester, 1)
                semantics.o(Q0.m_2.c, Q0.a_2(null, onFocus))
                return Unit
            }
            // The PlanSelectedEvent is sent before navigation, so the analytics call has already
            // run if navigate throws; the confirm dialog receives the same plan type and source as
            // its arguments.
            5 -> {
                val planType = input as PlanType
                val analyticsTracker = first as AnalyticsTracker
                val source = second as PlanScreenSource
                val navController = third as G3.n_2
                i6.p4_2.g(analyticsTracker, PlanSelectedEvent(planType, source))
                NavRoute.Navigation.navigate(ObmeTiaConfirmDialog.destination, navController, ConfirmSelectedPlanArgs(planType, source))
                return Unit
            }
            // The current-plan header and card are added only when isCurrentPlanHidden is false,
            // the other-plans header always follows, then one batch item per other plan; with the
            // current plan shown and two other plans the scope gets three single items and a batch
            // of 2.
            6 -> {
                val scope = input as G.j_2
                val state = second as ObmeTiaState
                val otherPlans = first as List<*>
                val onStartNewPlan = third as Function1<*, *>
                if (!state.isCurrentPlanHidden) {
                    G.j_2.e(scope, null, ObmeTiaSingletons.currentPlanHeader, 3)
                    val currentPlan = StateContentLambda(state, 11)
                    G.j_2.e(scope, null, g0.b_2(1178685591, true, currentPlan), 3)
                }
                G.j_2.e(scope, null, ObmeTiaSingletons.otherPlansHeader, 3)
                val size = otherPlans.size
                val defaultContentType = ObmeTiaNullContentType.INSTANCE
                val contentType = ObmeTiaContentType(defaultContentType, otherPlans)
                val itemContent = ObmeTiaItemContent(otherPlans, onStartNewPlan)
                scope.f(size, null, contentType, g0.b_2(-632812321, true, itemContent))
                return Unit
            }
            // Builds the home list in a fixed order: the calendar always comes first, then
            // personal plan, quizzes, in-progress series, special series, courses, other primary
            // category, practice card, trending card and category batch, each added only when its
            // checks pass.
            7 -> {
                val scope = input as G.j_2
                val state = first as HomeState
                val onEvent = second as CallbackDispatcher
                val goalDialog = third as Y.r0_2
                val calendarItem = SolteBexCalendarItem(state, onEvent)
                scope.d(
                    "content_type_personal_plan_calendar", "content_type_personal_plan_calendar",
                    g0.b_2(79726732, true, calendarItem)
                )
                if (state.solteBex.isVisible) {
                    val planItem = SolteBexItem(state, onEvent, goalDialog)
                    scope.d("content_type_personal_plan", "content_type_personal_plan", g0.b_2(1215111271, true, planItem))
                }
                // Quizzes and courses need both a non-null value and isVisible; a null section is
                // skipped without error.
                val quizzes = state.quizzes
                if (quizzes != null && quizzes.isVisible) {
                    val quizzesItem = QuizzesItem(state, onEvent)
                    scope.d("content_type_quizzes", "content_type_quizzes", g0.b_2(-969075362, true, quizzesItem))
                }
                val series = state.series
                val primaryCategory = series.primaryCategory
                val seriesVisible = series.isVisible
                // The primary category appears in one of two places: before courses when it is
                // IN_PROGRESS, after courses otherwise; both items use the same content type
                // string, and each requires series visibility.
                if (primaryCategory != null) {
                    val category = primaryCategory.category
                    if (category == SeriesCategory.IN_PROGRESS && seriesVisible) {
                        val primaryItem = PrimarySeriesItem(state, primaryCategory, onEvent)
                        scope.d(category, "content_type_series_primary_category", g0.b_2(315987167, true, primaryItem))
                    }
                }
                // The special series item depends only on being non-null and does not check series
                // visibility.
                val specialSeries = series.specialSeries
                if (specialSeries != null) {
                    val specialItem = SpecialSeriesItem(state, specialSeries, onEvent)
                    scope.d(
                        "content_type_your_special_series", "content_type_your_special_series",
                        g0.b_2(1601049696, true, specialItem)
                    )
                }
                val courses = state.courses
                if (courses != null && courses.isVisible) {
                    val coursesItem = CoursesItem(state, onEvent)
                    scope.d("content_type_courses", "content_type_courses", g0.b_2(-1408855071, true, coursesItem))
                }
                if (primaryCategory != null) {
                    val category = primaryCategory.category
                    if (category != SeriesCategory.IN_PROGRESS && seriesVisible) {
                        // A NONE category is passed to scope.d as null rather than as the category
                        // value.
                        val categoryKey = if (category == SeriesCategory.NONE) null else category
                        val secondaryItem = SecondarySeriesItem(state, primaryCategory, onEvent)
                        scope.d(categoryKey, "content_type_series_primary_category", g0.b_2(-123792542, true, secondaryItem))
                    }
                }
                if (state.practiceCard.isVisible) {
                    val practiceItem = CreatePracticeCardItem(state, onEvent)
                    scope.d(
                        "content_type_create_practice_card", "content_type_create_practice_card",
                        g0.b_2(1161269987, true, practiceItem)
                    )
                }
                val trendingCategory = series.trendingCategory
                // The trending card needs a non-null category with at least one item and visible
                // series; an empty items list hides it.
                if (trendingCategory != null && !trendingCategory.items.isEmpty() && seriesVisible) {
                    val trendingItem = TrendingCardItem(state, trendingCategory, onEvent)
                    val trendingContent = g0.b_2(-1848634780, true, trendingItem)
                    scope.d(trendingCategory.category, "content_type_trending_card", trendingContent)
                }
                if (seriesVisible) {
                    val categories = series.categories
                    // Items get stable keys only when no category is NONE.
                    val keyMapper = if ((categories as Iterable<*>).none { (it as HomeCategoryModel).category == SeriesCategory.NONE }) {
                        OnboardingStateMapper(22)
                    } else {
                        null
                    }
                    // Content types are always mapped, while the key argument depends on the NONE
                    // check above. With categories [A, B] and neither NONE, scope.f gets 2, a
                    // CategoryKey and a CategoryContentType. If either is NONE, the key argument
                    // is null.
                    val contentTypeMapper = OnboardingStateMapper(23)
                    val size = categories.size
                    val key = if (keyMapper != null) CategoryKey(keyMapper, categories) else null
                    val contentType = CategoryContentType(contentTypeMapper, categories)
                    val itemContent = CategoryItemContent(categories, state, onEvent)
                    scope.f(size, key, contentType, g0.b_2(-632812321, true, itemContent))
                }
                return Unit
            }
            // Same layout as case 6 but for ChoosePlanState, using the ChoosePlan headers,
            // StateContentLambda with 12, and onNewEvent as the item callback.
            8 -> {
                val scope = input as G.j_2
                val state = second as ChoosePlanState
                val otherPlans = first as List<*>
                val onNewEvent = third as Function1<*, *>
                if (!state.isCurrentPlanHidden) {
                    G.j_2.e(scope, null, ChoosePlanSingletons.currentPlanHeader, 3)
                    val currentPlan = StateContentLambda(state, 12)
                    G.j_2.e(scope, null, g0.b_2(-630359384, true, currentPlan), 3)
                }
                G.j_2.e(scope, null, ChoosePlanSingletons.otherPlansHeader, 3)
                val size = otherPlans.size
                val defaultContentType = ChoosePlanNullContentType.INSTANCE
                val contentType = ChoosePlanContentType(defaultContentType, otherPlans)
                val itemContent = ChoosePlanItemContent(otherPlans, onNewEvent)
                scope.f(size, null, contentType, g0.b_2(-632812321, true, itemContent))
                return Unit
            }
            // Builds a value from colors between the points (start, 0) and (start + width, height)
            // with r0.u_2.a_2.b and hands it to t0.f_2.q0 with the draw scope, then calls
            // nodeScope.a.
            9 -> {
                val drawScope = input as t0.c_2
                val animate: Y.A1_2 = third as Y.r0_2
                val colors = first as List<*>
                val animatedProgress = second as app.ui.animation.L_2.a_2
                val nodeScope = drawScope as J0.H_2
                val width = q0.i_2.e(nodeScope.d.c())
                val height = q0.i_2.b(nodeScope.d.c())
                // While animate is true, start follows progress: width 100 and progress 0.5 give x
                // 50 to 150. Otherwise start is 2.0 times width, so the span begins at 200 and
                // ends at 300, beyond the width.
                val start = (if (animate.getValue() as Boolean) (animatedProgress.v.getValue() as Number).toFloat() else 2.0f) * width
                t0.f_2.q0(
                    drawScope, r0.u_2.a_2.b(r0.u_2.a, colors, app.ui6.G_2.a(start, 0.0f), app.ui6.G_2.a(start + width, height), 8), 0L, 0L,
                    0.0f, null, 0, 126
                )
                nodeScope.a()
                return Unit
            }
            // The float input is ignored. If phase.h() returns 1, phase.j(2) is called and
            // onAnimationFinished does not run; any other value runs onAnimationFinished. In both
            // paths animationTriggered is then reset to false.
            10 -> {
                input as Float
                val onAnimationFinished = first as Function0<*>
                val animationPhase = second as Y.o0_2
                val animationTriggered = third as Y.r0_2
                val phase = animationPhase as Y.j1_2
                if (phase.h() == 1) {
                    phase.j(2)
                } else {
                    onAnimationFinished.invoke()
                }
                animationTriggered.setValue(false)
                return Unit
            }
            // Returns a copy of the input state with updatedZenveRia; the boolean is computed
            // against updateScope.currentState(), not the input, and is true when sizes differ or
            // either list has an element the other lacks.
            11 -> {
                val state = input as ZenveRiaState
                first as ZenveRiaViewModel
                val updateScope = second as StateContainer.Scope
                val updatedZenveRia = third as ArrayList<*>
                // Example: current [a, b] and updated [b, a] give false; updated [a] gives true by
                // size; current [a, a, b] and updated [a, b, b] give false, because equal size and
                // mutual containsAll ignore how often each element repeats.
                return ZenveRiaState.copyDefault(
                    state, false,
                    (updateScope.currentState() as ZenveRiaState).zenveRia.size != updatedZenveRia.size ||
                        !(updateScope.currentState() as ZenveRiaState).zenveRia.containsAll(updatedZenveRia) ||
                        !updatedZenveRia.containsAll((updateScope.currentState() as ZenveRiaState).zenveRia),
                    null, updatedZenveRia, 5
                )
            }
            // A checked box adds the element and an unchecked box removes it. Afterwards
            // selected.o().c is passed to onSelectionChange, so the callback sees the collection
            // after the change.
            12 -> {
                val checked = input as Boolean
                val selected = first as i0.x_2<String>
                val element = second as String
                val selector = third as UserFeatureSelector
                if (checked) {
                    selected.add(element)
                } else {
                    selected.remove(element)
                }
                selector.onSelectionChange.invoke(selected.o().c)
                return Unit
            }
            // Day strip: one batch item per day, with the selected day and click callback given to
            // every item's content and NullDayContentType as the fallback content type.
            13 -> {
                val scope = input as G.j_2
                val days = first as List<*>
                val selectedDay = second as DayEntry
                val onDayClick = third as Function1<*, *>
                val size = days.size
                val defaultContentType = NullDayContentType.INSTANCE
                val contentType = DayContentType(defaultContentType, days)
                val itemContent = DayItemContent(days, selectedDay, onDayClick)
                scope.f(size, null, contentType, g0.b_2(-632812321, true, itemContent))
                return Unit
            }
            // Meditation series get Meditations content built from mj.J_2.A(newWorkouts, 4), and
            // all other series get Workouts with the full list. The header's tag list is replaced
            // by the name of each SeriesTag, in the order of tags.
            14 -> {
                val state = input as SeriesScreenState
                val stableFlags = SeriesViewModel.stableFlags
                val series = second as Series
                val newWorkouts = first as List<*>
                val tags = third as List<*>
                val content = if (series.isMeditationSeries()) {
                    val firstWorkouts = mj.J_2.A(newWorkouts, 4)
                    SeriesScreenState.Content.Meditations(firstWorkouts)
                } else {
                    SeriesScreenState.Content.Workouts(newWorkouts)
                }
                val header = state.header
                val tagNames = ArrayList<Any?>(mj.z_2.n(tags, 10))
                for (tag in tags) {
                    tagNames.add((tag as SeriesTag).name)
                }
                return SeriesScreenState.copyDefault(
                    state, SeriesScreenState.Header.copyDefault(header, null, null, null, tagNames, 0, 0, null, null, 247), null, null,
                    content, false, false, 54
                )
            }
            // The extras feed androidx.lifecycle.g0_2.a to get the saved state handle. The factory
            // must be a RateUsViewModelFactoryImpl or the cast fails. The preferences store
            // provider is asked twice, once for the read use case and once for the write use case.
            15 -> {
                val extras = input as t2.c_2
                val factory = first as RateUsViewModelFactory
                val triggerId = second as ShowType
                val flag = third as FeatureFlags.RateUsVariant
                val savedStateHandle = androidx.lifecycle.g0_2.a(extras)
                val factoryImpl = factory as RateUsViewModelFactoryImpl
                val provider = factoryImpl.provider
                val reviewLauncher = provider.appComponent.reviewLauncherProvider.get() as ReviewLauncher
                val appComponent = provider.appComponent
                val readStore = appComponent.preferencesStoreProvider.get() as PreferencesStore
                val readUseCase = PreferencesReadUseCase(readStore)
                val analyticsService = appComponent.analyticsServiceProvider.get() as AnalyticsService
                val writeStore = appComponent.preferencesStoreProvider.get() as PreferencesStore
                val writeUseCase = PreferencesWriteUseCase(writeStore)
                return RateUsViewModel(triggerId, flag, savedStateHandle, reviewLauncher, readUseCase, analyticsService, writeUseCase)
            }
            // Replaces the plan type and recomputes plan details for the captured gender, reusing
            // the state's current isExpanded so expansion survives the change.
            16 -> {
                val state = input as MelleRaPlanState
                val isExpanded = state.isExpanded
                val gender = third as Gender
                val viewModel = first as MelleRaViewModel
                val planType = second as PlanType
                return MelleRaPlanState.copyDefault(
                    state, planType, null, null,
                    MelleRaViewModel.createPlanDetails(viewModel, planType, gender, isExpanded), null, false, 110
                )
            }
            // A null user passes null to PlanType.forGender, while the stored gender and the
            // details gender both fall back to Gender.DEFAULT.
            17 -> {
                val state = input as MelleRaPlanState
                val user = first as User?
                val userGender = if (user != null) user.gender else null
                val planTypes = mj.J_2.j0(PlanType.forGender(userGender))
                val selectedPlan = third as PlanType
                // The chosen plan is moved to the front of the list.
                planTypes.remove(selectedPlan)
                // remove drops the first matching entry, so plans [A, B, C] with C selected become
                // [C, A, B]; a selection missing from the list is still inserted at index 0,
                // making the list one longer.
                planTypes.add(0, selectedPlan)
                val gender = user?.gender ?: Gender.DEFAULT
                val detailsGender = user?.gender ?: Gender.DEFAULT
                val isExpanded = state.isExpanded
                return MelleRaPlanState.copyDefault(
                    state, selectedPlan, selectedPlan, gender,
                    MelleRaViewModel.createPlanDetails(second as MelleRaViewModel, selectedPlan, detailsGender, isExpanded),
                    planTypes, false, 68
                )
            }
            // Onboarding items: one batch item per entry, with NullSelector as the fallback
            // content type and the same workout type and click handler given to every item's
            // content.
            18 -> {
                val scope = input as G.j_2
                val items = first as List<*>
                val onItemClicked = third as EventHandler
                val size = items.size
                val defaultContentType = NullSelector.INSTANCE
                val contentType = IndexedMapper(defaultContentType, items)
                val workoutType = second as WorkoutType
                val itemContent = OnboardingItemContent(items, workoutType, onItemClicked)
                scope.f(size, null, contentType, g0.b_2(-632812321, true, itemContent))
                return Unit
            }
            else -> {
                // Runs for any caseId outside 0 to 18. ShareAppSelected is sent to onNewEvent
                // first, then HideBottomSheetAction for the sheet state is passed to app.ui6.A_2.h
                // with the coroutine scope.
                val shareApp = input as ShareApp
                val onNewEvent = first as EventHandler
                val coroutineScope = second as Oj.E_2
                val bottomSheetState = third as androidx.compose.material.h_2
                onNewEvent.invoke(ShareAppSelected(shareApp))
                app.ui6.A_2.h(coroutineScope, null, null, HideBottomSheetAction(bottomSheetState, null), 3)
                return Unit
            }
        }
    }
}
