/*
 * Shows one stats event as a detail row, turning its storage, telephony, battery, memory and
 * security sections into formatted text and view visibility. setVariable stores the
 * EventDetail.Stats item and the SwipeEventDetailViewModel, sets bits in dirtyFlags and asks for a
 * rebind; executeBindings later reads and clears those bits and writes to the views. dirtyFlags is
 * the only state shared between the setters and executeBindings, and every access to it is guarded
 * by synchronized(this). An included common layout gets the same item and view model and is
 * executed at the end of each pass. When a section is null its container row is hidden, and a
 * missing optional telephony string shows the unavailable string instead.
 */
package com.torvoro.android.databinding

import androidx.core.view.isGone
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.torvoro.android.R
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.model.internal.event.StatsEvent
import com.torvoro.model.outbound.BatteryStats
import com.torvoro.model.outbound.MemoryStats
import com.torvoro.model.outbound.SecurityStats
import com.torvoro.model.outbound.StorageStats
import com.torvoro.model.outbound.TelephonyStats
import com.torvoro.android.BR

import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * The private constructor takes the slot array built by mapBindings. The 2 passed to the
 * superclass is the number of local observable fields, which matches localFieldId 0
 * (commonBinding) and 1 (view model) in onFieldChange. Slot 59 holds the binding of the included
 * common layout, as declared by includedLayouts in the companion object.
 */
class ItemEventStatsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    ItemEventStatsBinding(
        component,
        view,
        2,
        os[59] as ItemEventCommonBinding?
    ) {
    /**
     * Bit 0x1 marks a change in the common binding, 0x2 the view model, 0x4 the stats item and 0x8
     * a full invalidate. The field starts at -1, with all bits set, until invalidateAll in init
     * narrows it to 0x8. Branch bits set during executeBindings go only into the local copy and
     * never back into this field.
     */
    var dirtyFlags: Long = -1

    val osScrollView: ScrollView
    val osContainerLayout: LinearLayout
    val batteryStatus: AppCompatTextView
    val storageLabel: AppCompatTextView
    val storageValue: AppCompatTextView
    val cpuTemperature: AppCompatTextView
    val batteryCharge: AppCompatTextView
    val voltage: AppCompatTextView
    val memoryRow: LinearLayout
    val memoryUsed: AppCompatTextView
    val memoryCached: AppCompatTextView
    val memoryFree: AppCompatTextView
    val batteryRow: LinearLayout
    val securityRow: LinearLayout
    val securityCode: AppCompatTextView
    val securityValueB: AppCompatTextView
    val securityValueC: AppCompatTextView
    val storageRow: LinearLayout
    val storageFree: AppCompatTextView
    val storageUsed: AppCompatTextView
    val storageTotal: AppCompatTextView
    val telephonyRow: LinearLayout
    val telephonyText: AppCompatTextView
    val batteryTech: AppCompatTextView
    val telephonyValueF: AppCompatTextView
    val telephonyValueD: AppCompatTextView
    val telephonyValueA: AppCompatTextView
    val telephonyValueB: AppCompatTextView
    val dateRowA: AppCompatTextView
    val dateRowB: AppCompatTextView
    val dateValueA: AppCompatTextView
    val dateValueB: AppCompatTextView
    val bootTimeLabel: AppCompatTextView
    val yesNoText: AppCompatTextView
    val batteryExtra: AppCompatTextView
    val flagRowA: AppCompatTextView
    val flagValueA: AppCompatTextView
    val flagRowB: AppCompatTextView
    val flagValueB: AppCompatTextView
    val securityValueA: AppCompatTextView
    val storageValueB: AppCompatTextView
    val telephonyValueE: AppCompatTextView
    val telephonyValueG: AppCompatTextView
    val storageValueC: AppCompatTextView
    val storageValueD: AppCompatTextView
    val batteryLabel: AppCompatTextView
    val batteryValueA: AppCompatTextView
    val batteryValueB: AppCompatTextView
    val memoryValueA: AppCompatTextView
    val memoryValueB: AppCompatTextView
    val batteryValueC: AppCompatTextView
    val securityValueD: AppCompatTextView
    val storageValueE: AppCompatTextView
    val telephonyValueH: AppCompatTextView
    val imeiValue: AppCompatTextView
    val simValue: AppCompatTextView
    val chargeRow: AppCompatTextView
    val chargeValue: AppCompatTextView
    val chargeExtra: AppCompatTextView

    /**
     * mapBindings walks the view tree into a 60-slot array. includedLayouts tells it that the
     * item_event_common include under slot 1 goes into slot 59.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 60, includedLayouts, null)
    )

    init {
        // Each view is cast from a fixed slot and then has its tag cleared once it is captured. If
        // a view at a slot has a different type than the cast expects, construction fails with a
        // ClassCastException.
        osScrollView = os[0] as ScrollView
        osScrollView.setTag(null)
        
        osContainerLayout = os[1] as LinearLayout
        osContainerLayout.setTag(null)

        // Slots are assigned by the layout's tag index, not by field order. That is why os[10] to
        // os[19] come before os[2] here.
        batteryStatus = os[10] as AppCompatTextView
        batteryStatus.setTag(null)
        storageLabel = os[11] as AppCompatTextView
        storageLabel.setTag(null)
        storageValue = os[12] as AppCompatTextView
        storageValue.setTag(null)
        cpuTemperature = os[13] as AppCompatTextView
        cpuTemperature.setTag(null)
        batteryCharge = os[14] as AppCompatTextView
        batteryCharge.setTag(null)
        voltage = os[15] as AppCompatTextView
        voltage.setTag(null)
        memoryRow = os[16] as LinearLayout
        memoryRow.setTag(null)
        memoryUsed = os[17] as AppCompatTextView
        memoryUsed.setTag(null)
        memoryCached = os[18] as AppCompatTextView
        memoryCached.setTag(null)
        memoryFree = os[19] as AppCompatTextView
        memoryFree.setTag(null)
        batteryRow = os[2] as LinearLayout
        batteryRow.setTag(null)
        securityRow = os[20] as LinearLayout
        securityRow.setTag(null)
        securityCode = os[21] as AppCompatTextView
        securityCode.setTag(null)
        securityValueB = os[22] as AppCompatTextView
        securityValueB.setTag(null)
        securityValueC = os[23] as AppCompatTextView
        securityValueC.setTag(null)
        storageRow = os[24] as LinearLayout
        storageRow.setTag(null)
        storageFree = os[25] as AppCompatTextView
        storageFree.setTag(null)
        storageUsed = os[26] as AppCompatTextView
        storageUsed.setTag(null)
        storageTotal = os[27] as AppCompatTextView
        storageTotal.setTag(null)
        telephonyRow = os[28] as LinearLayout
        telephonyRow.setTag(null)
        telephonyText = os[29] as AppCompatTextView
        telephonyText.setTag(null)
        batteryTech = os[3] as AppCompatTextView
        batteryTech.setTag(null)
        telephonyValueF = os[30] as AppCompatTextView
        telephonyValueF.setTag(null)
        telephonyValueD = os[31] as AppCompatTextView
        telephonyValueD.setTag(null)
        telephonyValueA = os[32] as AppCompatTextView
        telephonyValueA.setTag(null)
        telephonyValueB = os[33] as AppCompatTextView
        telephonyValueB.setTag(null)
        dateRowA = os[34] as AppCompatTextView
        dateRowA.setTag(null)
        dateRowB = os[35] as AppCompatTextView
        dateRowB.setTag(null)
        dateValueA = os[36] as AppCompatTextView
        dateValueA.setTag(null)
        dateValueB = os[37] as AppCompatTextView
        dateValueB.setTag(null)
        bootTimeLabel = os[38] as AppCompatTextView
        bootTimeLabel.setTag(null)
        yesNoText = os[39] as AppCompatTextView
        yesNoText.setTag(null)
        batteryExtra = os[4] as AppCompatTextView
        batteryExtra.setTag(null)
        flagRowA = os[40] as AppCompatTextView
        flagRowA.setTag(null)
        flagValueA = os[41] as AppCompatTextView
        flagValueA.setTag(null)
        flagRowB = os[42] as AppCompatTextView
        flagRowB.setTag(null)
        flagValueB = os[43] as AppCompatTextView
        flagValueB.setTag(null)
        securityValueA = os[44] as AppCompatTextView
        securityValueA.setTag(null)
        storageValueB = os[45] as AppCompatTextView
        storageValueB.setTag(null)
        telephonyValueE = os[46] as AppCompatTextView
        telephonyValueE.setTag(null)
        telephonyValueG = os[47] as AppCompatTextView
        telephonyValueG.setTag(null)
        storageValueC = os[48] as AppCompatTextView
        storageValueC.setTag(null)
        storageValueD = os[49] as AppCompatTextView
        storageValueD.setTag(null)
        batteryLabel = os[5] as AppCompatTextView
        batteryLabel.setTag(null)
        batteryValueA = os[50] as AppCompatTextView
        batteryValueA.setTag(null)
        batteryValueB = os[51] as AppCompatTextView
        batteryValueB.setTag(null)
        memoryValueA = os[52] as AppCompatTextView
        memoryValueA.setTag(null)
        memoryValueB = os[53] as AppCompatTextView
        memoryValueB.setTag(null)
        batteryValueC = os[54] as AppCompatTextView
        batteryValueC.setTag(null)
        securityValueD = os[55] as AppCompatTextView
        securityValueD.setTag(null)
        storageValueE = os[56] as AppCompatTextView
        storageValueE.setTag(null)
        telephonyValueH = os[57] as AppCompatTextView
        telephonyValueH.setTag(null)
        imeiValue = os[58] as AppCompatTextView
        imeiValue.setTag(null)
        simValue = os[6] as AppCompatTextView
        simValue.setTag(null)
        chargeRow = os[7] as AppCompatTextView
        chargeRow.setTag(null)
        chargeValue = os[8] as AppCompatTextView
        chargeValue.setTag(null)
        chargeExtra = os[9] as AppCompatTextView
        chargeExtra.setTag(null)
        // Registers the included binding as a child of this binding, so that it is tracked
        // together with this one.
        setContainedBinding(commonBinding)

        // Storing the binding on the root view under R.id.dataBinding lets it be found again from
        // the view.
        view.setTag(R.id.dataBinding, this)
        // Forces a full first bind, because 0x8 falls inside both the stats mask and the view
        // model mask.
        invalidateAll()
    }

    /**
     * Returns true while this binding has any dirty bit set, or while the child binding has
     * pending work. The child is queried after the lock is released, so this lock is never held
     * during the call into the child.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (commonBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Writing 0x8 replaces any earlier flags. At the next pass 0x8 and 0xc is 0x8 and 0x8 and 0xa
     * is 0x8, so both the stats views and the child's view model are bound again. The child is
     * invalidated here too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L 
        }
        commonBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Returns false for any id other than BR.item or BR.viewModel, which lets the caller know the
     * variable did not belong to this binding. A value of the wrong type throws a
     * ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            // The item is a plain field and is not observed. Only a new call to setVariable with
            // BR.item marks 0x4.
            mStatsDetail = variable as EventDetail.Stats?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else if (BR.viewModel == variableId) {
            val model = variable as SwipeEventDetailViewModel?
            updateRegistration(1, model)
            mViewModel = model
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Routes a change from an observed object by the local field id it was registered under. A
     * true result means a bit was marked and a rebind is needed; unknown ids return false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
        0 -> return onChangeCommonBinding(`object` as ItemEventCommonBinding?, fieldId)
        1 -> return onChangeViewModel(`object` as SwipeEventDetailViewModel?, fieldId)
        }
        return false
    }
    /**
     * Reacts only to BR._all. Bit 0x1 lies outside both the 0xc and 0xa masks, so the next pass
     * recomputes no text here and only re-executes the child through executeBindingsOn.
     */
    private fun onChangeCommonBinding(CommonBinding: ItemEventCommonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * A whole-object change marks 0x2. That bit reaches the 0xa mask, so the model is pushed to
     * the child again, but no stats text is recomputed because 0x2 is outside 0xc.
     */
    private fun onChangeViewModel(ViewModel: SwipeEventDetailViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Passes the same lifecycle owner on to the included binding, so both bindings use one owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        commonBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Binds all views in one pass. The flags are copied and cleared under the lock, the stats
     * values are turned into local strings and booleans when the item or a full invalidate is
     * pending, and those locals are then written to the views. The child binding is always
     * executed last.
     */
    @OptIn(ExperimentalTime::class)
    public override fun executeBindings() {
        // Clearing the field before any work means that a setter called during this pass marks
        // fresh bits and triggers another pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val stats = mStatsDetail
        val model = mViewModel
        // Mask 0xc covers the item bit 0x4 and the invalidate bit 0x8.
        val statsDirty = dirtyFlags and 0xcL

        // Every local starts as null or false. They are only filled, and only written to views,
        // when the stats mask is set, so these defaults never reach a view.
        var deviceId: String? = null
        var simCarrierIdName: String? = null
        var simOperator: String? = null
        var deviceSoftwareVersion: String? = null
        var simCountryIso: String? = null
        var meid: String? = null
        var simOperatorName: String? = null
        var networkCountryIso: String? = null
        var callState: String? = null
        var dataState: String? = null
        var dataNetworkType: String? = null
        var networkOperator: String? = null
        var networkOperatorName: String? = null
        var phoneType: String? = null
        var networkType: String? = null
        var imei: String? = null
        var simState: String? = null

        var simCarrierIdNameNull = false
        var simOperatorNull = false
        var deviceSoftwareVersionNull = false
        var simCountryIsoNull = false
        var meidNull = false
        var simOperatorNameNull = false
        var networkCountryIsoNull = false
        var dataNetworkTypeNull = false
        var networkOperatorNull = false
        var networkOperatorNameNull = false
        var imeiNull = false
        var simStateNull = false

        // Each missing flag becomes the isGone value of the row or pair of views that shows that
        // value.
        var telephonyMissing = false
        var batteryMissing = false
        var memoryMissing = false
        var securityMissing = false
        var storageMissing = false
        var simCarrierIdMissing = false
        var concurrentVoiceAndDataMissing = false
        var voiceCapableMissing = false
        var worldPhoneMissing = false
        var dataEnabledMissing = false
        var chargeMaxMissing = false
        var chargeProviderEmpty = false
        var chargeTimeRemainingEmpty = false

        var chargeProvider: String? = null
        var batteryTechnology: String? = null
        var batteryStatusValue: String? = null
        var batteryHealth: String? = null
        var chargeTimeRemainingText: String? = null
        var systemVersion: String? = null
        var securityLevel: String? = null

        var storageTotalText: String? = null
        var storageUsedText: String? = null
        var storageFreeText: String? = null
        var smsCapableText: String? = null
        var simCarrierIdText: String? = null
        var networkRoamingText: String? = null
        var phoneCountText: String? = null
        var batteryLevelText: String? = null
        var hasBatteryText: String? = null
        var voltageText: String? = null
        var temperatureText: String? = null
        var chargeMaxText: String? = null
        var totalMemoryText: String? = null
        var maxMemoryText: String? = null
        var freeMemoryText: String? = null
        var apiLevelText: String? = null
        var concurrentVoiceAndDataText: String? = null
        var voiceCapableText: String? = null
        var worldPhoneText: String? = null
        var dataEnabledText: String? = null

        // A null item or a null event leaves all five sections null, which hides every section
        // row. The numeric texts are still formatted from zeros, for example "0.00 MB".
        if (statsDirty != 0L) {
            val event: StatsEvent? = stats?.event
            var security: SecurityStats? = null
            var storage: StorageStats? = null
            var telephony: TelephonyStats? = null
            var battery: BatteryStats? = null
            var memory: MemoryStats? = null
            if (event != null) {
                storage = event.storage
                telephony = event.telephony
                battery = event.battery
                memory = event.memory
                security = event.security
            }
            storageMissing = storage == null
            telephonyMissing = telephony == null
            batteryMissing = battery == null
            memoryMissing = memory == null
            securityMissing = security == null

            var totalMemoryMb = 0.0F
            var storageTotalMb = 0.0F
            var storageUsedMb = 0.0F
            var storageFreeMb = 0.0F
            if (storage != null) {
                // Converts bytes to megabytes by dividing by 1024 twice. For example, a total of
                // 2147483648 bytes and a free amount of 536870912 bytes give 2048.00 MB total,
                // 1536.00 MB used and 512.00 MB free. The used figure is total minus free,
                // computed before the division.
                storageTotalMb = storage.totalStorage / 1024.0F / 1024.0F
                storageUsedMb = (storage.totalStorage - storage.freeStorage) / 1024.0F / 1024.0F
                storageFreeMb = storage.freeStorage / 1024.0F / 1024.0F
            }

            var simCarrierId: Int? = null
            var isNetworkRoaming = false
            var isConcurrentVoiceAndDataSupported: Boolean? = null
            var isVoiceCapable: Boolean? = null
            var phoneCount: Int? = null
            var isWorldPhone: Boolean? = null
            var isSmsCapable = false
            var isDataEnabled: Boolean? = null
            if (telephony != null) {
                // The value later shown in imeiValue comes from nai, not from imei.
                deviceId = telephony.nai
                isSmsCapable = telephony.isSmsCapable
                simCarrierIdName = telephony.simCarrierIdName
                simOperator = telephony.simOperator
                simCarrierId = telephony.simCarrierId
                deviceSoftwareVersion = telephony.deviceSoftwareVersion
                simCountryIso = telephony.simCountryIso
                meid = telephony.meid
                simOperatorName = telephony.simOperatorName
                isNetworkRoaming = telephony.isNetworkRoaming
                isConcurrentVoiceAndDataSupported = telephony.isConcurrentVoiceAndDataSupported
                networkCountryIso = telephony.networkCountryIso
                callState = telephony.callState
                dataState = telephony.dataState
                isVoiceCapable = telephony.isVoiceCapable
                dataNetworkType = telephony.dataNetworkType
                networkOperator = telephony.networkOperator
                networkOperatorName = telephony.networkOperatorName
                phoneType = telephony.phoneType
                networkType = telephony.networkType
                phoneCount = telephony.phoneCount
                imei = telephony.imei
                isWorldPhone = telephony.isWorldPhone
                simState = telephony.simState
                isDataEnabled = telephony.isDataEnabled
            }
            // The bits above 0x8 record which branch each expression took
            if (statsDirty != 0L) {
                // This bit and the ones below record which branch each condition took. They are
                // set only on the local copy of the flags.
                dirtyFlags = dirtyFlags or (if (isSmsCapable) 8388608L else 4194304L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (isNetworkRoaming) 137438953472L else 68719476736L)
            }

            var chargeLevel = 0
            var hasBattery = false
            var batteryVoltage = 0
            var batteryTemperature = 0.0F
            var chargeMax: Double? = null
            if (battery != null) {
                chargeProvider = battery.chargeProvider
                chargeLevel = battery.chargeLevel
                hasBattery = battery.hasBattery
                batteryVoltage = battery.voltage
                batteryTemperature = battery.temperature
                chargeMax = battery.chargeMax
                batteryTechnology = battery.technology
                batteryStatusValue = battery.status
                // A null charge time counts as 0 ms. That gives all-zero parts and an empty
                // string, so chargeTimeRemainingEmpty hides storageLabel and storageValue.
                val chargeTimeRemaining = battery.chargeTimeRemaining ?: 0L
                chargeTimeRemainingText = chargeTimeRemaining.toDuration(DurationUnit.MILLISECONDS)
                    .toComponents { days, hours, minutes, seconds, _ ->
                        StringBuilder().also {
                            // Each part is appended only when it is positive. For example,
                            // 90061000 ms gives "1 d 1 h 1 m 1 s", and 3600000 ms gives "1 h "
                            // before trimEnd turns it into "1 h". The part below one second is
                            // dropped, and a negative duration ends up as an empty string.
                            if (days > 0) {
                                it.append("$days d ")
                            }
                            if (hours > 0) {
                                it.append("$hours h ")
                            }
                            if (minutes > 0) {
                                it.append("$minutes m ")
                            }
                            if (seconds > 0) {
                                it.append("$seconds s")
                            }
                        }.toString()
                    }.trimEnd()
                batteryHealth = battery.health
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasBattery) 2048L else 1024L)
            }

            var maxMemoryMb = 0.0F
            var freeMemoryMb = 0.0F
            if (memory != null) {
                // Memory values use the same division by 1024 twice. For example, 268435456 gives
                // "256.00 MB".
                totalMemoryMb = memory.totalMemory / 1024.0F / 1024.0F
                maxMemoryMb = memory.maxMemory / 1024.0F / 1024.0F
                freeMemoryMb = memory.freeMemory / 1024.0F / 1024.0F
            }

            var apiLevel = 0
            if (security != null) {
                systemVersion = security.systemVersion
                securityLevel = security.securityLevel
                apiLevel = security.apiLevel
            }

            // String.format without a locale uses the device's default locale, so the decimal
            // separator can be a comma, as in "256,00 MB".
            storageTotalText = String.format("%.2f MB", storageTotalMb)
            storageUsedText = String.format("%.2f MB", storageUsedMb)
            storageFreeText = String.format("%.2f MB", storageFreeMb)
            // Yes and no strings are read through the resources of views in this layout.
            val resources = yesNoText.resources
            smsCapableText = if (isSmsCapable) resources.getString(R.string.yes) else resources.getString(R.string.no)
            simCarrierIdNameNull = simCarrierIdName == null
            simOperatorNull = simOperator == null
            simCarrierIdMissing = simCarrierId == null
            // A null id is formatted as "null". In that case simCarrierIdMissing hides
            // memoryValueA and memoryValueB, so the text is not shown.
            simCarrierIdText = String.format("%d", simCarrierId)
            deviceSoftwareVersionNull = deviceSoftwareVersion == null
            simCountryIsoNull = simCountryIso == null
            meidNull = meid == null
            simOperatorNameNull = simOperatorName == null
            networkRoamingText = bootTimeLabel.resources.getString(
                if (isNetworkRoaming) R.string.yes else R.string.no
            )
            // safeUnbox turns null into false. The separate missing flag hides the pair of views
            // in that case, so a false caused by null is not displayed.
            val concurrentVoiceAndData = ViewDataBinding.safeUnbox(isConcurrentVoiceAndDataSupported)
            concurrentVoiceAndDataMissing = isConcurrentVoiceAndDataSupported == null
            networkCountryIsoNull = networkCountryIso == null
            voiceCapableMissing = isVoiceCapable == null
            val voiceCapable = ViewDataBinding.safeUnbox(isVoiceCapable)
            dataNetworkTypeNull = dataNetworkType == null
            networkOperatorNull = networkOperator == null
            networkOperatorNameNull = networkOperatorName == null
            phoneCountText = String.format("%d", phoneCount)
            imeiNull = imei == null
            val worldPhone = ViewDataBinding.safeUnbox(isWorldPhone)
            worldPhoneMissing = isWorldPhone == null
            simStateNull = simState == null
            val dataEnabled = ViewDataBinding.safeUnbox(isDataEnabled)
            dataEnabledMissing = isDataEnabled == null
            // "%%" writes a literal percent sign, so a charge level of 85 becomes "85 %".
            batteryLevelText = String.format("%d %%", chargeLevel)
            hasBatteryText = batteryLabel.resources.getString(
                if (hasBattery) R.string.yes else R.string.no
            )
            voltageText = String.format("%d mV", batteryVoltage)
            // A temperature of 31.46 becomes "31.5 °C".
            temperatureText = String.format("%.1f \u00b0C", batteryTemperature)
            // A capacity of 4000.4 becomes "4000 mAh". A null capacity formats as "null", but
            // chargeMaxMissing hides chargeRow and chargeValue in that case.
            chargeMaxText = String.format("%.0f mAh", chargeMax)
            chargeMaxMissing = chargeMax == null
            totalMemoryText = String.format("%.2f MB", totalMemoryMb)
            maxMemoryText = String.format("%.2f MB", maxMemoryMb)
            freeMemoryText = String.format("%.2f MB", freeMemoryMb)
            apiLevelText = String.format("%d", apiLevel)
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (simCarrierIdNameNull) 512L else 256L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (simOperatorNull) 134217728L else 67108864L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (deviceSoftwareVersionNull) 32L else 16L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (simCountryIsoNull) 8796093022208L else 4398046511104L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (meidNull) 2147483648L else 1073741824L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (simOperatorNameNull) 524288L else 262144L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (concurrentVoiceAndData) 549755813888L else 274877906944L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (networkCountryIsoNull) 2097152L else 1048576L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (voiceCapable) 8192L else 4096L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (dataNetworkTypeNull) 131072L else 65536L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (networkOperatorNull) 32768L else 16384L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (networkOperatorNameNull) 128L else 64L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (imeiNull) 2199023255552L else 1099511627776L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (worldPhone) 34359738368L else 17179869184L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (simStateNull) 536870912L else 268435456L)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (dataEnabled) 33554432L else 16777216L)
            }
            // This is true only for a non-null empty string. A null provider gives false here and
            // is caught by chargeProviderNull further down.
            chargeProviderEmpty = chargeProvider?.isEmpty() ?: false
            if ((dirtyFlags and 0xcL) != 0L) {
                dirtyFlags = dirtyFlags or (if (chargeProviderEmpty) 0x200000000L else 0x100000000L)
            }
            // A null text, which happens when battery is null, counts as not empty.
            chargeTimeRemainingEmpty = chargeTimeRemainingText?.isEmpty() ?: false
            concurrentVoiceAndDataText = if (concurrentVoiceAndData)
                dateRowB.resources.getString(R.string.yes)
            else
                dateRowB.resources.getString(R.string.no)
            voiceCapableText = if (voiceCapable)
                flagValueA.resources.getString(R.string.yes)
            else
                flagValueA.resources.getString(R.string.no)
            worldPhoneText = if (worldPhone)
                flagValueB.resources.getString(R.string.yes)
            else
                flagValueB.resources.getString(R.string.no)
            dataEnabledText = if (dataEnabled)
                dateValueB.resources.getString(R.string.yes)
            else
                dateValueB.resources.getString(R.string.no)
        }

        // Mask 0xa covers the view model bit 0x2 and the invalidate bit 0x8.
        val viewModelDirty = dirtyFlags and 0xaL
        val bindingsDirty = dirtyFlags and 0xcL
        var deviceSoftwareVersionText: String? = null
        var networkOperatorNameText: String? = null
        var simCarrierIdNameText: String? = null
        var networkOperatorText: String? = null
        var dataNetworkTypeText: String? = null
        var simOperatorNameText: String? = null
        var networkCountryIsoText: String? = null
        var simOperatorText: String? = null
        var simStateText: String? = null
        var meidText: String? = null
        var imeiText: String? = null
        var simCountryIsoText: String? = null
        if (bindingsDirty != 0L) {
            // Each nullable telephony string falls back to the unavailable string, read through
            // the resources of a view in this layout.
            deviceSoftwareVersionText = if (deviceSoftwareVersionNull) telephonyValueA.resources.getString(R.string.unavailable) else deviceSoftwareVersion
            networkOperatorNameText = if (networkOperatorNameNull) storageValueC.resources.getString(R.string.unavailable) else networkOperatorName
            simCarrierIdNameText = if (simCarrierIdNameNull) batteryValueC.resources.getString(R.string.unavailable) else simCarrierIdName
            networkOperatorText = if (networkOperatorNull) telephonyValueG.resources.getString(R.string.unavailable) else networkOperator
            dataNetworkTypeText = if (dataNetworkTypeNull) telephonyValueF.resources.getString(R.string.unavailable) else dataNetworkType
            simOperatorNameText = if (simOperatorNameNull) telephonyValueH.resources.getString(R.string.unavailable) else simOperatorName
            networkCountryIsoText = if (networkCountryIsoNull) telephonyValueE.resources.getString(R.string.unavailable) else networkCountryIso
            simOperatorText = if (simOperatorNull) storageValueE.resources.getString(R.string.unavailable) else simOperator
            simStateText = if (simStateNull) storageValueB.resources.getString(R.string.unavailable) else simState
            meidText = if (meidNull) securityValueA.resources.getString(R.string.unavailable) else meid
            imeiText = if (imeiNull) telephonyValueB.resources.getString(R.string.unavailable) else imei
            simCountryIsoText = if (simCountryIsoNull) securityValueD.resources.getString(R.string.unavailable) else simCountryIso
        }
        // This reads the branch bit set at the chargeProviderEmpty step. A null provider gives
        // empty false, which sets 0x100000000, so this value is true and the views are hidden. An
        // empty provider is hidden through chargeProviderEmpty, and a provider such as "USB"
        // leaves both false, so the views stay visible.
        val chargeProviderNull = (dirtyFlags and 0x100000000L) != 0L && chargeProvider == null
        var chargeProviderGone = false
        if (bindingsDirty != 0L) {
            chargeProviderGone = if (chargeProviderEmpty) true else chargeProviderNull
        }
        if (bindingsDirty != 0L) {
            // The child receives the same item every time the stats mask is set.
            commonBinding.setEventDetail(stats)
            // batteryStatus and chargeExtra share one visibility value, so the provider text and
            // chargeExtra appear or disappear together.
            batteryStatus.isGone = chargeProviderGone
            TextViewBindingAdapter.setText(batteryStatus, chargeProvider)
            storageLabel.isGone = chargeTimeRemainingEmpty
            storageValue.isGone = chargeTimeRemainingEmpty
            TextViewBindingAdapter.setText(storageValue, chargeTimeRemainingText)
            TextViewBindingAdapter.setText(cpuTemperature, temperatureText)
            TextViewBindingAdapter.setText(batteryCharge, batteryTechnology)
            TextViewBindingAdapter.setText(voltage, voltageText)
            memoryRow.isGone = memoryMissing
            // memoryUsed shows the max memory figure and memoryCached shows the total memory
            // figure.
            TextViewBindingAdapter.setText(memoryUsed, maxMemoryText)
            TextViewBindingAdapter.setText(memoryCached, totalMemoryText)
            TextViewBindingAdapter.setText(memoryFree, freeMemoryText)
            batteryRow.isGone = batteryMissing
            securityRow.isGone = securityMissing
            TextViewBindingAdapter.setText(securityCode, apiLevelText)
            TextViewBindingAdapter.setText(securityValueB, securityLevel)
            TextViewBindingAdapter.setText(securityValueC, systemVersion)
            storageRow.isGone = storageMissing
            TextViewBindingAdapter.setText(storageFree, storageFreeText)
            TextViewBindingAdapter.setText(storageUsed, storageUsedText)
            TextViewBindingAdapter.setText(storageTotal, storageTotalText)
            telephonyRow.isGone = telephonyMissing
            TextViewBindingAdapter.setText(telephonyText, callState)
            TextViewBindingAdapter.setText(batteryTech, batteryStatusValue)
            TextViewBindingAdapter.setText(telephonyValueF, dataNetworkTypeText)
            TextViewBindingAdapter.setText(telephonyValueD, dataState)
            TextViewBindingAdapter.setText(telephonyValueA, deviceSoftwareVersionText)
            TextViewBindingAdapter.setText(telephonyValueB, imeiText)
            // Each pair is hidden together, so when the underlying Boolean is null neither view of
            // the pair shows.
            dateRowA.isGone = concurrentVoiceAndDataMissing
            dateRowB.isGone = concurrentVoiceAndDataMissing
            TextViewBindingAdapter.setText(dateRowB, concurrentVoiceAndDataText)
            dateValueA.isGone = dataEnabledMissing
            dateValueB.isGone = dataEnabledMissing
            TextViewBindingAdapter.setText(dateValueB, dataEnabledText)
            TextViewBindingAdapter.setText(bootTimeLabel, networkRoamingText)
            TextViewBindingAdapter.setText(yesNoText, smsCapableText)
            TextViewBindingAdapter.setText(batteryExtra, batteryHealth)
            flagRowA.isGone = voiceCapableMissing
            flagValueA.isGone = voiceCapableMissing
            TextViewBindingAdapter.setText(flagValueA, voiceCapableText)
            flagRowB.isGone = worldPhoneMissing
            flagValueB.isGone = worldPhoneMissing
            TextViewBindingAdapter.setText(flagValueB, worldPhoneText)
            TextViewBindingAdapter.setText(securityValueA, meidText)
            TextViewBindingAdapter.setText(storageValueB, simStateText)
            TextViewBindingAdapter.setText(telephonyValueE, networkCountryIsoText)
            TextViewBindingAdapter.setText(telephonyValueG, networkOperatorText)
            TextViewBindingAdapter.setText(storageValueC, networkOperatorNameText)
            TextViewBindingAdapter.setText(storageValueD, networkType)
            TextViewBindingAdapter.setText(batteryLabel, hasBatteryText)
            TextViewBindingAdapter.setText(batteryValueA, phoneCountText)
            TextViewBindingAdapter.setText(batteryValueB, phoneType)
            memoryValueA.isGone = simCarrierIdMissing
            memoryValueB.isGone = simCarrierIdMissing
            TextViewBindingAdapter.setText(memoryValueB, simCarrierIdText)
            TextViewBindingAdapter.setText(batteryValueC, simCarrierIdNameText)
            TextViewBindingAdapter.setText(securityValueD, simCountryIsoText)
            TextViewBindingAdapter.setText(storageValueE, simOperatorText)
            TextViewBindingAdapter.setText(telephonyValueH, simOperatorNameText)
            TextViewBindingAdapter.setText(imeiValue, deviceId)
            TextViewBindingAdapter.setText(simValue, batteryLevelText)
            chargeRow.isGone = chargeMaxMissing
            chargeValue.isGone = chargeMaxMissing
            TextViewBindingAdapter.setText(chargeValue, chargeMaxText)
            chargeExtra.isGone = chargeProviderGone
        }
        if (viewModelDirty != 0L) {
            // The view model is handed to the child only when 0x2 or 0x8 was pending.
            commonBinding.setViewModel(model)
        }
        // Runs on every pass, whatever the flags were, so a change marked only with 0x1 still
        // rebinds the child.
        executeBindingsOn(commonBinding)
    }

    companion object {
        /**
         * Sized to the 60 slots used by mapBindings. setIncludes says the item_event_common
         * include sits inside slot 1, osContainerLayout, and that its binding is stored in slot
         * 59, where the constructor reads it.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(60)

        init {
            includedLayouts.setIncludes(
                1,
                arrayOf("item_event_common"),
                intArrayOf(59),
                intArrayOf(R.layout.item_event_common)
            )
        }
    }
}
