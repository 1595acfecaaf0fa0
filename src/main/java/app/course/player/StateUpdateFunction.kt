/*
 * Supplies one reusable callback type whose integer variant picks a behaviour and whose boolean
 * flag is the one value that behaviour applies. Most variants take a UI state object and return
 * the result of its copy call with a single boolean property set to flag. Variant 12 instead
 * treats its argument as a NavigationComponentBuilder and registers the app's destinations and
 * their transitions on it, with flag deciding how sheet-style routes are registered. Variant 21
 * hands the value and flag to Q0.y_2.h and returns Unit. Callers must pass a value whose type
 * matches the chosen variant, because each branch casts without checking first.
 */
package app.course.player

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.about.AboutScreen
import app.account.AccountScreen
import app.banner.BannerState
import app.catalog.CatalogScreen
import app.catalogdetail.CatalogDetailScreen
import app.catalogdetailstate.CatalogDetailState
import app.catalogfilter.CatalogFilterScreen
import app.catalogfilterstate.CatalogFilterState
import app.catalogitem.CatalogItemScreen
import app.catalogitemstate.CatalogItemState
import app.catalogpreview.CatalogPreviewScreen
import app.catalogsearch.CatalogSearchScreen
import app.category.CategoryScreen
import app.challenge.ChallengeScreen
import app.challengeintro.ChallengeIntroScreen
import app.challengeprogress.ChallengeProgressScreen
import app.challengeprogress.ChallengeRulesScreen
import app.chat.ChatState
import app.collection.CollectionScreen
import app.coursefinish.CourseFinishScreen
import app.welbevio.CoursePreviewScreen
import app.debug.ComponentsScreen
import app.debug.DebugMenuScreen
import app.debug.ExperimentsScreen
import app.debug.FeatureFlagsScreen
import app.debug.LogsScreen
import app.debugtools.NetworkLogScreen
import app.details.DetailsInfoScreen
import app.details.DetailsScreen
import app.editor.EditorState
import app.explore.ExploreScreen
import app.favorites.FavoritesScreen
import app.feed.FeedState
import app.filter.FilterSheet
import app.filters.FiltersState
import app.goals.GoalsScreen
import app.goalsetup.GoalSetupState
import app.history.HistoryScreen
import app.home.HomeScreen
import app.hub.GraphSetupFunction
import app.hub.HubScreen
import app.intro.IntroState
import app.journal.JournalState
import app.language.ChangeLanguageSection
import app.levelsetup.LevelSetupState
import app.library.LibraryScreen
import app.list.ListState
import app.login.LoginScreen
import app.navigation.EnterTransitionSpec
import app.navigation.ExitTransitionSpec
import app.navigation.NavScreen
import app.navigation.NavigationComponentBuilder
import app.navigation.PopEnterTransitionSpec
import app.navigation.PopExitTransitionSpec
import app.navigation.SheetContainer
import app.notifications.NotificationSettingsScreen
import app.onboarding.OnboardingScreen
import app.paywall.PaywallScreen
import app.planedit.PlanEditScreen
import app.planedit.PlanEditState
import app.planpreview.PlanPreviewScreen
import app.plans.PlansScreen
import app.plansstate.PlansState
import app.playback.PlaybackState
import app.privacy.PrivacyScreen
import app.profile.ProfileScreen
import app.profilestate.ProfileState
import app.quiz.QuizGraph
import app.quizstart.QuizStartScreen
import app.rating.RatingScreen
import app.reminders.ReminderEditScreen
import app.reminders.ReminderTimeScreen
import app.reminders.RemindersScreen
import app.search.SearchResultsScreen
import app.search.SearchScreen
import app.settings.SettingsScreen
import app.share.ShareOptionsSheet
import app.share.ShareSheet
import app.sharestate.ShareState
import app.signup.SignUpScreen
import app.sort.SortSheet
import app.stats.StatsScreen
import app.subscription.SubscriptionScreen
import app.summary.SummaryScreen
import app.support.FeedbackScreen
import app.support.SupportScreen
import app.timesetup.TimeSetupState
import app.tips.TipsSheet
import app.transition.defaultTransitions
import app.transition.fadeTransitions
import app.transition.transitionsOf
import app.uploadstate.UploadState
import app.video.VideoScreen
import app.workoutdetails.WorkoutDetailsScreen
import app.workoutintro.WorkoutIntroScreen
import app.workoutoptions.WorkoutOptionsSheet
import app.workoutresult.WorkoutResultScreen
import app.workouts.WorkoutsScreen

