package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Selector 0 returns all budgets; any other selector reads payment mode names from the given
 * connection.
 */
public final class BudgetOrPaymentModeConnectionAltInvoker implements l_2 {
   public final int selector;

   public BudgetOrPaymentModeConnectionAltInvoker(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = BudgetDao_Impl.getAllOnConnection((SQLiteConnection)input);
         break;
      default:
         input = PaymentModeDao_Impl.queryPaymentModeNames((SQLiteConnection)input);
      }

      return input;
   }
}
