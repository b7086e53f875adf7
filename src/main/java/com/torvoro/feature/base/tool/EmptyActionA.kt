/*
 * A no-argument function whose call does nothing, usable wherever a callback is required.
 */
package com.torvoro.feature.base.tool

object EmptyActionA : () -> Unit {
    override fun invoke() {
    }
}
