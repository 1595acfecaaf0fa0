/*
 * A single function object whose behavior is chosen by an integer kind and applied to an untyped
 * state together with a captured list. Kinds 0 and 3 return Boolean membership tests; kinds 1 and
 * 2 return an updated HomeState copy, and any other kind returns an updated ScreenState. The casts
 * are unchecked, so each kind must be paired with a matching state and list type, or a
 * ClassCastException follows.
 */
package app.usecase

import android.content.pm.ApplicationInfo
import app.course.card.CourseListState
import app.home2.HomeCategoryModel
import app.home2.HomeState
import app.ui.ScreenState
import series.SeriesCategory
import series.SeriesConfigCache

class StateChangeFunction(
    private val kind: Int,
    private val items: ArrayList<*>,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any = when (kind) {
        0 -> (state as ApplicationInfo).packageName in items
        1 -> {
            val s = state as HomeState
            val categories = items as ArrayList<HomeCategoryModel>
            // find takes only the first match, so one category that is both primary and trending
            // fills both slots.
            val primary = categories.find { it.isPrimary }
            val trending = categories.find { it.category == SeriesCategory.TRENDING }
            val special = categories.find { it.category == SeriesCategory.YOUR_SPECIAL }

            // The filters drop every primary, trending and special entry, not just the first, so
            // later duplicates appear nowhere.
            val other = categories
                .filterNot { it.isPrimary }
                .filterNot { it.category == SeriesCategory.TRENDING }
                .filterNot { it.category == SeriesCategory.YOUR_SPECIAL }

            s.copy(
                series = s.series.copy(
                    primaryCategory = primary,
                    trendingCategory = trending,
                    yourSpecialCategory = special,
                    otherCategories = other,
                )
            )
        }
        2 -> {
            val s = state as HomeState
            // The courses card is marked available even when the given list is empty.
            s.copy(
                courses = HomeState.CoursesCard(
                    isAvailable = true,
                    coursesCardState = CourseListState.Filled(items as List<app.course.card.CourseCardModel>),
                )
            )
        }
        3 -> (state as SeriesConfigCache.SeriesConfigCacheKey).section in items
        else -> (state as ScreenState).copy(items = items as List<app.transport.MessagingApp>)
    }
}
