package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Reads the first company row using the connection passed into invoke.
 */
public final class CompanyConnectionAltInvoker implements l_2 {

   @Override
   public final Object invoke(Object input) {
      return CompanyDao_Impl.queryFirstCompany((SQLiteConnection)input);
   }
}
