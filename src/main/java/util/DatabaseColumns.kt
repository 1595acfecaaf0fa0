package util

import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.ColumnType
import app.ui6.UsersTableMigrations

/** Adds a column to the users table (UsersTableMigrations.addColumn), called with the database first. */
fun addColumn(database: SupportSQLiteDatabase, name: String, type: ColumnType, default: Any?, notNull: Boolean) {
    with(UsersTableMigrations) { database.addColumn(name, type, default, notNull) }
}
