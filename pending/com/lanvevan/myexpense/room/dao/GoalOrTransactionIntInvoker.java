/*
 * Binds an int to one of two connection queries; invoke runs the chosen query on the
 * SQLiteConnection it receives and returns its result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Selector 0 loads a company's goals; any other selector counts year reminders for value.
 */
public final class GoalOrTransactionIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Value comes first, so swapping the arguments for value 3, selector 0 gives value 0, selector
    * 3, which counts year reminders for 0 instead.
    */
   public GoalOrTransactionIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = GoalDao_Impl.loadGoalListByCompany(this.value, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.queryYearReminderCount(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
