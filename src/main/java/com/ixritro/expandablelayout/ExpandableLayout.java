/*
 * Clips a FrameLayout's measured height by an expansion fraction and animates that fraction
 * between 0 and 1. expand and collapse go through setExpanded, which either jumps with
 * setExpansion or runs a ValueAnimator whose ExpansionListener settles the final state. expansion
 * and state are shared by the measure pass, the animator callbacks and the listener. Every change
 * to expansion requests a new layout, so onMeasure applies it.
 */
package com.ixritro.expandablelayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.expand.ExpandUpdateListener;

import com.ixritro.craftandfight.R;

/**
 * A FrameLayout that shows a fraction of its height, from 0 (collapsed) to 1 (expanded), and
 * animates between the two.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * isExpanded treats EXPANDING as expanded and COLLAPSING as collapsed, so a layout in motion
     * counts by the direction it is heading.
     */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        /** state is one of {@link State}. */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Animation length in milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final int DURATION = 300;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    private float expansion;
    private int state;

    private ValueAnimator animator;

    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes, expansion and state keep their defaults of 0, which is COLLAPSED.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            expansion = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false) ? 1 : 0;
            a.recycle();

            state = expansion == 0 ? State.COLLAPSED : State.EXPANDED;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // GONE only when both the fraction and the full height are 0; a collapsed layout with
        // content stays VISIBLE here at a reported height of 0.
        setVisibility(expansion == 0 && height == 0 ? GONE : VISIBLE);

        // The children are measured at full size and only the reported height is scaled. For
        // example, a full height of 200 at expansion 0.25 reports round(50.0) = 50.
        setMeasuredDimension(width, Math.round(height * expansion));
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        // Because isExpanded counts EXPANDING, expand() during an expansion is ignored. collapse()
        // at, say, 0.4 starts a new animation from 0.4 down to 0.
        if (expand == isExpanded()) {
            return;
        }

        int targetExpansion = expand ? 1 : 0;
        if (animate) {
            animateSize(targetExpansion);
        } else {
            setExpansion(targetExpansion);
        }
    }

    /**
     * Public, so it can also be driven directly. Equal values are ignored, so the listener only
     * hears about real changes.
     */
    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }

        // Infer state from previous value
        float delta = expansion - this.expansion;
        // End values win over direction: any step landing on 0 or 1 becomes COLLAPSED or EXPANDED.
        // Otherwise the sign of delta picks the direction; for example, 0.3 to 0.5 gives +0.2 and
        // EXPANDING.
        if (expansion == 0) {
            state = State.COLLAPSED;
        } else if (expansion == 1) {
            state = State.EXPANDED;
        } else if (delta < 0) {
            state = State.COLLAPSING;
        } else if (delta > 0) {
            state = State.EXPANDING;
        }

        // Setting GONE when COLLAPSED takes a fully closed layout out of layout and drawing.
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        this.expansion = expansion;
        // The new height is applied in the next onMeasure, not here.
        requestLayout();

        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateSize(int targetExpansion) {
        // Cancelling marks the old ExpansionListener as canceled, so its end callback does not
        // snap to the old target over the new animation.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // Starts from the current fraction, so a reversed animation continues from where the old
        // one stopped instead of jumping.
        animator = ValueAnimator.ofFloat(expansion, targetExpansion);
        animator.setInterpolator(INTERPOLATOR);
        animator.setDuration(DURATION);

        animator.addUpdateListener(new ExpandUpdateListener(this));

        animator.addListener(new ExpansionListener(targetExpansion));

        animator.start();
    }

    private class ExpansionListener implements Animator.AnimatorListener {
        private final int targetExpansion;
        /**
         * Set on cancel. ValueAnimator still calls onAnimationEnd after a cancel, and this flag
         * makes that call do nothing.
         */
        private boolean canceled;

        ExpansionListener(int targetExpansion) {
            this.targetExpansion = targetExpansion;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            state = targetExpansion == 0 ? State.COLLAPSING : State.EXPANDING;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!canceled) {
                // State is set before setExpansion because setExpansion returns without touching
                // state when expansion already equals the target, which would leave COLLAPSING or
                // EXPANDING behind.
                state = targetExpansion == 0 ? State.COLLAPSED : State.EXPANDED;
                setExpansion(targetExpansion);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
