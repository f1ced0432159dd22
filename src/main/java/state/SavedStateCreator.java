/*
 * Parcelable creator for CheckedSavedState: both createFromParcel forms read through the same
 * constructor, the one-argument form with a null class loader, and newArray returns an array of
 * nulls for the framework to fill.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.CheckedSavedState;

// Creator of the button saved states; kind 2 is CheckedSavedState.
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<CheckedSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new CheckedSavedState(parcel, classLoader);
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel parcel) {
        return new CheckedSavedState(parcel, null);
    }

    @Override
    public CheckedSavedState[] newArray(int size) {
        return new CheckedSavedState[size];
    }
}
