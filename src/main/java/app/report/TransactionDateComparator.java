/*
 * Comparator that orders transactions ascending by their date strings, parsed with the
 * SimpleDateFormat it is given.
 */
package app.report;

import com.lanvevan.myexpense.room.entity.Transaction;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class TransactionDateComparator implements Comparator {
   public final SimpleDateFormat format;

   public TransactionDateComparator(SimpleDateFormat format) {
      this.format = format;
   }

   @Override
   public final int compare(Object firstExpense, Object secondExpense) {
      Transaction firstExpense1 = (Transaction)firstExpense;
      Transaction secondExpense1 = (Transaction)secondExpense;
      // A null transaction, or a date the format cannot parse, makes the pair compare equal (0);
      // parse failures also print a stack trace, so a sort never stops on bad data.
      if (firstExpense1 != null && secondExpense1 != null) {
         try {
            Date d1 = this.format.parse(firstExpense1.getDate());
            Date d2 = this.format.parse(secondExpense1.getDate());
            return d1.compareTo(d2);
         } catch (Exception e) {
            e.printStackTrace();
            return 0;
         }
      }
      return 0;
   }
}
