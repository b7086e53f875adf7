package com.torvoro.data

import com.torvoro.model.internal.GpsCircle

/**
 * The GPS circles whose entry and exit are recorded.
 */
interface GpsCircleRepository {

    suspend fun getCircleById(id: Long): GpsCircle?

    suspend fun insertCircle(circle: GpsCircle): Long

    suspend fun updateCircle(circle: GpsCircle)

    suspend fun deleteCircle(circle: GpsCircle)

    suspend fun getCount(): Int

    suspend fun getAllCircles(): List<GpsCircle>
}
