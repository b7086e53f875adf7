package com.torvoro.feature.call.tool;

import android.content.ContentResolver;
import android.content.Context;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class ContactUtils {
   
   public static final Lazy<Context> contextLazy = KoinJavaComponent.a(Context.class);
   
   /**
    * The Context is taken from contextLazy at call time, not at class load.
    */
   public static ContentResolver getContentResolver() {
      return contextLazy.getValue().getContentResolver();
   }
}
