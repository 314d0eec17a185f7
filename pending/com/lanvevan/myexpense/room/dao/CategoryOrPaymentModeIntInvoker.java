/*
 * Binds one int to a connection-based query: selector 0 passes it to countCategoriesForCompany,
 * and any other value passes it to queryPaymentMode, returning that call's result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CategoryOrPaymentModeIntInvoker implements Function1 {
   public final int selector;
   public final int value;

   /**
    * Arguments come as (value, selector), the reverse of the field order, so callers must pass the
    * bound int first.
    */
   public CategoryOrPaymentModeIntInvoker(int value, int selector) {
      this.selector = selector;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CategoryDao_Impl.countCategoriesForCompany(this.value, (SQLiteConnection)input);
         break;
      default:
         input = PaymentModeDao_Impl.queryPaymentMode(this.value, (SQLiteConnection)input);
      }

      return input;
   }
}
