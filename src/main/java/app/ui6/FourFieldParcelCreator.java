/*
 * Rebuilds a FourFieldParcel by reading the object header for the end offset, then reading field
 * headers and dispatching on each id until the parcel position reaches that end. Ids 1 to 4 fill
 * one int and three strings. A field that is absent keeps its default, and the four values go to
 * the constructor in id order.
 */
package app.ui6;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a FourFieldParcel back from the safe-parcel layout its writeToParcel writes (field ids 1 to 4);
 * unknown ids are skipped.
 */
public final class FourFieldParcelCreator implements Parcelable.Creator<FourFieldParcel> {
    @Override
    public FourFieldParcel createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the data position where this object's fields end, and the
        // loop below reads up to that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for absent fields, so a parcel written without some ids still
        // builds, with 0 or null in their place.
        int number = 0;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later read overwrites the earlier one, so the last value
            // wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: number = SafeParcelReader.readInt(parcel, header); break;
                case 2: firstText = SafeParcelReader.createString(parcel, header); break;
                case 3: secondText = SafeParcelReader.createString(parcel, header); break;
                case 4: thirdText = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // This throws if the field reads did not stop exactly at end, instead of returning an
        // object read from a misaligned parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FourFieldParcel(number, firstText, secondText, thirdText);
    }

    @Override
    public FourFieldParcel[] newArray(int size) {
        return new FourFieldParcel[size];
    }
}
