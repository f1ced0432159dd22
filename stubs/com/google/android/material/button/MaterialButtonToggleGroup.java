// Stand-in for Material's MaterialButtonToggleGroup: C its default style, d(index) child visible.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static int C;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public boolean d(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
