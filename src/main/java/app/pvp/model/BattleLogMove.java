/*
 * Gson maps each battle-log JSON object onto these public fields through their @SerializedName
 * keys. The nested objects become Event, Versus and HitPoints, and leaderBoardPoints reuses
 * BattleUsersPoints. A key missing from the JSON leaves its field at the Java default: null for
 * objects and 0 for numbers. Getters return the fields exactly as stored.
 */
package app.pvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a fight's battle log. userId is the fighter the move belongs to (-1 for a draw);
 * versus, hitPoints and leaderBoardPoints are present only on the moves that carry them.
 */
public final class BattleLogMove {
    /**
     * Stored as a long, so a missing key gives 0, not -1.
     */
    @SerializedName("userId")
    public long userId;
    @SerializedName("info")
    public String info;
    /**
     * The JSON key informationType fills the field named event.
     */
    @SerializedName("informationType")
    public Event event;
    @SerializedName("versus")
    public Versus versus;
    @SerializedName("hitPoints")
    public HitPoints hitPoints;
    @SerializedName("leaderBoardPoints")
    public BattleUsersPoints leaderBoardPoints;

    public final long getUserId() {
        return this.userId;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final Versus getVersus() {
        return this.versus;
    }

    public final HitPoints getHitPoints() {
        return this.hitPoints;
    }

    public final BattleUsersPoints getLeaderBoardPoints() {
        return this.leaderBoardPoints;
    }

    /** The move's BattleEventType code and its image. */
    public static final class Event {
        /**
         * Holds a BattleEventType code. Example: 3 is END_OF_FIGHT and 4 is DEAD. A missing key
         * reads as 0, which is VERSUS.
         */
        @SerializedName("type")
        public int typeCode;
        @SerializedName("image")
        public String imageUrl;

        public final int getTypeCode() {
            return this.typeCode;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }
    }

    /**
     * Names both sides of the fight. Its userId comes from the versus object's own key, separate
     * from the move's userId.
     */
    public static final class Versus {
        @SerializedName("userId")
        public long userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("opponentName")
        public String opponentName;

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserName() {
            return this.userName;
        }

        public final String getOpponentName() {
            return this.opponentName;
        }
    }

    /** Both fighters' hit points after the move, as seen from userId. */
    public static final class HitPoints {
        /**
         * Example: userId 7 with userHp 40 and opponentHp 15 means fighter 7 has 40 hit points
         * left and the other fighter 15.
         */
        @SerializedName("userId")
        public long userId;
        @SerializedName("userHp")
        public int userHp;
        @SerializedName("opponentHp")
        public int opponentHp;

        public final long getUserId() {
            return this.userId;
        }

        public final int getUserHp() {
            return this.userHp;
        }

        public final int getOpponentHp() {
            return this.opponentHp;
        }
    }
}
