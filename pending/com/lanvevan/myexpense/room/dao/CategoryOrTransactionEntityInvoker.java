/*
 * Wraps one entity-writing call as a Function1 taking the SQLiteConnection: selector 0 runs the
 * Category update, and any other value runs the Transaction insert. The stored dao and entity are
 * cast inside invoke, so they must match the chosen branch or a ClassCastException is thrown when
 * the function runs.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.myexpense.room.entity.Transaction;

public final class CategoryOrTransactionEntityInvoker implements Function1 {
   public final int selector;
   public final Object dao;
   public final Object entity;

   public CategoryOrTransactionEntityInvoker(int selector, Object dao, Object entity) {
      this.selector = selector;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = CategoryDao_Impl.runUpdateCategory((CategoryDao_Impl)this.dao, (Category)this.entity, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.runInsertTransaction((TransactionDao_Impl)this.dao, (Transaction)this.entity, (SQLiteConnection)input);
      }

      return input;
   }
}
