// Stand-in for Material's MaterialButtonToggleGroup: whether a child is visible.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public boolean isChildVisible(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
