package com.torvoro.feature.stats

import android.os.Environment
import android.os.StatFs
import com.torvoro.model.outbound.StorageStats
import com.rallemex.teanity.component.CompoundUseCase

/**
 * Internal (data) storage, in bytes. Free counts blocks reserved for the system, available does
 * not.
 */
class StorageUseCase : CompoundUseCase<Unit, StorageStats>() {

    override suspend fun execute(input: Unit): StorageStats {
        val stat = StatFs(Environment.getDataDirectory().path)
        return StorageStats(stat.totalBytes, stat.freeBytes, stat.availableBytes)
    }
}
