/*
 * Builds a lambda that finishes the receiving activity when invoked.
 */
package app.onboarding8

import android.app.Activity

internal fun Activity.FinishActivityAction(): () -> Unit = { finish() }
