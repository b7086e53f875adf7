/*
 * Turns the repository's stored action buttons into a grouped list for a data-bound screen and
 * handles taps on that list. Each time the repository's button list changes, it is flattened into
 * a title row followed by that group's buttons. The new list is diffed against the current items
 * off the main thread, applied, and the widgets are refreshed. Row taps delete, copy, broadcast or
 * navigate, depending on edit mode. Group renames suspend on a dialog. updatePositions writes the
 * on-screen order and grouping back to the repository.
 */
package com.torvoro.android.ui.buttons

import androidx.lifecycle.viewModelScope
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.ButtonRvItem
import com.torvoro.android.model.entity.ButtonTitleItem
import com.torvoro.android.model.widget.ButtonWidgetProvider
import com.torvoro.data.ButtonRepository
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.internal.ActionButton
import com.rallemex.teagger.ui.bindable
import com.rallemex.teagger.ui.calculateDiffAsync
import com.rallemex.teagger.ui.diffListOf
import com.rallemex.teanity.databinding.GenericRvItem
import com.rallemex.teanity.databinding.RvItem
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import org.koin.core.component.KoinComponent

class ButtonsViewModel(
    buttons: ButtonRepository,
    private val context: Context,
) : AppViewModel(), ButtonActionListener, KoinComponent {

    private val repository = buttons

    /**
     * Read from resources on first use. updatePositions compares group names against it to decide
     * whether to ask for a rename.
     */
    val untitledTitle by lazy {
        context.getString(R.string.buttons_category_untitled).orEmpty()
    }

    /**
     * A standalone "create new" entry. Its button id is empty, so its long click ends in
     * navigation to the editor with no button.
     */
    val fakeItem = FakeItem()

    val items: DiffObservableList<GenericRvItem> = diffListOf()

    /**
     * Every row must be an RvItem, and a null row raises an error. Each row also receives this
     * view model as an extra binding variable.
     */
    val itemBinding = OnItemBind<GenericRvItem> { itemBinding, _, item ->
        (item as RvItem?)?.bind(itemBinding)
            ?: error("You need to set error item when list items are null")
        // binding variable 89 receives this view model
        itemBinding.bindExtra(BR.viewModel, this@ButtonsViewModel)
    }

    /**
     * Replaced with a new state whenever edit mode is set. The state carries whether the list is
     * empty and the edit flag.
     */
    val toolbarState = MutableLiveData(ButtonsFragment.ToolbarState())

    var isEditMode by bindable(false, BR.editMode) { value ->
        toolbarState.value = ButtonsFragment.ToolbarState(items.isEmpty(), value)
    }

    /**
     * Stored inverted in preferences: hiding the hint writes false to isHintEnabled.
     */
    var isHintHidden by bindable(!Preferences.config.isHintEnabled, BR.hintHidden) {
        Preferences.config.isHintEnabled = !it
    }

    var job: Job? = null

    init {
        // switchMap drops the pending liveData block when a newer button list arrives, so only the
        // latest list is diffed and applied.
        observe(buttons.getButtons().switchMap { list: List<ActionButton> ->
            liveData {
                // groupBy keeps groups in the order they are first seen. For example, A("x"),
                // B(null), C("x") becomes [Title x, A, C, Title null, B].
                val rvItems = list.map(::ButtonRvItem)
                    .groupBy { it.item.group }
                    .flatMap {
                        listOf<GenericRvItem>(ButtonTitleItem(it.key)) + it.value
                    }

                // The diff is taken against items before the update, so the list and its diff are
                // applied together in the observer.
                val diff = items.calculateDiffAsync(rvItems)

                emit(rvItems to diff)
            }
        }) {
            items.update(it.first, it.second)
            ButtonWidgetProvider.refreshAllWidgets(context)
            // toggled twice so edit mode listeners are notified with an unchanged value
            isEditMode = !isSelectable()
            isEditMode = !isSelectable()
        }
    }

    /**
     * Suspends until the dialog calls back. A confirmed name equal to the all-category label,
     * ignoring case, or closing the dialog resumes with an exception. Confirming empty text
     * returns null.
     */
    suspend fun tryGetNewGroupName(from: String?): String? {
        val newName = suspendCoroutine<String> {
            publish(ButtonsFragment.GroupUpdateDialog(from.orEmpty(), { text: String ->
                if (text.equals(ButtonWidgetProvider.allCategoryLabel, ignoreCase = true)) {
                    it.resumeWithException(IllegalStateException("Global category cannot be used"))
                } else {
                    it.resume(text)
                }
            }, {
                it.resumeWithException(IllegalStateException("User closed dialog"))
            }))
        }

        return newName.ifEmpty { null }
    }

    /**
     * Any failure from the dialog, including a dismissal, ends the rename silently. An empty name
     * reaches the repository as null.
     */
    suspend fun updateGroupName(from: String?) {
        val newName = try {
            tryGetNewGroupName(from)
        } catch (e: Throwable) {
            return
        }

        repository.updateGroupName(from, newName)
    }

    /**
     * Edit mode is switched off once the list is empty. A failure while removing the dynamic
     * shortcut is swallowed, so the deletion still stands.
     */
    override fun onItemClick(item: ButtonContentProvider) {
        viewModelScope.launch {
            val button = item.item
            repository.deleteButton(button)
            if (items.isEmpty()) {
                isEditMode = false
            }
            runCatching {
                ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(button.buttonId))
            }
        }
    }

    /**
     * An empty id (the create entry) opens the editor. In edit mode the id is copied to the
     * clipboard. Otherwise the button is fired through a broadcast.
     */
    override fun onItemLongClick(item: ButtonContentProvider) {
        val buttonId = item.item.buttonId
        if (buttonId.isEmpty()) {
            navigate(ButtonsFragmentDirections.ToEdit(null))
        } else if (isSelectable()) {
            ContextCompat.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(
                ClipData("Acme Button ID", arrayOf("text/plain"), ClipData.Item(item.item.buttonId))
            )
            Toast.makeText(context, R.string.buttons_clipboard, Toast.LENGTH_SHORT).show()
        } else {
            ButtonWidgetProvider.buildButtonIntent(context, buttonId).let {
                context.sendBroadcast(it)
            }
        }
    }

    override fun onItemSelected(item: ButtonContentProvider) {
        navigate(ButtonsFragmentDirections.ToEdit(item.item))
    }

    override fun isSelectable(): Boolean {
        return isEditMode
    }

    fun editGroupNamePressed(item: ButtonTitleItem) {
        viewModelScope.launch {
            updateGroupName(item.title)
        }
    }

    /**
     * Sends one widget broadcast per button id stored in the tapped group.
     */
    fun executeAllPressed(item: ButtonTitleItem) {
        viewModelScope.launch {
            repository.getButtonIdsForGroup(item.title).forEach { buttonName ->
                context.sendBroadcast(ButtonWidgetProvider.buildButtonIntent(context, buttonName))
            }
        }
    }

    /**
     * Walks items in display order. A title row sets the current group, and each button row gets
     * the next index, starting at 1, and that group. For example, [Title a, X, Y, Title b, Z]
     * gives X(1,a), Y(2,a), Z(3,b). Rows of other types are skipped.
     */
    fun updatePositions() {
        viewModelScope.launch {
            var position = 1
            var group: String? = null
            var buttons: MutableList<ActionButton> = mutableListOf()

            for (item in items) {
                val button = when (item) {
                    is ButtonTitleItem -> {
                        group = item.title
                        null
                    }
                    is ButtonRvItem -> {
                        item.item.copy(
                            orderIndex = position,
                            group = group
                        ).also { position += 1 }
                    }
                    else -> null
                }

                button?.let(buttons::add)
            }

            repository.insertButtons(buttons)
            // If any button now sits under the untitled label, the user is asked to rename that
            // group.
            if (buttons.any { it.group == untitledTitle }) {
                updateGroupName(untitledTitle)
            }
        }
    }

    /**
     * Only a long click does anything here, and it defers to the outer view model. Selection is
     * always off.
     */
    inner class FakeItem : ButtonActionListener, ButtonContentProvider, Notifyable by NotifyableImpl() {

        /**
         * Has an empty id and a colour picked at random from Pool.colors each time a FakeItem is
         * created.
         */
        override val item = ActionButton(
            "",
            context.getString(R.string.buttons_create_new),
            R.drawable.ic_plus,
            Pool.colors.random()
        )

        override fun onItemSelected(item: ButtonContentProvider) = Unit

        override fun onItemLongClick(item: ButtonContentProvider) {
            this@ButtonsViewModel.onItemLongClick(item)
        }

        override fun onItemClick(item: ButtonContentProvider) = Unit

        override fun isSelectable() = false

    }

}
