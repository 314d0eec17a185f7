/*
 * Binds two ints to a connection-based query: selector 0 fetches a shopping record by (first,
 * second), and any other value counts month reminders with the same pair. Both calls receive first
 * before second.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ShoppingOrTransactionTripleIntInvoker implements Function1 {
   public final int selector;
   public final int first;
   public final int second;

   public ShoppingOrTransactionTripleIntInvoker(int first, int second, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         int second = this.second;
         input = ShoppingDao_Impl.queryShoppingByCompanyAndId(this.first, second, (SQLiteConnection)input);
         break;
      default:
         // Reuses the local declared in case 0, which is in scope across the whole switch body.
         second = this.second;
         input = TransactionDao_Impl.queryMonthReminderCount(this.first, second, (SQLiteConnection)input);
      }

      return input;
   }
}
