package app.function

/**
 * Forwards each Int to the delegate as its decimal string, so 42 becomes "42".
 */
class StringifyingCollector(val delegate: Rj.k_2<String>) : Rj.k_2<Int> {
    override suspend fun a(value: Int) = delegate.a(value.toString())
}
