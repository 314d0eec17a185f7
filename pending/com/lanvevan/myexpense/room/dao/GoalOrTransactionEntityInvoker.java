/*
 * Wraps one entity-writing call as a Function1 taking the SQLiteConnection: selector 0 inserts a
 * Goal, and any other value deletes a Transaction. The dao and entity are stored as Object and
 * cast inside invoke, so a wrong pairing fails with ClassCastException when the function runs.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.entity.Goal;
import com.lanvevan.myexpense.room.entity.Transaction;

public final class GoalOrTransactionEntityInvoker implements Function1 {
   public final int selector;
   public final Object dao;
   public final Object entity;

   public GoalOrTransactionEntityInvoker(int selector, Object dao, Object entity) {
      this.selector = selector;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
      case 0:
         input = GoalDao_Impl.insertGoal((GoalDao_Impl)this.dao, (Goal)this.entity, (SQLiteConnection)input);
         break;
      default:
         input = TransactionDao_Impl.runDeleteTransaction((TransactionDao_Impl)this.dao, (Transaction)this.entity, (SQLiteConnection)input);
      }

      return input;
   }
}
