package kotlin.jvm.internal;

import android.util.Log;

import corner.CornerTreatment;
import shape.EdgeTreatment;
import shape.FullCornerTreatment;

public final class j_2 {
    public static void R(Throwable error) {
        Log.e("Error", String.valueOf(error), error);
    }

    public static FullCornerTreatment p() {
        return new FullCornerTreatment();
    }

    // Corner family 1 cuts the corner; 0 (and any other) rounds it.
    public static CornerTreatment n(int family) {
        return family == 1 ? new CornerTreatment() : new EdgeTreatment();
    }
}
