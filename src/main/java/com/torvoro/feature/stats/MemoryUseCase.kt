package com.torvoro.feature.stats

import com.torvoro.model.outbound.MemoryStats
import com.rallemex.teanity.component.CompoundUseCase

/**
 * Memory of the app's runtime, in bytes.
 */
class MemoryUseCase : CompoundUseCase<Unit, MemoryStats>() {

    override suspend fun execute(input: Unit): MemoryStats {
        val runtime = Runtime.getRuntime()
        return MemoryStats(runtime.maxMemory(), runtime.totalMemory(), runtime.freeMemory())
    }
}
