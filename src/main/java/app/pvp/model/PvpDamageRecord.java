package app.pvp.model;

import a.d.d.q.c;

/**
 * Defines no equals or hashCode, so instances compare by identity.
 */
public final class PvpDamageRecord {
    @c(value = "id")
    public long id;
    
    @c(value = "damageDealt")
    public long damageDealt;

    public final long getDamageDealt() {
        return this.damageDealt;
    }
}
