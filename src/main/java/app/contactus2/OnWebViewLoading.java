/*
 * Immutable web-view event holding whether the page is loading. Equality, hash code and text form
 * depend only on that flag, so any two instances with the same flag are interchangeable.
 */
package app.contactus2;

public final class OnWebViewLoading implements WebViewEvent {
    public final boolean loading;

    public OnWebViewLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(obj instanceof OnWebViewLoading)) {
            return false;
        }
        return this.loading == ((OnWebViewLoading) obj).loading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnWebViewLoading(loading=").append(this.loading).append(")").toString();
    }
}
