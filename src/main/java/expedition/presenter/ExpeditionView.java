package expedition.presenter;

/**
 * Expedition screen contract; it declares no methods yet.
 */
public interface ExpeditionView {

    /** Opens the progress screen for an expedition started elsewhere, with no countdown. */
    void showOtherExpeditionInProgress();
}
