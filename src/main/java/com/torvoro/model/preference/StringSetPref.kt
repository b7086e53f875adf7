/*
 * Stores a set of strings as one ';'-joined string through SetPref; duplicate tokens collapse when
 * loaded.
 */
package com.torvoro.model.preference

class StringSetPref(
    private val defaultValue: Set<String> = emptySet(),
    override val key: String? = null,
    private val commitOnSave: Boolean = false
) : SetPref<String>() {

    override fun getDefaultValue(): Set<String> = defaultValue

    override fun isCommitOnSave(): Boolean = commitOnSave

    /**
     * An empty set becomes "", so without the empty check in deserialize it would reload as {""}.
     */
    override fun serialize(input: Set<String>): String {
        return input.joinToString(";")
    }

    override fun deserialize(input: String): Set<String> {
        // An empty stored string gives an empty set.
        return if (input.isEmpty()) emptySet() else input.split(";").asSequence().filterNotNull().toSet()
    }
}
