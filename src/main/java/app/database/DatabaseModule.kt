package app.database

/** The graph's database module; DatabaseProvider builds PersistentDatabase with it. */
class DatabaseModule
