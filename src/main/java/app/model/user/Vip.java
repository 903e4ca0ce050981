/*
 * Holds a VIP level with its current experience and the experience needed for the next level, as
 * public assignable fields read through getters only. getLowerLimit and getUpperLimit return the
 * experience and next-level values under range names, and getPoints narrows experience to an int.
 * equals and hashCode cover all four fields including vipId, which maps to the JSON key "id".
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

public final class Vip {
   
    public static final Companion factory = new Companion();
    
    @SerializedName("id")
    public long vipId;
    
    @SerializedName("level")
    public int level;

    public final int getLevel() {
        return level;
    }
    
    @SerializedName("experience")
    public long experience;

    public final long getExperience() {
        return experience;
    }
    
    @SerializedName("nextLevelExperience")
    public long nextLevelExperience;

    public final long getNextLevelExperience() {
        return nextLevelExperience;
    }

    /** VIP points gathered so far. */
    public final int getPoints() {
        // The cast keeps only the low 32 bits: experience up to 2147483647 comes back unchanged,
        // while 2147483648 becomes -2147483648.
        return (int) experience;
    }

    public final long getLowerLimit() {
        return experience;
    }

    public final long getUpperLimit() {
        return nextLevelExperience;
    }

    /**
     * next is stored as nextLevelExperience.
     */
    public Vip(long id, int level, long experience, long next) {
        this.vipId = id;

        this.level = level;
        this.experience = experience;
        this.nextLevelExperience = next;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Vip(");
        sb.append("id=");
        sb.append(this.vipId);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", experience=");
        sb.append(this.experience);
        sb.append(", nextLevelExperience=");
        sb.append(this.nextLevelExperience);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        long hash = vipId;
    
        // vipId, level and experience are chained with the 31 multiplier, each long folded as
        // (int)(x ^ x >>> 32).
        int result = (((int)(hash ^ hash >>> 32) * 31 + level) * 31) + (int)(experience ^ experience >>> 32);

        long next = nextLevelExperience;
        return result * 31 + (int)(next ^ next >>> 32);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Vip) {
                Vip vip = (Vip) obj;
                if (vipId == vip.vipId && (level == vip.level) && experience == vip.experience && nextLevelExperience == vip.nextLevelExperience) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public static final class Companion {
        public final Vip createDefault() {
            // All-zero VIP record, a new object per call; User's default embeds one.
            return new Vip(0L, 0, 0L, 0L);
        }
    }
}
