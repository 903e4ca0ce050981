/*
 * Presents a single stat from the user data source: it reads the stat's base value and its item
 * bonus, then pushes their sum, an icon and two labels to the view. attach stores the view and
 * renders the chosen stat right away. spendStatPoint raises that stat through UserDataManager
 * while stat points remain and re-renders it, or clears the view when none are left. detach drops
 * the view and disposes the injected data source.
 */
package app.stats.ui.bonus.detail;

import app.data.UserDataManager;
import app.model.user.User;
import app.model.user.UserBasicStats;
import app.stats.type.StatType;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

/**
 * Shows one stat at a time. Both spendStatPoint and attach re-render only the stat type passed in.
 */
public final class SkillStatPresenterImpl implements SkillStatPresenter {

    /**
     * Null until attach and again after detach; every render step checks it, so calls made with no
     * view still read or change data but draw nothing.
     */
    public SkillStatView view;

    /**
     * Source of the user record and of the per-stat increase operations; detach calls dispose on
     * it.
     */
    public final UserDataManager userBox;

    // Shows base value plus the bonus granted by items for the given stat
    public final void updateView(StatType statType) {
        SkillStatView statView;
        // attach and spendStatPoint reject a null type first, but a direct call with null makes
        // this enum switch throw NullPointerException.
        switch (statType) {
            case STR: {
                User user = this.userBox.getUser();
                int base = user.getBasicStats().getStrength();
                // Without an item bonus record the bonus counts as zero; for example base strength
                // 7 with items giving 3 shows 10, labelled base 7 and bonus 3.
                UserBasicStats stats = user.getBonusBasicStatsFromItems();
                int bonus;
                if (stats != null) {
                    bonus = stats.getStrength();
                } else {
                    bonus = 0;
                }

                statView = this.view;
                if (statView != null) {
                    // The headline value is the sum, while base and bonus go separately into their
                    // own formatted string resources.
                    statView.setValue(base + bonus);
                    statView.setImage(R.drawable.ic_stat_strenght);
                    statView.setBaseLabel(R.string.character_base_str, base);
                    statView.setBonusLabel(R.string.character_bonus_str, bonus);
                    return;
                }

                return;
            }
            // Same steps as the strength case, using the dexterity getters, icon and strings.
            case DEX: {
                User user = this.userBox.getUser();
                int base = user.getBasicStats().getDexterity();
                UserBasicStats stats = user.getBonusBasicStatsFromItems();
                int bonus;
                if (stats != null) {
                    bonus = stats.getDexterity();
                } else {
                    bonus = 0;
                }

                statView = this.view;
                if (statView != null) {
                    statView.setValue(base + bonus);
                    statView.setImage(R.drawable.ic_stat_dexterity);
                    statView.setBaseLabel(R.string.character_base_dex, base);
                    statView.setBonusLabel(R.string.character_bonus_dex, bonus);
                    return;
                }

                return;
            }
            // Same steps again, using the intelligence getters, icon and strings.
            case INT: {
                User user = this.userBox.getUser();
                int base = user.getBasicStats().getIntelligence();
                UserBasicStats stats = user.getBonusBasicStatsFromItems();
                int bonus;
                if (stats != null) {
                    bonus = stats.getIntelligence();
                } else {
                    bonus = 0;
                }

                statView = this.view;
                if (statView != null) {
                    statView.setValue(base + bonus);
                    statView.setImage(R.drawable.ic_stat_intelligence);
                    statView.setBaseLabel(R.string.character_base_int, base);
                    statView.setBonusLabel(R.string.character_bonus_int, bonus);
                    return;
                }

                return;
            }
            // Same steps again, using the exploration getters, icon and strings.
            case EX: {
                User user = this.userBox.getUser();
                int base = user.getBasicStats().getExploration();
                UserBasicStats stats = user.getBonusBasicStatsFromItems();
                int bonus;
                if (stats != null) {
                    bonus = stats.getExploration();
                } else {
                    bonus = 0;
                }

                statView = this.view;
                if (statView != null) {
                    statView.setValue(base + bonus);
                    statView.setImage(R.drawable.ic_stat_exploration);
                    statView.setBaseLabel(R.string.character_base_ex, base);
                    statView.setBonusLabel(R.string.character_bonus_ex, bonus);
                    return;
                }

                return;
            }
        }
    }

    // Spends a stat point on the given stat if any are left
    @Override
    public void spendStatPoint(StatType statType) {
        if (statType == null) {
            Intrinsics.checkParameterIsNotNull(statType, "statType");
            throw null;
        }
        // Points are checked before the switch, so a stat is raised only while at least one point
        // remains; with 0 points nothing changes and the view is cleared instead.
        if (this.userBox.getUser().getStatPoints() > 0) {
            switch (statType) {
                case STR: {
                    this.userBox.increaseStrength();
                    break;
                }
                case DEX: {
                    this.userBox.increaseDexterity();
                    break;
                }
                case INT: {
                    this.userBox.increaseIntelligence();
                    break;
                }
                case EX: {
                    this.userBox.increaseExploration();
                    break;
                }
            }

            // Only the spent stat is refreshed, and updateView reads the user again so the raised
            // value shows.
            this.updateView(statType);
        } else {
            // With no points left the view is cleared rather than re-rendered; if no view is
            // attached nothing happens.
            SkillStatView statView = this.view;
            if (statView != null) {
                statView.clear();
            }
        }
    }

    @Override
    public void attach(SkillStatView view, StatType statType) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        if (statType == null) {
            Intrinsics.checkParameterIsNotNull(statType, "statType");
            throw null;
        }
        // The view must be stored before updateView runs, because updateView writes only to
        // this.view.
        this.view = view;
        this.updateView(statType);
    }

    @Override
    public void detach() {
        this.view = null;
        // Besides dropping the view, detach calls dispose on the UserDataManager this presenter
        // was given.
        this.userBox.dispose();
    }

    /**
     * Injected constructor; a null UserDataManager throws before the field is assigned.
     */
    @Inject
    public SkillStatPresenterImpl(UserDataManager userBox) {
        super();
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }
        this.userBox = userBox;
    }
}
