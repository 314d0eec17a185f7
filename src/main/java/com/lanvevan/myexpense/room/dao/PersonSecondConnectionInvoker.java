package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Returns the total person count across all companies from the given connection.
 */
public final class PersonSecondConnectionInvoker implements l_2 {

   @Override
   public final Object invoke(Object input) {
      return PersonDao_Impl.countAll((SQLiteConnection)input);
   }
}
