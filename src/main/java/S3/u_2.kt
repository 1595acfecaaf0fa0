package S3

/** Binds [data] to an acquired statement, runs it and always releases the statement. */
abstract class u_2<E>(database: N_2) : Y_2(database) {
  abstract fun e(statement: W3.j_2, data: E)

  fun f(data: E) {
    val statement = a()
    // If e throws, t is skipped, but d still releases the statement.
    try {
      e(statement, data)
      statement.t()
    } finally {
      d(statement)
    }
  }
}
