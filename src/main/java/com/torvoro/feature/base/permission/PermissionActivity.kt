/*
 * Asks the user for the runtime permissions named in the "permissions" string-array extra, then
 * closes itself. A lifecycle-scoped coroutine suspends until the multiple-permission request
 * reports its grant map, and finish runs only after that.
 */
package com.torvoro.feature.base.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissions = intent.getStringArrayExtra("permissions")

        // With no extra there is nothing to request, so the activity ends immediately.
        if (permissions == null) {
            finish()
            return
        }

        lifecycleScope.launch {
            // Wait for the permission request result before closing
            suspendCoroutine<Map<String, Boolean>> { continuation ->
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    continuation.resume(it)
                }.launch(permissions)
            }
            finish()
        }
    }
}
