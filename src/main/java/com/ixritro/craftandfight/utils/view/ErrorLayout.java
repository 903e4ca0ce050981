/*
 * Error-state view built on four real operations: show, title, message and onRetry. Every other
 * public method is an alias that delegates to one of them, so a change in behaviour belongs in
 * those four. The child views come from view_error_layout, inflated in the constructor, and are
 * looked up by id on each call.
 */
package com.ixritro.craftandfight.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Error state with a title, a message and a retry button. show() makes it visible; it and the
 * setters return this layout, so a screen configures it in one chain.
 */
public class ErrorLayout extends ConstraintLayout {

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the title, message and retry button as children; all three constructors funnel
        // here.
        inflate(context, R.layout.view_error_layout, this);
    }

    public ErrorLayout show() {
        setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * display, errorBuilder and showAsError all make the view visible exactly as show does.
     */
    public ErrorLayout display() {
        return show();
    }

    public ErrorLayout errorBuilder() {
        return show();
    }

    public ErrorLayout showAsError() {
        return show();
    }

    /**
     * Unlike the aliases above, builder() leaves visibility unchanged and only returns this layout
     * to start a chain.
     */
    public ErrorLayout builder() {
        return this;
    }

    /**
     * Looks up the title view on each call and sets it from a string resource id; setTitle and
     * withTitle do the same by delegating here.
     */
    public ErrorLayout title(@StringRes int title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        return this;
    }

    public ErrorLayout setTitle(@StringRes int title) {
        return title(title);
    }

    public ErrorLayout withTitle(@StringRes int title) {
        return title(title);
    }

    /**
     * Same as title but for the message view; setMessage and withMessage delegate here.
     */
    public ErrorLayout message(@StringRes int message) {
        ((TextView) findViewById(R.id.message)).setText(message);
        return this;
    }

    public ErrorLayout setMessage(@StringRes int message) {
        return message(message);
    }

    public ErrorLayout withMessage(@StringRes int message) {
        return message(message);
    }

    /** The retry button runs action; a later call replaces it. */
    public ErrorLayout onRetry(final Function0<Unit> action) {
        // The click only forwards to action. setRetryAction, setOnRetryListener and
        // withRetryAction all go through here, so the last call of any of them wins.
        findViewById(R.id.button_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                action.invoke();
            }
        });
        return this;
    }

    public ErrorLayout setRetryAction(Function0<Unit> action) {
        return onRetry(action);
    }

    public ErrorLayout setOnRetryListener(Function0<Unit> action) {
        return onRetry(action);
    }

    public ErrorLayout withRetryAction(Function0<Unit> action) {
        return onRetry(action);
    }
}
