package app.obrivan.lifecycle;

import app.lifecycle.LifeCycleEvent;

import h.b.j0.d;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Forwards lifecycle events into the injected subject. The subject instance is shared with whoever
 * injected it.
 */
public final class LifeCycleHandlerImpl implements LifeCycleHandler {
    public final d<LifeCycleEvent> lifeCycleSubject;
    public final h.b.a0.a_2 disposables;

    @Override
    public void dispose() {
        this.disposables.a();
    }

    @Override
    public void attachView(ObriVanView view) {
        // A null view is rejected. The view is not kept.
        if (view == null) {
            h_2.a("view");
            throw null;
        }
    }

    @Override
    public void dispatchLifeCycle(LifeCycleEvent lifeCycle) {
        // Null events are rejected before they reach the subject.
        if (lifeCycle == null) {
            h_2.a("lifeCycle");
            throw null;
        }
        // Every event is forwarded as-is, with no filtering or deduplication.
        this.lifeCycleSubject.onNext(lifeCycle);
    }

    @Inject
    public LifeCycleHandlerImpl(d<LifeCycleEvent> lifeCycleSubject) {
        // The failure message names obriVanLifeCycleSubject, the name other classes use for
        // this subject.
        if (lifeCycleSubject == null) {
            h_2.a("obriVanLifeCycleSubject");
            throw null;
        }
        this.lifeCycleSubject = lifeCycleSubject;
        this.disposables = new h.b.a0.a_2();
    }
}
