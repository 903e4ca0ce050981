/*
 * Holds one player's account and progress record as Gson-mapped fields, with nested UserBasicStats
 * and Vip objects for attribute scores and VIP progress. Id, server id, token, register date,
 * next-level experience, both stats objects and the premium flag are final, while level,
 * experience, name, stat points, last login and vip stay assignable; only experience, name and
 * stat points have setters. equals, hashCode and toString all cover the same fourteen fields and
 * delegate to the nested objects' own methods. The Companion, reachable as factory or CREATOR,
 * builds a zeroed default user.
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    
    public static final Companion factory = new Companion();
    /**
     * CREATOR is a second reference to the very same Companion instance, not a separate factory.
     */
    public static final Companion CREATOR = factory;

    /**
     * getTableName and Companion.getDatabaseName return their own copy of this literal instead of
     * reading the constant, so a rename has to touch all three places.
     */
    public static final String TABLE_NAME = "caf_player";
    
    /**
     * Read from and written to the JSON key "id"; getUserId and getId both return this value.
     */
    @SerializedName("id")
    public final long userId;

    public final long getUserId() {
        return userId;
    }

    public final long getId() {
        return userId;
    }

    /**
     * Returns googleToken, which has no getter of its own name.
     */
    public final String getToken() {
        return googleToken;
    }
    
    @SerializedName("serverId")
    public final long serverId;

    public final long getServerId() {
        return serverId;
    }
    
    @SerializedName("googleToken")
    public final String googleToken;
    
    @SerializedName("registerDate")
    public final long registerDate;
    
    /**
     * Filled from the constructor parameter named level; getUserLevel and getLevel are two names
     * for the same read.
     */
    @SerializedName("userLevel")
    public int userLevel;

    public final int getUserLevel() {
        return userLevel;
    }

    public final int getLevel() {
        return userLevel;
    }
    
    @SerializedName("experience")
    public long experience;

    public final long getExperience() {
        return experience;
    }

    public final void setExperience(long value) {
        experience = value;
    }
    
    @SerializedName("nextLevelExperience")
    public final long nextLevelExperience;

    public final long getNextLevelExperience() {
        return nextLevelExperience;
    }
    
    @SerializedName("userName")
    public String userName;

    public final String getUserName() {
        return userName;
    }

    public final String getName() {
        return userName;
    }

    public final void setUserName(String str) {
        userName = str;
    }
    
    @SerializedName("basicStats")
    public final UserBasicStats basicStats;

    public final UserBasicStats getBasicStats() {
        return basicStats;
    }
    
    /**
     * The Companion default leaves this null while basicStats and vip get default objects, so code
     * reading a default user must check it; equals, hashCode and toString already accept null
     * here.
     */
    @SerializedName("bonusBasicStatsFromItems")
    public final UserBasicStats bonusBasicStatsFromItems;

    public final UserBasicStats getBonusBasicStatsFromItems() {
        return bonusBasicStatsFromItems;
    }
    
    @SerializedName("statPoints")
    public int statPoints;

    public final int getStatPoints() {
        return statPoints;
    }

    public final void setStatPoints(int statPoints) {
        this.statPoints = statPoints;
    }
    
    @SerializedName("lastLogin")
    public long lastLogin;
    
    @SerializedName("vip")
    public Vip vip;

    public final Vip getVip() {
        return vip;
    }

    @SerializedName("premium")
    public final boolean premium;
    
    public final boolean getPremium() {
        return premium;
    }
    
    /**
     * Each parameter is stored unchanged, with no range or null checks, in the same order as the
     * field declarations.
     */
    public User(long userId, long serverId, String googleToken, long registerDate, int level, long experience, long nextLevelExperience, String name, UserBasicStats basicStats, UserBasicStats bonusBasicStatsFromItems, int statPoints, long lastLogin, Vip vip, boolean premium) {
        this.userId = userId;
        this.serverId = serverId;
        this.googleToken = googleToken;
        this.registerDate = registerDate;
        this.userLevel = level;
        this.experience = experience;
        this.nextLevelExperience = nextLevelExperience;
        this.userName = name;
        this.basicStats = basicStats;
        this.bonusBasicStatsFromItems = bonusBasicStatsFromItems;
        this.statPoints = statPoints;
        this.lastLogin = lastLogin;
        this.vip = vip;
        this.premium = premium;
    }
    
    /**
     * Several labels differ from the JSON keys (userLvl, name, lastLoginDate), so this text cannot
     * be fed back to Gson.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("User(");
        sb.append("id=");
        sb.append(this.userId);
        sb.append(", serverId=");
        sb.append(this.serverId);
        sb.append(", googleToken=");
        sb.append(this.googleToken);
        sb.append(", registerDate=");
        sb.append(this.registerDate);
        sb.append(", userLvl=");
        sb.append(this.userLevel);
        sb.append(", experience=");
        sb.append(this.experience);
        sb.append(", nextLevelExperience=");
        sb.append(this.nextLevelExperience);
        sb.append(", name=");
        sb.append(this.userName);
        sb.append(", basicStats=");
        sb.append(this.basicStats);
        sb.append(", bonusBasicStatsFromItems=");
        sb.append(this.bonusBasicStatsFromItems);
        sb.append(", statPoints=");
        sb.append(this.statPoints);
        sb.append(", lastLoginDate=");
        sb.append(this.lastLogin);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Each long is folded with (int)(x ^ x >>> 32), the same mix as Long.hashCode: for 5 the
        // high half is 0, giving 5, and for 0x100000002 it is 2 ^ 1 = 3; results are chained as
        // hash * 31 + next field, with null references counting as 0.
        int result = ((((((int) (userId ^ userId >>> 32) * 31 + (int) (serverId ^ serverId >>> 32)) * 31 + (googleToken != null ? googleToken.hashCode() : 0)) * 31 + (int) (registerDate ^ registerDate >>> 32)) * 31 + userLevel) * 31 + (int) (experience ^ experience >>> 32)) * 31;
        String name = userName;
        int stats = ((result + (int) (nextLevelExperience ^ nextLevelExperience >>> 32)) * 31 + (name != null ? name.hashCode() : 0)) * 31;

        UserBasicStats basicStats = this.basicStats;
        // Because level, experience, name, stat points and vip are mutable and feed this hash, a
        // User should not be changed while it is a key in a hash-based collection.
        int withStats = stats + (basicStats != null ? basicStats.hashCode() : 0);
        withStats = withStats * 31;

        UserBasicStats basicStatsItems = bonusBasicStatsFromItems;
        int hash = ((((withStats + (basicStatsItems != null ? basicStatsItems.hashCode() : 0)) * 31 + statPoints) * 31) + (int) (lastLogin ^ lastLogin >>> 32)) * 31;
        Vip vip = this.vip;

        // premium contributes 1 or 0 as the final term of the chain.
        int finalHash = (((hash + (vip != null ? vip.hashCode() : 0)) * 31) + (premium ? 1 : 0));

        return finalHash;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Same-reference check first, then the cheap id and token comparisons, then the rest; the
        // field set matches hashCode, so equal users always hash equally.
        if (this != obj) {
            if (obj instanceof User) {
                User user = (User) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first argument.
                if (userId == user.userId && serverId == user.serverId && Intrinsics.areEqual(googleToken, user.googleToken)) {
                    if ((registerDate == user.registerDate) 
                            && (userLevel == user.userLevel) 
                            && experience == user.experience
                            && nextLevelExperience == user.nextLevelExperience
                            && Intrinsics.areEqual(userName, user.userName) 
                            && Intrinsics.areEqual(basicStats, user.basicStats)
                            && Intrinsics.areEqual(bonusBasicStatsFromItems, user.bonusBasicStatsFromItems) 
                            && (statPoints == user.statPoints) 
                            && lastLogin == user.lastLogin 
                            && Intrinsics.areEqual(vip, user.vip) 
                            && premium == user.premium) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    public static final class Companion {
        public final User createDefault() {
            // Every call builds a new user with zero numbers, empty name and token, default stats
            // and VIP, and premium false.
            return new User(0L, 0L, "", 0L, 0, 0L, 0L, "", UserBasicStats.factory.createDefault(), null, 0, 0L, Vip.factory.createDefault(), false);
        }

        public final User create() {
            return createDefault();
        }
        
        public final String getDatabaseName() {
            getTableName();
            return "caf_player";
        }
    }

    /**
     * Static counterpart of Companion.getDatabaseName, returning the same literal.
     */
    public static final String getTableName() {
        return "caf_player";
    }
}
