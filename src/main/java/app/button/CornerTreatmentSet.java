package app.button;

import shape.AbsoluteCornerSize;
import shape.CornerSize;

public final class CornerTreatmentSet
{
    public static final AbsoluteCornerSize ZERO_CORNER;
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;

    static {
        ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    }

    public CornerTreatmentSet(final CornerSize topLeftCorner, final CornerSize bottomLeftCorner, final CornerSize topRightCorner, final CornerSize bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }
}
