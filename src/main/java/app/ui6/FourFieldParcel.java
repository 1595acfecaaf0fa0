package app.ui6;

import U5.a_2;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel of one int and three strings under field ids 1 to 4.
 */
public final class FourFieldParcel extends a_2 {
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
        int iStart = ParcelWriter.beginHeader(dest, 20293);
        // Declares id 1 with a 4-byte body for the writeInt that follows; keep the pair adjacent
        // and in order.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.number);
        ParcelWriter.writeString(dest, 2, this.firstText);
        ParcelWriter.writeString(dest, 3, this.secondText);
        ParcelWriter.writeString(dest, 4, this.thirdText);
        ParcelWriter.finishHeader(dest, iStart);
    }
}
