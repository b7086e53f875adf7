/*
 * Backs the screen for creating or editing an action button. It holds the id, text, icon, colors
 * and group as bindable properties, keeps a validity flag and a slug-style id in step with the
 * text, and offers color and icon pick lists whose choices update the preview. The current state
 * is built into an ActionButton on demand through item, which savePressed stores through the
 * repository before refreshing widgets. pinShortcut and unpinShortcut manage a dynamic launcher
 * shortcut keyed by the button id, and both publish a pin-state update when they finish.
 */
package com.torvoro.android.ui.buttons.edit

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.ColorRvItem
import com.torvoro.android.model.entity.IconRvItem
import com.torvoro.android.model.entity.icon
import com.torvoro.android.model.widget.ButtonWidgetProvider
import com.torvoro.android.ui.MainActivity
import com.torvoro.android.ui.buttons.ButtonContentProvider
import com.torvoro.android.ui.buttons.Pool
import com.torvoro.android.ui.buttons.color.ColorButtonView
import com.torvoro.android.ui.buttons.icon.IconButtonView
import com.torvoro.data.ButtonRepository
import com.torvoro.data.Constants
import com.torvoro.feature.photo.contrastColor
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.internal.ActionButton
import com.rallemex.teagger.ui.bindable
import com.rallemex.teanity.databinding.RvItem
import com.rallemex.teanity.util.Text
import com.rallemex.teanity.viewevent.SnackbarEvent

import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.OnItemBind

import timber.log.Timber

import java.text.Normalizer
import java.util.Locale

