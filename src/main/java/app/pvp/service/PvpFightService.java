/*
 * Declares the single fight call, which returns the server's PvpFightResponse for the given id as
 * an RxJava Single.
 */
package app.pvp.service;

import app.pvp.model.PvpFightResponse;

import io.reactivex.Single;

public interface PvpFightService {
    Single<PvpFightResponse> fight(long id);
}
