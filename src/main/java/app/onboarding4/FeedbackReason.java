/*
 * Lists the feedback reasons that can be chosen. Each one pairs a fixed string key, returned by
 * getKey for KeyedOption, with a UiText title built from a string resource.
 */
package app.onboarding4;



import app.ui6.EnumEntriesFactory;

import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import kotlin.enums.EnumEntries;

import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum FeedbackReason implements KeyedOption {
    /**
     * HARD builds its title through UiText.Companion.resource, while the other constants construct
     * ResourceString directly.
     */
    HARD("hard_workout", UiText.Companion.resource(2131887937)),
    LONG("long_duration", new ResourceString(2131887940)),
    BETTER_INSTRUCTIONS("better_instructions", new ResourceString(2131887934)),
    JUST_BROWSING("just_browsing", new ResourceString(2131887939)),
    BUG("bug", new ResourceString(2131887935)),
    EASY("easy_workout", new ResourceString(2131887936)),
    HEALTH_CONCERNS("health_concerns", new ResourceString(2131887938)),
    OTHER("other", new ResourceString(2131887941));

    /**
     * Built once from values() when the enum loads, and getEntries returns this same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final UiText title;

    FeedbackReason(String key, UiText uiText) {
        this.key = key;
        this.title = uiText;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    @NotNull
    public final UiText getTitle() {
        return this.title;
    }
}
