/*
 * Builds the home tab. homeItems adds keyed lazy-list items for each section whose state asks to
 * be shown: greeting, plan, quiz, Zenla To card, series and courses. It turns every tap into a
 * HomeEvent passed to onEvent. The private composables draw the cards, and each one only reads its
 * model and calls back. handleEffect carries out the view model's effects on navigation, the
 * snackbar or the Zenla To opener. ListenForResult checks the current back stack entry on each
 * resume for results left by a screen opened from here. The file-wide opt-in covers the clickable
 * Material Surfaces.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TextButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.R
import app.course.card.CourseCardModel
import app.course.card.CourseListState
import app.home2.BuilderEffect
import app.home2.HomeEvent
import app.home2.HomeState
import app.home2.OnZenlaToCardClick
import app.home2.OpenZenlaTo
import app.home2.HomeCategoryModel
import app.home2.Show
import app.plan4.PlanStatus
import app.plan4.SolteBexModel
import app.ui.status2.SeriesCard
import series.SeriesCategory
import app.ui.modifier.noRippleClickable
import app.ui.snackbar.SnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.text.adaptiveTextStyle

/** The home tab's list: greeting, then the sections the state shows. */
fun LazyListScope.homeItems(state: HomeState, onEvent: (HomeEvent) -> Unit, showDialog: MutableState<Boolean>) {
    // Every item carries a fixed or id-based key, so the list keeps each section's scroll position
    // and state when sections above it appear or vanish; keys must be unique in the list, or the
    // lazy list throws.
    item(key = "greeting") {
        val name = state.userName
        // A null user name switches to the greeting string without a name argument, so no empty
        // name is ever formatted in.
        Text(
            text = if (name != null) stringResource(R.string.hometab_greeting, name) else stringResource(R.string.hometab_greeting_no_name),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = adaptiveTextStyle(MaterialTheme.typography.h1),
        )
    }
    // Copying the model into a local val lets the null check below smart-cast it. The plan item
    // needs both the visibility flag and a non-null model.
    val plan = state.solteBex.model
    if (state.solteBex.isVisible && plan != null) {
        item(key = "plan") {
            // The two middle lambdas become the settings and new-plan events. The trailing lambda
            // is onStart, which wraps the day and workout of a tapped row into OnStartClick.
            PlanCard(plan, Modifier.padding(horizontal = 16.dp), { onEvent(app.home2.OnPersonalSettingsClick) } /* plan2 */, { onEvent(app.home2.OnStartNewPlan) } /* plan4 */) { day, item ->
                onEvent(HomeEvent.SolteBexEvent.OnStartClick(day, item))
            }
        }
    }
    // quizplan
    val quizCard = state.quizCard
    // The quiz card appears only while the state holds one; there is no separate visibility flag.
    if (quizCard != null) {
        item(key = "quiz_card") {
            QuizCard(quizCard, Modifier.padding(horizontal = 16.dp)) { onEvent(app.home2.OnQuizCardClick) }
        }
    }
    // quizplan end
    if (state.zenlaToCard.isVisible) {
        item(key = "zenla_to_card") {
            // The card's label is a fixed string resource. Any tap sends OnZenlaToCardClick, and
            // the view model decides what follows.
            ThemedContainer(ResourceString(R.string.hometab_zenlato_card), Modifier.padding(horizontal = 16.dp)) {
                onEvent(OnZenlaToCardClick)
            }
        }
    }
    if (state.series.isVisible) {
        // The header is a single item; the category rows below get their own items so each is
        // keyed and recycled separately.
        item(key = "series_header") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.hometab_series_title),
                    modifier = Modifier.weight(1f),
                    style = adaptiveTextStyle(MaterialTheme.typography.h2),
                )
                // The icon only sets the shared showDialog flag. Drawing and dismissing the dialog
                // is up to whoever owns that state.
                Icon(
                    painter = painterResource(2131231221),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable { showDialog.value = true },
                )
            }
        }
        val series = state.series
        // Order is primary, trending and your-special (each only when not null), then
        // otherCategories in list order. For example, primary null, trending T, special S and
        // others [A, B] gives T, S, A, B.
        for (category in listOfNotNull(series.primaryCategory, series.trendingCategory, series.yourSpecialCategory) + series.otherCategories) {
            // The item key comes from the category's key, so two entries with the same category
            // would clash.
            item(key = "series_${category.category.key}") {
                // Both callbacks keep the category, so the view model knows which row's "See all"
                // or series was tapped.
                SeriesRow(category, onSeeAll = { onEvent(HomeEvent.CategoryEvent.OnExploreAllClick(category.category)) }) { seriesId -> onEvent(HomeEvent.CategoryEvent.OnSeriesClick(category.category, seriesId)) }
            }
        }
    }
    val coursesCard = state.courses
    // The safe cast gives null for any list state other than Filled, so loading or error states
    // hide the whole courses section.
    val courses = (coursesCard?.coursesCardState as? CourseListState.Filled)?.courses
    // isNullOrEmpty also smart-casts courses to non-null inside the block. The header is shown
    // only when there is at least one course to list under it.
    if (coursesCard != null && coursesCard.isAvailable && !courses.isNullOrEmpty()) {
        item(key = "courses_header") {
            Text(
                text = stringResource(R.string.hometab_courses_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = adaptiveTextStyle(MaterialTheme.typography.h2),
            )
        }
        for (course in courses) {
            // Course ids make the keys, so ids must be unique among the listed courses.
            item(key = "course_${course.id}") {
                CourseCard(course, Modifier.padding(horizontal = 16.dp)) { onEvent(HomeEvent.OnCoursesCardClick(course.id)) }
            }
        }
    }
}

