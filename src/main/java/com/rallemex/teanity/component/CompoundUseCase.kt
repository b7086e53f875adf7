package com.rallemex.teanity.component

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.rallemex.teanity.component.UseCaseState.FAILED
import com.rallemex.teanity.component.UseCaseState.IDLE
import com.rallemex.teanity.component.UseCaseState.LOADING
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Compound use case allows you to observe [execute] method result as [LiveData]. Keep in mind
 * that [execute] is only called when [CompoundUseCase.observe] or [invoke] is invoked. That means you
 * can get surprised if you use [CompoundUseCase.observeData] solely.
 */
abstract class CompoundUseCase<In, Out> {
    private val state = MutableLiveData<UseCaseState>(IDLE)
    private val data: MutableLiveData<Result<Out>> = provide()

    open val dispatcher: CoroutineDispatcher = Dispatchers.Default

    fun observeData(): LiveData<Result<Out>> = data
    /**
     * distinctUntilChanged keeps repeated IDLE posts after successive successes from re-notifying
     * observers.
     */
    open fun observeState(): LiveData<UseCaseState> = state.distinctUntilChanged()

    open fun observe(param: In): LiveData<Out?> {
        GlobalScope.launch(Dispatchers.IO) { invoke(param) }
        // A failed Result maps to null, so observers of this LiveData cannot tell failure from a
        // null success.
        return data.map { it.getOrNull() }
    }

    fun provide(): MutableLiveData<Result<Out>> = MutableLiveData()

    abstract suspend fun execute(input: In): Out

    suspend operator fun invoke(params: In): Result<Out> {
        return invoke(params, data)
    }

    suspend operator fun invoke(param: In, container: MutableLiveData<Result<Out>>): Result<Out> {
        // Posted before switching to dispatcher, so LOADING is queued ahead of the result and the
        // final state.
        state.postValue(LOADING)
        return withContext(dispatcher) {
            // Any exception from execute becomes a failed Result returned to the caller, not
            // thrown.
            val result = runCatching { execute(param) }
            container.postValue(result)
            result.exceptionOrNull()?.let(Timber::d)
            state.postValue(if (result.isSuccess) IDLE else FAILED)
            result
        }
    }
}
