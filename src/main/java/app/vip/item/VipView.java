package app.vip.item;

/**
 * Gets the user's VIP level twice, as currentLevel and as level, plus the experience bar.
 */
public interface VipView {
    void setCurrentLevel(int currentLevel);

    void setExperience(long experience, long nextLevelExperience);

    void setLevel(int level);
}
