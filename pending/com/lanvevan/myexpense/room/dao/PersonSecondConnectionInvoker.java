/*
 * Adapts the person count query to a Function1 that takes the SQLiteConnection and returns the
 * count.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class PersonSecondConnectionInvoker implements Function1 {

   @Override
   public final Object invoke(Object input) {
      return PersonDao_Impl.countAll((SQLiteConnection)input);
   }
}
