/*
 * Keeps an ObriVan view in step with the resource store. attachView stores the view, listens for
 * update signals on the UI scheduler and draws every resource at once. Each later signal goes to
 * DrawerResumeConsumer, which clears the view, redraws it and emits RESUME. detach clears the
 * subscription and drops the view.
 */
package app.obrivan;

import app.lifecycle.LifeCycleEvent;
import app.resource.store.ResourceStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObriVanPresenterImpl implements ObriVanPresenter {

    @Nullable
    public ObriVanView view;
    public final ResourceStore resourceBox;
    /**
     * Gets a RESUME event after each redraw caused by a resource update; this presenter only
     * writes to it.
     */
    public final Subject<LifeCycleEvent> obriVanLifeCycleSubject;
    public final Observable<Boolean> newResourceUpdateObservable;
    public final Scheduler schedulerUI;
    public final CompositeDisposable disposables;

    @Inject
    public ObriVanPresenterImpl(@NotNull ResourceStore resourceBox,
                                       @NotNull Subject<LifeCycleEvent> obriVanLifeCycleSubject,
                                       @NotNull Observable<Boolean> newResourceUpdateObservable,
                                       @NotNull Scheduler schedulerUI) {
        this.resourceBox = resourceBox;
        this.obriVanLifeCycleSubject = obriVanLifeCycleSubject;
        this.newResourceUpdateObservable = newResourceUpdateObservable;
        this.schedulerUI = schedulerUI;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(@NotNull ObriVanView view) {
        this.view = view;
        Disposable subResourceUpdate = this.newResourceUpdateObservable
                .observeOn(this.schedulerUI)
                .subscribe(
                        new DrawerResumeConsumer<>(this));
        this.disposables.add(subResourceUpdate);
        // The first draw does not wait for an update signal, so resources appear as soon as the
        // view attaches.
        this.showAllResources();
    }

    @Override
    public void detach() {
        this.disposables.clear();
        this.view = null;
    }

    public final void showAllResources() {
        // Each map entry is sent with its value as the resource and its key as the image. An empty
        // map draws nothing, and the view is re-read per entry, so a null view skips every call.
        for (var it : resourceBox.getResources().entrySet()) {
            ObriVanView view = this.view;
            if (view != null) {
                view.showResource(it.getValue(), it.getKey());
            }
        }
    }
}
