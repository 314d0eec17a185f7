/*
 * Holds two ints so a query can run later on a connection. invoke casts its input to
 * SQLiteConnection and passes key, value and that connection to queryWithKeyAndValue of
 * GoalDao_Impl when kind is 0, or of ShoppingEntryDao_Impl for any other kind, returning that
 * result unchanged.
 */
package com.lanvevan.myexpense.room.dao;

import functions.Transformer;

import androidx.sqlite.SQLiteConnection;

/** Runs a goal or shopping-entry query for two int arguments; {@code kind} picks the DAO. */
public final class IntPairConnectionTask implements Transformer {

    public final int kind;
    public final int key;
    public final int value;

    /**
     * kind is the last argument, after key and value.
     */
    public IntPairConnectionTask(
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
                return GoalDao_Impl.queryWithKeyAndValue(key, this.value, connection);
            default:
                SQLiteConnection shoppingConnection = (SQLiteConnection) input;
                return ShoppingEntryDao_Impl.queryWithKeyAndValue(key, this.value, shoppingConnection);
        }
    }
}