// quizplan
/** The daily quiz's card: its title, questions and minutes, the questions answered so far; a tap opens it. */
@Composable
private fun QuizCard(card: HomeState.QuizCard, modifier: Modifier, onClick: () -> Unit) {
    // Passing onClick to Surface makes the whole card one tap target; this overload is the
    // experimental one the file opts into.
    Surface(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), elevation = 2.dp, onClick = onClick) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.quizplan_quiz_card), style = adaptiveTextStyle(MaterialTheme.typography.h2))
            Text(text = card.quizTitle, style = MaterialTheme.typography.h6)
            // The format arguments are, in order, the question count, the duration in minutes and
            // the answered count; the string's placeholders must follow that order.
            Text(
                text = stringResource(R.string.quizplan_quiz_card_info, card.questions, card.durationMinutes, card.answered),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
// quizplan end

/** The home sections under the banner: the pull-to-refresh list of [homeItems]. */
@Composable
fun HomeSections(state: HomeState, onAction: (HomeEvent) -> Unit) {
    // All home list content, including refresh handling, is drawn by PullRefreshContent with the
    // same state and event sink.
    PullRefreshContent(state, onAction)
}

/** The banner of the marketing promotion, with a button that hides it; nothing without a banner. */
@Composable
fun MarketingBanner(banner: Show?, onDismiss: () -> Unit) {
    // With no banner the function returns before composing anything, so no empty surface takes
    // space.
    if (banner == null) return
    Surface(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), shape = RoundedCornerShape(16.dp), elevation = 2.dp) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = banner.banner.bannerDescription.asString(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
            // The button only calls onDismiss; hiding the banner depends on the caller's state no
            // longer passing it.
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.hometab_ok)) }
        }
    }
}

/**
 * Today's part of the personal plan: the day of the plan, each workout of today's day with its
 * length, level, zones and a mark once done (a tap starts it), or the totals once the plan is completed.
 */
