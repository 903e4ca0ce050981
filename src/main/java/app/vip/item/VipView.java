package app.vip.item;

/**
 * Gets the user's VIP level twice, as currentLevel and as level, plus inventory limits.
 */
public interface VipView {
    void setCurrentLevel(int currentLevel);

    void setInventoryLimits(long lowerLimit, long upperLimit);

    void setLevel(int level);
}
