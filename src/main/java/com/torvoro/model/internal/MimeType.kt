/*
 * Maps a MIME type string to the first of four broad categories whose wildcard filter accepts it,
 * checked in declaration order.
 */
package com.torvoro.model.internal

enum class MimeType(val textMimeType: String) {
    TEXT("text/*"),
    VIDEO("video/*"),
    IMAGE("image/*"),
    FILE("application/*");

    companion object {
        fun findMatching(mimeType: String?): MimeType? {
            for (type in MimeType.values()) {
                // A null type becomes empty, which splits into no parts and so matches nothing.
                if (matches(mimeType ?: "", type.textMimeType)) {
                    return type
                }
            }
            return null
        }

        private fun matches(mime: String, filter: String): Boolean {
            // trailing empty parts are dropped, as String.split does
            val typeSubtype = mime.split("/").dropLastWhile { it.isEmpty() }
            val typeSubtypeFilter = filter.split("/")
            // Only a filter with exactly one slash passes; every filter declared above does.
            if (typeSubtypeFilter.size != 2) {
                throw IllegalArgumentException("Ill-formatted MIME type filter. Must be type/subtype.")
            }
            if (typeSubtypeFilter[0].isEmpty() || typeSubtypeFilter[1].isEmpty()) {
                throw IllegalArgumentException("Ill-formatted MIME type filter. Type or subtype empty.")
            }
            // For example, "image/png" matches IMAGE through its wildcard subtype, while "image"
            // alone has one part and fails.
            return typeSubtype.size == 2 && ("*" == typeSubtypeFilter[0] || typeSubtypeFilter[0] == typeSubtype[0]) && ("*" == typeSubtypeFilter[1] || typeSubtypeFilter[1] == typeSubtype[1])
        }
    }
}
