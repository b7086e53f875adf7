/*
 * Declares one method, bindColor, through which a view receives a ColorRvItem to bind.
 */
package com.torvoro.android.ui.buttons.color;

import com.torvoro.android.model.entity.ColorRvItem;

public interface ColorButtonView {

	void bindColor(ColorRvItem colorItem);

}
