/*
 * Binds one int to a connection-based query: selector 0 looks up a company by it, and any other
 * value counts persons for that company, returning the result as Object.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompanyOrPersonIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Arguments are (value, selector); swapping them silently runs the wrong query.
    */
   public CompanyOrPersonIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CompanyDao_Impl.queryCompanyById(this.value, (SQLiteConnection)input);
         break;
      default:
         input = PersonDao_Impl.countByCompany(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
