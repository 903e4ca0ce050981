/*
 * Presenter contract for the dungeon screen: attach a view, load dungeons, select a dungeon, then
 * detach.
 */
package app.melmeren.presentation;

import app.dungeon.model.SelectedDungeon;

public interface MelmeRenPresenter {
    void loadDungeons();

    void selectDungeon(SelectedDungeon selectedDungeon);

    void attach(MelmeRenView melmeRenView);

    void detach();
}
