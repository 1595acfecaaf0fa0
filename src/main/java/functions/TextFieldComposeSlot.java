/*
 * Function type whose renderTextField takes a Modifier, two strings, a GoalType, a Boolean, a
 * Painter, a callback, a Composer and an Integer of changed flags.
 */
package functions;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import app.onboarding.ui.GoalType;

public interface TextFieldComposeSlot extends kotlin.Function {
    Object renderTextField(Modifier modifier, String title, String subtitle, GoalType goalType, Boolean flag, androidx.compose.ui.graphics.painter.Painter image, Function1 callback, androidx.compose.runtime.Composer composer, Integer changed);
}
