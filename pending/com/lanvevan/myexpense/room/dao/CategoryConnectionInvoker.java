/*
 * Adapts the category list load to a Function1 that takes the SQLiteConnection and returns the
 * loaded result.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CategoryConnectionInvoker implements Function1 {

   @Override
   public final Object invoke(Object input) {
      return CategoryDao_Impl.loadCategoryList((SQLiteConnection)input);
   }
}
