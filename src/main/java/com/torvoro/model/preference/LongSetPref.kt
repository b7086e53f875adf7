/*
 * Stores a set of longs as one ';'-joined string, using SetPref's load and save path.
 */
package com.torvoro.model.preference

class LongSetPref(
    private val defaultValue: Set<Long> = emptySet(),
    override val key: String? = null,
    private val commitOnSave: Boolean = false
) : SetPref<Long>() {
    override fun getDefaultValue(): Set<Long> = defaultValue

    override fun isCommitOnSave(): Boolean = commitOnSave

    override fun serialize(input: Set<Long>): String {
        return input.joinToString(";")
    }

    /**
     * Tokens that fail base-10 parsing are dropped: "1;x;3" loads as {1, 3}, and "" loads as an
     * empty set.
     */
    override fun deserialize(input: String): Set<Long> {
        return input.split(";").asSequence()
            .map { it.toLongOrNull(10) }
            .filterNotNull()
            .toSet()
    }
}
