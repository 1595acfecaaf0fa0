package app.course.preview;

import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import Y.o_2;
import Y.p_2;

import java.util.List;

import mj.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview body that shows fixed diet-advice text and a fixed language list through
 * LessonComposables.LessonDetails.
 */
public final class DietTextLambda implements Function2 {

    public static final DietTextLambda INSTANCE = new DietTextLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object g(Object obj, Object obj2) {

        o_2 composer = (o_2) obj;
        // Same flag test as the other bodies: only (flags & 11) == 2 with F() true falls to T().
        if ((((Number) obj2).intValue() & 11) != 2 || !((p_2) composer).F()) {

            UiText.Companion.getClass();

            UiText text = LocalizedStrings.text("A balanced diet is key to good health. Include fruits, vegetables, whole grains, and lean proteins to boost energy and well-being. Stay hydrated and limit processed foods");
            List languages = y_2.i(
                    new String[]{
                            "🇺🇸  English",
                            "🇪🇸  Español",
                            "🇪🇸  Español",
                    }
            );

            LessonComposables.LessonDetails(text, languages, null, composer, 48);

        } else {
            ((p_2) composer).T();
        }
        return Unit.INSTANCE;
    }
}
