package app.savedstate;

import R3.j_2;

import X1.b_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import w.b0_2;

public class ExtendableSavedState extends b_2 {
    public final b0_2 states;
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new j_2(2);

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count read here sizes both arrays. writeToParcel writes the count, then the keys,
        // then the bundles, and this read order must match it.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new b0_2(readInt);
        for (int index = 0; index < readInt; index++) {
            // Keys and bundles pair by position, so element i of each array forms one entry.
            this.states.put(strArr[index], bundleArr[index]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass data goes first, because the Parcel constructor reads it through super
        // before reading the count.
        super.writeToParcel(parcel, flags);
        b0_2 simpleArrayMap = this.states;
        int size = simpleArrayMap.i;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Entries are split into two parallel arrays by index, so the constructor can pair them
        // back by position.
        for (int index = 0; index < size; index++) {
            strArr[index] = (String) simpleArrayMap.g(index);
            bundleArr[index] = (Bundle) simpleArrayMap.l(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        // Without a parcel, the state starts with an empty map.
        this.states = new b0_2();
    }
}
