package com.torvoro.feature.stats

import com.torvoro.android.Helpers
import android.os.Build
import com.torvoro.model.outbound.SecurityStats
import com.rallemex.teanity.component.CompoundUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SecurityUseCase : CompoundUseCase<Unit, SecurityStats>() {
    /**
     * Locale.ENGLISH keeps the date digits ASCII whatever the device locale. The format yields,
     * for example, "2020-03-05".
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override suspend fun execute(param: Unit): SecurityStats {
        return SecurityStats(
            apiLevel = Build.VERSION.SDK_INT,
            securityLevel = if (Helpers.id.isSdkAtMost(Build.VERSION_CODES.M)) {
                dateFormat.format(Date(Build.TIME))
            } else {
                Build.VERSION.SECURITY_PATCH
            },
            systemVersion = Build.VERSION.RELEASE
        )
    }
}
