/*
 * Adapts the first-company query to a Function1 that takes the SQLiteConnection and returns its
 * result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompanyConnectionAltInvoker implements Function1 {

   @Override
   public final Object invoke(Object input) {
      return CompanyDao_Impl.queryFirstCompany((SQLiteConnection)input);
   }
}
