/*
 * Comparator that delegates each comparison to a TransactionDateFunction and narrows the Number it
 * returns to an int, so that function can drive a sort.
 */
package app.report;

import java.util.Comparator;

public final class FunctionComparatorAdapter implements Comparator {
   public final TransactionDateFunction function;

   public FunctionComparatorAdapter(TransactionDateFunction function) {
      this.function = function;
   }

   @Override
   public final int compare(Object first, Object second) {
      return ((Number)this.function.invoke(first, second)).intValue();
   }
}
