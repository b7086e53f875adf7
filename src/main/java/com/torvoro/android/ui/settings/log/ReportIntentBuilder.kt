/*
 * Maps a file to an e-mail send Intent that carries diagnostic attachments, for use as an RxJava
 * mapping function. Each apply call rewrites deviceinfo.json under filesDir/reporting with build,
 * app version, preference and permission data. It then turns that file and the given file into
 * FileProvider content URIs. Finally it waits for the logger's log export and returns an
 * ACTION_SEND_MULTIPLE Intent addressed to the constructor's recipient and subject.
 */
package com.torvoro.android.ui.settings.log

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.torvoro.android.AppConstants
import com.torvoro.model.Preferences
import com.rallemex.teagger.Teagger
import io.reactivex.functions.Function
import kotlinx.coroutines.runBlocking
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import org.koin.core.context.GlobalContext

/**
 * apply does blocking file I/O and waits on the log export, so calling it on the main thread
 * stalls the UI.
 */
class ReportIntentBuilder(private val viewModel: LogViewModel, emailTitle: String, private val to: String, private val subject: String, message: String) : Function<File, Intent> {
    override fun apply(file: File): Intent {
        val uris = with(viewModel.reportingUtils) {
            val reportingFolder = File(context.filesDir, "reporting").apply { mkdirs() }

            val deviceinfoFile = File(reportingFolder, "deviceinfo.json")
            // FileWriter without append truncates, so each report replaces the previous
            // deviceinfo.json instead of adding to it.
            BufferedWriter(FileWriter(deviceinfoFile)).apply {
                write(JsonObject().apply {
                    addProperty("brand", Build.BRAND)
                    addProperty("manufacturer", Build.MANUFACTURER)
                    addProperty("device", Build.DEVICE)
                    addProperty("model", Build.MODEL)
                    addProperty("hardware", Build.HARDWARE)
                    addProperty("os_version_name", Build.VERSION.RELEASE)
                    addProperty("sdk_version", Build.VERSION.SDK_INT)

                    addProperty("app_version", AppConstants.versionName)

                    // This Context comes from Koin's global container, which must already be
                    // started or GlobalContext.get throws.
                    val context: Context = GlobalContext.get().get<Context>()
                    // API 28 (P) and above give longVersionCode; older releases only have the int
                    // versionCode, widened to Long so both branches yield one type.
                    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
                    }
                    addProperty("app_version_code", versionCode)

                    addProperty("device_id", Preferences.config.deviceName)

                    add("configuration", JsonObject().apply {
                        add("settings", JsonObject().apply {
                            // Each preference group becomes a nested object under its name, giving
                            // settings the shape {group: {key: value}}.
                            Preferences.all.forEach { (name, pref) ->
                                add(name, JsonObject().apply {
                                    pref.all.forEach { (key, value) ->
                                        if (key == null) return@forEach
                                        // A null value adds nothing; remove only drops a property
                                        // already stored under that key in this group.
                                        if (value == null) { remove(key); return@forEach }
                                        // Numbers, strings, chars and booleans keep their JSON
                                        // type through matching overloads; any other value, such
                                        // as a collection, is stored as its toString text.
                                        when (value) {
                                            is Number -> addProperty(key, value)
                                            is String -> addProperty(key, value)
                                            is Char -> addProperty(key, value)
                                            is Boolean -> addProperty(key, value)
                                            else -> addProperty(key, "$value")
                                        }
                                    }
                                })
                            }
                        })

                        // Each listed permission maps to true only when checkSelfPermission
                        // returns PERMISSION_GRANTED for reportingUtils' context.
                        add("permissions", JsonObject().apply {
                            listOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.SEND_SMS,
                                Manifest.permission.READ_SMS,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.PROCESS_OUTGOING_CALLS,
                                Manifest.permission.CALL_PHONE,
                            ).forEach { permission ->
                                addProperty(permission, ContextCompat.checkSelfPermission(this@with.context, permission) == PackageManager.PERMISSION_GRANTED)
                            }

                            addProperty("NOTIFICATION_POLICY_ACCESS_GRANTED", this@with.context.hasNotificationPolicyAccess())
                        })
                    })
                }.toString())
                // close flushes the buffer; without it the attached file could be empty or cut
                // short.
                close()
            }

            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            listOf(deviceinfoFile, file).asIterable().map {
                FileProvider.getUriForFile(GlobalContext.get().get<Context>(), "com.torvoro.android.fileprovider", it)
            }
        }

        return Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "Write your issue here:\n\n")
            .putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, ArrayList(
                    // The exported log is attached after the device info and the given file
                    uris + runBlocking {
                        // runBlocking holds the calling thread until exportLog completes, so the
                        // Intent is returned only after the export finishes.
                        GlobalContext.get().get<Teagger>().exportLog(
                            GlobalContext.get().get<Context>(),
                            "com.torvoro.android.fileprovider"
                        )
                    }
                )
            )
    }
}
