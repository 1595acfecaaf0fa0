/*
 * Immutable pair of recorder width and height, compared and hashed by value.
 */
package app.camera.resolution;

public final class RecorderResolution {
    public final int width;
    public final int height;

    public RecorderResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecorderResolution)) {
            return false;
        }
        RecorderResolution recorderResolution = (RecorderResolution) o;
        return this.width == recorderResolution.width && this.height == recorderResolution.height;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(width) + hash(height), so 1920x1080 gives 31 * 1920 + 1080 = 60600;
        // equal pairs always hash alike, as equals requires.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as RecorderResolution(width=1920, height=1080).
        StringBuilder sb = new StringBuilder("RecorderResolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
