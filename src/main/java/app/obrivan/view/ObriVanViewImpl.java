/*
 * Implements the empty drawer view contract; its injected constructor only rejects a null
 * lifecycle subject and keeps no reference to it.
 */
package app.obrivan.view;

import app.lifecycle.LifeCycleEvent;

import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ObriVanViewImpl implements ObriVanViewContract {
    @Inject
    public ObriVanViewImpl(Subject<LifeCycleEvent> obriVanLifeCycleSubject) {
        if (obriVanLifeCycleSubject == null) {
            Intrinsics.checkParameterIsNotNull(obriVanLifeCycleSubject, "obriVanLifeCycleSubject");
            throw null;
        }
    }
}
