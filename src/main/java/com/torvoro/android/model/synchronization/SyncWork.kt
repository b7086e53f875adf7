package com.torvoro.android.model.synchronization

import android.content.Context
import android.util.Log
import com.torvoro.android.model.EventType
import com.torvoro.android.model.action.ActionWorkers
import com.torvoro.data.EventRepository
import com.torvoro.feature.photo.markSyncable
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.Event
import com.torvoro.network.Gateway
import com.torvoro.network.NetworkGlobalError
import com.torvoro.network.NetworkInterruptedException
import com.torvoro.network.ServerBundleResolver
import com.torvoro.network.gateway.Acknowledgement
import com.torvoro.network.gateway.Action
import com.torvoro.network.gateway.Invalid
import com.torvoro.network.protocol.Packet
import com.torvoro.network.protocol.PacketHeader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Synchronization is based upon both phone and remote server whether they are ready to communicate back to forth.
 * If server did not will to talk, synchronization will be terminated.
 *
 * Synchronization consists of few smaller tasks:
 *   1. talk to backend and say hi
 *   2. when server is ready, we can query in order actions (tasks to be performed locally)
 *   3. if there are any actions, lets execute them and report the result of each back to server
 *   4. when no more actions left, we can start syncing events
 *   5. send each event and store any error returned by server on the event
 */
class SyncWork(
    private val bundleResolver: ServerBundleResolver,
    private val eventRepository: EventRepository
) : KoinComponent {

    suspend fun saveEvent(event: Event) {
        eventRepository.save(event)
    }

    /**
     * @param syncAll True for synchronization of all events, even the ones repeatedly failing
     */
    suspend fun selectEvents(syncAll: Boolean): List<Event> {
        // With failCount 2 an event is still sent, but with failCount 3 it is skipped unless
        // syncAll is true.
        return eventRepository.getPendingEvents().filter {
            // events that failed more than twice are synced only when all events are requested
            syncAll || it.failCount <= 2
        }
    }

    suspend fun start(syncAll: Boolean) {
        // A Gateway is fetched from Koin on every call, so each run uses the instance Koin
        // provides at that moment.
        val network: Gateway = get()

        // open network connection, send hello and wait to get some work to do
        val openResult = network.open()
        // Returning here skips close(), because the connection never opened.
        if (!openResult.isSuccess()) {
            Timber.d("Network instance [$network] cannot be opened due to conditions - $openResult")
            return
        }
        Timber.tag("Network").log(Log.DEBUG, "→ Opened new socket. Gateway is ready to be used.", null)

        try {
            val hello = network.hello()
            if (hello.isSuccess) {
                Timber.tag("Network").log(Log.INFO, "← Hello.", null)

                // first start with all remote tasks that must be executed locally
                Timber.tag("Network").log(Log.INFO, "← Syncing actions...", null)
                val actionJobs = JobSuccessCounter("action")
                Timber.tag("Network").log(Log.INFO, "← Reading from server...", null)
                var packet = network.receive()
                // Any packet other than an Action ends the action phase, so actions are always fully
                // drained before events are sent.
                while (packet is Action) {
                    val action: Action = packet
                    Timber.tag("Network").log(Log.INFO, "← Processing new incoming Action [type=${action.type}]", null)

                    // store the action id for the acknowledgement below
                    val actionId = action.id
                    // The first enabled worker for the action type wins. A failed Result or no
                    // matching worker both count as failure, which is acknowledged with status 1
                    // instead of 0.
                    val success = ActionWorkers.workers
                        .firstOrNull { it.actionType == action.type && it.isEnabled }
                        ?.processAction(action)?.getOrDefault(false) ?: run {
                            Timber.tag("Network").log(Log.INFO, "← No local worker can execute action ${action.type}", null)
                            false
                    }
                    Timber.tag("Network").log(
                        Log.INFO,
                        "• Action (${action.type}) was executed ${if (success) "" else "un"}successfully",
                        null
                    )

                    // ack our execution result to server
                    if (success) actionJobs.successCount++
                    else actionJobs.failureCount++
                    network.send(
                        Packet(
                            PacketHeader(PacketHeader.Type.ACKNOWLEDGEMENT),
                            Acknowledgement(actionId.toLong(), if (success) 0 else 1)
                        )
                    )

                    Timber.tag("Network").log(Log.INFO, "← Reading from server...", null)
                    packet = network.receive()
                }

                (packet as? Invalid)?.run {
                    // A NetworkGlobalError ends the whole run by throwing, so events are not synced
                    // and only close() still runs; other Invalid errors fall through to event sync.
                    when (error) {
                        is NetworkGlobalError -> throw NetworkInterruptedException(error)
                        else -> {}
                    }
                }
                Timber.tag("Network").log(Log.DEBUG, "← $packet", null)
                Timber.tag("Network").log(Log.INFO, "← No more actions returned.", null)
                actionJobs.logSummary()

                // remote tasks were executed. lets sync local events
                Timber.tag("Network").log(Log.INFO, "→ Syncing events...", null)
                val originalEvents = selectEvents(syncAll)
                val eventJobs = JobSuccessCounter("event")
                for (event in originalEvents) {
                    val acknowledgement = network.event(bundleResolver, event)
                    if (acknowledgement.isSuccess()) eventJobs.successCount++
                    else eventJobs.failureCount++

                    if (acknowledgement.isSuccess()) Timber.tag("Network").log(Log.INFO, "→ Sent successfully", null)
                    else Timber.tag("Network").log(
                        Log.INFO,
                        "→ Server didn't accept this event [error=${acknowledgement.error}]",
                        null
                    )

                    // log the type of an event that failed temporarily
                    if (acknowledgement == Acknowledgement.TEMPORARY_ERROR) {
                        val scope = EventType.findScopeName(event.eventType.code)
                        Timber.tag("Network").log(Log.ERROR, "← Sending event of type $scope failed.", null)
                    }

                    // store error code returned by server
                    event.uploadError = acknowledgement.error?.code.orEmpty()

                    // Codes IM493 and IM406 mark the event as not syncable instead of counting a
                    // failure, so failCount and uploadDate stay unchanged for it.
                    if (listOf("IM493", "IM406").contains(acknowledgement.error?.code)) {
                        markSyncable(event, false)
                    } else {
                        // if ack was successful, mark the event as uploaded, otherwise count the failure
                        if (!acknowledgement.isSuccess()) {
                            // Each rejected upload raises failCount, which moves the event toward the
                            // cutoff in selectEvents.
                            event.failCount += 1
                        } else {
                            event.uploadDate = System.currentTimeMillis()
                            event.onUploaded(get<Context>())
                        }
                    }
                    //update event with error information
                    saveEvent(event)

                    // if sync is intended to be sequential, but event has failed to sync for some reason,
                    // then just stop here and do not sync anything else after that for now.
                    if (!acknowledgement.isSuccess() && Preferences.GeneralPreference.isSyncInOrder) {
                        Timber.tag("Network").log(
                            Log.ERROR,
                            "→ Sync in order is enabled. Further events will not be synced.",
                            null
                        )
                        // Events after the failed one are neither sent nor saved in this run.
                        break
                    }
                }
                eventJobs.logSummary()
            }
            // A failed hello skips both sync phases but still falls through to close().
            hello.exceptionOrNull()?.let {
                Timber.tag("Network").log(Log.INFO, "→ Server didn't greet back.", it)
            }
        } finally {
            // close network
            val closeResult = network.close()
            // A failed close is only logged, so start() still returns normally.
            if (!closeResult.isSuccess()) {
                Timber.d("Network instance [$network] cannot be closed due to conditions - $closeResult")
            }
        }
    }
}
