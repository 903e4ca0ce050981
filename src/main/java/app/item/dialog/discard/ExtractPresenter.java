/*
 * Presenter contract for the extract screen, which is attached to and detached from an
 * ExtractView.
 */
package app.item.dialog.discard;

public interface ExtractPresenter {
  void attach(ExtractView extractView);

  void detach();

  void refresh();

  void extractAll();
}
