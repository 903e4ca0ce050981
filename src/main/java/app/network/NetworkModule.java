package app.network;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import k.a0;

@Module
public final class NetworkModule {

	// Singletons

	@Provides
	@Singleton
	public final a0 provideOkHttpClient() {
		// Both timeouts are 30 seconds, passed with TimeUnit.SECONDS
		a0.a_2 builder = new a0.a_2()
				.a(connectTimeoutSeconds, TimeUnit.SECONDS)
				.b(readTimeoutSeconds, TimeUnit.SECONDS);

		k.l0.a_2 interceptor = new k.l0.a_2(null, 1);

		interceptor.a(k.l0.a_2.a_3.BASIC);

		return builder.a(interceptor).a();
	}

	// Config

	public static final long connectTimeoutSeconds = 30L;
	/**
	 * Values are in seconds, and the unit is fixed in the builder calls
	 */
	public static final long readTimeoutSeconds = 30L;

}
