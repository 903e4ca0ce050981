/*
 * Display calls a user stats presenter makes: profile values, experience toward the next level,
 * and the own-user or other-user layout.
 */
package app.user.stats;

public interface UserStatsView {

    void setUserName(String userName);

    void setUserLevel(int level);

    void setUserFreeStatPoints(int statPoints);

    void setUserHp(String hp);

    void setUserPoints(int userPoints);

    void setUserExperience(long userExperience, long nextLevelExperience);

    void showOwnUser();

    void showOtherUser();
}
