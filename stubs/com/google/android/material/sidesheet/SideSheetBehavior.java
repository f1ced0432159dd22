// Stand-in for Material's SideSheetBehavior: the child's width, the parent's width, the inner margin.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
}
