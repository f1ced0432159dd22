/*
 * Robolectric tests, pinned to SDK 35, for the helper that builds a MaterialButton background, and
 * for related shape, saved-state, accessibility and side-sheet classes. helper() applies the
 * button shape style, sets the stroke, corner, surface-colour and inset fields, and only then
 * calls updateBackground(). That call turns the fields into a ripple wrapping an inset layer of
 * shapes. Later tests change fields and call updateBackground, updateTintColors,
 * setShapeAppearance or updatePadding, checking that each change reaches the drawables already
 * installed on the button.
 */
package app.button;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.util.Holder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.objectiveapps.communicate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shape.AbsoluteCornerSize;
import shape.EdgeTreatment;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearance;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MaterialButtonHelperTest {
    /**
     * JUnit creates a new test instance for every test, so each test gets its own activity and
     * theme.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MaterialButtonHelper helper() {
        // The style is applied with force true before the button is built, so the button is
        // created against a theme that already holds it.
        activity.getTheme().applyStyle(R.style.ShapeAppearance_Button, true);
        MaterialButtonHelper h = new MaterialButtonHelper(new MaterialButton(activity), new ShapeAppearance());
        h.strokeWidth = 3;
        h.cornerRadius = 9;
        h.strokeColor = ColorStateList.valueOf(Color.RED);
        h.useSurfaceColor = true;
        h.insetTop = 4;
        // Called after every field is set, so the drawables it creates are built from the final
        // values.
        h.updateBackground();
        return h;
    }

    @Test
    public void backgroundIsRippleOverInsetShapes() {
        MaterialButtonHelper h = helper();
        RippleDrawable ripple = (RippleDrawable) h.button.getBackground();
        assertSame(h.rippleDrawable, ripple);
        Rect inset = new Rect();
        ((InsetDrawable) ripple.getDrawable(0)).getPadding(inset);
        assertEquals(4, inset.top);
        // The mask shape and getShapeDrawable() are the same object, so one drawable serves as the
        // ripple mask.
        assertSame(h.maskShape, h.getShapeDrawable());
        MaterialShapeDrawable main = h.getMaterialShape(false), surface = h.getMaterialShape(true);
        assertEquals(3f, main.drawableState.strokeWidth, 0f);
        // Both shapes take strokeWidth 3. Only the main shape uses strokeColor; with
        // useSurfaceColor set, the surface shape carries a separate fixed colour.
        assertEquals(3f, surface.drawableState.strokeWidth, 0f);
        assertEquals(Color.RED, main.drawableState.strokeColor.getDefaultColor());
        assertEquals(0xFF102030, surface.drawableState.strokeColor.getDefaultColor());
    }

    @Test
    public void checkedButtonShapeDrawsCheckedColour() {
        MaterialButtonHelper h = helper();
        // ColorStateList uses the first state set that matches, so the checked set comes first and
        // the empty set is the fallback for every other state.
        h.backgroundTint = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{Color.GREEN, Color.GRAY});
        h.updateBackground();
        h.button.getBackground().setState(new int[]{android.R.attr.state_checked}); // ripple -> inset -> layer -> shape
        // The state set on the outer ripple must travel down to the shape. The canvas keeps only
        // the paint colour of the first path drawn, the fill, so a later stroke path cannot
        // overwrite it.
        int[] fill = new int[1];
        h.getMaterialShape(false).draw(new Canvas() {
            @Override public void drawPath(Path path, Paint paint) { if (fill[0] == 0) fill[0] = paint.getColor(); }
        });
        assertEquals(Color.GREEN, fill[0]);
    }

    @Test
    public void restylesRecoloursAndPads() {
        MaterialButtonHelper h = helper();
        ShapeAppearance shape = new ShapeAppearance();
        // A new appearance must reach all three drawables: main, surface and mask.
        h.setShapeAppearance(shape);
        assertSame(shape, h.getMaterialShape(false).drawableState.shapeAppearance);
        assertSame(shape, h.getMaterialShape(true).drawableState.shapeAppearance);
        assertSame(shape, ((MaterialShapeDrawable) h.getShapeDrawable()).drawableState.shapeAppearance);

        h.strokeColor = ColorStateList.valueOf(Color.BLUE);
        h.useSurfaceColor = false;
        // With useSurfaceColor off, the surface shape's stroke colour drops to 0, while the main
        // shape takes the new blue and keeps width 3.
        h.updateTintColors();
        assertEquals(Color.BLUE, h.getMaterialShape(false).drawableState.strokeColor.getDefaultColor());
        assertEquals(0, h.getMaterialShape(true).drawableState.strokeColor.getDefaultColor());
        assertEquals(3f, h.getMaterialShape(false).drawableState.strokeWidth, 0f);

        int top = h.button.getPaddingTop(), bottom = h.button.getPaddingBottom();
        // Padding moves by the difference between the new and old insets: top by 10 - 4 = 6
        // (insetTop was 4 from helper()), bottom by 2 - 0 = 2.
        h.updatePadding(10, 2);
        assertEquals(top + 6, h.button.getPaddingTop());
        assertEquals(bottom + 2, h.button.getPaddingBottom());
        // The same ripple object stays installed, so a padding change does not replace the
        // background.
        assertSame(h.rippleDrawable, h.button.getBackground());
    }

    @Test
    public void readsShapeFromStyleAndDefaults() {
        // On a 40 by 20 rect the style gives 6 on two corners and 10 on the bottom-left. The
        // corners differ, so the shape is not a rounded rect.
        RectF r = new RectF(0, 0, 40, 20);
        ShapeAppearance s = new ShapeAppearance(ShapeAppearance.createBuilderFromAttributes(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.Button").build(), 0, 0));
        assertEquals(6f, s.cornerTopLeft.getCornerSize(r), 0f);
        assertEquals(6f, s.cornerBottomRight.getCornerSize(r), 0f);
        assertEquals(10f, s.cornerBottomLeft.getCornerSize(r), 0f);
        assertTrue(s.edgeTop instanceof EdgeTreatment);
        assertFalse(s.edgeLeft instanceof EdgeTreatment);
        assertFalse(s.isRoundedRect(r));

        // With style ids 0 and a default AbsoluteCornerSize of 2, every corner is 2, which counts
        // as a rounded rect, as does a default ShapeAppearance.
        ShapeAppearance d = new ShapeAppearance(ShapeAppearance.createBuilder(RuntimeEnvironment.getApplication(), 0, 0, new AbsoluteCornerSize(2)));
        assertEquals(2f, d.cornerTopRight.getCornerSize(r), 0f);
        assertTrue(d.isRoundedRect(r));
        assertTrue(new ShapeAppearance().isRoundedRect(r));

        // The constructor order is top-left, bottom-left, top-right, bottom-right; the asserts
        // check that no pair is swapped.
        CornerTreatmentSet set = new CornerTreatmentSet(s.cornerTopLeft, s.cornerBottomLeft, s.cornerTopRight, s.cornerBottomRight);
        assertSame(s.cornerTopLeft, set.topLeftCorner);
        assertSame(s.cornerBottomLeft, set.bottomLeftCorner);
        assertSame(s.cornerTopRight, set.topRightCorner);
        assertSame(s.cornerBottomRight, set.bottomRightCorner);
    }

    @Test
    public void savedStateToggleGroupAndSideSheet() {
        // The parcel holds a null super state, then 1. Reading it, writing it out and reading
        // again must keep checked true.
        Parcel in = Parcel.obtain();
        in.writeParcelable(null, 0);
        in.writeInt(1);
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        CheckedSavedState.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        out.setDataPosition(0);
        assertTrue(CheckedSavedState.CREATOR.createFromParcel(out).checked);

        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(activity);
        // A TextView and a GONE button sit between the two visible buttons. Column indexes count
        // only the visible buttons, so last gets 1 rather than 3, and only the checked one reports
        // selected.
        MaterialButton first = new MaterialButton(activity), gone = new MaterialButton(activity), last = new MaterialButton(activity);
        gone.setVisibility(View.GONE);
        last.checked = true;
        group.addView(first);
        group.addView(new TextView(activity));
        group.addView(gone);
        group.addView(last);
        ToggleGroupAccessibilityDelegate delegate = new ToggleGroupAccessibilityDelegate(group);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        delegate.onInitializeAccessibilityNodeInfo(last, info);
        assertEquals(1, info.getCollectionItemInfo().getColumnIndex());
        assertTrue(info.getCollectionItemInfo().isSelected());
        delegate.onInitializeAccessibilityNodeInfo(first, info);
        assertEquals(0, info.getCollectionItemInfo().getColumnIndex());
        assertFalse(info.getCollectionItemInfo().isSelected());

        // A 100-wide sheet in a 400-wide parent with margin 20: hidden offset is the parent width,
        // 400, and expanded is 400 - 100 - 20 = 280. A 500-wide child would give -120, which is
        // clamped to 0.
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.childWidth = 100;
        behavior.parentWidth = 400;
        behavior.innerMargin = 20;
        Holder holder = new Holder(behavior);
        assertEquals(400, holder.hiddenOffset());
        assertEquals(280, holder.expandedOffset());
        behavior.childWidth = 500;
        assertEquals(0, holder.expandedOffset());
    }
}
