/*
 * Integer helpers: a division that applies a chosen RoundingMode to the truncated quotient, and a
 * base-2 logarithm that accepts only exact powers of two.
 */
package app.math;


import java.math.RoundingMode;

public final class IntMath {
   public static int divideRounded(int n, int d, RoundingMode mode) {
      // Throws NullPointerException up front when mode is null.
      mode.getClass();
      if (d == 0) {
         throw new ArithmeticException("/ by zero");
      } else {
         int div = n / d;
         // Java division truncates toward zero, so rem takes the sign of n; for example n=7, d=-2
         // gives div=-3 and rem=1.
         int rem = n - d * div;
         if (rem == 0) {
            return div;
         } else {
            // Sign of the exact quotient as +1 or -1: the arithmetic shift of n^d is -1 when the
            // signs differ. For 7 and -2 it is -1, so FLOOR moves -3 to -4.
            int signum = 1 | (n ^ d) >> 31;
            boolean increment;
            switch (mode) {
               case UNNECESSARY:
                  if (rem != 0) {
                     throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                  }

                  return div;
               case DOWN:
                  increment = false;
                  break;
               case FLOOR:
                  increment = signum < 0;
                  break;
               case UP:
                  increment = true;
                  break;
               case CEILING:
                  increment = signum > 0;
                  break;
               case HALF_DOWN:
               case HALF_UP:
               case HALF_EVEN:
                  // Compares |rem| with half of |d| without dividing. Zero means an exact tie, as
                  // for 7/-2 where 1-(2-1)=0, and HALF_EVEN then moves the odd -3 to the even -4.
                  int cmpRemToHalfDivisor = Math.abs(rem) - (Math.abs(d) - Math.abs(rem));
                  if (cmpRemToHalfDivisor == 0) {
                     increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0);
                  } else {
                     increment = cmpRemToHalfDivisor > 0;
                  }
                  break;
               default:
                  throw new AssertionError();
            }

            return increment ? div + signum : div;
         }
      }
   }

   public static int log2(int x) {
      RoundingMode mode = RoundingMode.UNNECESSARY;
      if (x <= 0) {
         throw new IllegalArgumentException("x (" + x + ") must be > 0");
      } else {
         switch (mode) {
            case UNNECESSARY:
               // Mode is fixed to UNNECESSARY, so x must be a power of two (clearing its lowest
               // set bit leaves zero); otherwise this throws, and on success control falls through
               // to the floor formula.
               if (!(((x > 0) & ((x - 1 & x) == 0)))) {
                  throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
               }
            case DOWN:
            case FLOOR:
               // Index of the highest set bit: for 8, the 28 leading zeros give 31-28=3.
               return 31 - Integer.numberOfLeadingZeros(x);
            case UP:
            case CEILING:
               return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
               int leadingZeros = Integer.numberOfLeadingZeros(x);
               // -1257966797 is 0xB504F333, sqrt(2) scaled by 2^31: the half-way point between powers of two
               int cmp = -1257966797 >>> leadingZeros;
               return 31 - leadingZeros + (cmp - x >>> 31);
            default:
               throw new AssertionError();
         }
      }
   }
}
