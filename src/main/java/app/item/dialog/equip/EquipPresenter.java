/*
 * Presenter contract for the equipped-slots screen: attach, detach and reload.
 */
package app.item.dialog.equip;

public interface EquipPresenter {
  void attach(EquipView view);

  void detach();

  void reload();
}
