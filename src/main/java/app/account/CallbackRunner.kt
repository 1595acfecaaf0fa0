/*
 * Wraps an optional no-argument callback as a function object whose invoke runs it in a way picked
 * by the integer kind given at construction. Most kinds call the callback, discard its result and
 * return Unit. Kinds 8 to 10 accept a null callback, and kind 11 turns a numeric result into a
 * Boolean.
 */
package app.account

// Each kind is a separate wrapper around the held callback.
class CallbackRunner(
    val callback: (() -> Any?)?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // In kinds 0 to 7, 12 to 17 and the fallback, a null callback throws
                // NullPointerException instead of being skipped.
                callback!!()
                return Unit
            }

            1 -> {
                callback!!()
                return Unit
            }

            2 -> {
                callback!!()
                return Unit
            }

            3 -> {
                callback!!()
                return Unit
            }

            4 -> {
                callback!!()
                return Unit
            }

            5 -> {
                callback!!()
                return Unit
            }

            6 -> {
                callback!!()
                return Unit
            }

            7 -> {
                callback!!()
                return Unit
            }

            8 -> {
                // With a null callback, kinds 8 to 10 do nothing and still return Unit.
                callback?.invoke()
                return Unit
            }

            9 -> {
                callback?.invoke()
                return Unit
            }

            10 -> {
                callback?.invoke()
                return Unit
            }

            11 -> {
                // The result must be a Number or the cast throws; for example, 0.5 gives true,
                // while 0 or -3 gives false.
                return (callback!!() as Number).toFloat() > 0f
            }

            12 -> {
                callback!!()
                return Unit
            }

            13 -> {
                callback!!()
                return Unit
            }

            14 -> {
                callback!!()
                return Unit
            }

            15 -> {
                callback!!()
                return Unit
            }

            16 -> {
                callback!!()
                return Unit
            }

            17 -> {
                callback!!()
                return Unit
            }

            else -> {
                // Any kind not matched above, negatives included, behaves like kind 0.
                callback!!()
                return Unit
            }
        }
    }
}
