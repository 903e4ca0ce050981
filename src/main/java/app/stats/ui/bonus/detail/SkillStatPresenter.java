package app.stats.ui.bonus.detail;

import app.stats.type.StatType;

/**
 * spendStatPoint spends a stat point, and attach renders the given stat immediately.
 */
public interface SkillStatPresenter {
    void spendStatPoint(StatType statType);
    void attach(SkillStatView view, StatType statType);
    void detach();
}
