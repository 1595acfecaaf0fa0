/*
 * Immutable value pairing whole feet with inches; equality, hashing and text all use both fields,
 * and no check keeps inch under 12.
 */
package units;

public final class FootInchValue {

    public final int foot;
    public final int inch;

    public FootInchValue(int foot, int inch) {
        this.foot = foot;
        this.inch = inch;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FootInchValue)) {
            return false;
        }
        FootInchValue other = (FootInchValue) o;
        // Both fields must match, so 5 feet 12 inches is not equal to 6 feet 0 inches.
        if (this.foot != other.foot) {
            return false;
        }
        return this.inch == other.inch;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so 5 feet 11 inches hashes to 5 * 31 + 11 =
        // 166.
        return Integer.hashCode(this.inch) + (Integer.hashCode(this.foot) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FootInch(foot=");
        sb.append(this.foot);
        sb.append(", inch=");
        sb.append(this.inch);
        sb.append(")");
        return sb.toString();
    }
}
