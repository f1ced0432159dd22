package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class CheckedSavedState extends AbsSavedState
{
    public static final Parcelable.Creator<CheckedSavedState> CREATOR;
    public boolean checked;

    static {
        CREATOR = new SavedStateCreator(2);
    }

    public CheckedSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        this.checked = (parcel.readInt() == 1);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
