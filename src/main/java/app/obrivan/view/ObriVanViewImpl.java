package app.obrivan.view;

import app.lifecycle.LifeCycleEvent;

import h.b.j0.d;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Checks only that the lifecycle subject is non-null. The subject is not stored.
 */
public final class ObriVanViewImpl implements ObriVanViewContract {
    @Inject
    public ObriVanViewImpl(d<LifeCycleEvent> obriVanLifeCycleSubject) {
        if (obriVanLifeCycleSubject == null) {
            h_2.a("obriVanLifeCycleSubject");
            throw null;
        }
    }
}
