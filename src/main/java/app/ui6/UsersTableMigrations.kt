/*
 * Holds helpers that change the users table with raw ALTER TABLE statements, converts a
 * java.util.Locale to a Compose LocaleList, and builds remembered WheelPickerState values. The two
 * picker builders chain: the item-based one finds the selected index and delegates to the
 * index-based one.
 */
package app.ui6

import app.slider.WheelPickerState as PickerState
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.Locale
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.database.ColumnType

object UsersTableMigrations {
    /**
     * SQLite rejects the statement if no users table exists or temp_users is already taken.
     */
    @JvmStatic
    fun `renameUsersTable`(db: SqlDatabase) {
        // Rename current users table to temp table
        db.execSQL(
            """
            ALTER TABLE users RENAME TO temp_users
        """.trimIndent()
        )
    }
    @JvmStatic
    fun `createDefaultState`(q: java.util.Locale): LocaleList {
        // Converts through the BCP 47 language tag, which gives a list of one locale.
        return LocaleList(Locale(q.toLanguageTag()))
    }
    @JvmStatic
    fun `addIntegerColumn`(db: SqlDatabase, column: String) {
        // No default or NOT NULL clause is added, so the new INTEGER column accepts nulls.
        db.addColumn(column, ColumnType.INTEGER)
    }
    @JvmStatic
    fun SqlDatabase.addColumn(name: String, type: ColumnType, default: Any? = null, notNull: Boolean = false) {
        // Null parts are dropped before joining with spaces. For example, addColumn("age", t, 5,
        // true) yields ALTER TABLE users ADD COLUMN age, then t.key, then DEFAULT '5' NOT NULL. A
        // non-null default is always wrapped in quotes, and the name is inserted as given.
        execSQL(listOfNotNull(
            "ALTER TABLE users",
            "ADD COLUMN $name",
            type.key,
            default?.let { "DEFAULT '$it'" },
            if (notNull) "NOT NULL" else null,
        ).joinToString(" "))
    }

    @JvmStatic
    @Composable
    fun <T> rememberPickerState(
        items: List<T>,
        label: (T) -> String = { it.toString() },
        initialIndex: Int = 0,
        visibleCount: Int,
        itemHeight: Dp = 56.dp,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
    ): PickerState<T> {
        val density = LocalDensity.current
        // The scope is tied to this composition, and its context lambda is used only when the
        // scope is first created.
        val scope = rememberCoroutineScope { coroutineContext }
        // The state is rebuilt only when items, visibleCount, itemHeight or initialIndex change. A
        // new label, density or scope alone keeps the existing state.
        return remember(items, visibleCount, itemHeight, initialIndex) {
            PickerState(items, initialIndex, label, visibleCount, itemHeight, density, scope)
        }
    }

    @JvmStatic
    @Composable
    fun <T> rememberPickerStateForItem(
        items: List<T>,
        label: (T) -> String = { it.toString() },
        selectedItem: T,
        visibleCount: Int,
        itemHeight: Dp = 56.dp,
    ): PickerState<T> {
        // indexOf gives the index of the first equal item, or -1 when selectedItem is absent, and
        // that value passes on unchanged as initialIndex. It is recomputed only when items or
        // selectedItem change.
        val initialIndex = remember(items, selectedItem) { items.indexOf(selectedItem) }
        return rememberPickerState(items, label, initialIndex, visibleCount, itemHeight, EmptyCoroutineContext)
    }
}
