/*
 * Binds one event's detail row from an EventDetail and a SwipeEventDetailViewModel: the
 * sync-failure title and fix hint, the upload and creation times, a failure header, an action
 * button and a sync-all area. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and rewrites
 * just the views whose inputs changed. The view model is observed in slot 0, so its syncInOrder
 * changes reach onFieldChange. Clicks come back through onViewClick with ids 1 and 2, and both
 * read the current variables at click time.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.isSynced
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.navigation.NavDirections
import app.util.text.newBuilderFromPair
import com.google.android.material.button.MaterialButton
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.android.util.Utils
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.Event
import androidx.core.view.isGone
import com.rallemex.teanity.viewmodel.TeanityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * os holds the 18 views located by mapBindings. Slots 0 and 3 are kept here as the root and
 * content layouts, and the rest go to the base class. The 1 is the number of observed slots, used
 * only by the view model.
 */
class ItemEventCommonBindingImpl internal constructor(
    bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>
) : ItemEventCommonBinding(
    bindingComponent, root, 1,
    os[2] as AppCompatTextView, os[4] as AppCompatTextView, os[12] as AppCompatTextView,
    os[11] as AppCompatTextView, os[1] as LinearLayout, os[10] as AppCompatTextView,
    os[17] as AppCompatTextView, os[9] as AppCompatTextView, os[16] as AppCompatTextView,
    os[7] as AppCompatTextView, os[13] as LinearLayout, os[5] as MaterialButton, os[15] as AppCompatTextView,
    os[6] as AppCompatTextView, os[14] as AppCompatTextView, os[8] as RelativeLayout
), OnClickListener.Listener {
    /**
     * Bits: 0x1 means the view model was replaced or all its fields changed, 0x2 the event detail
     * was replaced, 0x4 syncInOrder changed, and 0x8 is a full invalidation. The -1 start value is
     * overwritten by invalidateAll in init, which leaves 0x8 before the first bind.
     */
    var mDirtyFlags: Long = -1
    val mRootLayout: LinearLayout
    val mContentLayout: ConstraintLayout
    /**
     * mCallback3 (id 1) goes on the content layout and mCallback4 (id 2) on the action button.
     */
    val mCallback3: View.OnClickListener
    val mCallback4: View.OnClickListener

    /**
     * Locates 18 views by tag and places the views listed in sViewsWithIds at slots 11 to 17.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
    )

    /**
     * Returns false for any id other than item or viewModel, so the caller knows this layout does
     * not declare that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            setEventDetail(variable as EventDetail?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as SwipeEventDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The event detail itself is not observed; only replacing it marks bit 0x2.
     */
    override fun setEventDetail(eventDetail: EventDetail?) {
        mEventDetail = eventDetail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.item)
        requestRebind()
    }

    override fun setViewModel(viewModel: SwipeEventDetailViewModel?) {
        // Moves observation in slot 0 from the old view model to the new one, so later property
        // changes arrive at onFieldChange.
        updateRegistration(0, viewModel)
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun onViewClick(variableId: Int, view: View) {
        when (variableId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // sync all events, out of order
                    viewModel.attemptSyncAll()
                }
            }
            // Navigates only when both the view model and the detail are set; the action button is
            // gone whenever directions is null.
            2 -> {
                val eventDetail = mEventDetail
                val viewModel: TeanityViewModel? = mViewModel
                if (viewModel != null) {
                    if (eventDetail != null) {
                        viewModel.navigate(eventDetail.directions!!)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the bind
        // marks a new pass instead of being lost. Mask 0xa covers the detail bit plus full
        // invalidation, and 0xf covers any source.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var event: Event? = null
        var directions: NavDirections? = null
        var callbackActionButtonIsNavVisible = false
        var eventDetailIsSynced = false
        var eventDetailIsNotSynced = false
        var errorMessage: String? = null
        var errorMessageNotEmpty = false
        var errorTitle = 0
        var uploadDate: Long = 0
        var uploadedFlag = false
        var taskState: String? = null
        var createdDate: Long = 0
        var callbackHasNavCallUploadErrorTitleTextEventDetailEventBoolean4 = false
        var eventVieModelShouldUseNewUiBoolean = false
        val eventDetail = mEventDetail
        val viewModel = mViewModel
        // Example: after setEventDetail alone the flags are 0x2, which passes this 0xa test and
        // the 0xf test below, so the detail is read here and syncInOrder is re-read as well.
        if (dirtyFlags and 0xaL != 0L) {
            if (eventDetail != null) {
                directions = eventDetail.directions
                event = eventDetail.event
            }
            // The action button is hidden when there is no navigation target.
            callbackActionButtonIsNavVisible = directions == null
            eventDetailIsSynced = isSynced(event!!)
            val isActionEvent = Helpers.id.isAction(event)
            errorTitle = Helpers.id.title(event)
            uploadDate = event!!.uploadDate
            errorMessage = event.uploadError
            createdDate = event.createdDate
            eventDetailIsNotSynced = !eventDetailIsSynced
            // The footer shows only for events that isAction rejects.
            uploadedFlag = !isActionEvent
            // A null message counts as not empty, so with no error text the header stays visible
            // and the subtitle uses the full fix message. Only an empty string picks the
            // simplified message and hides the header.
            val errorMessageEmpty = if (errorMessage != null) errorMessage.isEmpty() else false
            if (dirtyFlags and 0xaL != 0L) {
                dirtyFlags = if (errorMessageEmpty) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            errorMessageNotEmpty = !errorMessageEmpty
            taskState = if (errorMessageEmpty) subtitleText.resources.getString(R.string.event_detail_error_fix_message_simplified) else subtitleText.resources.getString(
                R.string.event_detail_error_fix_message_full
            )
        }
        // Any of the four source bits (0xf) re-reads isSyncInOrder; a null view model reads as
        // false.
        if (dirtyFlags and 0xfL != 0L) {
            if (viewModel != null) {
                eventVieModelShouldUseNewUiBoolean = viewModel.isSyncInOrder
            }
            if (dirtyFlags and 0xfL != 0L) {
                dirtyFlags = if (eventVieModelShouldUseNewUiBoolean) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
        }
        // With sync in order on, the sync state is needed even when only the view model changed and
        // the 0xa block above was skipped.
        if (dirtyFlags and 0x20L != 0L) {
            if (eventDetail != null) {
                event = eventDetail.event
            }
            eventDetailIsSynced = isSynced(event!!)
            eventDetailIsNotSynced = !eventDetailIsSynced
        }
        // Example: sync in order on and event not synced gives true; sync in order off always gives
        // false.
        callbackHasNavCallUploadErrorTitleTextEventDetailEventBoolean4 =
            if (dirtyFlags and 0xfL != 0L && eventVieModelShouldUseNewUiBoolean) eventDetailIsNotSynced else false
        // All views driven by the detail are written together, only when the detail changed or
        // everything was invalidated.
        if (dirtyFlags and 0xaL != 0L) {
            val view: TextView = titleText
            val errorTitleString = Utils.getErrorString(view.context, errorMessage)
            var titleString = view.context.getString(R.string.event_sync_failed, errorTitleString)
            // The IM493 code (no mixup) is checked before IM406 (no scenario); at most one extra
            // line is appended below the failure title.
            if (TextUtils.equals(errorMessage, "IM493")) {
                titleString = newBuilderFromPair(titleString, "\n")
                    .append(view.context.getString(R.string.event_sync_failed_no_mixup))
                    .toString()
            } else if (TextUtils.equals(errorMessage, "IM406")) {
                titleString = newBuilderFromPair(titleString, "\n")
                    .append(view.context.getString(R.string.event_sync_failed_no_scenario))
                    .toString()
            }
            view.setTextKeepState(titleString)
            TextViewBindingAdapter.setText(subtitleText, taskState)
            Helpers.id.setVisibleOrGone(headerLayout, errorMessageNotEmpty)
            // Exactly one of these two is shown: timeText while not synced, durationText (which
            // carries the upload time) once synced.
            Helpers.id.setVisibleOrGone(timeText, eventDetailIsNotSynced)
            Helpers.id.setVisibleOrGone(durationText, eventDetailIsSynced)
            Helpers.id.setTextAsDateTime(durationText, uploadDate)
            Helpers.id.setTextAsDateTime(statusText, createdDate)
            actionButton.isGone = callbackActionButtonIsNavVisible
            // errorTitle is an Int from Helpers.id.title, so this overload of setText looks it up
            // as a string resource.
            detailText.setText(errorTitle)
            Helpers.id.setVisibleOrGone(footerLayout, uploadedFlag)
        }
        // The listeners depend on no variable, so they are attached once, on the first bind after
        // invalidateAll.
        if (dirtyFlags and 0x8L != 0L) {
            actionButton.setOnClickListener(mCallback4)
            mContentLayout.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0xfL != 0L) {
            // The sync-all area shows only with sync in order on and the event not synced.
            Helpers.id.setVisibleOrGone(mContentLayout, callbackHasNavCallUploadErrorTitleTextEventDetailEventBoolean4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets only 0x8, but every block in executeBindings tests a mask that includes 0x8, so all
     * views are rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the view model registered in setViewModel; other slots are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as SwipeEventDetailViewModel?, fieldId)
        }
        return false
    }

    /**
     * Returns true to schedule a rebind. Any field other than _all or syncInOrder returns false,
     * so changes to other view model properties do not rebind this row.
     */
    private fun onChangeViewModel(viewModel: SwipeEventDetailViewModel?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == BR.syncInOrder) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Views that have ids but no binding expressions, mapped to their fixed slots in the os
         * array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.error_title, 11)
            sViewsWithIds.put(R.id.error_sync_title, 12)
            sViewsWithIds.put(R.id.event_detail_wrapper, 13)
            sViewsWithIds.put(R.id.title1, 14)
            sViewsWithIds.put(R.id.event_type_title, 15)
            sViewsWithIds.put(R.id.event_datetime_title, 16)
            sViewsWithIds.put(R.id.event_datetime2_title, 17)
        }
    }

    /**
     * The tags used to locate the views are cleared, the root is tagged with this binding so it
     * can be found from the view, and invalidateAll schedules the first full bind.
     */
    init {
        titleText.tag = null
        subtitleText.tag = null
        headerLayout.tag = null
        timeText.tag = null
        durationText.tag = null
        statusText.tag = null
        actionButton.tag = null
        detailText.tag = null
        mRootLayout = os[0] as LinearLayout
        mRootLayout.tag = null
        mContentLayout = os[3] as ConstraintLayout
        mContentLayout.tag = null
        footerLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback3 = OnClickListener(this, 1)
        mCallback4 = OnClickListener(this, 2)
        invalidateAll()
    }
}
