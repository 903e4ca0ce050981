/*
 * A compound view that inflates its own children and serves as the SkillStatView for a
 * SkillStatPresenter. setStatData creates the presenter once, attaches this view with a stat type,
 * and wires the add button to spend a point on that type. The presenter then pushes the value,
 * icon, base and bonus labels, and clear back through the overridden methods.
 */
package app.stats.ui.bonus.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppComponentImpl;
import app.stats.type.StatType;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;

/**
 * One stat of the character screen: its icon, total, base and bonus, and a button that spends a
 * stat point on it.
 */
public final class SkillStatLayout extends LinearLayout implements SkillStatView {

    public SkillStatPresenter presenter;

    public SkillStatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated children directly under this layout, so the later
        // findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.view_skill_stat, this, true);
    }

    /**
     * Shows the given stat and lets the add button spend points on it.
     */
    public void setStatData(final StatType statType) {
        // Built once and kept, so later calls reuse it and only attach it again with the new type.
        if (presenter == null) {
            presenter = new SkillStatPresenterImpl(((AppComponentImpl) App.appComponent).pageLoaderProviderTwo.get());
        }
        presenter.attach(this, statType);
        // Replaces any earlier listener, so a click always spends on the type from the latest
        // call.
        findViewById(R.id.button_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.spendStatPoint(statType);
            }
        });
    }

    @Override
    public void setValue(int value) {
        ((TextView) findViewById(R.id.stat_value)).setText(String.valueOf(value));
    }

    @Override
    public void setImage(int image) {
        ((ImageView) findViewById(R.id.image)).setImageResource(image);
    }

    @Override
    public void setBaseLabel(int label, int value) {
        ((TextView) findViewById(R.id.base_label)).setText(getContext().getString(label, value));
    }

    @Override
    public void setBonusLabel(int label, int value) {
        ((TextView) findViewById(R.id.bonus_label)).setText(getContext().getString(label, value));
    }

    /**
     * No stat points are left: the add button goes away.
     */
    @Override
    public void clear() {
        // Nothing shown here makes the button visible again.
        findViewById(R.id.button_add).setVisibility(View.GONE);
    }
}