class EditButtonsViewModel(
    val buttonOrDefault: ActionButtonOrDefault,
    private val repository: ButtonRepository,
    private val context: Context
) :
    AppViewModel(), ButtonContentProvider, ColorButtonView, IconButtonView {
    /**
     * Becomes true once the id no longer equals the slug of the text. After that, edits to the
     * text stop overwriting the id.
     */
    private var slugEdited = false
    /**
     * Starts false for a default button, because its id and text are both empty.
     */
    val validity = MutableLiveData<Boolean>().apply {
        value = buttonOrDefault.button.buttonId.isNotBlank() && buttonOrDefault.button.text.isNotBlank()
    }

    private var color: Int by bindable(buttonOrDefault.button.color, BR.color, BR.item)

    var icon: Int by bindable(buttonOrDefault.button.icon, BR.icon, BR.item)
        private set

    /**
     * Each edit is written back in slug form. The callback then checks whether the id still
     * matches the text's slug, so it knows if the user has taken over the id.
     */
    var buttonId: String by bindable(buttonOrDefault.button.buttonId, BR.buttonId, BR.item) {
        validity.value = it.isNotBlank() && text.isNotBlank()

        val slug = toSlug(it)
        buttonId = slug
        slugEdited = slug != toSlug(text)
    }

    var text: String by bindable(buttonOrDefault.button.text, BR.text, BR.item) {
        validity.value = it.isNotBlank() && buttonId.isNotBlank()

        // Only a new button whose id the user has not typed follows its text. For example, typing
        // "Café Au Lait!" gives the id "cafe-au-lait".
        if (buttonOrDefault.usesDefault && !slugEdited) {
            buttonId = toSlug(it)
        }
    }

    private var textColor: Int by bindable(buttonOrDefault.button.tint, BR.textColor, BR.item)

    var group: String? by bindable(buttonOrDefault.button.group, BR.group, BR.item)

    var groups: List<String> by bindable(emptyList(), BR.groups)

    override val iconBackgroundColor: Int
        get() = color

    override val iconTint: Int
        get() = textColor

    /**
     * Each row is marked selected when it matches the current background color, so the list opens
     * with the existing choice highlighted.
     */
    val itemsColor by lazy {
        val items = Pool.colors
            .map { ColorRvItem(it).apply { isSelected = iconBackgroundColor == color } }
        ObservableArrayList<ColorRvItem>().apply { addAll(items) }
    }
    val itemColorBinding by lazy {
        // A null row fails at once through error. Each row also receives this view model as a
        // binding extra.
        OnItemBind<Any> { itemBinding, _, item ->
            (item as RvItem?)?.bind(itemBinding)
                ?: error("You need to set error item when list items are null")
            itemBinding.bindExtra(BR.viewModel, this)
        }
    }

    val itemsIcon by lazy {
        val items = Pool.icons
            .map { IconRvItem(it).apply { isSelected = this@EditButtonsViewModel.icon == icon } }
        ObservableArrayList<IconRvItem>().apply { addAll(items) }
    }
    val itemIconBinding by lazy {
        OnItemBind<Any> { itemBinding, _, item ->
            (item as RvItem?)?.bind(itemBinding) ?: error("You need to set error item when list items are null")
            itemBinding.bindExtra(BR.viewModel, this)
        }
    }

    init {
        // The groups list stays empty until the repository returns, so bound views must handle an
        // empty list first.
        viewModelScope.launch {
            groups = repository.getGroups()
        }
    }

    // Dashes for spaces, lower case, diacritics stripped, then only ASCII letters, digits and dashes kept
    fun toSlug(text: String): String = text
        .replace(" ", "-")
        .toLowerCase(Locale.getDefault())
        .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
        .replace(Regex("[\\p{InCombiningDiacriticalMarks}]"), "")
        .replace(Regex("[^0-9a-zA-Z\\-]+"), "")

    /**
     * Keeps the orderIndex the button was loaded with. The icon is stored as its index in
     * Pool.icons.
     */
    override val item: ActionButton get() {

        return ActionButton(
            buttonId,
            text,
            Pool.icons.indexOf(icon),
            iconBackgroundColor,
            buttonOrDefault.button.orderIndex,
            if (group.isNullOrBlank()) {
                null
            } else {
                group
            }
        )
    }

    override fun bindIcon(item: IconRvItem) {
        // Uses an identity check, so only the row that was tapped stays selected.
        itemsIcon.forEach { it.isSelected = it === item }
        icon = item.icon
        notifyChange(this)
    }

    override fun bindColor(item: ColorRvItem) {
        itemsColor.forEach { it.isSelected = it === item }
        color = item.color
        // The tint comes from the chosen background through contrastColor, which keeps the label
        // readable on it.
        textColor = item.color.contrastColor
        notifyChange(this)
    }

    /**
     * Wraps a button that may be absent. With null it makes a new button with an empty id and
     * text, a random icon index and a random color. usesDefault records that this is a new button.
     */
    class ActionButtonOrDefault(button: ActionButton?) {
        val button: ActionButton = button ?: ActionButton(
            "",
            "",
            Pool.icons.indices.random(),
            Pool.colors.random()
        )
        val usesDefault = button == null
    }

    fun savePressed() {
        viewModelScope.launch {
            val failure = runCatching {
                // Only new buttons are checked for duplicates; saving an existing button goes
                // straight to insertButton. error throws an IllegalStateException, which the
                // branch below turns into the already-exists snackbar.
                if (buttonOrDefault.usesDefault && repository.isButtonUsed(item)) {
                    error("Button already exists")
                } else {
                    repository.insertButton(item)
                }
            }.exceptionOrNull()

            when (failure) {
                is IllegalStateException -> publish(SnackbarEvent {
                    text(Text.Resource(R.string.buttons_error_already_exists))
                    duration = 0
                })
            }

            // Widgets are refreshed and bindings notified only when both the check and the insert
            // succeeded.
            if (failure == null) {
                ButtonWidgetProvider.refreshAllWidgets(context)
                notifyChange(this@EditButtonsViewModel)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun pinShortcut(bypassToast: Boolean = false) {
        // Copies the id once, so the shortcut's id and its intent extra are built from the same
        // value.
        val buttonId = this.buttonId
        val shortcut = ShortcutInfoCompat.Builder(context, buttonId)
            .setShortLabel(text)
            .setLongLabel(this.text)
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(Intent(context, MainActivity::class.java)
                .setAction(Constants.buttonShortcutAction)
                .putExtra("button_id", buttonId)
            )
            .build()

        runCatching {
            // Removes any shortcut with this id before adding it again. The toast is suppressed so
            // the user sees a single message.
            unpinShortcut(true)
            // A false return is turned into a failure, so it reaches the failure toast just as a
            // thrown error does.
            if (!ShortcutManagerCompat.addDynamicShortcuts(context, listOf(shortcut))) {
                error("Failed to add shortcut")
            }
        }.also {
            if (!bypassToast) {
                if (it.isFailure) {
                    Toast.makeText(context, context.getString(R.string.buttons_action_pin_failure), Toast.LENGTH_SHORT)
                        .show()
                }
                if (it.isSuccess) {
                    Toast.makeText(context, context.getString(R.string.buttons_action_pinned), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // Published whether pinning failed or succeeded, so the screen can recheck its pin state.
        publish(EditButtonsFragment.UpdatePinState())
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun unpinShortcut(bypassToast: Boolean = false) {
        runCatching {
            // On success getOrNull returns Unit, and on failure it returns null after logging.
            // Only a non-null result leads to the unpinned toast.
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(buttonId))
        }
            .onFailure { Timber.d(it) }
            .getOrNull()
            .also {
                if (!bypassToast) {
                    if (it != null) {
                        Toast.makeText(context, context.getString(R.string.buttons_action_unpinned), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

        publish(EditButtonsFragment.UpdatePinState())
    }
}
