package com.torvoro.android.model.widget
