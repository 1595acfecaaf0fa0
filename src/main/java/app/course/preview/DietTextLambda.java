/*
 * A composable content lambda, kept as one shared instance, that shows LessonDetails for a fixed
 * localized diet-advice text and a fixed list of language labels. When Compose's change flags say
 * nothing changed and the composer is skipping, it skips the group and builds nothing.
 */
package app.course.preview;

import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DietTextLambda implements Function2 {

    public static final DietTextLambda INSTANCE = new DietTextLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        // Compose packs change flags into the second argument; masked with 11, the value 2 means
        // no input changed, and only then, with getSkipping() also true, is the body skipped.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {

            UiText.Companion.getClass();

            UiText text = LocalizedStrings.INSTANCE.text("A balanced diet is key to good health. Include fruits, vegetables, whole grains, and lean proteins to boost energy and well-being. Stay hydrated and limit processed foods");
            List languages = CollectionsKt.listOf(
                    new String[]{
                            "🇺🇸  English",
                            "🇪🇸  Español",
                            "🇪🇸  Español",
                    }
            );

            LessonComposablesKt.LessonDetails(text, languages, null, composer, 48, 4);

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
