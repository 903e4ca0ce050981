/*
 * Drives one resource tile: it shows the resource through the attached view and runs a countdown
 * timer, and each time the timer ends it mines one portion, grants experience, broadcasts the
 * changed resource and saves it through the updater on the IO scheduler. attachView must run
 * first, since it sets the resource that most methods read and subscribes to life-cycle events and
 * resource updates; detachView drops those subscriptions and the view. The lifeCycle field, shared
 * with LifeCycleObserver, decides whether a resume restarts the timer and whether auto-mining
 * continues. Remaining seconds are kept in the resource's localId.
 */
package app.drawer.resource;

import app.data.UserDataManager;
import app.lifecycle.LifeCycleEvent;
import app.resource.Resource;
import app.resource.ResourcePngImages;
import app.resource.update.ResourceUpdater;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import javax.inject.Inject;

public final class ResourcePresenterImpl implements ObriVanItemPresenter {
    /**
     * Read through getResource, which throws while this is still null.
     */
    public Resource resource;
    public ResourcePngImages resourcePngImages;
    public ObriVanItemContract view;
    /**
     * Receives each freshly mined resource so other subscribers can pick up the new amount.
     */
    public final Subject<Resource> resourceUpdateSubject;
    public final Observable<Resource> resourceUpdateObservable;
    public final Observable<LifeCycleEvent> obriVanLifeCycleObservable;
    public final ResourceUpdater service;
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    public final UserDataManager userBox;
    /**
     * Written both here and directly by LifeCycleObserver.
     */
    public LifeCycleEvent lifeCycle;
    public final CompositeDisposable disposables;

    @Inject
    public ResourcePresenterImpl(
            Subject<Resource> resourceUpdateSubject,
            Observable<Resource> resourceUpdateObservable,
            Observable<LifeCycleEvent> obriVanLifeCycleObservable,
            ResourceUpdater service,
            Scheduler schedulerIO,
            Scheduler schedulerUI,
            UserDataManager userBox
    ) {
        // checkParameterIsNotNull throws naming the null parameter, so the following throw is
        // never reached; parameters are checked in declaration order.
        if (resourceUpdateSubject == null) {
            Intrinsics.checkParameterIsNotNull(resourceUpdateSubject, "resourceUpdateSubject");
            throw null;
        }
        if (resourceUpdateObservable == null) {
            Intrinsics.checkParameterIsNotNull(resourceUpdateObservable, "resourceUpdateObservable");
            throw null;
        }
        if (obriVanLifeCycleObservable == null) {
            Intrinsics.checkParameterIsNotNull(obriVanLifeCycleObservable, "obriVanLifeCycleObservable");
            throw null;
        }
        if (service == null) {
            Intrinsics.checkParameterIsNotNull(service, "service");
            throw null;
        }
        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        if (userBox == null) {
            Intrinsics.checkParameterIsNotNull(userBox, "userBox");
            throw null;
        }

        this.resourceUpdateSubject = resourceUpdateSubject;
        this.resourceUpdateObservable = resourceUpdateObservable;
        this.obriVanLifeCycleObservable = obriVanLifeCycleObservable;
        this.service = service;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.userBox = userBox;
        // Starting at PAUSE lets the first RESUME pass the guard and start the timer.
        this.lifeCycle = LifeCycleEvent.PAUSE;
        this.disposables = new CompositeDisposable();

    }

    // Restarts the timer when auto-mining is on or a countdown is still running.
    public final void refreshIfNeeded() {
        // A positive localId holds seconds left from an earlier countdown.
        if (this.getResource().getAutoMine()) {
            this.onInfoClicked();
        } else if (this.getResource().getLocalId() > 0L) {
            this.onInfoClicked();
        }
    }

    public final Resource getResource() {
        Resource resource = this.resource;
        if (resource == null) {
            // Fails for any call made before attachView or setResource.
            Intrinsics.throwUninitializedPropertyAccessException("resource");
            throw null;
        }
        return resource;
    }

