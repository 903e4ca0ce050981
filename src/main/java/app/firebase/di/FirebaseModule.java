/*
 * Dagger module that binds FirebaseApi to FirebaseApiImpl and FeedRepository to
 * FeedRepositoryImpl, so injecting either interface yields the @Inject-constructed implementation.
 */
package app.firebase.di;

import app.firebase.api.FirebaseApi;
import app.firebase.api.FirebaseApiImpl;
import app.firebase.repository.FeedRepository;
import app.firebase.repository.FeedRepositoryImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FirebaseModule {

    @Binds
    public abstract FirebaseApi bindFirebaseApi(
            FirebaseApiImpl firebaseApiImpl);

    @Binds
    public abstract FeedRepository bindFeedRepository(
            FeedRepositoryImpl feedRepositoryImpl);

}
