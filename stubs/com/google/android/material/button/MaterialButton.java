// Stand-in for Material's MaterialButton: a checkable button whose background its helper sets.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public class MaterialButton extends Button {
    public boolean checked;

    public MaterialButton(Context context) {
        super(context);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public boolean isChecked() {
        return checked;
    }
}
