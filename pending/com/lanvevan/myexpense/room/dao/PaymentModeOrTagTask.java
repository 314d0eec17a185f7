/*
 * Holds two ints so a query can run later on a connection. invoke casts its input to
 * SQLiteConnection and forwards key, value and the connection to queryWithKeyAndValue of
 * PaymentModeDao_Impl when kind is 0, or of TagDao_Impl for any other kind, returning that result
 * as is.
 */
package com.lanvevan.myexpense.room.dao;

import functions.Transformer;

import androidx.sqlite.SQLiteConnection;

/** Runs a payment-mode or tag query for two int arguments; {@code kind} picks the DAO. */
public final class PaymentModeOrTagTask implements Transformer {

    public final int kind;
    public final int key;
    public final int value;

    /**
     * kind is passed last, after key and value, although it is the first field.
     */
    public PaymentModeOrTagTask(
            int key,
            int value,
            int kind
    ) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) input;
                return PaymentModeDao_Impl.queryWithKeyAndValue(key, this.value, connection);
            default:
                SQLiteConnection tagConnection = (SQLiteConnection) input;
                return TagDao_Impl.queryWithKeyAndValue(key, this.value, tagConnection);
        }
    }
}
