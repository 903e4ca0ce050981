/*
 * Mutable Gson model of a started exploration that maps six JSON keys to public fields. Equality,
 * hashing and toString all cover the same six fields, so two instances compare equal only when
 * every field matches.
 */
package app.exploration.started.model;

import com.google.gson.annotations.SerializedName;

public final class StartedExplorationEntity {

    @SerializedName("id")
    public long entityId;

    @SerializedName("userId")
    public long userId;

    @SerializedName("explorationGroup")
    public int explorationGroup;

    @SerializedName("explorationType")
    public int explorationType;

    @SerializedName("startTimeMillis")
    public long startTimeMillis;

    @SerializedName("durationLeftMillis")
    public long durationLeftMillis;

    /**
     * This getter and getRemainingTime both return durationLeftMillis unchanged; neither computes
     * time from startTimeMillis.
     */
    public final long getDurationLeftMillis() {
        return durationLeftMillis;
    }

    public final long getRemainingTime() {
        return durationLeftMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartedExplorationEntity) {
                StartedExplorationEntity other = (StartedExplorationEntity) o;
                return entityId == other.entityId
                    && userId == other.userId
                    && explorationGroup == other.explorationGroup
                    && explorationType == other.explorationType
                    && startTimeMillis == other.startTimeMillis
                    && durationLeftMillis == other.durationLeftMillis;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into a running total with multiplier 31, after XOR-folding the
        // long fields to int. entityId 1 with all other fields 0 gives 31^5 = 28629151, while
        // durationLeftMillis 1 with the rest 0 gives 1.
        return ((((((int) (entityId ^ (entityId >>> 32))) * 31
            + (int) (userId ^ (userId >>> 32))) * 31
            + explorationGroup) * 31
            + explorationType) * 31
            + (int) (startTimeMillis ^ (startTimeMillis >>> 32))) * 31
            + (int) (durationLeftMillis ^ (durationLeftMillis >>> 32));
    }

    @Override
    public String toString() {
        // The text starts with StartedExploration( rather than the class name, so logs show that
        // prefix.
        StringBuilder sb = new StringBuilder("StartedExploration(id=");
        sb.append(entityId);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", explorationGroup=");
        sb.append(explorationGroup);
        sb.append(", explorationType=");
        sb.append(explorationType);
        sb.append(", startTimeMillis=");
        sb.append(startTimeMillis);
        sb.append(", durationLeftMillis=");
        sb.append(durationLeftMillis);
        sb.append(")");
        return sb.toString();
    }
}
