package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.PhotoTakenEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one PhotoTakenEvent by id inside a transaction and returns Unit.
 */
public class PhotoTakenEventDao_Impl$6 implements Callable<Unit> {
    public final PhotoTakenEventDao_Impl dao;
    public final PhotoTakenEvent event;

    public PhotoTakenEventDao_Impl$6(final PhotoTakenEventDao_Impl dao, final PhotoTakenEvent event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();

        Unit result;
        try {
            // An id matching no row removes nothing and raises no error. The affected-row count is
            // not used.
            this.dao.__deletionAdapterOfPhotoTakenEvent.handle(this.event);
            this.dao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }

        return result;
    }
}
