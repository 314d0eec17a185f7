/*
 * Binds one int to one of three connection-based calls: selector 0 clears the current company, 1
 * lists persons for the company, and any other value queries a single transaction. Each branch
 * passes the same stored value with the connection.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompanyOrPersonOrTransactionIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Constructor order is (value, selector), so a call with (5, 1) lists persons for 5.
    */
   public CompanyOrPersonOrTransactionIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CompanyDao_Impl.runClearCurrentCompany(this.value, (SQLiteConnection)input);
         break;
      case 1:
         input = PersonDao_Impl.listForCompany(this.value, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.queryTransaction(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
