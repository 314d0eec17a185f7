package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Loads every person, regardless of company, from the connection passed to invoke.
 */
public final class PersonConnectionInvoker implements l_2 {

   @Override
   public final Object invoke(Object input) {
      return PersonDao_Impl.listAllPersons((SQLiteConnection)input);
   }
}
