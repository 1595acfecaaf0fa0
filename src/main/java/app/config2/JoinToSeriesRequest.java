/*
 * Single-field request body that Gson writes as a series_id number; equality, hashing and text
 * form depend only on that integer, so two requests for the same series are equal.
 */
package app.config2;

public final class JoinToSeriesRequest {
    @com.google.gson.annotations.SerializedName("series_id")
    private final int seriesId;

    public JoinToSeriesRequest(int seriesId) {
        super();
        this.seriesId = seriesId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinToSeriesRequest)) {
            return false;
        }
        JoinToSeriesRequest that = (JoinToSeriesRequest) other;
        return seriesId == that.seriesId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so series 7 hashes to 7.
        return Integer.hashCode(seriesId);
    }

    @Override
    public String toString() {
        return "JoinToSeriesRequest(seriesId=" + seriesId + ")";
    }
}
