/*
 * Badge widget that inflates the badge_view layout into itself when built. Both setText overloads
 * make the badge text layout visible and put the given string resource or string into its text
 * view.
 */
package com.ixritro.craftandfight.baseactivities.userdraweractivity.view;

import app.core.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

public final class CustomBadgeView extends ConstraintLayout {

    public CustomBadgeView(Context context) {
        super(context);
        initView(context);
    }

    public CustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors call this, so the badge_text_layout and text children exist before
     * setText looks them up.
     */
    private void initView(Context context) {
        inflate(context, R.layout.badge_view, this);
    }

    /**
     * Showing the text layout is part of setting text, so a badge with no text set keeps that
     * layout in its inflated visibility. Views are looked up on each call, not held in fields.
     */
    public final void setText(@StringRes int resID) {
        ConstraintLayout badgeTextLayout = (ConstraintLayout) findViewById(ViewIds.badge_text_layout);
        badgeTextLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(ViewIds.text)).setText(resID);
    }

    public final void setText(String text) {
        ConstraintLayout badgeTextLayout = (ConstraintLayout) findViewById(ViewIds.badge_text_layout);
        badgeTextLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewById(ViewIds.text);
        textView.setText(text);
    }
}
