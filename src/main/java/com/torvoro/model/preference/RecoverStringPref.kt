package com.torvoro.model.preference

import android.content.SharedPreferences
import com.chibatching.kotpref.pref.AbstractPref
import kotlin.reflect.KProperty

/**
 * String preference that falls back to [defaultValue] when the stored value is null.
 */
class RecoverStringPref(
    private val defaultValue: String,
    override val key: String,
    private val commitOnSave: Boolean = false
) : AbstractPref<String>() {

    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): String {
        // The key is fixed rather than taken from the property name, and a null result still
        // yields defaultValue.
        return preference.getString(key, defaultValue) ?: defaultValue
    }

    override fun setToPreference(property: KProperty<*>, value: String, preferences: SharedPreferences) {
        val editor = preferences.edit()

        editor.putString(key, value)

        // commit writes synchronously and returns the result, while apply writes in the
        // background.
        if (commitOnSave) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    // Used by Kotpref's bulk edit, which commits or applies the editor itself.
    override fun setToEditor(property: KProperty<*>, value: String, editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
