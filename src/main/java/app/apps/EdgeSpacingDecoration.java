package app.apps;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item gets side and bottom spacing. Only the first gets top spacing too.
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spacing = this.spacing;
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        // With spacing 16, the first item sits 16 from the top and neighbours are 16 apart, not
        // 32.
        if (recyclerView.getChildLayoutPosition(view) == 0) {
            rect.top = spacing;
        } else {
            rect.top = 0;
        }
    }
}
