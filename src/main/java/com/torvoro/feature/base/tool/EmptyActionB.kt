/*
 * Another no-argument function with an empty body, so invoking it has no effect.
 */
package com.torvoro.feature.base.tool

object EmptyActionB : () -> Unit {
    override fun invoke() {

    }
}
