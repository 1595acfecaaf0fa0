/*
 * Saved view state that carries extra named Bundles alongside its parent state. writeToParcel
 * stores the map as a count, then a key array, then a typed Bundle array in matching order. The
 * parcel constructor reads the parent state and those three parts back in the same order and
 * rebuilds the map. CREATOR builds instances from a parcel, with or without a class loader.
 */
package app.savedstate;


import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public class ExtendableSavedState extends AbsSavedState {
    /**
     * Maps each key to its Bundle. Keys and bundles are paired by position when parceled.
     */
    public final SimpleArrayMap<String, Bundle> states;
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // This count must match the one writeToParcel wrote. Keys and bundles are read into arrays
        // of that size, so a count of 0 gives an empty map.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is pre-sized to the count. If a key appears twice, put keeps the later bundle.
        this.states = new SimpleArrayMap<>(readInt);
        for (int index = 0; index < readInt; index++) {
            this.states.put(strArr[index], bundleArr[index]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parent state is written first, so the parcel constructor's super call consumes it
        // before reading the count.
        super.writeToParcel(parcel, flags);
        SimpleArrayMap<String, Bundle> simpleArrayMap = this.states;
        int size = simpleArrayMap.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // keyAt and valueAt use the same index, which keeps each key aligned with its bundle in
        // the two arrays.
        for (int index = 0; index < size; index++) {
            strArr[index] = (String) simpleArrayMap.keyAt(index);
            bundleArr[index] = (Bundle) simpleArrayMap.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    /**
     * Wraps the parent's state and starts with no extra states.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }
}
