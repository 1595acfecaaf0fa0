/*
 * TERMS_OF_USE gets case 1 and PRIVACY_POLICY gets case 2. Every other ConsentType ordinal stays
 * 0, as does a constant whose lookup throws NoSuchFieldError, which is caught and ignored.
 */
package app.legal3;

import app.legal.ConsentType;

// Maps document ordinals to the case indices used by switch statements.
public abstract class LegalDocumentSwitchMap {
    public static final int[] $SwitchMap$terms$LegalDocument;

    static {
        int[] mapping = new int[ConsentType.values().length];
        try {
            mapping[ConsentType.TERMS_OF_USE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConsentType.PRIVACY_POLICY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$terms$LegalDocument = mapping;
    }
}
