/*
 * Turns a Distance into localized text by picking a plural resource for its unit.
 */
package com.torvoro.android.model.entity

import android.content.Context
import com.torvoro.android.R
import com.torvoro.model.definition.Distance

fun Distance.getFormattedDistance(context: Context): String =
    when (unit) {
        Distance.DistanceUnit.METER -> R.plurals.numberOfMeters
        Distance.DistanceUnit.KILOMETER -> R.plurals.numberOfKilometers
        Distance.DistanceUnit.MILE -> R.plurals.numberOfMiles
        Distance.DistanceUnit.FOOT -> R.plurals.numberOfFeet
        else -> {
            // Any unit without a plural resource fails at once instead of producing text.
            throw IllegalArgumentException("Unit ($unit) is not supported")
        }
    }.let { context.resources.getQuantityString(it, value, value) }


/**
 * Wraps a bare value and unit in a Distance so callers need no object.
 */
fun getFormattedDistance(context: Context, value: Int, unit: Distance.DistanceUnit) =
    Distance(value, unit).getFormattedDistance(context)
