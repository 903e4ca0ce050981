/*
 * Holds a damage amount under an id, filled by Gson; because equals is not overridden, instances
 * compare by identity.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

public final class PvpDamageRecord {
    @SerializedName("id")
    public long id;
    
    @SerializedName("damageDealt")
    public long damageDealt;

    public final long getDamageDealt() {
        return this.damageDealt;
    }
}
