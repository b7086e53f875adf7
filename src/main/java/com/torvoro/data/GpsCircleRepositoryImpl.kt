/*
 * Persists GPS circles through one DAO. It covers lookup by id, insert, update, delete and listing
 * all, and update reuses the insert call.
 */
package com.torvoro.data

import com.torvoro.model.internal.GpsCircle
import com.torvoro.persistence.dao.GpsCircleDao

class GpsCircleRepositoryImpl(
    private val dao: GpsCircleDao
) : GpsCircleRepository {

    /**
     * The result is null when the DAO finds no circle with this id.
     */
    override suspend fun getCircleById(id: Long): GpsCircle? =
        dao.findGpsCircleById(id)

    override suspend fun insertCircle(circle: GpsCircle): Long =
        dao.insert(circle)

    override suspend fun updateCircle(circle: GpsCircle) {
        // The insert replaces the stored row with the same key, which updates it.
        dao.insert(circle)
    }

    override suspend fun deleteCircle(circle: GpsCircle) =
        dao.delete(circle)

    /**
     * Counts by loading every circle and taking the list size, so the cost grows with the number
     * of stored circles.
     */
    override suspend fun getCount(): Int =
        dao.getAllGpsCircles().size

    override suspend fun getAllCircles(): List<GpsCircle> =
        dao.getAllGpsCircles()

}
