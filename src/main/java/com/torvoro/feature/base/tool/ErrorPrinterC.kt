/*
 * Prints the given throwable's stack trace and swallows it, so the error goes no further.
 */
package com.torvoro.feature.base.tool

object ErrorPrinterC : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}
