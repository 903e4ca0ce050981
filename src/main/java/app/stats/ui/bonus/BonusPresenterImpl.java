/*
 * Presenter that, on attach, stores the view and asks it to show strength, dexterity, intelligence
 * and exploration in that order; detach drops the view again. It reads no data, so injection needs
 * only the empty constructor.
 */
package app.stats.ui.bonus;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class BonusPresenterImpl implements BonusPresenter {
    public BonusView view;

    @Inject
    public BonusPresenterImpl() {
    }

    @Override
    public void attach(BonusView view) {
        // A null view throws before the field is set, so any earlier view stays stored.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        this.view = view;
        BonusView bonusView = this.view;
        if (bonusView != null) {
            bonusView.showStrength();
            bonusView.showDexterity();
            bonusView.showIntelligence();
            bonusView.showExploration();
        }
    }

    @Override
    public void detach() {
        this.view = null;
    }
}
