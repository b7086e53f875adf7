/*
 * Accepts any non-null value and ignores it, leaving the caller's flow unaffected.
 */
package com.torvoro.feature.base.tool

object IgnoreValueB : (Any) -> Unit {
    override fun invoke(value: Any) {
    }

}
