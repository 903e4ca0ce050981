/*
 * Keeps two separate Boolean PublishSubjects, one for user updates and one for stat-point updates.
 * Each is exposed as an emitting Subject and as a hidden Observable, and an emission on one never
 * reaches listeners of the other.
 */
package app.di.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class UserStatModule {

  public final Subject<Boolean> userUpdates = PublishSubject.create();

  public final Subject<Boolean> userStatPointsUpdates = PublishSubject.create();

  @Provides public final Observable<Boolean> provideUserEvents() { return userUpdates.hide(); }

  @Provides public final Subject<Boolean> provideUserSubject() { return userUpdates; }

  @Provides public final Observable<Boolean> provideUserStatPointsEvents() { return userStatPointsUpdates.hide(); }

  @Provides public final Subject<Boolean> provideUserStatPointsSubject() { return userStatPointsUpdates; }
}
