/*
 * Immutable pair of ints, imageRes and titleRes, with value equality: two instances are equal only
 * when both ints match. hashCode and toString are built from the same two fields.
 */
package app.question;

public final class SimpleQuestionModel {
    public final int imageRes;
    public final int titleRes;
    public SimpleQuestionModel(int imageRes, int titleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleQuestionModel)) {
            return false;
        }
        SimpleQuestionModel other2 = (SimpleQuestionModel) other;
        if (this.imageRes != other2.imageRes) {
            return false;
        }
        return this.titleRes == other2.titleRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 times imageRes plus titleRes;
        // for imageRes 1 and titleRes 2 that gives 33.
        int hashCode = Integer.hashCode(this.imageRes) * 31;
        return Integer.hashCode(this.titleRes) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleQuestionModel(imageRes=");
        sb.append(this.imageRes);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(")");
        return sb.toString();
    }
}
