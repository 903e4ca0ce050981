/*
 * Handles notification actions for the drawer presenter. A QUEST_FINISHED value reloads the unread
 * inbox count, while null or any other WipeType is ignored.
 */
package app.drawer.nav;

import io.reactivex.functions.Consumer;

import quest.wipe.WipeType;

public final class QuestFinishedConsumer<T> implements Consumer<WipeType> {
    public final UserDrawerPresenterImpl drawer;

    public QuestFinishedConsumer(UserDrawerPresenterImpl drawer) {
        this.drawer = drawer;
    }

    @Override
    public void accept(WipeType it) {
        if (it != null) {
            switch (it) {
                case QUEST_FINISHED:
                    UserDrawerPresenterImpl.refreshInbox(this.drawer);
                    break;
                default:
                    break;
            }
        }
    }
}
