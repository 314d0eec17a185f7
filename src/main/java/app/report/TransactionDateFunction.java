/*
 * Two-argument function that compares transactions newest first. It joins each transaction's date
 * and time with a space and parses the result with the given format, and it returns an Integer
 * that FunctionComparatorAdapter turns into a comparison.
 */
package app.report;

import com.lanvevan.myexpense.room.entity.Transaction;

import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TransactionDateFunction implements Function2 {
   public final SimpleDateFormat format;

   public TransactionDateFunction(SimpleDateFormat format) {
      this.format = format;
   }

   @Override
   public final Object invoke(Object firstExpense, Object secondExpense) {
      int compare = 0;
      Transaction firstExpense1 = (Transaction)firstExpense;
      Transaction secondExpense1 = (Transaction)secondExpense;
      if (firstExpense1 != null && secondExpense1 != null) {
         try {
            Date d1 = this.format.parse(firstExpense1.getDate() + " " + firstExpense1.getTime());
            Date d2 = this.format.parse(secondExpense1.getDate() + " " + secondExpense1.getTime());
            // The arguments are swapped so that later timestamps sort first: an earlier first
            // argument gives a positive result. Nulls or parse failures leave 0.
            compare =  d2.compareTo(d1);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return compare;
   }
}
