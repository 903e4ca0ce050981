/*
 * Wraps the list of PvpHistory entries that Gson reads from the "history" key, taking equality and
 * hashing straight from that list.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

import common.text.builder.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PvpUserHistoryResponse {
    @SerializedName("history")
    public List<PvpHistory> history;

    public final List<PvpHistory> getHistory() {
        return this.history;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PvpUserHistoryResponse) && Intrinsics.areEqual(this.history, ((PvpUserHistoryResponse) obj).history);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PvpHistory> list = this.history;
        // A null list hashes to 0, like every absent field in these models, while an empty list
        // hashes to 1 under the List contract.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("PvpUserHistoryResponse(history=");
        builder.append(this.history);
        builder.append(")");
        return builder.toString();
    }
}
