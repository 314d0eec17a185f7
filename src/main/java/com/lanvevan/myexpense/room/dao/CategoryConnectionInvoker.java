package com.lanvevan.myexpense.room.dao;

import a3.l_2;

import androidx.sqlite.SQLiteConnection;

/**
 * Loads the category list from the connection handed to invoke.
 */
public final class CategoryConnectionInvoker implements l_2 {

   @Override
   public final Object invoke(Object input) {
      return CategoryDao_Impl.loadCategoryList((SQLiteConnection)input);
   }
}
