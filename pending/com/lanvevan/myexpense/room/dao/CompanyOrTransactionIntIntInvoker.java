/*
 * Binds two ints to a connection-based call: selector 0 updates the current company with (first,
 * second), and any other value queries a transaction list with the same pair. Argument order is
 * kept, so first always goes first in both calls.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompanyOrTransactionIntIntInvoker implements Function1 {
   public final int selector;
   public final int first;
   public final int second;

   /**
    * The constructor takes (first, second, selector), matching the order both calls receive.
    */
   public CompanyOrTransactionIntIntInvoker(int first, int second, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         int second = this.second;
         input = CompanyDao_Impl.runUpdateCurrentCompany(this.first, second, (SQLiteConnection)input);
         break;
      default:
         // Assigns the local declared under case 0; the switch body is one scope, so the name is
         // visible here but must be assigned before use.
         second = this.second;
         input = TransactionDao_Impl.queryTransactionList(this.first, second, (SQLiteConnection)input);
      }

      return input;
   }
}
