/*
 * Pushes each dispatched lifecycle event into the injected subject, so whatever subscribes to that
 * subject receives it. attachView only checks its argument and keeps nothing; dispose clears this
 * class's composite of subscriptions. Events dispatched before anyone subscribes follow that
 * subject's own replay rules.
 */
package app.obrivan.lifecycle;

import app.lifecycle.LifeCycleEvent;

import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class LifeCycleHandlerImpl implements LifeCycleHandler {
    /**
     * Shared with other classes through injection; this class only emits into it.
     */
    public final Subject<LifeCycleEvent> lifeCycleSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void dispose() {
        this.disposables.clear();
    }

    @Override
    public void attachView(ObriVanView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
    }

    @Override
    public void dispatchLifeCycle(LifeCycleEvent lifeCycle) {
        if (lifeCycle == null) {
            Intrinsics.checkParameterIsNotNull(lifeCycle, "lifeCycle");
            throw null;
        }
        // A null event has already thrown above, so only real events reach the subject.
        this.lifeCycleSubject.onNext(lifeCycle);
    }

    @Inject
    public LifeCycleHandlerImpl(Subject<LifeCycleEvent> lifeCycleSubject) {
        // The failure message names obriVanLifeCycleSubject, the name other classes use for
        // this subject.
        if (lifeCycleSubject == null) {
            Intrinsics.checkParameterIsNotNull(lifeCycleSubject, "obriVanLifeCycleSubject");
            throw null;
        }
        this.lifeCycleSubject = lifeCycleSubject;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
