/*
 * Carries NotLoggedDeviceResponse values from whoever holds the Subject to subscribers of the
 * hidden Observable. Both providers return views of the one PublishSubject field, so nothing
 * emitted before a subscription is replayed.
 */
package app.di.modules;

import app.device.response.NotLoggedDeviceResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class NotLoggedDeviceModule {

  public final Subject<NotLoggedDeviceResponse> notLoggedDevices = PublishSubject.create();

  @Provides public final Observable<NotLoggedDeviceResponse> provideNotLoggedDeviceEvents() {
    return notLoggedDevices.hide();
  }

  @Provides public final Subject<NotLoggedDeviceResponse> provideNotLoggedDeviceSubject() { return notLoggedDevices; }
}
