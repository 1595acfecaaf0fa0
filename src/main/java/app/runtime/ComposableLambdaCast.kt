package app.runtime

import androidx.compose.runtime.internal.ComposableLambda

/**
 * This composable lambda as the composable function type [F] the call site takes. Kotlin's `as` to
 * a function type checks the arity by the first FunctionN interface the object implements, which
 * for a ComposableLambda is always Function2, so a plain cast to any other arity throws.
 */
@Suppress("UNCHECKED_CAST")
fun <F> ComposableLambda.asComposable(): F = this as F
