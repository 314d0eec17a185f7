/*
 * Wraps a names query as a Function1 over a SQLiteConnection: selector 0 lists category names, and
 * any other value loads tag names, returning the result as Object.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CategoryOrTagConnectionInvoker implements Function1 {
   public final int selector;

   public CategoryOrTagConnectionInvoker(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CategoryDao_Impl.listCategoryNames((SQLiteConnection)input);
         break;
      default:
         input = TagDao_Impl.loadTagNames((SQLiteConnection)input);
      }

      return input;
   }
}
