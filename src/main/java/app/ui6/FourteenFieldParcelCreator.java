/*
 * Rebuilds a FourteenFieldParcel whose fields are all strings. Each field header's id picks a slot
 * in one array, and the slots are passed to the constructor in id order, so any field missing from
 * the parcel arrives as null.
 */
package app.ui6;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a FourteenFieldParcel back from the safe-parcel layout its writeToParcel writes (string
 * field ids 1 to 14); unknown ids are skipped.
 */
public final class FourteenFieldParcelCreator implements Parcelable.Creator<FourteenFieldParcel> {
    @Override
    public FourteenFieldParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Slot id - 1 holds field id. For example, id 1 lands in values[0] and id 14 lands in
        // values[13], the constructor's last argument.
        String[] values = new String[14];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // The range check keeps an id such as 0 or 15 from indexing outside the array; those
            // fall to the skip branch instead.
            if (id >= 1 && id <= 14) {
                values[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws unless the reads ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FourteenFieldParcel(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], values[9], values[10], values[11], values[12], values[13]);
    }

    @Override
    public FourteenFieldParcel[] newArray(int size) {
        return new FourteenFieldParcel[size];
    }
}
