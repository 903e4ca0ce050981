/*
 * Declares two opponent calls, each returning a PvpCurrentOpponentResponse as an RxJava Single:
 * one fetches the current opponent by id and the other re-rolls using a prepared body.
 */
package app.pvp.service;

import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.ReRollOpponentBody;

import io.reactivex.Single;

public interface PvpOpponentService {
    Single<PvpCurrentOpponentResponse> getCurrentOpponent(long id);

    Single<PvpCurrentOpponentResponse> reRollOpponent(ReRollOpponentBody reRollOpponentBody);
}
