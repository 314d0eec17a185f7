/*
 * Binds one int to a connection-based query: selector 0 queries the current company with it, and
 * any other value lists transactions by that company, returning the result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompanyOrTransactionIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Arguments are (value, selector), the bound int first.
    */
   public CompanyOrTransactionIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CompanyDao_Impl.queryCurrentCompany(this.value, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.queryListByCompany(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
