package com.torvoro.android.ui.buttons.icon

import com.torvoro.android.model.entity.IconRvItem

/**
 * A view that shows one IconRvItem and reports the background colour and tint it needs for the icon.
 */
interface IconButtonView {

	fun bindIcon(iconItem: IconRvItem)

	val iconTint: Int

	val iconBackgroundColor: Int

}
