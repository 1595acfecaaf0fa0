/*
 * Lists the body-shape options a user can pick. Each has a fixed string key for KeyedOption, and
 * getTitleRes maps it to a display title resource. getEntries returns the constants in declaration
 * order, so that order is what any caller listing them sees.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

import kotlin.NoWhenBranchMatchedException;

public enum BodyType implements KeyedOption {
    REGULAR("regular"),
    FIT("fit"),
    FLAT("flat"),
    ATHLETIC("athletic"),
    CURVY("curvy"),
    CUT("cut"),
    SHREDDED("shredded"),
    BULK("bulk"),
    EXTRA_BULK("extra_bulk"),
    MUSCLE("muscle");

    /**
     * Built once, when the enum class loads, from values(), so it holds all ten constants in the
     * order declared above.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    BodyType(String key) {
        this.key = key;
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

    /**
     * Only FIT reacts to the flag: true picks R.string.real_fit and false picks
     * R.string.body_type_fit. Every other constant returns the same title either way.
     */
    public final int getTitleRes(boolean alternativeFitTitle) {
        switch (this) {
            case REGULAR:
                return R.string.body_type_regular;
            case FIT:
                return alternativeFitTitle ? R.string.real_fit : R.string.body_type_fit;
            case FLAT:
                return R.string.body_type_flat;
            case ATHLETIC:
                return R.string.body_type_athletic;
            case CURVY:
                return R.string.body_type_curvy;
            case CUT:
                return R.string.body_type_cut;
            case SHREDDED:
                return R.string.body_type_shredded;
            case BULK:
                return R.string.body_type_bulk;
            case EXTRA_BULK:
                return R.string.body_type_extra_bulk;
            case MUSCLE:
                return R.string.body_type_muscle;
            // Every current constant has a case above. A constant added without its own case
            // throws NoWhenBranchMatchedException here instead of returning some title.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
