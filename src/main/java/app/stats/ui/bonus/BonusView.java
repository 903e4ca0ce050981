/*
 * Callbacks a view implements to display each of the four stat sections.
 */
package app.stats.ui.bonus;

public interface BonusView {
    void showStrength();
    void showDexterity();
    void showIntelligence();
    void showExploration();
}
