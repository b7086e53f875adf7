package com.torvoro.persistence.dao;

import com.torvoro.model.internal.event.PhotoTakenEvent;

import java.util.concurrent.Callable;

/**
 * Inserts one PhotoTakenEvent inside a transaction and returns the row id reported by the insert.
 */
public class PhotoTakenEventDao_Impl$4 implements Callable<Long> {
    public final PhotoTakenEventDao_Impl dao;
    public final PhotoTakenEvent event;

    public PhotoTakenEventDao_Impl$4(PhotoTakenEventDao_Impl dao, PhotoTakenEvent event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public Long call() {
        // If the insert throws, the transaction is never marked successful, so endTransaction
        // rolls it back and the exception propagates.
        this.dao.__db.beginTransaction();

        Long id;
        try {
            id = this.dao.__insertionAdapterOfPhotoTakenEvent.insertAndReturnId(this.event);
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
        }

        return id;
    }
}
