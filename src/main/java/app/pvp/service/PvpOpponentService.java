package app.pvp.service;

import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.ReRollOpponentBody;

import h.b.w;

/**
 * getCurrentOpponent takes a bare id, while reRollOpponent takes a full body.
 */
public interface PvpOpponentService {
    w<PvpCurrentOpponentResponse> getCurrentOpponent(long id);

    w<PvpCurrentOpponentResponse> reRollOpponent(ReRollOpponentBody reRollOpponentBody);
}
