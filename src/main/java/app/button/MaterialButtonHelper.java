package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.objectiveapps.communicate.R;

import ripple.RippleUtils;
import shape.MaterialShapeDrawable;
import shape.MaterialShapeState;
import shape.ShapeAppearance;
import shape.ShapeAppearanceDrawable;
import util.ThemeColors;

public final class MaterialButtonHelper
{
    public final MaterialButton button;
    public int cornerRadius;
    public ColorStateList rippleColor;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ShapeAppearance shapeAppearance;
    public boolean checkable;
    public boolean useSurfaceColor;
    public boolean updatingPadding;
    public boolean pressed;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public RippleDrawable rippleDrawable;
    public int strokeWidthUnused;
    public MaterialShapeDrawable maskShape;
    public boolean shouldUpdate;

    public MaterialButtonHelper(final MaterialButton button, final ShapeAppearance shapeAppearance) {
        this.useSurfaceColor = false;
        this.updatingPadding = false;
        this.pressed = false;
        this.shouldUpdate = true;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final ShapeAppearanceDrawable getShapeDrawable() {
        final LayerDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (ShapeAppearanceDrawable)rippleDrawable.getDrawable(2);
            }
            return (ShapeAppearanceDrawable)rippleDrawable.getDrawable(1);
        }
        else {
            return null;
        }
    }

    // Layer 0 holds the surface stroke shape, layer 1 the main shape.
    public final MaterialShapeDrawable getMaterialShape(final boolean surface) {
        final LayerDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(surface ? 0 : 1);
    }

    public final void setShapeAppearance(final ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (this.getMaterialShape(false) != null) {
            this.getMaterialShape(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (this.getMaterialShape(true) != null) {
            this.getMaterialShape(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (this.getShapeDrawable() != null) {
            this.getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(final int insetTop, final int insetBottom) {
        final int paddingStart = ViewCompat.getPaddingStart(this.button);
        final int paddingTop = this.button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        final int paddingBottom = this.button.getPaddingBottom();
        final int insetTop2 = this.insetTop;
        final int insetBottom2 = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.updatingPadding) {
            this.updateBackground();
        }
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + insetTop - insetTop2, paddingEnd, paddingBottom + insetBottom - insetBottom2);
    }

    public final void updateBackground() {
        final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        if (this.tintMode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, this.tintMode);
        }
        final ColorStateList strokeColor = this.strokeColor;
        materialShapeDrawable.drawableState.strokeWidth = (float)this.strokeWidth;
        materialShapeDrawable.invalidateSelf();
        final MaterialShapeState state = materialShapeDrawable.drawableState;
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        final MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable2.setTint(0);
        final int cornerRadius = this.strokeWidth;
        int surfaceColor;
        if (this.useSurfaceColor) {
            surfaceColor = ThemeColors.resolveColor(R.attr.colorSurface, this.button);
        }
        else {
            surfaceColor = 0;
        }
        materialShapeDrawable2.drawableState.strokeWidth = (float)cornerRadius;
        materialShapeDrawable2.invalidateSelf();
        final ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        final MaterialShapeState state2 = materialShapeDrawable2.drawableState;
        if (state2.strokeColor != surfaceStrokeColor) {
            state2.strokeColor = surfaceStrokeColor;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        final MaterialShapeDrawable maskShape = new MaterialShapeDrawable(this.shapeAppearance);
        this.maskShape = maskShape;
        DrawableCompat.setTint(maskShape, -1);
        final RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[] { materialShapeDrawable2, materialShapeDrawable }), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskShape);
        this.rippleDrawable = rippleDrawable;
        this.button.setInternalBackground(this.rippleDrawable);
        final MaterialShapeDrawable materialShape = this.getMaterialShape(false);
        if (materialShape != null) {
            materialShape.setStrokeWidth(this.strokeWidth);
            materialShape.setState(this.button.getDrawableState());
        }
    }

    public final void updateTintColors() {
        final MaterialShapeDrawable materialShape = this.getMaterialShape(false);
        final MaterialShapeDrawable materialShape2 = this.getMaterialShape(true);
        if (materialShape != null) {
            final ColorStateList strokeColor = this.strokeColor;
            materialShape.drawableState.strokeWidth = (float)this.strokeWidth;
            materialShape.invalidateSelf();
            final MaterialShapeState state = materialShape.drawableState;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                materialShape.onStateChange(materialShape.getState());
            }
            if (materialShape2 != null) {
                final float width = (float)this.strokeWidth;
                int colorSurface;
                if (this.useSurfaceColor) {
                    colorSurface = ThemeColors.resolveColor(R.attr.colorSurface, this.button);
                }
                else {
                    colorSurface = 0;
                }
                materialShape2.drawableState.strokeWidth = width;
                materialShape2.invalidateSelf();
                final ColorStateList surfaceStrokeColor = ColorStateList.valueOf(colorSurface);
                final MaterialShapeState state2 = materialShape2.drawableState;
                if (state2.strokeColor != surfaceStrokeColor) {
                    state2.strokeColor = surfaceStrokeColor;
                    materialShape2.onStateChange(materialShape2.getState());
                }
            }
        }
    }
}