    public final void setResource(Resource resource) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "<set-?>");
            throw null;
        }
        this.resource = resource;
    }

    /**
     * Ends mining for this resource once the amount has reached its limit.
     */
    public final void onFinished() {
        ObriVanItemContract view = this.view;
        if (view != null) {
            view.showFullResource(this.getResource());
        }

        // MAX is not excluded by the RESUME guard, so a later RESUME can reach onFinished again
        // through refreshIfNeeded.
        this.lifeCycle = LifeCycleEvent.MAX;
    }

    @Override
    public void onInfoClicked() {
        // Example: amount 10 with limit 10 finishes; amount 4, limit 10 and localId 12 starts the
        // timer at 12; with localId 0 and timeToMine 30 it starts at 30.
        if (this.getResource().getCurrentAmount() >= this.getResource().getLimitOfMine()) {
            this.onFinished();
        } else {
            ObriVanItemContract view = this.view;
            if (view != null) {
                long time;
                if (this.getResource().getLocalId() > 0L) {
                    time = this.getResource().getLocalId();
                } else {
                    time = this.getResource().getTimeToMine();
                }

                view.startTimer(time);
            }

        }
    }

    @Override
    public void onTimerFinished() {
        ObriVanItemContract view = this.view;
        if (view != null) {
            // The view decides when the returned action runs; it performs the actual mining step.
            view.setTimerAction(new ResourcePresenterImpl.UpdateAction());
        }

    }

    /**
     * Static helpers used by the observers and UpdateAction to reach presenter members.
     */
    public static final void refreshResource(ResourcePresenterImpl presenter) {
        presenter.refreshIfNeeded();
    }

    public static final UserDataManager getUserBox(ResourcePresenterImpl presenter) {
        return presenter.userBox;
    }

    public static final void finishLoading(ResourcePresenterImpl presenter) {
        presenter.onFinished();
    }

    @Override
    public void attachView(ObriVanItemContract view, Resource resource, ResourcePngImages resourcePngImages) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        if (resourcePngImages == null) {
            Intrinsics.checkParameterIsNotNull(resourcePngImages, "resourcePngImages");
            throw null;
        }
        // These must be set before subscribing, because both observers read the resource and view.
        this.view = view;
        this.resource = resource;
        this.resourcePngImages = resourcePngImages;

        // observeOn the UI scheduler keeps view calls from LifeCycleObserver on the UI thread.
        this.disposables.add(
                this.obriVanLifeCycleObservable.observeOn(this.schedulerUI).subscribe(new LifeCycleObserver(this))
        );
        // Images are shown only for an unblocked resource, while the info below is shown in both
        // cases.
        if (!this.resource.getBlocked()) {
            view = this.view;
            if (view != null) {
                view.showPngImages(this.resourcePngImages);
            }

        }

        ObriVanItemContract currentView = this.view;
        if (currentView != null) {
            currentView.showResourceInfo(this.resource);
        }

        // No observeOn here, so updates are handled on whichever thread emits them.
        this.disposables.add(this.resourceUpdateObservable.subscribe(new ResourceUpdateObserver(this)));

    }

    @Override
    public void onLifeCycleChanged(LifeCycleEvent lifeCycle) {
        if (lifeCycle == null) {
            Intrinsics.checkParameterIsNotNull(lifeCycle, "lifeCycle");
            throw null;
        }
        // Handles only RESUME and PAUSE with the same guards as LifeCycleObserver; internet events
        // fall to default and are ignored here.
        if (!this.getResource().getBlocked()) {
            LifeCycleEvent previous;
            ObriVanItemContract view;
            switch (lifeCycle) {
                case RESUME:
                    previous = this.lifeCycle;
                    if (previous != LifeCycleEvent.INTERNET_PAUSE && previous != LifeCycleEvent.RESUME) {
                        this.lifeCycle = lifeCycle;
                        refreshIfNeeded();
                    }

                    break;
                case PAUSE:
                    if (this.lifeCycle != LifeCycleEvent.INTERNET_PAUSE) {
                        this.lifeCycle = lifeCycle;
                        view = this.view;
                        if (view != null) {
                            view.resetTimer();
                        }
                    }

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void updateRemainingTime(long seconds) {
        onTimerTick(seconds);
    }

    @Override
    public void onTimerTick(long timeRemain) {
        // Saving the remaining seconds lets onInfoClicked resume the countdown from here instead
        // of from timeToMine.
        this.getResource().setLocalId(timeRemain);
    }

    @Override
    public void detachView() {
        // clear disposes the subscriptions but keeps the container usable, so attachView can
        // subscribe again later.
        this.disposables.clear();
        this.view = null;
    }

    // Mines one portion of the resource when the timer has run out.
    private final class UpdateAction extends Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        UpdateAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Re-checks the limit because the amount may have changed since the timer was started.
            if (ResourcePresenterImpl.this.getResource().getCurrentAmount() >= ResourcePresenterImpl.this.getResource().getLimitOfMine()) {
                finishLoading(ResourcePresenterImpl.this);
            } else {
                Resource current = ResourcePresenterImpl.this.getResource();
                int currentAmount = current.getCurrentAmount();
                // Example: amount 8, amountToMine 3 and limit 10 give 11, so the check below then
                // finishes the resource.
                current.setCurrentAmount(currentAmount + ResourcePresenterImpl.this.getResource().getAmountToMine());
                getUserBox(ResourcePresenterImpl.this).addExperience(ResourcePresenterImpl.this.getResource().getExpForMine());
                // Broadcasts before saving, so other subscribers see the new amount without
                // waiting for the server call.
                ResourcePresenterImpl.this.resourceUpdateSubject.onNext(ResourcePresenterImpl.this.getResource());
                // Fire-and-forget save on the IO scheduler; it is added to disposables so
                // detachView cancels a request still pending, and errors are swallowed.
                ResourcePresenterImpl.this.disposables.add(
                        ResourcePresenterImpl.this.service.updateResource(
                                ResourcePresenterImpl.this.getResource().getResourceId(),
                                ResourcePresenterImpl.this.getResource().getCurrentAmount(),
                                getUserBox(ResourcePresenterImpl.this).getUser().getId())
                                .subscribeOn(ResourcePresenterImpl.this.schedulerIO)
                                .subscribe(NoOpAction.INSTANCE, IgnoreErrorConsumer.INSTANCE));
                if (ResourcePresenterImpl.this.getResource().getCurrentAmount() >= ResourcePresenterImpl.this.getResource().getLimitOfMine()) {
                    finishLoading(ResourcePresenterImpl.this);
                } else {
                    // Auto-mining restarts the timer only while the presenter is in RESUME, not
                    // while paused or internet-paused.
                    if (ResourcePresenterImpl.this.getResource().getAutoMine() && ResourcePresenterImpl.this.lifeCycle == LifeCycleEvent.RESUME) {
                        ResourcePresenterImpl.this.onInfoClicked();
                    }

                    // Refreshes the displayed info only while the limit is not yet reached, since
                    // finishLoading already shows the full state.
                    ObriVanItemContract view = ResourcePresenterImpl.this.view;
                    if (view != null) {
                        view.showResourceInfo(ResourcePresenterImpl.this.getResource());
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }
}
