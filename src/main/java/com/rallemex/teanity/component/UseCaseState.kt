package com.rallemex.teanity.component

/**
 * What a [CompoundUseCase] is doing: nothing, running, or failed on its last run.
 */
enum class UseCaseState {
    IDLE, LOADING, FAILED
}
