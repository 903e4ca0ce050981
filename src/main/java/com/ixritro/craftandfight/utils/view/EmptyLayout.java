/*
 * Empty-state view that inflates its own child layout into itself and is configured by chained
 * calls, for example setImage(img).setText(txt).setOnRetryListener(action).show().
 */
package com.ixritro.craftandfight.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Empty state with an image, a text and a retry button; show() and the setters return this layout. */
public class EmptyLayout extends ConstraintLayout {

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the image, text and retry button as children, which
        // the setters then find by id; all three constructors end here.
        inflate(context, R.layout.view_empty_layout, this);
    }

    public EmptyLayout show() {
        // Only ever makes the view visible; nothing in this class hides it again, so callers set
        // visibility themselves to hide it.
        setVisibility(View.VISIBLE);
        return this;
    }

    public EmptyLayout setImage(@DrawableRes int image) {
        ((ImageView) findViewById(R.id.image)).setImageResource(image);
        return this;
    }

    public EmptyLayout setText(@StringRes int text) {
        ((TextView) findViewById(R.id.text)).setText(text);
        return this;
    }

    /** The retry button runs action; a later call replaces it. */
    public EmptyLayout setOnRetryListener(final Function0<Unit> action) {
        // The listener only forwards the click to action, so action must be non-null by the time
        // the button is tapped.
        findViewById(R.id.button_empty_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                action.invoke();
            }
        });
        return this;
    }
}
