/*
 * Holds one int so a query can run later as a function of a connection. invoke casts its input to
 * SQLiteConnection and returns, unchanged, the result of queryWithKey for key on GoalDao_Impl when
 * kind is 0, or on ShoppingEntryDao_Impl for any other kind.
 */
package com.lanvevan.myexpense.room.dao;

import functions.Transformer;

import androidx.sqlite.SQLiteConnection;

/** Runs a goal or shopping-entry query for a single int argument; {@code kind} picks the DAO. */
public final class IntConnectionTask implements Transformer {

    public final int kind;
    public final int key;

    /**
     * The argument order is key, then kind, which is the reverse of the field order.
     */
    public IntConnectionTask(
            int key,
            int kind
    ) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) input;
                return GoalDao_Impl.queryWithKey(key, connection);
            default:
                SQLiteConnection shoppingConnection = (SQLiteConnection) input;
                return ShoppingEntryDao_Impl.queryWithKey(key, shoppingConnection);
        }
    }
}
