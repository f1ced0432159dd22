package app.button;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupAccessibilityDelegate(final MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        int n = -1;
        if (view instanceof MaterialButton) {
            // Position of the button among the counted buttons before it.
            int counted = 0;
            for (int i = 0; i < toggleGroup.getChildCount(); i++) {
                if (toggleGroup.getChildAt(i) == view) {
                    n = counted;
                    break;
                }
                if (toggleGroup.getChildAt(i) instanceof MaterialButton && toggleGroup.isChildVisible(i)) {
                    counted++;
                }
            }
        }
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, n, 1, false, ((MaterialButton)view).isChecked()));
    }
}
