/*
 * Uses the id fixed at construction to pick one of thirty single-argument operations. Each branch
 * casts its argument to the type it expects and returns a value or Unit. The branches cover
 * copy-updates of plan, history and subscription state, throwable wrapping, onboarding slide
 * transitions and screen keys, a gradient draw, a JSON descriptor build, a key/value string, a
 * calendar computation and SQLite schema changes. An argument of the wrong type throws
 * ClassCastException. Any id other than 0 to 28, negatives included, falls through to the
 * stories_image table creation.
 */
package app.plan.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.ColumnType
import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.listitem.OnBoardingBackHandlerState
import kotlinx.serialization.json.JsonElement
import onboarding7.OnboardingScreenDestination
import app.plan6.UnexpectedNetworkException
import app.subscription.SubscriptionState
import app.subscription.SubscriptionStatus
import app.subscription.ui.formatDetails
import com.kizitonwose.calendar.core.OutDateStyle
import fk.S_2
import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import onboarding6.screenKey
import planning.ObmeTiaV2State
import planning.events.SettingsEvent
import util.addColumn

// Single-argument callbacks (state updates, transitions, serializers, migrations) selected by id
class OnboardingStateMapper(val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val old = value as ObmeTiaV2State
                // Flips savasana.enabled through nested copies and leaves all other fields
                // unchanged, so applying it twice restores the original flag.
                return old.copy(plan = old.plan.copy(savasana = old.plan.savasana.copy(enabled = !old.plan.savasana.enabled)))
            }
            // Ids 1 and 22 do the same thing: the throwable is passed to
            // UnexpectedNetworkException's constructor.
            1 -> return UnexpectedNetworkException(value as Throwable)
            2 -> {
                // Only the type check happens here, so a value of any other type throws. Ids 4 and
                // 23 follow the same pattern for their event types.
                value as ClassSerialDescriptorBuilder
                return Unit
            }
            // Returns the argument itself once it is confirmed to be a String. A null or
            // non-String argument throws.
            3 -> return value as String
            4 -> {
                value as HistoryEvent
                return Unit
            }
            // Ids 5 and 6 differ only in the error flag they write.
            5 -> { val old = value as HistoryState; return old.copy(error = false) }
            6 -> { val old = value as HistoryState; return old.copy(error = true) }
            7 -> {
                val old = value as OnBoardingBackHandlerState
                val painAreas = old.onBoardingViewModel.getProfile().sensitiveZones
                // If sensitiveZones or the duration is null, its key stays in the map with a null
                // value. Otherwise each zone is reduced to its key. getProfile is called once for
                // each entry.
                return mapOf(
                    "sensitive_zones" to painAreas?.map { painArea -> painArea.key },
                    "duration" to old.onBoardingViewModel.getProfile().sensitiveZonesDuration?.key
                )
            }
            8 -> {
                val old = value as SubscriptionState
                return old.copy(details = old.details.copy(isExpanded = false))
            }
            // Ids 9 and 14 both clear the dialog, and ids 10 and 15 both clear the error, so
            // either id of a pair gives the same result.
            9 -> { val old = value as SubscriptionState; return old.copy(dialog = null) }
            10 -> { val old = value as SubscriptionState; return old.copy(error = null) }
            11 -> { val old = value as SubscriptionState; return old.copy(showConfirmation = false) }
            12 -> return (value as SubscriptionState).copy(status = SubscriptionStatus.NotStarted)
            13 -> return (value as SubscriptionState).copy(showConfirmation = true)
            14 -> return (value as SubscriptionState).copy(dialog = null)
            15 -> return (value as SubscriptionState).copy(error = null)
            16 -> return formatDetails(value as SubscriptionState.Details)
            17 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                val impl = scope
                // A higher target index slides toward Start, and an equal or lower one slides
                // toward End. For example, index 2 to 3 picks Start and 3 to 2 picks End. Entering
                // and exiting content share one direction, so they move together. Ids 19 and 20
                // repeat ids 17 and 18 exactly.
                val direction = if ((impl.targetState as OnboardingScreenDestination).index > (impl.initialState as OnboardingScreenDestination).index) {
                    SlideDirection.Start
                } else {
                    SlideDirection.End
                }
                return impl.slideIntoContainer(direction) togetherWith impl.slideOutOfContainer(direction)
            }
            18 -> return (value as OnboardingScreenDestination).screenKey()
            19 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                val impl = scope
                val direction = if ((impl.targetState as OnboardingScreenDestination).index > (impl.initialState as OnboardingScreenDestination).index) {
                    SlideDirection.Start
                } else {
                    SlideDirection.End
                }
                return impl.slideIntoContainer(direction) togetherWith impl.slideOutOfContainer(direction)
            }
            20 -> return (value as OnboardingScreenDestination).screenKey()
            21 -> {
                val draw = value as DrawScope
                val colors = listOf(Color.Black, Color.Transparent)
                val startY = draw.size.height
                // endY starts equal to startY and is lifted by 370dp in pixels. At density 2 on an
                // 800px-tall area, the gradient runs from black at 800px to transparent at 60px.
                val endY = draw.size.height
                // gradient over the bottom 370dp of the drawing area
                draw.drawRect(Brush.verticalGradient(colors, startY, endY - draw.run { 370.dp.toPx() }))
                return Unit
            }
            22 -> return UnexpectedNetworkException(value as Throwable)
            23 -> {
                value as SettingsEvent
                return Unit
            }
            24 -> {
                val builder = value as ClassSerialDescriptorBuilder
                // Names are paired with element descriptors at indices 0 through 4 in this order,
                // so each name must stay next to its index.
                builder.element("JsonPrimitive", JsonElement.serializer().descriptor.getElementDescriptor(0))
                builder.element("JsonNull", JsonElement.serializer().descriptor.getElementDescriptor(1))
                builder.element("JsonLiteral", JsonElement.serializer().descriptor.getElementDescriptor(2))
                builder.element("JsonObject", JsonElement.serializer().descriptor.getElementDescriptor(3))
                builder.element("JsonArray", JsonElement.serializer().descriptor.getElementDescriptor(4))
                return Unit
            }
            25 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value
                val builder = StringBuilder()
                S_2.a(key, builder)
                // The colon and the value's string form follow whatever S_2.a put into the
                // builder. A null value appears as the text null.
                return builder.append(':').append(element).toString()
            }
            26 -> {
                // Expects at least seven elements in fixed positions: three YearMonth values, a
                // DayOfWeek, an OutDateStyle and two Ints. A shorter list throws
                // IndexOutOfBoundsException.
                val list = value as List<*>
                val firstMonth = list[0] as YearMonth
                val secondMonth = list[1] as YearMonth
                val thirdMonth = list[2] as YearMonth
                val dayOfWeek = list[3] as DayOfWeek
                val outDateStyle = list[4] as OutDateStyle
                val firstIndex = list[5] as Int
                val secondIndex = list[6] as Int
                // The argument order differs from the list order: the DayOfWeek comes before the
                // third month, and the two Ints are first combined by g9.r_2.
                return g9.m_2(firstMonth, secondMonth, dayOfWeek, thirdMonth, outDateStyle, g9.r_2(firstIndex, secondIndex))
            }
            27 -> {
                val database = value as SupportSQLiteDatabase
                // The position column is non-null with a default of -1, so existing rows receive
                // -1 without a separate update.
                database.execSQL("ALTER TABLE workouts ADD COLUMN position INTEGER DEFAULT -1 NOT NULL")
                database.execSQL("ALTER TABLE workout_series ADD COLUMN position INTEGER DEFAULT -1 NOT NULL")
                // Runs last, after both position columns exist, because workout_series.* then
                // includes the new column.
                database.execSQL("CREATE VIEW `workout_series_with_workouts` \n AS SELECT workout_series.*, users.is_paid AS isPaid FROM workout_series, users \n INNER JOIN workouts \n ON workout_series.id = workouts.workout_series_id")
                return Unit
            }
            28 -> {
                val database = value as SupportSQLiteDatabase
                addColumn(database, "public_id", ColumnType.TEXT, null, false)
                return Unit
            }
            else -> {
                // Every id not matched above reaches this branch. A non-database argument throws
                // here instead of creating the table.
                val database = value as SupportSQLiteDatabase
                database.execSQL("CREATE TABLE stories_image (\n id INTEGER NOT NULL, \n image_url TEXT NOT NULL, \n file_path TEXT,  \n phrase TEXT NOT NULL, \n PRIMARY KEY(id)\n)")
                return Unit
            }
        }
    }
}
