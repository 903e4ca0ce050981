/*
 * Kinds of wipe, each carrying a fixed string in its tag field.
 */
package quest.wipe;

public enum WipeType {

    WEEKLY_WIPE("weekly_pvp_wipe"),
    DAILY_QUEST_WIPE("daily_quest_wipe"),
    QUEST_FINISHED("quest_finished_tag");

    public final String tag;

    WipeType(String tag) {
        this.tag = tag;
    }

}
