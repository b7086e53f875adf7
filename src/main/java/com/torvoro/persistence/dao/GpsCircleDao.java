package com.torvoro.persistence.dao;

import com.torvoro.model.internal.GpsCircle;
import com.rallemex.teanity.persistence.BaseDao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style lookups over stored GPS circles, on top of the shared base operations.
 */
public interface GpsCircleDao extends BaseDao<GpsCircle> {

    Object getAllGpsCircles(Continuation<? super List<GpsCircle>> $completion);

    Object findGpsCircleById(long id, Continuation<? super GpsCircle> $completion);
}
