/*
 * View calls for the character stat screen: an active check plus three stat-list displays.
 */
package app.stats.ui.character;

import app.inventory.item.AdvancedStat;

import java.util.List;

public interface StatView {

    boolean isActive();

    void showStats(List<AdvancedStat> stats);

    void showEquipment(List<AdvancedStat> equipment);

    void showBonuses(List<AdvancedStat> bonusStats);
}
