/*
 * Supplies the fixed extra key "payment_mode" through the Producer interface's invoke.
 */
package app.util3;

import app.functions.Producer;
import app.keys.ExtraKey;

public final class PaymentModeKey implements Producer {
    @Override
    public final Object invoke() {
        ExtraKey companion = Keys.extraKey;
        return "payment_mode";
    }
}
