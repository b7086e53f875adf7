/*
 * Places an outgoing phone call to the number in its options and returns a CallEvent. Unless any
 * number is allowed, perform first checks the contacts provider. It collects the ids of contacts
 * whose data4 column ends with the whitespace-stripped number. It then looks for a row of one of
 * those contacts whose data1 is one of the selected group ids. With no match, no groups or an
 * empty number, it logs and throws before building the call intent.
 */
package com.torvoro.feature.call

import android.Manifest
import android.provider.ContactsContract
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.call.core.CallIntentBuilder
import com.torvoro.feature.call.core.CallIntentBuilderImpl
import com.torvoro.feature.call.core.CallUriBuilderImpl
import com.torvoro.feature.call.tool.ContactUtils
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.CallEvent
import com.torvoro.model.internal.event.Event
import timber.log.Timber

class InitiateCallActionWorker :
    ActionWorker<InitiateCallActionWorker.Options>(
        Options::class.java
    ) {

    /**
     * CALL_PHONE is for starting the call and READ_CONTACTS is for the two group-check queries.
     */
    override val requiredPermissions: List<String>
        get() = listOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)

    override val actionType: String
        get() = "make_call"

    override val isEnabled: Boolean
        get() = Preferences.CallPreference.isInitiateCallAction

    override suspend fun perform(params: Params): Event {
        val phoneNumber = params.options.number

        if (Preferences.CallPreference.isInitiateCallAnyNumber) {
            // no restrictions apply
        } else {
            // limit calls to selected group members
            val groupIds = Preferences.CallPreference.initiateCallSelectedGroups
            // check group members and number in contacts
            val validForChooseContactGroup =
                if (groupIds != null && groupIds.isNotEmpty() && !TextUtils.isEmpty(phoneNumber)) {
                    // contacts whose normalized number ends with the given number
                    val contactIds = HashSet<Long>()
                    // Whitespace is removed, so "12 34" is matched as "1234".
                    val strippedNumber = phoneNumber.replace(Regex("\\s+"), "")
                    // The pattern has only a leading %, so "1234" matches any stored data4 that
                    // ends in 1234, for example "+491234". The !! assumes the provider returns a
                    // cursor.
                    val numberCursor = ContactUtils.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        arrayOf("contact_id"),
                        "data4 LIKE ? ESCAPE '\\'",
                        arrayOf("%${escapeLikePattern(strippedNumber)}"),
                        null
                    )!!
                    while (numberCursor.moveToNext()) {
                        // The HashSet drops duplicate ids when one contact has several matching
                        // rows.
                        contactIds.add(numberCursor.getLong(0))
                    }
                    numberCursor.close()
                    // When no contact matches, the number cannot belong to a selected group, so
                    // the second query is skipped.
                    if (contactIds.isNotEmpty()) {
                        // any of these contacts with a membership in one of the selected groups
                        val selection = StringBuilder()
                        // There is one placeholder per group id and per contact id. With 2 groups
                        // and 3 contacts the array has 5 slots: groups fill indices 0-1 and
                        // contacts fill 2-4.
                        val selectionArgs = arrayOfNulls<String>(contactIds.size + groupIds.size)
                        selection.append("data1")
                        selection.append(" IN (")
                        val groupIterator = groupIds.iterator()
                        // index carries over into the contact loop, so contact ids continue right
                        // after the group ids.
                        var index = 0
                        while (groupIterator.hasNext()) {
                            selectionArgs[index] = groupIterator.next().toString()
                            selection.append("?")
                            if (groupIterator.hasNext()) {
                                selection.append(",")
                            }
                            index++
                        }
                        // With the example above, the selection becomes "data1 IN (?,?) AND
                        // contact_id IN (?,?,?)".
                        selection.append(")").append(" AND ").append("contact_id").append(" IN (")
                        val contactIterator = contactIds.iterator()
                        while (contactIterator.hasNext()) {
                            selectionArgs[index] = contactIterator.next().toString()
                            selection.append("?")
                            if (contactIterator.hasNext()) {
                                selection.append(",")
                            }
                            index++
                        }
                        selection.append(")")
                        val groupCursor = ContactUtils.getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            arrayOf("contact_id"),
                            selection.toString(),
                            selectionArgs,
                            null
                        )!!
                        // moveToFirst is true when at least one row exists, so a single matching
                        // membership is enough.
                        val found = groupCursor.moveToFirst()
                        groupCursor.close()
                        found
                    } else {
                        false
                    }
                } else {
                    false
                }

            // Throwing here ends perform before the intent is built, so a rejected number starts
            // no call.
            if (!validForChooseContactGroup) {
                val message = "Initiate call action cannot be executed, because number \"$phoneNumber\" does not belong to any contact group selected for this action"
                Timber.w(message)
                throw IllegalStateException(message)
            }
        }

        // initiate call via intent
        val uri = CallUriBuilderImpl()
            .setNumber(phoneNumber)
            .buildUri()

        // Uses the CALL action, whereas PrepareCallActionWorker uses DIAL with the same builders.
        val intent = CallIntentBuilderImpl()
            .setAction(CallIntentBuilder.Action.CALL)
            .setUri(uri)
            .buildIntent()

        // do initiate call by starting activity
        context.startActivity(intent)

        // The event records the number exactly as given in the options, not the stripped form used
        // for matching.
        return CallEvent(params.actionId, ActionEvent.Call.Action.Outgoing.Start, params.options.number)
    }

    /**
     * Backslash is escaped first; otherwise the backslashes added for % and _ would be doubled.
     * For example, "1_2" becomes "1\_2" and matches literally under ESCAPE '\'.
     */
    private fun escapeLikePattern(value: String): String =
        value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

    data class Options @JsonCreator constructor(
        @param:JsonProperty("number") @field:JsonProperty("number") var number: String
    ) {
        // The no-argument constructor defaults number to an empty string, which fails the group
        // check unless any number is allowed.
        @JsonCreator
        constructor() : this("")
    }
}
