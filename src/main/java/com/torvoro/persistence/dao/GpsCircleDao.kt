package com.torvoro.persistence.dao

import com.torvoro.model.internal.GpsCircle
import com.rallemex.teanity.persistence.BaseDao

/**
 * Suspend-style lookups over stored GPS circles, on top of the shared base operations.
 */
interface GpsCircleDao : BaseDao<GpsCircle> {

    suspend fun getAllGpsCircles(): List<GpsCircle>

    suspend fun findGpsCircleById(id: Long): GpsCircle?
}
