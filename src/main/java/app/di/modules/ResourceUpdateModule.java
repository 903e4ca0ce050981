/*
 * Owns three independent PublishSubjects, carrying Resource updates, Boolean new-resource signals
 * and LifeCycleEvent updates. Each stream is offered as an emitting Subject and as a hidden
 * Observable over the same field, so an onNext on the Subject reaches every current subscriber of
 * its Observable. NewResourceUpdateFactory reads the Boolean Subject from here.
 */
package app.di.modules;

import app.lifecycle.LifeCycleEvent;
import app.resource.Resource;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class ResourceUpdateModule {

  public final Subject<Resource> resourceUpdates = PublishSubject.create();

  public final Subject<Boolean> newResourceUpdates = PublishSubject.create();

  public final Subject<LifeCycleEvent> resourceLifeCycleUpdates = PublishSubject.create();

  @Provides public final Observable<Resource> provideResourceUpdates() { return resourceUpdates.hide(); }

  @Provides public final Subject<Resource> provideResourceUpdatesSubject() { return resourceUpdates; }

  @Provides public final Observable<Boolean> provideNewResourceUpdates() { return newResourceUpdates.hide(); }

  @Provides public final Subject<Boolean> provideNewResourceUpdatesSubject() { return newResourceUpdates; }

  @Provides public final Observable<LifeCycleEvent> provideResourceLifeCycleUpdates() {
    return resourceLifeCycleUpdates.hide();
  }

  @Provides public final Subject<LifeCycleEvent> provideResourceLifeCycleUpdatesSubject() {
    return resourceLifeCycleUpdates;
  }

  /**
   * The lifecycle stream as the drawer rows read it.
   */
  public final Observable<LifeCycleEvent> provideLifeCycleObservable() {
    // This is not a @Provides method, so Dagger does not offer it as a binding and callers must
    // reach it through the module instance. Delegating keeps it on the same
    // resourceLifeCycleUpdates subject.
    return provideResourceLifeCycleUpdates();
  }
}
