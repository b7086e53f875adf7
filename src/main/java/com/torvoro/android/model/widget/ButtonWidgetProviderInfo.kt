/*
 * Declares an empty subclass of the platform widget provider info.
 */
package com.torvoro.android.model.widget

import android.appwidget.AppWidgetProviderInfo

class ButtonWidgetProviderInfo : AppWidgetProviderInfo()
