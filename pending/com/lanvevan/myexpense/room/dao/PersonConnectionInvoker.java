/*
 * Adapts the all-persons list query to a Function1 that takes the SQLiteConnection and returns its
 * result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class PersonConnectionInvoker implements Function1 {

   @Override
   public final Object invoke(Object input) {
      return PersonDao_Impl.listAllPersons((SQLiteConnection)input);
   }
}
