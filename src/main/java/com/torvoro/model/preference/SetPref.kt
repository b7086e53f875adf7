/*
 * Persists a set as one SharedPreferences string, keyed by key or else by the property name.
 * Subclasses supply the default, the save mode and the string conversion. Reads go through
 * deserialize, and both write paths go through putSetValue.
 */
package com.torvoro.model.preference

import android.content.SharedPreferences
import com.chibatching.kotpref.pref.AbstractPref
import kotlin.reflect.KProperty

/**
 * Persist set of given type. The set will be persisted as string separated by ';'
 */
abstract class SetPref<T> : AbstractPref<Set<T>>() {

    abstract fun getDefaultValue(): Set<T>

    abstract fun isCommitOnSave(): Boolean

    abstract fun serialize(input: Set<T>): String

    abstract fun deserialize(input: String): Set<T>

    override fun getFromPreference(
        property: KProperty<*>,
        preference: SharedPreferences
    ): Set<T> {
        // Only a missing entry falls back to the default; a stored empty string is still passed to
        // deserialize.
        preference.getString(key ?: property.name, null)?.let {
            return deserialize(it)
        }

        return getDefaultValue()
    }

    override fun setToPreference(property: KProperty<*>, value: Set<T>, preferences: SharedPreferences) {
        val editor = preferences.edit()

        putSetValue(property, value, editor)

        // commit writes synchronously and returns once the value is stored, while apply queues the
        // write in the background.
        if (isCommitOnSave()) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    open fun putSetValue(property: KProperty<*>, value: Set<T>, editor: SharedPreferences.Editor) {
        editor.putString(key ?: property.name, serialize(value))
    }

    // Used by Kotpref's bulk edit, which commits or applies the editor itself.
    override fun setToEditor(property: KProperty<*>, value: Set<T>, editor: SharedPreferences.Editor) {
        putSetValue(property, value, editor)
    }
}
