package S3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** Binds [data] to an acquired statement, runs it and always releases the statement. */
abstract class u_2<E>(database: RoomDatabase) : SharedSQLiteStatement(database) {
  abstract fun e(statement: SupportSQLiteStatement, data: E)

  fun f(data: E) {
    val statement = acquire()
    // If e throws, executeInsert is skipped, but release still releases the statement.
    try {
      e(statement, data)
      statement.executeInsert()
    } finally {
      release(statement)
    }
  }
}
