/*
 * Binds one int to a connection-based query: selector 0 lists tracked persons for that company,
 * and any other value counts week reminders with it, returning the result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class PersonOrTransactionIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Arguments are (value, selector); the selector comes second.
    */
   public PersonOrTransactionIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = PersonDao_Impl.listByCompanyTracked(this.value, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.queryWeekReminderCount(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
