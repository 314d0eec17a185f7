package com.lanvevan.myexpense.room.dao;

import functions.Transformer;

import androidx.sqlite.SQLiteConnection;

/** Runs the person query on the given connection. */
public final class PersonQueryTask implements Transformer {

    public PersonQueryTask() {
    }

    @Override
    public final Object invoke(Object input) {
        // The task holds no state, so one instance can be reused. A non-connection input throws
        // ClassCastException.
        return PersonDao_Impl.query((SQLiteConnection) input);
    }
}
