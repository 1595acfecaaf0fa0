/*
 * A parcelable holding one int and three strings, written in SafeParcelable form under field ids 1
 * to 4, with FourFieldParcelCreator as its CREATOR.
 */
package app.ui6;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class FourFieldParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FourFieldParcel> CREATOR = new FourFieldParcelCreator();

    public final int number;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public FourFieldParcel(int number, String firstText, String secondText, String thirdText) {
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void writeToParcel(Parcel dest, int val) {
        // finishObjectHeader must get this same start position to fill in the object's total size
        // after all fields are written.
        int iStart = SafeParcelWriter.beginObjectHeader(dest);
        // Id 1 with a 4-byte body: the header and the int are written together.
        SafeParcelWriter.writeInt(dest, 1, this.number);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written as null.
        SafeParcelWriter.writeString(dest, 2, this.firstText, false);
        SafeParcelWriter.writeString(dest, 3, this.secondText, false);
        SafeParcelWriter.writeString(dest, 4, this.thirdText, false);
        SafeParcelWriter.finishObjectHeader(dest, iStart);
    }
}
