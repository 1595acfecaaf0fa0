/*
 * Settings effect holding one Platform value; equality, hashing and the toString text all derive
 * from that field alone.
 */
package app.settings.items;

import core.Platform;

public final class OpenFaqAction implements SettingsEffect {

    public final Platform paymentPlatform;

    public OpenFaqAction(Platform paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OpenFaqAction)) return false;
        // Platforms are compared by reference, so two actions are equal when both hold the same
        // Platform object or both hold null.
        return this.paymentPlatform == ((OpenFaqAction) object).paymentPlatform;
    }

    @Override
    public final int hashCode() {
        // A null platform hashes to 0, which keeps hashCode consistent with equals.
        return this.paymentPlatform == null ? 0 : paymentPlatform.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenFaq(paymentPlatform=" + paymentPlatform + ")";
    }
}
