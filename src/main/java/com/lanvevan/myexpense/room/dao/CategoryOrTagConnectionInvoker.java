package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Selector 0 lists category names; all other selectors load tag names from the same connection.
 */
public final class CategoryOrTagConnectionInvoker implements l_2 {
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
