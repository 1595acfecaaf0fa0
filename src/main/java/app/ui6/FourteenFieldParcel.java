/*
 * A parcelable record of fourteen strings. writeToParcel stores them as one SafeParcelable object
 * whose field ids 1 to 14 follow the constructor's argument order, and FourteenFieldParcelCreator
 * serves as its CREATOR. A null string is stored by leaving its id out.
 */
package app.ui6;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class FourteenFieldParcel extends AbstractSafeParcelable {
    /**
     * The ids written in writeToParcel define the layout every reader of this parcel sees,
     * including the one behind CREATOR, so an id change alters the format.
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

    /**
     * Stores each argument as given with no null checks, so any of the fourteen fields may be
     * null.
     */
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
        // The header opened here spans all fourteen fields; finishObjectHeader backfills its size
        // from iStart, so every field write must sit between the two calls.
        int iStart = SafeParcelWriter.beginObjectHeader(source);
        // Passing false means a null value writes no entry at all for that id, so null fields take
        // no space in the parcel.
        SafeParcelWriter.writeString(source, 1, this.firstValue, false);
        SafeParcelWriter.writeString(source, 2, this.secondValue, false);
        SafeParcelWriter.writeString(source, 3, this.thirdValue, false);
        SafeParcelWriter.writeString(source, 4, this.fourthValue, false);
        SafeParcelWriter.writeString(source, 5, this.fifthValue, false);
        SafeParcelWriter.writeString(source, 6, this.sixthValue, false);
        SafeParcelWriter.writeString(source, 7, this.seventhValue, false);
        SafeParcelWriter.writeString(source, 8, this.eighthValue, false);
        SafeParcelWriter.writeString(source, 9, this.ninthValue, false);
        SafeParcelWriter.writeString(source, 10, this.tenthValue, false);
        SafeParcelWriter.writeString(source, 11, this.eleventhValue, false);
        SafeParcelWriter.writeString(source, 12, this.twelfthValue, false);
        SafeParcelWriter.writeString(source, 13, this.thirteenthValue, false);
        // Id 14 is the last one used, so a new field needs an id other than 1 to 14.
        SafeParcelWriter.writeString(source, 14, this.fourteenthValue, false);
        SafeParcelWriter.finishObjectHeader(source, iStart);
    }
}
