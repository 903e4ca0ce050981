/*
 * Display calls for one stat: total, icon, labelled base and bonus, or cleared.
 */
package app.stats.ui.bonus.detail;

public interface SkillStatView {
    void setValue(int value);

    void setImage(int image);

    void setBaseLabel(int label, int value);

    void setBonusLabel(int label, int value);

    void clear();
}
