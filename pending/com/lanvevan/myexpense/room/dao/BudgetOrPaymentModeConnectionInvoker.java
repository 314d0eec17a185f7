/*
 * Wraps a parameterless query as a Function1 over a SQLiteConnection: selector 0 runs
 * getBudgetListOnConnection, and any other value runs the payment-mode count query, returning its
 * result as Object.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class BudgetOrPaymentModeConnectionInvoker implements Function1 {
   public final int selector;

   public BudgetOrPaymentModeConnectionInvoker(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = BudgetDao_Impl.getBudgetListOnConnection((SQLiteConnection)input);
         break;
      default:
         input = PaymentModeDao_Impl.queryPaymentModeCount((SQLiteConnection)input);
      }

      return input;
   }
}
