/*
 * Body that getExpedition returns: the user's started exploration, the list of available
 * expedition items and a bonus to success rate, all read from snake_case JSON keys. equals,
 * hashCode and toString all cover the same three fields, so two responses that are equal always
 * hash alike.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

import app.exploration.started.model.StartedExplorationResponse;

import java.util.List;
import java.util.Objects;

public final class ExpeditionResponse {

    public final StartedExplorationResponse getStartedExploration() {
        return this.startedExploration;
    }

    public final List<ExpeditionItem> getExpeditions() {
        return this.expeditions;
    }

    public final long getBonusToSuccessRate() {
        return this.bonusToSuccessRate;
    }

    /**
     * Returns bonusToSuccessRate, the same value as getBonusToSuccessRate.
     */
    public final long getSuccessRate() {
        return this.bonusToSuccessRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpeditionResponse)) {
            return false;
        }
        ExpeditionResponse other = (ExpeditionResponse) o;
        // Objects.equals treats two null references as equal, so responses missing the same parts
        // still compare equal.
        return Objects.equals(this.startedExploration, other.startedExploration)
                && Objects.equals(this.expeditions, other.expeditions)
                && this.bonusToSuccessRate == other.bonusToSuccessRate;
    }

    @Override
    public int hashCode() {
        // A null part contributes 0, and each step multiplies by 31 before adding the next part.
        int result = (this.startedExploration != null ? this.startedExploration.hashCode() : 0) * 31;
        result = (result + (this.expeditions != null ? this.expeditions.hashCode() : 0)) * 31;
        // Folds the 64-bit bonus into 32 bits by XORing its high half into its low half. For
        // example, a bonus of 5 adds 5, so with both references null the hash is 5.
        return result + (int) (this.bonusToSuccessRate ^ this.bonusToSuccessRate >>> 32);
    }

    @Override
    public String toString() {
        // The expeditions field is printed under the label list.
        return "ExpeditionResponse(startedExploration=" + this.startedExploration
                + ", list=" + this.expeditions
                + ", bonusToSuccessRate=" + this.bonusToSuccessRate + ")";
    }

    @SerializedName("bonus_to_success_rate")
    public long bonusToSuccessRate;
    @SerializedName("expeditions")
    public List<ExpeditionItem> expeditions;
    @SerializedName("started_exploration")
    public StartedExplorationResponse startedExploration;
}
