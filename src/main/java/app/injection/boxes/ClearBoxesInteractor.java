/*
 * Single operation that PreferencePresenterImpl.clearBoxes delegates to, both directly and after
 * server deletion.
 */
package app.injection.boxes;

public interface ClearBoxesInteractor {
    void clearBoxes();
}
