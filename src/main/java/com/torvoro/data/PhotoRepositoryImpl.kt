/*
 * Answers whether a photo-taken event with the given filename is already stored, using the DAO's
 * lookup.
 */
package com.torvoro.data

import com.torvoro.persistence.dao.PhotoTakenEventDao

class PhotoRepositoryImpl(
    private val dao: PhotoTakenEventDao,
) : PhotoRepository {

    override suspend fun existsPhoto(filename: String): Boolean =
        dao.existsByFilename(filename)
}
