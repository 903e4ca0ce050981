package expedition.presenter;

/**
 * Expedition screen contract; it declares no methods yet.
 */
public interface ExpeditionView {
}
