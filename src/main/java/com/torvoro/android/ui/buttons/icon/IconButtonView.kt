package com.torvoro.android.ui.buttons.icon

import com.torvoro.android.model.entity.IconRvItem

/**
 * A view that shows one IconRvItem and reports the size and padding values it needs for the icon.
 */
interface IconButtonView {

	fun bindIcon(iconItem: IconRvItem)

	val iconSize: Int

	val iconPadding: Int

}
