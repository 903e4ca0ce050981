package app.stats.ui.bonus;

/**
 * BonusPresenterImpl calls these once per attach, in the declared order.
 */
public interface BonusView {
    void showTitle();
    void showDescription();
    void showIcon();
    void showFooter();
}
