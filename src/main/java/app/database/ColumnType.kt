package app.database

/** A column's SQL type in the users-table migrations ("ALTER TABLE users ADD COLUMN <name> <key>"). */
enum class ColumnType(val key: String) {
    INTEGER("INTEGER"),
    TEXT("TEXT"),
}
