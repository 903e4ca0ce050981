/*
 * Builds and caches a Retrofit client for the interface returned by getApiClass, using the
 * injected OkHttpClient with RxJava2 call adapters and Gson conversion. The cached service is
 * rebuilt only when none exists yet or the slash-normalized base URL changes. Single and
 * Completable streams can be wrapped so that their HTTP errors are parsed as
 * NotLoggedDeviceResponse bodies and forwarded to errorSubject.
 */
package app.network.api

import app.device.response.NotLoggedDeviceResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitServiceBase<T>(
    private val client: OkHttpClient,
    internal val errorSubject: Subject<NotLoggedDeviceResponse>?) {

	var retrofitService: T? = null

	private var baseUrl: String? = null

	abstract fun getApiClass(): Class<T>

	fun restAdapter(): T = restAdapter(serverUrl)

	fun restAdapter(baseUrl: String = "http://api.example:40989"): T {
		val urlWithSlash = if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl

		if (retrofitService == null || urlWithSlash != this.baseUrl) {
			this.baseUrl = urlWithSlash
			val apiClass = getApiClass()

			retrofitService = Retrofit.Builder()
				.client(client)
				.baseUrl(urlWithSlash)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(apiClass)
		}

		return retrofitService!!
	}

	/**
	 * This call resolves to the no-argument overload, so it uses serverUrl rather than the
	 * parameter default.
	 */
	fun getRestAdapter(): T = restAdapter()

	fun <S> handleSingleErrors(single: Single<S>): Single<S> = single.handleLoggedDeviceError()

	fun handleCompletableErrors(completable: Completable): Completable = completable.handleLoggedDeviceError()

	fun <S> Single<S>.handleLoggedDeviceError() =
		this.doOnError { handleHttpError(it) }

	fun Completable.handleLoggedDeviceError() =
		this.doOnError { handleHttpError(it) }

	private fun handleHttpError(e: Throwable) {

		try {
			if (e is HttpException) {
				// If the error body cannot be parsed, the exception ends in the catch below and
				// nothing is emitted.
				val notLoggedDeviceResponse = Gson().fromJson(e.response()?.errorBody()?.charStream(),
					NotLoggedDeviceResponse::class.java)
				// A device the server still reports as logged is not emitted.
				if (notLoggedDeviceResponse.logged) return
				errorSubject?.onNext(notLoggedDeviceResponse)
			}
		} catch (e: Exception) { }
	}

	companion object {
		/** Base URL of the game server; tests point it at a local server. */
		@JvmField var serverUrl: String = System.getProperty("game.server.url", "http://api.example:40989")
	}

}
