/*
 * Gson model of the started-exploration reply: a flag for whether any exploration is running, the
 * started exploration itself, a progress integer and the currency rewards. equals, hashCode and
 * toString all handle both object fields as possibly null.
 */
package app.exploration.started.model;

import com.google.gson.annotations.SerializedName;

import expedition.model.ExplorationCurrencyRewards;

import kotlin.jvm.internal.Intrinsics;

public final class StartedExplorationResponse {

    @SerializedName("any_exploration_started")
    public boolean anyExplorationStarted;

    @SerializedName("started_exploration")
    public StartedExplorationEntity startedExploration;

    @SerializedName("exploration_progress")
    public int explorationProgress;

    @SerializedName("exploration_rewards")
    public ExplorationCurrencyRewards explorationRewards;

    public final boolean isAnyExplorationStarted() {
        return anyExplorationStarted;
    }

    public final int getExplorationProgress() {
        return explorationProgress;
    }

    public final ExplorationCurrencyRewards getExplorationRewards() {
        return explorationRewards;
    }

    public final StartedExplorationEntity getStartedExploration() {
        return startedExploration;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartedExplorationResponse) {
                StartedExplorationResponse other = (StartedExplorationResponse) o;
                // Compares primitives with == and object fields with Intrinsics.areEqual, which
                // treats two nulls as equal and otherwise calls equals.
                return anyExplorationStarted == other.anyExplorationStarted
                    && Intrinsics.areEqual(startedExploration, other.startedExploration)
                    && explorationProgress == other.explorationProgress
                    && Intrinsics.areEqual(explorationRewards, other.explorationRewards);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash in declaration order with multiplier 31, counting true as 1 and a null
        // object as 0. Started true, no entity, progress 50 and no rewards give 31*(31*1 + 0) + 50
        // = 1011, then 31*1011 = 31341.
        int result = (anyExplorationStarted ? 1 : 0);
        StartedExplorationEntity entity = startedExploration;
        int total = 31 * ((31 * result) + (entity != null ? entity.hashCode() : 0))
            + explorationProgress;
        ExplorationCurrencyRewards rewards = explorationRewards;
        return 31 * total + (rewards != null ? rewards.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StartedExplorationResponse(anyExplorationStarted=");
        sb.append(anyExplorationStarted);
        // The labels startedExplorationEntity and rewards differ from the field names, so log
        // searches must use these labels.
        sb.append(", startedExplorationEntity=");
        sb.append(startedExploration);
        sb.append(", explorationProgress=");
        sb.append(explorationProgress);
        sb.append(", rewards=");
        sb.append(explorationRewards);
        sb.append(")");
        return sb.toString();
    }
}
