package app.legal3;

import terms.LegalDocument;

// Maps document ordinals to the case indices used by switch statements.
public abstract class LegalDocumentSwitchMap {
    public static final int[] $SwitchMap$terms$LegalDocument;

    static {
        int[] mapping = new int[LegalDocument.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at zero instead
        // of failing class initialization.
        try {
            mapping[LegalDocument.TERMS_OF_USE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LegalDocument.PRIVACY_NOTICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$terms$LegalDocument = mapping;
    }
}
