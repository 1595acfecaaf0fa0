/*
 * Turns a shared mutable state holder into a no-argument function object whose invoke acts on the
 * holder in a way picked by an integer kind. Depending on the kind, it writes a fixed value into
 * the holder, flips a Boolean in it, reads it back, or calls a function stored in it. The holder
 * is passed in from outside, so every write is seen by anything else reading that holder. Only
 * kind 13 returns something other than Unit.
 */
package app.account

import runtime.MutableState2
import onboarding3.OnboardingOccasion
import errors.ErrorState
import app.ui.profile.DeleteDialogType
import app.music.NavScreen
import app.gender.ExperienceLevel
import toggles.ToggleState

// Each kind is a separate callback that reads or updates the held state.
class StateSetter(
    val kind: Int,
    val state: MutableState2,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 4 store the integers 1 and 2, and kinds 1, 2 and 10 to 12 clear the
                // holder to null.
                state.value = 1
                return Unit
            }

            1 -> {
                state.value = null
                return Unit
            }

            2 -> {
                state.value = null
                return Unit
            }

            3 -> {
                state.value = ""
                return Unit
            }

            4 -> {
                state.value = 2
                return Unit
            }

            5 -> {
                state.value = ""
                return Unit
            }

            // The held value must be a non-null no-argument function or the cast throws. Calling
            // it runs that function and leaves the holder unchanged.
            6 -> {
                (state.value as () -> Any?).invoke()
                return Unit
            }

            7 -> {
                state.value = OnboardingOccasion.OCCASION
                return Unit
            }

            // Same as kind 6, except a null held value is skipped instead of throwing.
            8 -> {
                (state.value as (() -> Any?)?)?.invoke()
                return Unit
            }

            9 -> {
                state.value = DeleteDialogType.DialogDiscard
                return Unit
            }

            10 -> {
                state.value = null
                return Unit
            }

            11 -> {
                state.value = null
                return Unit
            }

            12 -> {
                state.value = null
                return Unit
            }

            13 -> {
                // Returns the held value cast to ErrorState and changes nothing. The cast throws
                // if the holder holds null or another type.
                return state.value as ErrorState
            }

            14 -> {
                // The holder must already hold a Boolean; true becomes false and false becomes
                // true.
                state.value = !(state.value as Boolean)
                return Unit
            }

            15 -> {
                // Kinds 15 and 16 both store NavScreen.Main, and kind 17 stores
                // NavScreen.Playlist.
                state.value = NavScreen.Main
                return Unit
            }

            16 -> {
                state.value = NavScreen.Main
                return Unit
            }

            17 -> {
                state.value = NavScreen.Playlist
                return Unit
            }

            18 -> {
                state.value = true
                return Unit
            }

            19 -> {
                state.value = true
                return Unit
            }

            20 -> {
                state.value = false
                return Unit
            }

            21 -> {
                state.value = true
                return Unit
            }

            22 -> {
                // Kinds 22 to 24 each store one ExperienceLevel, in the order beginner,
                // intermediate, advanced.
                state.value = ExperienceLevel.BEGINNER
                return Unit
            }

            23 -> {
                state.value = ExperienceLevel.INTERMEDIATE
                return Unit
            }

            24 -> {
                state.value = ExperienceLevel.ADVANCED
                return Unit
            }

            25 -> {
                state.value = false
                return Unit
            }

            26 -> {
                // The new value is the negation of what ToggleState.isEnabled returns when given
                // this same holder.
                state.value = !ToggleState.isEnabled(state)
                return Unit
            }

            27 -> {
                state.value = true
                return Unit
            }

            28 -> {
                state.value = false
                return Unit
            }

            else -> {
                // Any unlisted kind, negatives included, stores true, like kinds 18, 19, 21 and
                // 27.
                state.value = true
                return Unit
            }
        }
    }
}
