package app.pvp.service;

import app.pvp.model.PvpFightResponse;

import h.b.w;

/**
 * Implementations receive the bare id. PvpFightServiceImpl wraps it in a FightBody.
 */
public interface PvpFightService {
    w<PvpFightResponse> fight(long id);
}
