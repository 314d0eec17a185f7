/*
 * Wraps one entity-writing DAO call as a Kotlin Function1 that receives the SQLiteConnection.
 * Selector 0 inserts a Budget, 1 updates a Goal, and any other value deletes a ShoppingEntry. The
 * dao and entity are stored untyped and cast only when invoke runs, so a mismatched pair throws
 * ClassCastException at that point, not at construction.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.entity.Budget;
import com.lanvevan.myexpense.room.entity.Goal;
import com.lanvevan.myexpense.room.entity.ShoppingEntry;

public final class BudgetOrGoalOrShoppingEntryInvoker implements Function1 {
   public final int selector;
   public final Object dao;
   public final Object entity;

   public BudgetOrGoalOrShoppingEntryInvoker(int selector, Object dao, Object entity) {
      this.selector = selector;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = BudgetDao_Impl.insertOnConnection((BudgetDao_Impl)this.dao, (Budget)this.entity, (SQLiteConnection)input);
         break;
      case 1:
         input = GoalDao_Impl.updateGoal((GoalDao_Impl)this.dao, (Goal)this.entity, (SQLiteConnection)input);
         break;
      // Every selector other than 0 and 1 lands here, for example 2 or -1.
      default:
         input = ShoppingEntryDao_Impl.deleteEntry((ShoppingEntryDao_Impl)this.dao, (ShoppingEntry)this.entity, (SQLiteConnection)input);
      }

      return input;
   }
}
