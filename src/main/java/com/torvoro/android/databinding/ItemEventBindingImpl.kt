/*
 * Binds one event row. The event item supplies status, time, selection, first and last position
 * and upload error; the view model tracks selection and receives clicks. Setters and observable
 * callbacks set input bits in mDirtyFlags under a lock: 0x1 item, 0x2 view model, 0x4 selected,
 * 0x8 created date, 0x10 sync in order and 0x20 full refresh. executeBindings takes those bits and
 * adds derived ones to its local flags: 0x80 or 0x40 for an event without or with a problem, 0x200
 * or 0x100 for an empty or non-empty upload error, 0x800 or 0x400 for internal or other type, and
 * 0x2000 or 0x1000 for selected or not.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.setImageResourceSafe
import com.torvoro.android.Helpers
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.Function0
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.EventType
import com.torvoro.android.model.entity.recycler.EventItem
import com.torvoro.android.ui.events.EventViewModel
import com.torvoro.android.ui.events.EventsFragment
import com.torvoro.android.util.Utils
import com.torvoro.android.util.setOnLongClickListener
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import androidx.core.view.isGone

class ItemEventBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View?, os: Array<Any?>) :
    ItemEventBinding(
        bindingComponent, root, 2, os[3] as AppCompatImageView?, os[6] as AppCompatTextView?, os[4] as MaterialCardView?, os[5] as AppCompatTextView?,
        os[7] as AppCompatImageView?, os[0] as ConstraintLayout?
    ), OnClickListener.Listener, Function0.Listener {
    /**
     * -1 sets every bit, so the first pass runs every block.
     */
    var mDirtyFlags: Long = -1

    val firstDivider: View
    val lastDivider: View
    val errorText: AppCompatTextView

    val cardClickCallback: View.OnClickListener
    val selectionCallback: () -> Unit
    val iconClickCallback: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, null, null)
    )

    init {
        iconImage.tag = null
        firstDivider = os[1] as View
        firstDivider.tag = null
        lastDivider = os[2] as View
        lastDivider.tag = null
        errorText = os[8] as AppCompatTextView
        errorText.tag = null
        titleText.tag = null
        cardView.tag = null
        timeText.tag = null
        statusIcon.tag = null
        rootLayout.tag = null
        root!!.setTag(R.id.dataBinding, this)
        // Ids: 1 is the icon click, 2 the long click on the card (through Function0) and 3 the
        // card click.
        cardClickCallback = OnClickListener(this, 3)
        selectionCallback = Function0(this, 2)
        iconClickCallback = OnClickListener(this, 1)
        invalidateAll()
    }

    // 45 and 89 are the variable ids of the event item and the view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            val eventItem = variable as EventItem?
            updateRegistration(0, eventItem)
            this.mEventItem = eventItem
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            super.requestRebind()
            return true
        } else if (BR.viewModel == variableId) {
            val viewModel = variable as EventViewModel?
            updateRegistration(1, viewModel)
            this.mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun onViewClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId == 1) {
            val event = this.mEventItem
            val viewModel = this.mViewModel

            // The icon click passes the clicked view itself as anchor, while the card paths pass
            // iconImage.
            viewModel?.startActionModeAndSelect(event!!, callbackArg_0)
        } else if (sourceId == 3) {
            val event = this.mEventItem
            val viewModel = this.mViewModel

            // A card click goes to startActionModeAndSelect while the selection count is above 0,
            // and otherwise publishes OpenDetail for the event's item. Nothing happens without a
            // view model.
            viewModel?.let {
                val anchor = iconImage
                if ((it.selectedCount.value ?: 0) > 0) it.startActionModeAndSelect(event!!, anchor)
                else it.publish(EventsFragment.OpenDetail(event!!.item))
            }
        }
    }

    /**
     * The long click (source 2) selects the item; without a view model it does nothing. The icon
     * image view is passed along with the item.
     */
    override fun _internalCallbackInvoke(sourceId: Int) {
        // sourceId is not checked, since selectionCallback is the only Function0 this binding
        // creates.
        val viewModel = this.mViewModel
        if (viewModel != null) {
            viewModel.startActionModeAndSelect(this.mEventItem!!, iconImage)
        }
    }

    override fun executeBindings() {
        var eventStatus = 0
        var eventCreateTime: Long = 0
        var eventSelected = false
        var eventIsFirst = false
        var eventIsLast = false
        var eventHasProblem = false
        var eventEventTypeIcon = 0
        var eventExecution: Event? = null
        var internalEventType: ActionEvent? = null
        var isIncoming = false
        var isEventFine = false
        var isUploadErrorEmpty = false
        var eventEventStatusIconRes = 0
        var eventEventIconRes = 0
        var isDatabaseDisabled = false
        var errorTextVisible = false

        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val event = this.mEventItem
        val viewModel = this.mViewModel


        // 0x3f is every input bit; each inner mask picks the inputs that block depends on.
        if ((flags and 0x3fL) != 0L) {
            // Mask 0x21 is item or full refresh. A missing item counts as having no problem and
            // being neither first nor last.
            if ((flags and 0x21L) != 0L) {
                if (event != null) {
                    eventHasProblem = event.hasErrorOrPending
                    eventIsLast = event.isLast
                    eventIsFirst = event.isFirst
                }
                isEventFine = !eventHasProblem
                if ((flags and 0x21L) != 0L) {
                    flags = isEventFine?.let {
                        if (it) flags or 0x80L else flags or 0x40L
                    }!!
                }
            }
            if ((flags and 0x33L) != 0L) {
                if (event != null) {
                    eventExecution = event.item
                }
                // A null execution or a null upload error gives false here, so it takes the same
                // path (bit 0x100) as a non-empty error.
                isUploadErrorEmpty = eventExecution?.uploadError?.isEmpty() ?: false
                if ((flags and 0x33L) != 0L) {
                    flags = isUploadErrorEmpty?.let {
                        if (it) flags or 0x200L else flags or 0x100L
                    }!!
                }

                if ((flags and 0x21L) != 0L) {
                    eventStatus = Helpers.id.title(eventExecution!!)
                }
            }
            if ((flags and 0x29L) != 0L) {
                if (event != null) {
                    eventCreateTime = event.createdDate
                }
            }
            // Mask 0x25 is item, selected or full refresh. It sets 0x2000 when selected and 0x1000
            // otherwise, so the type icon below is looked up only for unselected rows.
            if ((flags and 0x25L) != 0L) {
                if (event != null) {
                    eventSelected = event.isSelected
                }
                if ((flags and 0x25L) != 0L) {
                    flags = eventSelected?.let {
                        if (it) flags or 0x2000L else flags or 0x1000L
                    }!!
                }
            }
        }
        // Runs when the row is unselected or has no problem, and each inner block checks its own
        // bit. For example, a selected row with a pending upload has 0x2000 and 0x40, so neither
        // block runs and the icon is the check mark.
        if ((flags and 0x1080L) != 0L) {
            val execution = if (event != null) event.item else eventExecution
            if ((flags and 0x80L) != 0L) {
                internalEventType = if (execution != null) execution.eventType else internalEventType
                isIncoming = internalEventType?.isInternal ?: false
                if ((flags and 0x80L) != 0L) {
                    flags = isIncoming?.let {
                        if (it) flags or 0x800L else flags or 0x400L
                    }!!
                }
                // Only an event without a problem gets here: internal event types get the
                // cloud-down icon and others cloud-up.
                eventEventStatusIconRes =
                    if (isIncoming) R.drawable.ic_cloud_down else R.drawable.ic_cloud_up
            }

            if ((flags and 0x1000L) != 0L) {
                // Icon of the event type definition matching the event's type
                val typeId = execution!!.eventType.code
                // first throws when no scope matches, and a match without a positive icon id
                // throws below, so every event type needs a scope with an icon.
                eventEventTypeIcon = EventType.scopes.first { it.type.code == typeId }.iconRes
                if (eventEventTypeIcon <= 0) throw IllegalStateException("Missing event icon res definition.")
            }
        }
        // Needed only under 0x100, that is when the upload error is not empty.
        if ((flags and 0x100L) != 0L) {
            // Property 80: with sync in order off, or no view model, a row's upload error is not
            // shown.
            isDatabaseDisabled = !(if (viewModel != null) {
                Preferences.generalPreference.isSyncInOrder
            } else {
                false
            })
        }
        if ((flags and 0x25L) != 0L) {
            // A selected row shows a check mark in place of the type icon.
            eventEventIconRes = if (eventSelected) R.drawable.ic_check else eventEventTypeIcon
        }
        if ((flags and 0x21L) != 0L) {
            // An event with an error or pending state overrides the status icon with the error
            // cloud.
            if (!isEventFine) eventEventStatusIconRes = R.drawable.ic_cloud_error
        }
        if ((flags and 0x33L) != 0L) {
            // A true value hides errorText below. For example, an empty error gives true and the
            // text is hidden; a non-empty error with a view model and sync in order on gives
            // false, and the text is shown.
            errorTextVisible = if (!isUploadErrorEmpty) isDatabaseDisabled else true
        }
        if ((flags and 0x21L) != 0L) {
            firstDivider.isGone = eventIsFirst
            lastDivider.isGone = eventIsLast
            // The texts and the status icon are enabled only when the upload error is empty.
            // isUploadErrorEmpty is always fresh here, because both bits of 0x21 lie within 0x33.
            errorText.isEnabled = isUploadErrorEmpty
            titleText.isEnabled = isUploadErrorEmpty
            timeText.isEnabled = isUploadErrorEmpty
            titleText.setText(eventStatus)

            statusIcon.isEnabled = isUploadErrorEmpty
            setImageResourceSafe(statusIcon, eventEventStatusIconRes)
        }
        if ((flags and 0x33L) != 0L) {
            errorText.isGone = errorTextVisible
        }
        if ((flags and 0x25L) != 0L) {
            iconImage.isSelected = eventSelected
            setImageResourceSafe(iconImage, eventEventIconRes)
            cardView.isSelected = eventSelected
        }
        if ((flags and 0x29L) != 0L) {
            // The relative time is taken against the clock at bind time and redone only on item,
            // created date or full refresh bits, so it does not advance on its own.
            val date = Utils.formatRelativeTime(
                timeText.context, eventCreateTime, System.currentTimeMillis()
            )
            timeText.setTextKeepState(date)
        }
        // Only a full refresh attaches the listeners, which are fixed fields.
        if ((flags and 0x20L) != 0L) {
            iconImage.setOnClickListener(iconClickCallback)
            cardView.setOnLongClickListener(selectionCallback)
            cardView.setOnClickListener(cardClickCallback)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 alone passes every input mask (0x21, 0x25, 0x29, 0x33 and 0x3f), so it redoes
            // the whole row.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeEventItem(obj as EventItem?, fieldId)
            1 -> return onChangeViewModel(obj as EventViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeEventItem(eventItem: EventItem?, fieldId: Int): Boolean {
        // _all marks 0x1 and reruns every item-driven block. selected marks 0x4, which only the
        // icon and card selection block uses, and createdDate marks 0x8, which only the time text
        // uses.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            BR.selected -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            BR.createdDate -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(viewModel: EventViewModel?, fieldId: Int): Boolean {
        // A syncInOrder change marks 0x10; of the view masks only 0x33, the error text visibility,
        // includes it.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            BR.syncInOrder -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
}
