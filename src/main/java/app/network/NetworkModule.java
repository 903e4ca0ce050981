/*
 * Provides one OkHttpClient per Dagger component, with 30-second connect and read timeouts and
 * basic request logging. The remote repositories receive this client through injection.
 */
package app.network;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public final class NetworkModule {

	// Singletons

	@Provides
	@Singleton
	public final OkHttpClient provideOkHttpClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
				.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);

		okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();

		// BASIC logs the request line and the response status, size and timing, but no headers or
		// bodies.
		interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);

		return builder.addInterceptor(interceptor).build();
	}

	// Config

	public static final long connectTimeoutSeconds = 30L;
	/**
	 * Both timeouts are read in seconds by the builder above.
	 */
	public static final long readTimeoutSeconds = 30L;

}