@Composable
private fun PlanCard(
    plan: SolteBexModel,
    modifier: Modifier,
    onSettings: () -> Unit, // plan2
    onStartNewPlan: () -> Unit, // plan4
    onStart: (app.plan4.SolteBexDayModel, app.plan4.SolteBexItem) -> Unit,
) {
    // First choice is the day flagged isToday, then the day whose number equals currentDay. For
    // example, with no flag and currentDay 3, the day with day == 3 is picked. If neither exists,
    // today is null.
    val today = plan.days.firstOrNull { it.isToday } ?: plan.days.firstOrNull { it.day == plan.currentDay }
    Surface(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.homeplan_plan_title), style = adaptiveTextStyle(MaterialTheme.typography.h2))
            // currentDay and durationDays are the format arguments, in that order.
            Text(text = stringResource(R.string.homeplan_plan_day, plan.currentDay, plan.durationDays), style = MaterialTheme.typography.body2)
            // plan2: the plan settings page (personal_plan_settings_main)
            Text(
                text = stringResource(R.string.plan2_plan_settings_open),
                modifier = Modifier.clickable(onClick = onSettings).padding(vertical = 4.dp),
                style = MaterialTheme.typography.button,
            )
            val completion = plan.completionInfo
            // A completed plan wins over today's workouts. When there is no completion info and no
            // day is found, the card shows only the title, day line and settings link.
            if (completion != null) {
                Text(
                    text = stringResource(R.string.homeplan_plan_completed, completion.durationDays, completion.durationMinutes, completion.kcal),
                    style = MaterialTheme.typography.body1,
                )
                // plan4: the finished plan opens its screen (its totals, then a new plan at the next or the same level).
                Text(
                    text = stringResource(R.string.plan4_start_new_plan),
                    modifier = Modifier.clickable(onClick = onStartNewPlan).padding(vertical = 4.dp),
                    style = MaterialTheme.typography.button,
                )
            } else if (today != null) {
                // Each workout is its own clickable surface that passes the chosen day and this
                // item to onStart.
                for (item in today.items) {
                    Surface(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        elevation = 1.dp,
                        onClick = { onStart(today, item) },
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(text = item.titleText.asString(), style = MaterialTheme.typography.h3)
                            // toMinutes keeps whole minutes only, so a 150-second workout shows 2
                            // and one under a minute shows 0. The difficulty title follows after a
                            // dot separator.
                            Text(
                                text = stringResource(R.string.homeplan_workout_minutes, item.duration.toMinutes().toInt()) +
                                    " · " + item.difficulty.title.asString(),
                                style = MaterialTheme.typography.body2,
                            )
                            // Tags are resolved one by one and joined with commas; with no tags,
                            // the line is left out.
                            if (item.tags.isNotEmpty()) {
                                Text(text = item.tags.map { it.asString() }.joinToString(", "), style = MaterialTheme.typography.body2)
                            }
                            // Only a Finished status shows the done label, and every other status
                            // shows start. A done workout still stays tappable and calls onStart.
                            Text(
                                text = stringResource(if (item.status is PlanStatus.Finished) R.string.homeplan_workout_done else R.string.homeplan_workout_start),
                                style = MaterialTheme.typography.button,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One series category: its title, then its series side by side (name, lengths, users). */
@Composable
private fun SeriesRow(category: HomeCategoryModel, onSeeAll: () -> Unit, onClick: (Int) -> Unit) {
    // The "See all" link sits above the category title and sends onSeeAll for this category only.
    Column {
        // series4: the section's "See all" opens the series collection
        Text(
            text = stringResource(R.string.series4_see_all),
            modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = onSeeAll),
            style = MaterialTheme.typography.body2,
        )
        // Four categories have their own title. Every other category, the primary one included,
        // falls to the popular title.
        Text(
            text = stringResource(
                when (category.category) {
                    SeriesCategory.IN_PROGRESS -> R.string.homeplan_series_in_progress
                    SeriesCategory.RECOMMENDED -> R.string.homeplan_series_recommended
                    SeriesCategory.TRENDING -> R.string.homeplan_series_trending
                    SeriesCategory.YOUR_SPECIAL -> R.string.homeplan_series_special
                    else -> R.string.homeplan_series_popular
                },
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.h3,
        )
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(top = 8.dp),
        ) {
            // Only SeriesCard.Card entries are drawn, so other card kinds in the list are skipped.
            // seriesId keys the items and must be unique within a row.
            items(category.cards.filterIsInstance<SeriesCard.Card>(), key = { it.seriesId }) { card ->
                Surface(
                    modifier = Modifier.width(200.dp),
                    shape = RoundedCornerShape(16.dp),
                    elevation = 2.dp,
                    onClick = { onClick(card.seriesId) },
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(text = card.title, style = MaterialTheme.typography.h3)
                        // durationRange goes into the minutes string as its only format argument.
                        Text(text = stringResource(R.string.homeplan_series_minutes, card.durationRange), style = MaterialTheme.typography.body2)
                        // The users line is drawn only when usersText is not null.
                        card.usersText?.let { Text(text = stringResource(R.string.homeplan_series_users, it), style = MaterialTheme.typography.body2) }
                    }
                }
            }
        }
    }
}

/** One course of the courses card: name, length and lessons done. */
@Composable
private fun CourseCard(course: CourseCardModel, modifier: Modifier, onClick: () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
        onClick = onClick,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = course.name.asString(), style = MaterialTheme.typography.h3)
            Text(text = course.duration.asString(), style = MaterialTheme.typography.body2)
            Text(text = course.courseProgress.asString(), style = MaterialTheme.typography.body2)
            // progressIndicatorValue is drawn as a fraction of the full bar, where 0 is empty and
            // 1 is full.
            LinearProgressIndicator(
                progress = course.progressIndicatorValue,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

/** Runs a home effect: navigation on [navController], errors on [snackbar], the builder through [openZenlaTo]. */
fun handleEffect(effect: BuilderEffect, snackbar: SnackbarController, navController: NavController, openZenlaTo: State<() -> Unit>) {
    // Each effect is handled once, as it arrives. Navigation goes to the destination's own
    // navigate, and both error kinds become snackbar errors.
    when (effect) {
        is BuilderEffect.NavigateToDestination -> effect.destination.navigate(navController)
        is BuilderEffect.UnhandledError -> snackbar.showError(effect.errorMessage)
        is BuilderEffect.PersonalWorkoutGenerationFailed -> snackbar.showError(ResourceString(R.string.hometab_workout_failed))
        // The opener is read from the State when the effect runs, so the caller can swap the
        // lambda without restarting whatever collects the effects.
        OpenZenlaTo -> openZenlaTo.value()
    }
}

/** A rounded card holding [text]; [onClick] on a tap, unless [isLoading]. */
@Composable
fun ThemedContainerContent(modifier: Modifier, onClick: () -> Unit, text: UiText, isLoading: Boolean) {
    // While isLoading is true the surface is disabled, so taps never reach onClick until loading
    // ends.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
        onClick = onClick,
        enabled = !isLoading,
    ) {
        Text(
            text = text.asString(),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.h3,
        )
    }
}

/**
 * Calls [onResult] when a screen opened from here has left a result (a "__result" key) on the
 * current back stack entry; the result is taken off the entry.
 */
@Composable
fun ListenForResult(navController: NavController, onResult: () -> Unit) {
    // With no current entry nothing is registered, and the next composition with an entry starts
    // listening.
    val entry = navController.currentBackStackEntry ?: return
    // Keyed on the entry: a new current entry disposes the old observer and registers a fresh one,
    // so only the shown entry is watched.
    DisposableEffect(entry) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                val handle = entry.savedStateHandle
                // Any key ending in "__result" counts, for example "plan__result". Its value is
                // ignored; only its presence matters.
                val keys = handle.keys().filter { it.endsWith("__result") }
                if (keys.isNotEmpty()) {
                    // All result keys are removed before onResult runs. Later resumes then find
                    // nothing, and several results still give one call.
                    keys.forEach { handle.remove<Any?>(it) }
                    onResult()
                }
            }
        }
        // The observer is removed in onDispose, so a disposed effect never calls an outdated
        // onResult.
        entry.lifecycle.addObserver(observer)
        onDispose { entry.lifecycle.removeObserver(observer) }
    }
}
