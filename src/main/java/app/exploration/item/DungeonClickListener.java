/*
 * Forwards a click on a dungeon row to the row's onClickAction with its selected dungeon, and
 * ignores clicks once that dungeon has been visited.
 */
package app.exploration.item;

import android.view.View;

public final class DungeonClickListener implements View.OnClickListener {

    public final DungeonItem item;


    public DungeonClickListener(final DungeonItem item) {
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        // do nothing if dungeon was already visited
        if (item.dungeon.isVisited())
            return;

        item.onClickAction.invoke(item.dungeon);
    }
}
