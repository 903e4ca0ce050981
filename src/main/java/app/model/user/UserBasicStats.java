/*
 * Holds four mutable attribute scores, strength, dexterity, intelligence and exploration, for the
 * user whose id sits in the final userId under the JSON key "id". equals and hashCode compare and
 * mix exactly these five fields, so any setter call changes the hash and an instance should not be
 * mutated while used as a map key. The Companion's createDefault gives the all-zero instance that
 * User's default uses.
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

public final class UserBasicStats {
    
    public static final Companion factory = new Companion();
    
    @SerializedName("id")
    public final long userId;
    
    @SerializedName("strength")
    public int strength;

    public final int getStrength() {
        return strength;
    }

    public final void setStrength(int value) {
        strength = value;
    }
    
    @SerializedName("dexterity")
    public int dexterity;

    public final int getDexterity() {
        return dexterity;
    }

    public final void setDexterity(int value) {
        dexterity = value;
    }
    
    @SerializedName("intelligence")
    public int intelligence;
    
    public final int getIntelligence() {
        return intelligence;
    }

    public final void setIntelligence(int value) {
        intelligence = value;
    }
    
    @SerializedName("exploration")
    public int exploration;

    public final int getExploration() {
        return exploration;
    }

    public final void setExploration(int value) {
        exploration = value;
    }
    
    public UserBasicStats(long userId, int strength, int dexterity, int intelligence, int exploration) {
        this.userId = userId;
        this.strength = strength;
        this.dexterity = dexterity;
        this.intelligence = intelligence;
        this.exploration = exploration;
    }
    
    /**
     * Uses the short labels str, dex, int and ex rather than the field names.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserBasicStats(");
        sb.append("id=");
        sb.append(this.userId);
        sb.append(", str=");
        sb.append(this.strength);
        sb.append(", dex=");
        sb.append(this.dexterity);
        sb.append(", int=");
        sb.append(this.intelligence);
        sb.append(", ex=");
        sb.append(this.exploration);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier chain as User: with id 0 and strength 1, idHash is 31, result is 31 *
        // 31 * 31 = 29791, and adding exploration 0 returns 29791; an all-zero instance hashes to
        // 0.
        int idHash = ((int) (userId ^ userId >>> 32) * 31 + strength) * 31;
        int result = ((idHash + dexterity) * 31 + intelligence) * 31;
        return result + exploration;
    }

    @Override
    public boolean equals(Object obj) {
        // A different type or any one of the five fields differing falls through to false.
        if (this != obj) {
            if (obj instanceof UserBasicStats) {
                UserBasicStats userBasicStats = (UserBasicStats) obj;
                if (userId == userBasicStats.userId 
                        && (strength == userBasicStats.strength) 
                        && (dexterity == userBasicStats.dexterity) 
                        && (intelligence == userBasicStats.intelligence) 
                        && (exploration == userBasicStats.exploration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public static final class Companion {
        public final UserBasicStats createDefault() {
            // Returns a new object on each call, so callers can change its scores without
            // affecting other defaults.
            return new UserBasicStats(0L, 0, 0, 0, 0);
        }
    }
}
