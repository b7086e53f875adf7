package com.rallemex.teanity.viewevent.base

/**
 * Something the view model asks its view to do. The view hands the event to the executor it
 * implements ([ActivityExecutor], [FragmentExecutor] or [ContextExecutor]); an event is run once.
 */
abstract class ViewEvent {

    /**
     * Set once the event has been run, so a view that observes the event again (after a
     * configuration change, or from a second observer) does not run it twice.
     */
    var handled = false
}