/**
 * Shared state-change, semantics and navigation callbacks; [variant] selects which one runs,
 * [flag] is the boolean each of them applies.
 */
class StateUpdateFunction(
    @JvmField val flag: Boolean,
    @JvmField val variant: Int,
) : Function1<Any?, Any> {

    /**
     * Dispatches on variant alone, and flag is fixed at construction, so one instance applies the
     * same boolean on every call. Variants 0 to 21 are matched explicitly, and any other number,
     * negative ones included, falls through to the CatalogDetailState branch. Each branch casts
     * value with as, so a value of another type, or null, throws instead of returning. The return
     * type is Any, which is why the side-effect branches end in Unit. Example:
     * StateUpdateFunction(true, 2) applied to a FeedState returns that state's copy with isLoading
     * = true.
     */
    override fun invoke(value: Any?): Any = when (variant) {
        // Each state branch changes only the named property through copy; all other properties are
        // left to copy's defaults, which take the values from the receiver.
        0 -> (value as PlaybackState).copy(isExpanded = flag)
        1 -> (value as EditorState).copy(isSaving = flag)
        2 -> (value as FeedState).copy(isLoading = flag)
        3 -> (value as ChatState).copy(isSending = flag)
        4 -> (value as FiltersState).copy(isLoading = flag)
        5 -> (value as IntroState).copy(isLoading = flag)
        6 -> (value as GoalSetupState).copy(isLoading = flag)
        7 -> (value as JournalState).copy(isEditing = flag)
        8 -> (value as LevelSetupState).copy(isLoading = flag)
        // List, plans and catalog-item states set isRefreshing rather than isLoading, so the
        // variant number must match both the state type and the property the caller means to
        // change.
        9 -> (value as ListState).copy(isRefreshing = flag)
        10 -> (value as TimeSetupState).copy(isLoading = flag)
        // For banners, flag controls visibility rather than a loading or saving indicator.
        11 -> (value as BannerState).copy(isVisible = flag)
        // This branch works only through side effects on the passed builder and on the transitions
        // map read from it, and it yields Unit.
        12 -> {
            // Registers every screen of the navigation graph; sheets are shown as dialogs when flag is set.
            val builder = value as NavigationComponentBuilder
            // Transition specs are stored in this map by route string. A route with no entry set
            // in this branch, such as HomeScreen or SearchResultsScreen, gets no transition
            // assigned here.
            val transitions = builder.transitions
            builder.composable(HomeScreen.route, HomeScreen.arguments, HomeScreen.deepLinks) { entry ->
                HomeScreen.Content(entry)
            }
            // Routes registered with emptyList() in place of their own arguments, as Explore is
            // here, declare no navigation arguments through this registration.
            transitions[ExploreScreen.route] = defaultTransitions()
            builder.composable(ExploreScreen.route, emptyList(), ExploreScreen.deepLinks) { entry ->
                ExploreScreen.Content(entry)
            }
            transitions[SearchScreen.route] = defaultTransitions()
            builder.composable(SearchScreen.route, SearchScreen.arguments, SearchScreen.deepLinks) { entry ->
                SearchScreen.Content(entry)
            }
            // Video is the only screen in this branch that uses fadeTransitions; the other screens
            // given an entry mostly use defaultTransitions, and ChallengeScreen has its own specs.
            transitions[VideoScreen.route] = fadeTransitions()
            builder.composable(VideoScreen.route, VideoScreen.arguments, VideoScreen.deepLinks) { entry ->
                VideoScreen.Content(entry)
            }
            transitions[LibraryScreen.route] = defaultTransitions()
            builder.composable(LibraryScreen.route, LibraryScreen.arguments, LibraryScreen.deepLinks) { entry ->
                LibraryScreen.Content(entry)
            }
            transitions[FavoritesScreen.route] = defaultTransitions()
            builder.composable(FavoritesScreen.route, emptyList(), FavoritesScreen.deepLinks) { entry ->
                FavoritesScreen.Content(entry)
            }
            transitions[DetailsScreen.route] = defaultTransitions()
            builder.composable(DetailsScreen.route, emptyList(), DetailsScreen.deepLinks) { entry ->
                DetailsScreen.Content(entry)
            }
            builder.composable(
                SearchResultsScreen.route,
                SearchResultsScreen.arguments,
                SearchResultsScreen.deepLinks,
            ) { entry ->
                SearchResultsScreen.Content(entry)
            }
            builder.composable(HistoryScreen.route, HistoryScreen.arguments, HistoryScreen.deepLinks) { entry ->
                HistoryScreen.Content(entry)
            }
            builder.composable(StatsScreen.route, StatsScreen.arguments, StatsScreen.deepLinks) { entry ->
                StatsScreen.Content(entry)
            }
            builder.composable(CategoryScreen.route, CategoryScreen.arguments, CategoryScreen.deepLinks) { entry ->
                CategoryScreen.Content(entry)
            }
            builder.composable(
                CollectionScreen.route,
                CollectionScreen.arguments,
                CollectionScreen.deepLinks,
            ) { entry ->
                CollectionScreen.Content(entry)
            }
            builder.composable(DetailsInfoScreen.route, emptyList(), DetailsInfoScreen.deepLinks) { entry ->
                DetailsInfoScreen.Content(entry)
            }

            // The same frame wraps the sheet content in both registration paths, so FilterSheet
            // always renders inside a SheetContainer. Only the registration call and the isDialog
            // value passed to the container depend on flag.
            val filterFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = false, isDialog = flag, content = content)
            }
            // When flag is true the sheet becomes a dialog destination, and the frame receives
            // isDialog = true.
            if (flag) {
                // usePlatformDefaultWidth keeps the platform's default dialog width, and
                // decorFitsSystemWindows = false leaves system-bar insets for the dialog content
                // to handle.
                builder.dialog(
                    FilterSheet.route,
                    FilterSheet.arguments,
                    FilterSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    filterFrame { FilterSheet.Content(entry) }
                }
            } else {
                // With flag false, the same route, arguments, deep links and framed content go to
                // V.m_2.a instead, and the frame receives isDialog = false.
                V.m_2.a(builder, FilterSheet.route, FilterSheet.arguments, FilterSheet.deepLinks) { entry ->
                    filterFrame { FilterSheet.Content(entry) }
                }
            }

            // Sort is the only sheet in this branch framed with fullHeight = true; the other
            // sheets use false.
            val sortFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = true, isDialog = flag, content = content)
            }
            if (flag) {
                builder.dialog(
                    SortSheet.route,
                    SortSheet.arguments,
                    SortSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    sortFrame { SortSheet.Content(entry) }
                }
            } else {
                V.m_2.a(builder, SortSheet.route, SortSheet.arguments, SortSheet.deepLinks) { entry ->
                    sortFrame { SortSheet.Content(entry) }
                }
            }

            // Share follows the same two-path pattern as the filter sheet, with the same
            // non-full-height frame.
            val shareFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = false, isDialog = flag, content = content)
            }
            if (flag) {
                builder.dialog(
                    ShareSheet.route,
                    ShareSheet.arguments,
                    ShareSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    shareFrame { ShareSheet.Content(entry) }
                }
            } else {
                V.m_2.a(builder, ShareSheet.route, ShareSheet.arguments, ShareSheet.deepLinks) { entry ->
                    shareFrame { ShareSheet.Content(entry) }
                }
            }

            // Share options are registered separately from ShareSheet, under their own route,
            // arguments and deep links.
            val shareOptionsFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = false, isDialog = flag, content = content)
            }
            if (flag) {
                builder.dialog(
                    ShareOptionsSheet.route,
                    ShareOptionsSheet.arguments,
                    ShareOptionsSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    shareOptionsFrame { ShareOptionsSheet.Content(entry) }
                }
            } else {
                V.m_2.a(
                    builder,
                    ShareOptionsSheet.route,
                    ShareOptionsSheet.arguments,
                    ShareOptionsSheet.deepLinks,
                ) { entry ->
                    shareOptionsFrame { ShareOptionsSheet.Content(entry) }
                }
            }

            // Rating differs from the sheets: with flag it is a framed dialog, and without flag it
            // is a plain composable screen with no frame at all.
            if (flag) {
                // This frame is built only inside the flag branch, so it can pass isDialog = true
                // directly instead of reading flag.
                val ratingFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                    SheetContainer(fullHeight = false, isDialog = true, content = content)
                }
                builder.dialog(
                    RatingScreen.route,
                    emptyList(),
                    RatingScreen.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    ratingFrame { RatingScreen.Content(entry) }
                }
            } else {
                // Rating gets defaultTransitions only in the composable path; the dialog path sets
                // no transition entry for its route.
                transitions[RatingScreen.route] = defaultTransitions()
                builder.composable(RatingScreen.route, emptyList(), RatingScreen.deepLinks) { entry ->
                    RatingScreen.Content(entry)
                }
            }
            transitions[ProfileScreen.route] = defaultTransitions()
            builder.composable(ProfileScreen.route, emptyList(), ProfileScreen.deepLinks) { entry ->
                ProfileScreen.Content(entry)
            }
            builder.composable(PaywallScreen.route, emptyList(), PaywallScreen.deepLinks) { entry ->
                PaywallScreen.Content(entry)
            }

            builder.composable(SettingsScreen.route, emptyList(), SettingsScreen.deepLinks) { entry ->
                SettingsScreen.Content(entry)
            }
            // Per-app language selection exists only from Android 13 on.
            if (Build.VERSION.SDK_INT >= 33) {
                // On devices below API 33 this route is never added to the graph, so code that
                // navigates to it must apply the same version check.
                builder.composable(
                    ChangeLanguageSection.route,
                    emptyList(),
                    ChangeLanguageSection.deepLinks,
                ) { entry ->
                    ChangeLanguageSection.Content(entry)
                }
            }
            builder.composable(
                NotificationSettingsScreen.route,
                emptyList(),
                NotificationSettingsScreen.deepLinks,
            ) { entry ->
                NotificationSettingsScreen.Content(entry)
            }
            builder.composable(AccountScreen.route, emptyList(), AccountScreen.deepLinks) { entry ->
                AccountScreen.Content(entry)
            }
            builder.composable(
                SubscriptionScreen.route,
                SubscriptionScreen.arguments,
                SubscriptionScreen.deepLinks,
            ) { entry ->
                SubscriptionScreen.Content(entry)
            }
            transitions[RemindersScreen.route] = defaultTransitions()
            builder.composable(RemindersScreen.route, RemindersScreen.arguments, RemindersScreen.deepLinks) { entry ->
                RemindersScreen.Content(entry)
            }
            transitions[ReminderEditScreen.route] = defaultTransitions()
            builder.composable(
                ReminderEditScreen.route,
                ReminderEditScreen.arguments,
                ReminderEditScreen.deepLinks,
            ) { entry ->
                ReminderEditScreen.Content(entry)
            }
            transitions[ReminderTimeScreen.route] = defaultTransitions()
            builder.composable(
                ReminderTimeScreen.route,
                ReminderTimeScreen.arguments,
                ReminderTimeScreen.deepLinks,
            ) { entry ->
                ReminderTimeScreen.Content(entry)
            }
            builder.composable(PrivacyScreen.route, emptyList(), PrivacyScreen.deepLinks) { entry ->
                PrivacyScreen.Content(entry)
            }
            builder.composable(AboutScreen.route, emptyList(), AboutScreen.deepLinks) { entry ->
                AboutScreen.Content(entry)
            }

            builder.composable(SupportScreen.route, emptyList(), SupportScreen.deepLinks) { entry ->
                SupportScreen.Content(entry)
            }
            builder.composable(FeedbackScreen.route, FeedbackScreen.arguments, FeedbackScreen.deepLinks) { entry ->
                FeedbackScreen.Content(entry)
            }

            // Debug destinations are registered in a loop over NavScreen objects instead of one
            // call each. Each iteration has its own screen value, so every Content lambda renders
            // the screen from its own iteration.
            for (screen in listOf<NavScreen>(
                DebugMenuScreen,
                FeatureFlagsScreen,
                LogsScreen,
                ExperimentsScreen,
                ComponentsScreen,
                NetworkLogScreen,
            )) {
                // Screens that implement NavScreen.WithArguments contribute their arguments; any
                // other screen is registered with an empty argument list.
                builder.composable(
                    screen.route,
                    (screen as? NavScreen.WithArguments)?.arguments ?: emptyList(),
                    screen.deepLinks,
                ) { entry ->
                    screen.Content(entry)
                }
            }

            builder.composable(
                OnboardingScreen.route,
                OnboardingScreen.arguments,
                OnboardingScreen.deepLinks,
            ) { entry ->
                OnboardingScreen.Content(entry)
            }
            transitions[GoalsScreen.route] = defaultTransitions()
            builder.composable(GoalsScreen.route, GoalsScreen.arguments, GoalsScreen.deepLinks) { entry ->
                GoalsScreen.Content(entry)
            }
            // Tips uses the same dialog-or-V.m_2.a pattern as the other sheets, with a
            // non-full-height frame.
            val tipsFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = false, isDialog = flag, content = content)
            }
            if (flag) {
                builder.dialog(
                    TipsSheet.route,
                    TipsSheet.arguments,
                    TipsSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    tipsFrame { TipsSheet.Content(entry) }
                }
            } else {
                V.m_2.a(builder, TipsSheet.route, TipsSheet.arguments, TipsSheet.deepLinks) { entry ->
                    tipsFrame { TipsSheet.Content(entry) }
                }
            }
            transitions[SummaryScreen.route] = defaultTransitions()
            builder.composable(SummaryScreen.route, SummaryScreen.arguments, SummaryScreen.deepLinks) { entry ->
                SummaryScreen.Content(entry)
            }

            // Nested graph whose screens are added by GraphSetupFunction.
            val quizStartRoute = QuizStartScreen.route
            // The nested graph's setup is another function object of the same shape, built with
            // this instance's flag so that its screens make the same dialog choice, and with
            // variant 16 of GraphSetupFunction.
            val quizGraphSetup = GraphSetupFunction(flag, 16)
            val quizArguments = emptyList<NamedNavArgument>()
            // The nested builder shares the outer builder's provider. Its start destination is
            // QuizStartScreen.route, and the nested graph itself is reached through
            // QuizGraph.route.
            val quizBuilder = NavigationComponentBuilder(builder.provider, quizStartRoute, QuizGraph.route)
            quizGraphSetup.invoke(quizBuilder)
            // Copies the transition entries made by the nested setup into the outer map. This must
            // come after invoke, because the entries exist only once setup has run.
            transitions.putAll(quizBuilder.transitions)
            // build() turns the nested builder into a graph destination; the arguments and deep
            // links below are attached to that built graph, not to its inner screens.
            val quizGraph = quizBuilder.build()
            for (argument in quizArguments) {
                quizGraph.addArgument(argument.name, argument.argument)
            }
            // Deep links declared on QuizGraph resolve to the nested graph as a whole, which then
            // opens at its start route.
            for (deepLink in QuizGraph.deepLinks) {
                quizGraph.addDeepLink(deepLink)
            }
            // The whole quiz graph is added to the outer graph as a single destination.
            builder.addDestination(quizGraph)

            transitions[LoginScreen.route] = defaultTransitions()
            builder.composable(LoginScreen.route, emptyList(), LoginScreen.deepLinks) { entry ->
                LoginScreen.Content(entry)
            }
            transitions[SignUpScreen.route] = defaultTransitions()
            builder.composable(SignUpScreen.route, emptyList(), SignUpScreen.deepLinks) { entry ->
                SignUpScreen.Content(entry)
            }

            builder.composable(PlansScreen.route, PlansScreen.arguments, PlansScreen.deepLinks) { entry ->
                PlansScreen.Content(entry)
            }
            builder.composable(PlanEditScreen.route, PlanEditScreen.arguments, PlanEditScreen.deepLinks) { entry ->
                PlanEditScreen.Content(entry)
            }
            builder.composable(
                PlanPreviewScreen.route,
                PlanPreviewScreen.arguments,
                PlanPreviewScreen.deepLinks,
            ) { entry ->
                PlanPreviewScreen.Content(entry)
            }

            builder.composable(WorkoutsScreen.route, WorkoutsScreen.arguments, WorkoutsScreen.deepLinks) { entry ->
                WorkoutsScreen.Content(entry)
            }
            builder.composable(WorkoutIntroScreen.route, emptyList(), WorkoutIntroScreen.deepLinks) { entry ->
                WorkoutIntroScreen.Content(entry)
            }
            builder.composable(
                WorkoutDetailsScreen.route,
                WorkoutDetailsScreen.arguments,
                WorkoutDetailsScreen.deepLinks,
            ) { entry ->
                WorkoutDetailsScreen.Content(entry)
            }
            builder.composable(
                WorkoutResultScreen.route,
                WorkoutResultScreen.arguments,
                WorkoutResultScreen.deepLinks,
            ) { entry ->
                WorkoutResultScreen.Content(entry)
            }
            val workoutOptionsFrame: @Composable (@Composable () -> Unit) -> Unit = { content ->
                SheetContainer(fullHeight = false, isDialog = flag, content = content)
            }
            // Workout options register with an empty argument list on both paths, unlike most
            // sheets, which pass their own arguments.
            if (flag) {
                builder.dialog(
                    WorkoutOptionsSheet.route,
                    emptyList(),
                    WorkoutOptionsSheet.deepLinks,
                    DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false),
                ) { entry ->
                    workoutOptionsFrame { WorkoutOptionsSheet.Content(entry) }
                }
            } else {
                // Non-dialog path for workout options, using the same frame as the dialog path
                // with isDialog = false.
                V.m_2.a(builder, WorkoutOptionsSheet.route, emptyList(), WorkoutOptionsSheet.deepLinks) { entry ->
                    workoutOptionsFrame { WorkoutOptionsSheet.Content(entry) }
                }
            }

            // CoursePlayerScreen is registered with its own arguments and deep links and has no
            // transition entry set here.
            builder.composable(
                CoursePlayerScreen.route,
                CoursePlayerScreen.arguments,
                CoursePlayerScreen.deepLinks,
            ) { entry ->
                CoursePlayerScreen.Content(entry)
            }
            builder.composable(
                CoursePreviewScreen.route,
                CoursePreviewScreen.arguments,
                CoursePreviewScreen.deepLinks,
            ) { entry ->
                CoursePreviewScreen.Content(entry)
            }
            builder.composable(
                CourseFinishScreen.route,
                CourseFinishScreen.arguments,
                CourseFinishScreen.deepLinks,
            ) { entry ->
                CourseFinishScreen.Content(entry)
            }

            // ChallengeScreen is the only route here whose transition is assembled from the four
            // separate enter, exit, pop-enter and pop-exit specs instead of a preset.
            transitions[ChallengeScreen.route] = transitionsOf(
                EnterTransitionSpec,
                ExitTransitionSpec,
                PopEnterTransitionSpec,
                PopExitTransitionSpec,
            )
            builder.composable(ChallengeScreen.route, ChallengeScreen.arguments, ChallengeScreen.deepLinks) { entry ->
                ChallengeScreen.Content(entry)
            }
            builder.composable(
                ChallengeIntroScreen.route,
                ChallengeIntroScreen.arguments,
                ChallengeIntroScreen.deepLinks,
            ) { entry ->
                ChallengeIntroScreen.Content(entry)
            }
            builder.composable(
                ChallengeProgressScreen.route,
                ChallengeProgressScreen.arguments,
                ChallengeProgressScreen.deepLinks,
            ) { entry ->
                ChallengeProgressScreen.Content(entry)
            }
            builder.composable(ChallengeRulesScreen.route, emptyList(), ChallengeRulesScreen.deepLinks) { entry ->
                ChallengeRulesScreen.Content(entry)
            }

            builder.composable(CatalogScreen.route, emptyList(), CatalogScreen.deepLinks) { entry ->
                CatalogScreen.Content(entry)
            }
            builder.composable(CatalogFilterScreen.route, emptyList(), CatalogFilterScreen.deepLinks) { entry ->
                CatalogFilterScreen.Content(entry)
            }
            builder.composable(
                CatalogItemScreen.route,
                CatalogItemScreen.arguments,
                CatalogItemScreen.deepLinks,
            ) { entry ->
                CatalogItemScreen.Content(entry)
            }
            builder.composable(
                CatalogSearchScreen.route,
                CatalogSearchScreen.arguments,
                CatalogSearchScreen.deepLinks,
            ) { entry ->
                CatalogSearchScreen.Content(entry)
            }
            builder.composable(
                CatalogDetailScreen.route,
                CatalogDetailScreen.arguments,
                CatalogDetailScreen.deepLinks,
            ) { entry ->
                CatalogDetailScreen.Content(entry)
            }
            builder.composable(
                CatalogPreviewScreen.route,
                CatalogPreviewScreen.arguments,
                CatalogPreviewScreen.deepLinks,
            ) { entry ->
                CatalogPreviewScreen.Content(entry)
            }
            // The Hub entry is written through builder.transitions directly rather than through
            // the local transitions alias read at the start of the branch.
            builder.transitions[HubScreen.route] = defaultTransitions()
            builder.composable(HubScreen.route, emptyList(), HubScreen.deepLinks) { entry ->
                HubScreen.Content(entry)
            }
            // Unit satisfies the non-null Any return type of invoke.
            Unit
        }
        // Variants 13 to 20 go back to plain state updates, one boolean property each, just like 0
        // to 11.
        13 -> (value as CatalogFilterState).copy(isLoading = flag)
        14 -> (value as ProfileState).copy(isLoading = flag)
        15 -> (value as ShareState).copy(isLoading = flag)
        16 -> (value as PlansState).copy(isRefreshing = flag)
        17 -> (value as CatalogItemState).copy(isRefreshing = flag)
        // Variants 17 and 18 both take CatalogItemState: 17 sets isRefreshing and 18 sets
        // isLoading, so swapping the numbers changes which indicator the caller toggles.
        18 -> (value as CatalogItemState).copy(isLoading = flag)
        19 -> (value as UploadState).copy(isLoading = flag)
        // Variant 20 sets isSaving on plan editing. The fallback after variant 21 sets isSaving on
        // CatalogDetailState for any other variant number.
        20 -> (value as PlanEditState).copy(isSaving = flag)
        21 -> {
            // Variant 21 returns nothing useful; it passes the cast value and flag to Q0.y_2.h and
            // then yields Unit to satisfy the Any return type.
            Q0.y_2.h(value as Q0.n_2, flag)
            Unit
        }
        else -> (value as CatalogDetailState).copy(isSaving = flag)
    }
}
