package com.torvoro.feature.base.rx

/**
 * Posted once the user's data has been cleared on logout (MyApp.clearData).
 */
class LoggedOutEvent : RxBus.Event()
