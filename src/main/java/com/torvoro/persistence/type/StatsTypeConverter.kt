package com.torvoro.persistence.type

import com.google.gson.Gson

/**
 * Stats objects are stored as their JSON text, one column per kind of stats.
 */
class StatsTypeConverter {
    val gson = Gson()
}
