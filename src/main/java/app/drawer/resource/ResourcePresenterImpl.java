package app.drawer.resource;

import app.data.UserDataManager;
import app.lifecycle.LifeCycleEvent;
import app.resource.Resource;
import app.resource.ResourcePngImages;
import app.resource.update.ResourceUpdater;

import h.b.a0.a_2;
import h.b.j0.d;
import h.b.n;
import h.b.v;

import i.j_2;
import i.p.c.h_2;
import i.p.c.i_2;

import javax.inject.Inject;

public final class ResourcePresenterImpl implements ObriVanItemPresenter {
    public Resource resource;
    public ResourcePngImages resourcePngImages;
    public ObriVanItemContract view;
    public final d<Resource> resourceUpdateSubject;
    public final n<Resource> resourceUpdateObservable;
    public final n<LifeCycleEvent> obriVanLifeCycleObservable;
    public final ResourceUpdater service;
    public final v schedulerIO;
    public final v schedulerUI;
    public final UserDataManager userBox;
    public LifeCycleEvent lifeCycle;
    public final a_2 disposables;

    @Inject
    public ResourcePresenterImpl(
            d<Resource> resourceUpdateSubject,
            n<Resource> resourceUpdateObservable,
            n<LifeCycleEvent> obriVanLifeCycleObservable,
            ResourceUpdater service,
            v schedulerIO,
            v schedulerUI,
            UserDataManager userBox
    ) {
        if (resourceUpdateSubject == null) {
            h_2.a("resourceUpdateSubject");
            throw null;
        }
        if (resourceUpdateObservable == null) {
            h_2.a("resourceUpdateObservable");
            throw null;
        }
        if (obriVanLifeCycleObservable == null) {
            h_2.a("obriVanLifeCycleObservable");
            throw null;
        }
        if (service == null) {
            h_2.a("service");
            throw null;
        }
        if (schedulerIO == null) {
            h_2.a("schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            h_2.a("schedulerUI");
            throw null;
        }
        if (userBox == null) {
            h_2.a("userBox");
            throw null;
        }

        this.resourceUpdateSubject = resourceUpdateSubject;
        this.resourceUpdateObservable = resourceUpdateObservable;
        this.obriVanLifeCycleObservable = obriVanLifeCycleObservable;
        this.service = service;
        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;
        this.userBox = userBox;
        // Starting as PAUSE lets the first RESUME pass the lifecycle checks and start the timer.
        this.lifeCycle = LifeCycleEvent.PAUSE;
        this.disposables = new a_2();

    }

    // Restarts the timer when auto-mining is on or a countdown is still running.
    public final void refreshIfNeeded() {
        if (this.getResource().getAutoMine()) {
            this.onInfoClicked();
        } else if (this.getResource().getLocalId() > 0L) {
            this.onInfoClicked();
        }
    }

    /**
     * Throws if read before attachView or setResource has supplied a resource.
     */
    public final Resource getResource() {
        Resource resource = this.resource;
        if (resource == null) {
            h_2.b("resource");
            throw null;
        }
        return resource;
    }

    public final void setResource(Resource resource) {
        if (resource == null) {
            h_2.a("<set-?>");
            throw null;
        }
        this.resource = resource;
    }

    public final void onFinished() {
        ObriVanItemContract view = this.view;
        if (view != null) {
            view.showFullResource(this.getResource());
        }

        // MAX is neither RESUME nor INTERNET_PAUSE, so auto-mining stops, yet a later RESUME still
        // refreshes and lands here again.
        this.lifeCycle = LifeCycleEvent.MAX;
    }

    @Override
    public void onInfoClicked() {
        // A full resource shows as complete instead of starting another countdown.
        if (this.getResource().getCurrentAmount() >= this.getResource().getLimitOfMine()) {
            this.onFinished();
        } else {
            ObriVanItemContract view = this.view;
            if (view != null) {
                long time;
                // localId holds the remaining time saved by onTimerTick, so an interrupted
                // countdown resumes rather than restarting; e.g. timeToMine 60, paused at 25 left,
                // restarts at 25.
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
            // Only hands the mining step to the view; nothing is mined until the view runs it.
            view.setTimerAction(new ResourcePresenterImpl.UpdateAction());
        }

    }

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
            h_2.a("view");
            throw null;
        }
        if (resource == null) {
            h_2.a("resource");
            throw null;
        }
        if (resourcePngImages == null) {
            h_2.a("resourcePngImages");
            throw null;
        }
        this.view = view;
        this.resource = resource;
        this.resourcePngImages = resourcePngImages;

        // Lifecycle events are moved onto schedulerUI because the handler touches the view.
        this.disposables.c(
                this.obriVanLifeCycleObservable.observeOn(this.schedulerUI).subscribe(new LifeCycleObserver(this))
        );
        // A blocked resource gets no images, and the lifecycle handlers also ignore it.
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

        this.disposables.c(this.resourceUpdateObservable.subscribe(new ResourceUpdateObserver(this)));

    }

