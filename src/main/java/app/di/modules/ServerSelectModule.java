/*
 * Carries two selection streams as PublishSubjects, one of ServerData and one of image and
 * resource pairs. Each stream has an emitting Subject provider and a hidden Observable provider
 * over the same field, and a listener receives only selections made after it subscribes.
 */
package app.di.modules;

import app.login.model.ServerData;
import app.resource.Resource;
import app.resource.ResourcePngImages;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

@Module
public final class ServerSelectModule {

  public final Subject<ServerData> serverSelects = PublishSubject.create();

  @Provides public final Observable<ServerData> provideServerSelectEvents() { return serverSelects.hide(); }

  @Provides public final Subject<ServerData> provideServerSelectSubject() { return serverSelects; }

  /**
   * A kotlin.Pair keeps its order: first is the ResourcePngImages and second is the Resource.
   */
  public final Subject<Pair<ResourcePngImages, Resource>> resourceSelects = PublishSubject.create();

  @Provides public final Observable<Pair<ResourcePngImages, Resource>> provideResourceSelectEvents() {
    return resourceSelects.hide();
  }

  @Provides public final Subject<Pair<ResourcePngImages, Resource>> provideResourceSelectSubject() {
    return resourceSelects;
  }
}
