// Stand-in for Material's SideSheetBehavior: l child width, m parent width, n inner margin.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int l;
    public int m;
    public int n;
}
