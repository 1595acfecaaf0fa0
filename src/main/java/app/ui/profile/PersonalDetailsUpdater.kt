/*
 * Maps an update action to a reducer that returns a copy of the state with just that one field
 * replaced.
 */
package app.ui.profile

import account.PersonalDetailsAction
import account.PersonalDetailsState

fun TextFieldStateHolder(
    event: PersonalDetailsAction
): (PersonalDetailsState.() -> PersonalDetailsState) = when (event) {
    is PersonalDetailsAction.OnUpdateGender -> { { copy(gender = event.gender) } }
    is PersonalDetailsAction.OnUpdateAge    -> { { copy(age    = event.age) } }
    is PersonalDetailsAction.OnUpdateHeight -> { { copy(height = event.value) } }
    is PersonalDetailsAction.OnUpdateWeight -> { { copy(weight = event.value) } }
    else                                    -> { { copy(name   = (event as PersonalDetailsAction.OnUpdateName).name) } }
}
