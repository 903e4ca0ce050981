/*
 * Hand-written Dagger factory for the user data source; it holds two providers and reads them on
 * each get().
 */
package user.data;

import app.device.response.NotLoggedDeviceResponse;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new UserRemoteDataSource on every get().
 */
public final class UserRemoteDataSourceFactory implements Factory<UserDataSource> {

    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Subject<NotLoggedDeviceResponse>> notLoggedDeviceSubjectProvider;

    public UserRemoteDataSourceFactory(Provider<OkHttpClient> okHttpClientProvider,
                                       Provider<Subject<NotLoggedDeviceResponse>> notLoggedDeviceSubjectProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.notLoggedDeviceSubjectProvider = notLoggedDeviceSubjectProvider;
    }

    @Override
    public UserRemoteDataSource get() {
        // Both providers are read on every call, so each source gets whatever client and subject
        // they supply at that moment. The declared Factory<UserDataSource> allows the narrower
        // return type.
        return new UserRemoteDataSource(okHttpClientProvider.get(), notLoggedDeviceSubjectProvider.get());
    }
}
