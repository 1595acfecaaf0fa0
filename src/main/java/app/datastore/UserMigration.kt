package app.datastore

/** The migration of the user preferences' keys out of the old preferences file. */
typealias UserMigration = app.migration.OldPreferencesMigration
