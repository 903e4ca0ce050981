/*
 * The animator must produce Float values: each frame's value is cast and unboxed, so a non-Float
 * value throws ClassCastException and a null throws NullPointerException.
 */
package app.ui.expand;

import android.animation.ValueAnimator;

import com.ixritro.expandablelayout.ExpandableLayout;

/**
 * An {@link ValueAnimator.AnimatorUpdateListener} that updates an {@link ExpandableLayout} via
 * {@link ExpandableLayout#setExpansion}.
 */
public class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandableLayout expandableLayout;

    public ExpandUpdateListener(ExpandableLayout expandableLayout) {
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        float expansion = (float) va.getAnimatedValue();
        expandableLayout.setExpansion(expansion);
    }
}
