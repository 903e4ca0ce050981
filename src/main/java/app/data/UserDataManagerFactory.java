/*
 * Builds UserDataManagerImpl instances for Dagger: the constructor stores eight providers, and
 * each get() call pulls one value from every provider and passes them to a new
 * UserDataManagerImpl. Nothing is cached here, so each get() yields a new manager.
 */
package app.data;

import app.common.AnalyticsTracker;
import app.resource.store.ResourceStore;
import app.user.presenter.UserUpdater;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UserDataManagerFactory implements Factory<UserDataManager> {
  private final Provider<UserUpdater> userServiceProvider;

  private final Provider<ResourceStore> resourceBoxProvider;

  private final Provider<AnalyticsTracker> analyticsEventProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The four Subject<Boolean> providers share one type, so only their position tells them apart;
   * the order used in get() must match the UserDataManagerImpl constructor parameters: user
   * update, log-out, resource update, then stat points.
   */
  private final Provider<Subject<Boolean>> userUpdateSubjectProvider;

  private final Provider<Subject<Boolean>> logOutSubjectProvider;

  private final Provider<Subject<Boolean>> resourceUpdateSubjectProvider;

  private final Provider<Subject<Boolean>> statPointsSubjectProvider;

  /**
   * Returning the concrete type is allowed as a covariant return for
   * Factory<UserDataManager>.get(). The providers are read at call time, so a provider that
   * returns a new object on each get() gives each manager its own subject or store.
   */
  @Override public UserDataManagerImpl get() {
    Provider<UserUpdater> userService = userServiceProvider;
    Provider<ResourceStore> resourceBox = resourceBoxProvider;
    Provider<AnalyticsTracker> analyticsEvent = analyticsEventProvider;
    Provider<Scheduler> scheduler = schedulerProvider;
    Provider<Subject<Boolean>> userUpdateSubject = userUpdateSubjectProvider;
    Provider<Subject<Boolean>> logOutSubject = logOutSubjectProvider;
    Provider<Subject<Boolean>> resourceUpdateSubject = resourceUpdateSubjectProvider;
    Provider<Subject<Boolean>> statPointsSubject = statPointsSubjectProvider;
    return new UserDataManagerImpl(userService.get(), resourceBox.get(), analyticsEvent.get(), scheduler.get(), userUpdateSubject.get(), logOutSubject.get(), resourceUpdateSubject.get(), statPointsSubject.get());
  }

  public UserDataManagerFactory(Provider<UserUpdater> userServiceProvider, Provider<ResourceStore> resourceBoxProvider, Provider<AnalyticsTracker> analyticsEventProvider, Provider<Scheduler> schedulerProvider, Provider<Subject<Boolean>> userUpdateSubjectProvider, Provider<Subject<Boolean>> logOutSubjectProvider, Provider<Subject<Boolean>> resourceUpdateSubjectProvider, Provider<Subject<Boolean>> statPointsSubjectProvider) {
    this.userServiceProvider = userServiceProvider;
    this.resourceBoxProvider = resourceBoxProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.schedulerProvider = schedulerProvider;
    this.userUpdateSubjectProvider = userUpdateSubjectProvider;
    this.logOutSubjectProvider = logOutSubjectProvider;
    this.resourceUpdateSubjectProvider = resourceUpdateSubjectProvider;
    this.statPointsSubjectProvider = statPointsSubjectProvider;
  }
}
