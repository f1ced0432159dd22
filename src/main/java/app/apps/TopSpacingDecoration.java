package app.apps;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing above every item except the first.
 */
public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The first item's offsets, and all other edges, are left as passed in.
        if (recyclerView.getChildLayoutPosition(view) != 0) {
            rect.top = this.spacing;
        }
    }
}
