/*
 * Enum pairing each kind of battle-log move with the int code the server sends.
 */
package app.pvp.model;

/**
 * Type codes of battle log moves; PvpHistory.typeOfEndFight uses END_OF_FIGHT (won), DEAD (lost)
 * and DRAW.
 */
public enum BattleEventType {
    VERSUS(0),
    ATTACK(1),
    DRAW(2),
    END_OF_FIGHT(3),
    DEAD(4);

    /**
     * The codes are set explicitly, so reordering the constants keeps them; as listed, each code
     * equals its ordinal.
     */
    public final int code;

    BattleEventType(int code) {
        this.code = code;
    }
}