    @Override
    public void onLifeCycleChanged(LifeCycleEvent lifeCycle) {
        if (lifeCycle == null) {
            h_2.a("lifeCycle");
            throw null;
        }
        // Only RESUME and PAUSE are handled here; internet events are acted on only in
        // LifeCycleObserver.
        if (!this.getResource().getBlocked()) {
            LifeCycleEvent previous;
            ObriVanItemContract view;
            switch (lifeCycle) {
                case RESUME:
                    previous = this.lifeCycle;
                    // An internet pause holds the timer until INTERNET_RESUME, and a repeated
                    // RESUME does not restart a running timer.
                    if (previous != LifeCycleEvent.INTERNET_PAUSE && previous != LifeCycleEvent.RESUME) {
                        this.lifeCycle = lifeCycle;
                        refreshIfNeeded();
                    }

                    break;
                case PAUSE:
                    // Keeps INTERNET_PAUSE so that only an internet resume, not a plain resume,
                    // restarts the timer.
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
    public void onTimerTick(long timeRemain) {
        // Saved so refreshIfNeeded and onInfoClicked can resume from here after a pause.
        this.getResource().setLocalId(timeRemain);
    }

    @Override
    public void detachView() {
        // Disposing drops both subscriptions and any pending save; clearing the view makes later
        // callbacks skip UI calls.
        this.disposables.a();
        this.view = (ObriVanItemContract) null;
    }

    // Mines one portion of the resource when the timer has run out.
    private final class UpdateAction extends i_2 implements i.p.b.a_2 {
        UpdateAction() {
            super(0);
        }

        @Override
        public j_2 invoke() {
            // Checked again because the amount may have reached the limit since the timer was
            // started.
            if (ResourcePresenterImpl.this.getResource().getCurrentAmount() >= ResourcePresenterImpl.this.getResource().getLimitOfMine()) {
                finishLoading(ResourcePresenterImpl.this);
            } else {
                Resource current = ResourcePresenterImpl.this.getResource();
                int currentAmount = current.getCurrentAmount();
                // The sum is not capped; e.g. 80 plus 15 with a limit of 90 gives 95, which the
                // check below treats as full.
                current.setCurrentAmount(currentAmount + ResourcePresenterImpl.this.getResource().getAmountToMine());
                getUserBox(ResourcePresenterImpl.this).addGold(ResourcePresenterImpl.this.getResource().getExpForMine());
                // Local state is published before the server is told about it.
                ResourcePresenterImpl.this.resourceUpdateSubject.onNext(ResourcePresenterImpl.this.getResource());
                ResourcePresenterImpl.this.disposables.c(
                        ResourcePresenterImpl.this.service.updateResource(
                                ResourcePresenterImpl.this.getResource().getResourceId(),
                                ResourcePresenterImpl.this.getResource().getCurrentAmount(),
                                getUserBox(ResourcePresenterImpl.this).getUser().getId())
                                .b(ResourcePresenterImpl.this.schedulerIO)
                                .a(NoOpAction.INSTANCE, IgnoreErrorConsumer.INSTANCE));
                if (ResourcePresenterImpl.this.getResource().getCurrentAmount() >= ResourcePresenterImpl.this.getResource().getLimitOfMine()) {
                    finishLoading(ResourcePresenterImpl.this);
                } else {
                    // Auto-mining restarts only while RESUME; in any other state it waits for
                    // refreshIfNeeded on the next resume.
                    if (ResourcePresenterImpl.this.getResource().getAutoMine() && ResourcePresenterImpl.this.lifeCycle == LifeCycleEvent.RESUME) {
                        ResourcePresenterImpl.this.onInfoClicked();
                    }

                    ObriVanItemContract view = ResourcePresenterImpl.this.view;
                    if (view != null) {
                        view.showResourceInfo(ResourcePresenterImpl.this.getResource());
                    }
                }
            }

            return j_2.a;
        }
    }
}
