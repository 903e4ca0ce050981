/*
 * Reply to starting an expedition, carrying the exploration type, its duration and the start time
 * parsed from snake_case JSON. Only the duration has a getter; the other two are read as public
 * fields. equals and hashCode compare and mix all three values, so they stay consistent with each
 * other.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

public final class ExpeditionStartResponse {
    public final long getExplorationDuration() {
        return this.explorationDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpeditionStartResponse)) {
            return false;
        }
        ExpeditionStartResponse other = (ExpeditionStartResponse) o;
        // Equality needs all three primitives to match exactly.
        return this.explorationType == other.explorationType
                && this.explorationDuration == other.explorationDuration
                && this.startedTimeMillis == other.startedTimeMillis;
    }

    @Override
    public int hashCode() {
        // Each long is folded to 32 bits by XORing its halves. For example, type 1, duration 10
        // and start 0 give (31 + 10) * 31 + 0 = 1271.
        int result = this.explorationType * 31;
        result = (result + (int) (this.explorationDuration ^ this.explorationDuration >>> 32)) * 31;
        return result + (int) (this.startedTimeMillis ^ this.startedTimeMillis >>> 32);
    }

    @Override
    public String toString() {
        // The duration is printed under the label durationMillis.
        return "ExpeditionStartResponse(type=" + this.explorationType
                + ", durationMillis=" + this.explorationDuration
                + ", startedTimeMillis=" + this.startedTimeMillis + ")";
    }

    @SerializedName("exploration_duration")
    public long explorationDuration;
    @SerializedName("exploration_type")
    public int explorationType;
    @SerializedName("started_time_millis")
    public long startedTimeMillis;
}
