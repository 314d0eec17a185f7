/*
 * Wraps one entity-writing call as a Function1 taking the SQLiteConnection: selector 0 deletes a
 * Goal, and any other value inserts a Shopping record. The dao and entity are cast when invoke
 * runs, so a pairing that does not match the branch throws ClassCastException only at that point.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.entity.Goal;
import com.lanvevan.myexpense.room.entity.Shopping;

public final class GoalOrShoppingEntityInvoker implements Function1 {
   public final int selector;
   public final Object dao;
   public final Object entity;

   public GoalOrShoppingEntityInvoker(int selector, Object dao, Object entity) {
      this.selector = selector;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = GoalDao_Impl.deleteGoal((GoalDao_Impl)this.dao, (Goal)this.entity, (SQLiteConnection)input);
         break;
      default:
         input = ShoppingDao_Impl.performInsert((ShoppingDao_Impl)this.dao, (Shopping)this.entity, (SQLiteConnection)input);
      }

      return input;
   }
}
