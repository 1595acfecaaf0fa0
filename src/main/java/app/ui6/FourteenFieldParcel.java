package app.ui6;

import U5.a_2;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable parcel of fourteen strings, each written under its own field id.
 */
public final class FourteenFieldParcel extends a_2 {
    /**
     * Reads go through this creator, which must pair ids 1 to 14 with the same fields written
     * below.
     */
    public static final Parcelable.Creator<FourteenFieldParcel> CREATOR = new FourteenFieldParcelCreator();

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final String sixthValue;
    public final String seventhValue;
    public final String eighthValue;
    public final String ninthValue;
    public final String tenthValue;
    public final String eleventhValue;
    public final String twelfthValue;
    public final String thirteenthValue;
    public final String fourteenthValue;

    public FourteenFieldParcel(String firstValue, String secondValue, String thirdValue, String fourthValue,
                               String fifthValue, String sixthValue, String seventhValue, String eighthValue,
                               String ninthValue, String tenthValue, String eleventhValue, String twelfthValue,
                               String thirteenthValue, String fourteenthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
        this.twelfthValue = twelfthValue;
        this.thirteenthValue = thirteenthValue;
        this.fourteenthValue = fourteenthValue;
    }

    @Override
    public final void writeToParcel(Parcel source, int val) {
        // The position returned here must reach finishHeader, which closes the object once every
        // field is written.
        int iStart = ParcelWriter.beginHeader(source, 20293);
        // Ids follow constructor order, 1 to 14; renumbering or reusing an id changes which field
        // a reader fills.
        ParcelWriter.writeString(source, 1, this.firstValue);
        ParcelWriter.writeString(source, 2, this.secondValue);
        ParcelWriter.writeString(source, 3, this.thirdValue);
        ParcelWriter.writeString(source, 4, this.fourthValue);
        ParcelWriter.writeString(source, 5, this.fifthValue);
        ParcelWriter.writeString(source, 6, this.sixthValue);
        ParcelWriter.writeString(source, 7, this.seventhValue);
        ParcelWriter.writeString(source, 8, this.eighthValue);
        ParcelWriter.writeString(source, 9, this.ninthValue);
        ParcelWriter.writeString(source, 10, this.tenthValue);
        ParcelWriter.writeString(source, 11, this.eleventhValue);
        ParcelWriter.writeString(source, 12, this.twelfthValue);
        ParcelWriter.writeString(source, 13, this.thirteenthValue);
        ParcelWriter.writeString(source, 14, this.fourteenthValue);
        // Must stay after the last field write.
        ParcelWriter.finishHeader(source, iStart);
    }
}
