/*
 * Enumerates profile attributes, each carrying two integer ids, and exposes one of them through
 * IdentifiedEnum.getId. The constructor takes the pair as stageId then prodId, and getId returns
 * prodId, so the second number written in each constant is the one callers receive.
 */
package app.gender;

import enums.IdentifiedEnum;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ProfileAttribute implements IdentifiedEnum {
    LANG(227907, 223536),
    AB_CONTROL(227906, 223562),
    APPSFLYER_ID(227904, 224210),
    USER_ID(227905, 225619),
    CREATED_ON(227908, 225572),
    PAYMENT_PLATFORM(227909, 225617),
    CONSENT_EMAIL(227911, 225620),
    NAME(227912, 225622),
    GENDER(227886, 223277),
    AGE(227913, 223538),
    FITNESS_LEVEL(227914, 225623),
    WEIGHT_UNITS(227915, 225751),
    HEIGHT_UNITS(227916, 225752),
    WEIGHT(227917, 223556),
    HEIGHT(227918, 225625),
    BMI_GROUP(227924, 225626),
    TARGET_WEIGHT(227920, 223542),
    TARGET_BODY_TYPE(227921, 225633),
    PUSH_SENDER(245771, 245772),
    MORNING_REMINDER(245140, 245135),
    MORNING_REMINDER_TIME(245142, 245138),
    EVENING_REMINDER(245141, 245137),
    EVENING_REMINDER_TIME(245143, 245139);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    /**
     * Second constructor argument; for LANG this is 223536, the value getId returns.
     */
    private final int prodId;
    /**
     * First constructor argument, kept alongside prodId; getId does not read it.
     */
    private final int stageId;

    ProfileAttribute(int stageId, int prodId) {
        this.stageId = stageId;
        this.prodId = prodId;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override // app.event.IdentifiedEnum
    public int getId() {
        return this.prodId;
    }
}
