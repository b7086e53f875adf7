/*
 * Models one log line as a list item whose subclass fixes the colour resource for its level, while
 * every item shares one layout; the two comparisons below treat equal text as the same item and
 * equal colour as unchanged content.
 */
package com.rallemex.teagger.ui

import androidx.annotation.ColorRes
import androidx.databinding.Bindable
import com.torvoro.android.R
import com.rallemex.teanity.databinding.GenericRvItem

/**
 * Represents a single logger line in the recycler view.
 */
sealed class LoggerLine(
    @Bindable val text: String,
    @ColorRes val colorRes: Int,
) : GenericRvItem() {

    override val layoutRes: Int
        get() = R.layout.item_logger_line

    /**
     * Subclasses differ only in colour; Default covers any level outside these six.
     */
    class Verbose(line: String) : LoggerLine(line, R.color.logger_color_verbose)
    class Debug(line: String) : LoggerLine(line, R.color.logger_color_debug)
    class Info(line: String) : LoggerLine(line, R.color.logger_color_info)
    class Warn(line: String) : LoggerLine(line, R.color.logger_color_warn)
    class Error(line: String) : LoggerLine(line, R.color.logger_color_error)
    class Assert(line: String) : LoggerLine(line, R.color.logger_color_assert)
    class Default(line: String) : LoggerLine(line, R.color.logger_color_default)

    /**
     * Example: Info and Warn lines with identical text are the same item but differ in content.
     */
    override fun contentSameAs(other: GenericRvItem): Boolean {
        return other is LoggerLine && colorRes == other.colorRes
    }

    override fun sameAs(other: GenericRvItem): Boolean {
        return other is LoggerLine && text == other.text
    }

}
