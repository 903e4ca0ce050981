package app.drawer.resource;

import app.lifecycle.LifeCycleEvent;
import app.resource.Resource;
import app.resource.ResourcePngImages;

/**
 * Presenter for one drawer resource row. The view reports timer progress and lifecycle, and the
 * presenter drives display through the contract.
 */
public interface ObriVanItemPresenter {
    void attachView(ObriVanItemContract view, Resource resource, ResourcePngImages imagesResource);
    void onInfoClicked();
    void onTimerFinished();
    void onLifeCycleChanged(LifeCycleEvent lifeCycle);
    void detachView();
    /**
     * Receives whole seconds left. It receives 0 just before onTimerFinished.
     */
    void updateRemainingTime(long seconds);
    /**
     * Keeps the seconds left, so a countdown stopped by a pause resumes from there.
     */
    void onTimerTick(long timeRemain);
}
