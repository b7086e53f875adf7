package com.torvoro.feature.call.model

/**
 * Group id and title, both fixed at construction.
 */
class ContactGroup(val groupId: Long, val title: String)
