/*
 * View contract the fight presenter drives: it first clears the loading state and then, on
 * success, supplies the moves.
 */
package fight.presenter;

import app.pvp.model.BattleLogMove;

import java.util.List;

/**
 * The fight screen. showEmptyState swaps the progress bar for the (still empty) content, and
 * showFights then fills it with the battle log, seen from the player with the given id.
 */
public interface FightListView {
    /**
     * id is the player's own id, passed through unchanged from the presenter.
     */
    void showFights(long id, List<BattleLogMove> moves);

    void showEmptyState();
}
