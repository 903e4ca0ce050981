/*
 * Streams WipeType values between an emitter that holds the Subject and listeners that hold the
 * hidden Observable. Both come from the one PublishSubject per module instance.
 */
package app.di.modules;

import quest.wipe.WipeType;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class NotificationActionModule {

  public final Subject<WipeType> notificationActions = PublishSubject.create();

  @Provides public final Observable<WipeType> provideNotificationActions() { return notificationActions.hide(); }

  @Provides public final Subject<WipeType> provideNotificationActionSubject() { return notificationActions; }
}
