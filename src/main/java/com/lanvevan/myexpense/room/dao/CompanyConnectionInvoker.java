package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Returns the company count from the connection passed into invoke.
 */
public final class CompanyConnectionInvoker implements l_2 {

   @Override
   public final Object invoke(Object input) {
      return CompanyDao_Impl.queryCompanyCount((SQLiteConnection)input);
   }
}
