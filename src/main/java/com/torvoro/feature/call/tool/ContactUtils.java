package com.torvoro.feature.call.tool;

import android.content.ContentResolver;
import android.content.Context;

import app.call.contacts.ContactGroupLoader;
import com.torvoro.feature.call.model.ContactGroup;

import io.reactivex.Single;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class ContactUtils {
   
   public static final Lazy<Context> contextLazy = KoinJavaComponent.inject(Context.class);
   
   /**
    * The Context is taken from contextLazy at call time, not at class load.
    */
   public static ContentResolver getContentResolver() {
      return contextLazy.getValue().getContentResolver();
   }

   /**
    * The phone's contact groups (ContactGroupLoader), read when the Single is subscribed.
    */
   @SuppressWarnings("unchecked")
   public static Single<List<ContactGroup>> getAllContactGroups() {
      return Single.fromCallable(ContactGroupLoader.INSTANCE);
   }
}
