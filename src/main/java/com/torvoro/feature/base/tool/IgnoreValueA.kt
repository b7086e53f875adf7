/*
 * Value handler that accepts any non-null value and discards it without doing anything.
 */
package com.torvoro.feature.base.tool

object IgnoreValueA : (Any) -> Unit {
    override fun invoke(value: Any) {
    }
}
