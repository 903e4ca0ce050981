/*
 * Owns the log-out event stream. Senders inject the Subject and call onNext, and listeners inject
 * the hidden Observable, which cannot be cast back to a Subject to emit.
 */
package app.di.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class LogOutModule {

  public final Subject<Boolean> logOutRequests = PublishSubject.create();

  @Provides public final Observable<Boolean> provideLogOutEvents() { return logOutRequests.hide(); }

  @Provides public final Subject<Boolean> provideLogOutSubject() { return logOutRequests; }
}
