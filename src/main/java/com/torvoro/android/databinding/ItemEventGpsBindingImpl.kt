/*
 * Binds the GPS event page. It formats the location as degree-minute-second coordinates with
 * hemisphere letters, shows the geofence circle name when there is one, and starts a map for the
 * location. It uses the same dirty-bit scheme: setters mark bits and request a rebind, and
 * executeBindings takes the bits under the lock and runs only the blocks they select. The detail
 * and the view model are passed down to the included commonBinding, and each pass ends by
 * executing that child's pending bindings. Lifecycle owner, invalidation and pending checks are
 * all forwarded to the child too.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.content.Context
import android.location.Location
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.util.text.concatStrings
import app.util.text.concatThreeStrings
import com.google.android.gms.maps.MapView
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.android.util.MapReadyCallback
import com.torvoro.android.util.Utils
import com.torvoro.model.internal.GpsCircle
import com.torvoro.model.internal.event.GpsEvent
import com.rallemex.teanity.ui.CornerLayout

/**
 * The 2 is the number of observed slots; onFieldChange treats slot 0 as the included binding and
 * slot 1 as the view model. os holds 14 entries, and os[6] is the included common binding.
 */
class ItemEventGpsBindingImpl internal constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ItemEventGpsBinding(
    bindingComponent, root, 2,
    os[3] as LinearLayout, os[10] as AppCompatTextView, os[4] as AppCompatTextView,
    os[6] as ItemEventCommonBinding?, os[9] as AppCompatTextView, os[2] as AppCompatTextView,
    os[7] as LinearLayout, os[11] as RelativeLayout, os[13] as CornerLayout, os[8] as AppCompatTextView,
    os[12] as AppCompatTextView
) {
    /**
     * Bits: 0x1 means the included binding changed, 0x2 the view model, 0x4 the GPS detail, and
     * 0x8 a full invalidation. init replaces the -1 start value with 0x8.
     */
    var mDirtyFlags: Long = -1

    // views
    val mScrollView: ScrollView
    val mEventDataLayout: LinearLayout
    val mMap: MapView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            // The detail itself is not observed; only replacing it marks 0x4.
            gps = variable as EventDetail.GPS?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else if (BR.viewModel == variableId) {
            val viewModel = variable as SwipeEventDetailViewModel?
            updateRegistration(1, viewModel)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // localize variables for thread safety
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val gpsVar = gps
        var gpsLocationLat = 0.0
        var gpsLocationLon = 0.0
        var coordinates: String? = null
        var gpsEvent: GpsEvent? = null
        var gpsLocation: Location? = null
        var gpsCircle: GpsCircle? = null
        var circleName: String? = null
        var gpsCircleVisible = false
        val viewModelVar = viewModel
        // A null detail, event or location leaves latitude and longitude at 0.0. The coordinate
        // text is still built, with N and E, because only values below zero take S or W.
        if (dirtyFlags and 0xcL != 0L) {
            if (gpsVar != null) {
                gpsEvent = gpsVar.event
            }
            if (gpsEvent != null) {
                gpsLocation = gpsEvent.location
                gpsCircle = gpsEvent.gpsCircle
            }
            if (gpsLocation != null) {
                gpsLocationLon = gpsLocation.longitude
                gpsLocationLat = gpsLocation.latitude
            }
            gpsCircleVisible = gpsCircle != null
            if (gpsCircle != null) {
                circleName = gpsCircle.name
            }
            val contextLazy: Lazy<Context> = Utils.contextLazy
            // Location.convert with FORMAT_SECONDS gives degrees:minutes:seconds text, with a
            // leading minus for negative values.
            val latitude = Utils.formatCoordinate(Location.convert(gpsLocationLat, Location.FORMAT_SECONDS))
            val longitude = Utils.formatCoordinate(Location.convert(gpsLocationLon, Location.FORMAT_SECONDS))
            // negative values lose their sign and get the southern / western hemisphere letter
            coordinates = concatThreeStrings(
                if (gpsLocationLat < 0) latitude.substring(1) + "S" else concatStrings(latitude, "N"),
                " ",
                if (gpsLocationLon < 0) longitude.substring(1) + "W" else concatStrings(longitude, "E")
            )
        }
        // The map is set up only when a location exists, and it is set up again on every detail
        // change or invalidation.
        if (dirtyFlags and 0xcL != 0L) {
            Helpers.id.setVisibleOrGone(circleNameWrapper, gpsCircleVisible)
            TextViewBindingAdapter.setText(titleText, circleName)
            // Passing the detail down marks the child's own 0x2 bit; the child then rebinds in
            // executeBindingsOn below.
            commonBinding.setEventDetail(gpsVar)
            TextViewBindingAdapter.setText(valueText, coordinates)
            if (gpsLocation != null) setupMap(mMap, gpsLocation, gpsCircle)
        }
        // 0xa covers a replaced view model or a full invalidation.
        if (dirtyFlags and 0xaL != 0L) {
            commonBinding.setViewModel(viewModelVar)
        }
        // Runs the child's pending bindings in the same pass, so the included row updates together
        // with this page.
        executeBindingsOn(commonBinding)
    }

    private fun setupMap(view: MapView, location: Location, activeCircle: GpsCircle?) {
        // the map view has to be created before the map can be requested
        view.onCreate(null)
        view.isClickable = false
        view.getMapAsync(MapReadyCallback(view, location, activeCircle))
    }

    /**
     * Pending if either this binding or the included one still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (commonBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Invalidation reaches the child before the rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        commonBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return layoutOnChangeLayout(`object` as ItemEventCommonBinding?, fieldId)
            1 -> return layoutOnChangeViewModel(`object` as SwipeEventDetailViewModel?, fieldId)
        }
        return false
    }

    /**
     * Returning true schedules a rebind. Bit 0x1 selects no block of its own here, so that pass
     * only reaches executeBindingsOn for the child.
     */
    private fun layoutOnChangeLayout(layout: ItemEventCommonBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only BR._all marks the view model here; the child observes its individual properties itself.
     */
    private fun layoutOnChangeViewModel(viewModel: SwipeEventDetailViewModel?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        commonBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * The view at slot 1 includes item_event_common, and that layout's binding lands in slot
         * 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(14)
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // static init
        init {
            sIncludes.setIncludes(
                1, arrayOf("item_event_common"),
                intArrayOf(6),
                intArrayOf(R.layout.item_event_common)
            )
            sViewsWithIds.put(R.id.event_data_wrapper, 7)
            sViewsWithIds.put(R.id.title2, 8)
            sViewsWithIds.put(R.id.coords_title, 9)
            sViewsWithIds.put(R.id.map, 13)
            sViewsWithIds.put(R.id.circle_name_title, 10)
            sViewsWithIds.put(R.id.event_preview_wrapper, 11)
            sViewsWithIds.put(R.id.title3, 12)
        }
    }

    init {
        circleNameWrapper.tag = null
        titleText.tag = null
        // setContainedBinding links the child so that its changes reach this binding.
        setContainedBinding(commonBinding)
        valueText.tag = null
        mScrollView = os[0] as ScrollView
        mScrollView.tag = null
        mEventDataLayout = os[1] as LinearLayout
        mEventDataLayout.tag = null
        mMap = os[5] as MapView
        mMap.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
