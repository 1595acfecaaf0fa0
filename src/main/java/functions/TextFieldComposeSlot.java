package functions;

import k0.p_2;

import kotlin.jvm.functions.Function1;

import app.onboarding.ui.GoalType;

public interface TextFieldComposeSlot extends lj.h_2 {
    /**
     * Text field slot; flag and changed arrive boxed, so they can be null.
     */
    Object renderTextField(p_2 modifier, String title, String subtitle, GoalType goalType, Boolean flag, w0.c_2 image, Function1 callback, Y.p_2 composer, Integer changed);
}
