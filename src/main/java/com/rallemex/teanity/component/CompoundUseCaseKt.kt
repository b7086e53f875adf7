/*
 * Lets Unit-input use cases be invoked without arguments by forwarding Unit to the member
 * operators.
 */
@file:JvmName("CompoundUseCaseKt")

package com.rallemex.teanity.component

import androidx.lifecycle.MutableLiveData

suspend operator fun <R> CompoundUseCase<in Unit, R>.invoke(): Result<R> = invoke(Unit)
suspend operator fun <R> CompoundUseCase<in Unit, R>.invoke(result: MutableLiveData<Result<R>>): Result<R> = invoke(Unit, result)
