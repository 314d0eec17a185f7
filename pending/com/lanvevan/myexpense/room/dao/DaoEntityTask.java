/*
 * Turns a single DAO write into a function of a database connection. The task keeps the DAO
 * instance in owner and the row object in entity. invoke takes the connection as its input, passes
 * all three to the static writeEntity of PersonDao_Impl or TransactionDao_Impl, and returns
 * whatever that call returns.
 */
package com.lanvevan.myexpense.room.dao;

import functions.Transformer;

import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.entity.Person;
import com.lanvevan.myexpense.room.entity.Transaction;

/** Writes a person or transaction through its DAO; {@code kind} picks which. */
public final class DaoEntityTask  implements Transformer {

    public final int kind;
    public final Object owner;
    public final Object entity;

    public DaoEntityTask(
            int kind,
            Object owner,
            Object entity
    ) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object input) {
        // Only kind 0 takes the person branch. Every other value, negatives included, takes the
        // transaction branch, where an owner or entity of the wrong type fails its cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                PersonDao_Impl personDao = (PersonDao_Impl) this.owner;
                Person prsn = (Person) this.entity;
                SQLiteConnection connection = (SQLiteConnection) input;
                return PersonDao_Impl.writeEntity(personDao, prsn, connection);
            default:
                TransactionDao_Impl transactionDao = (TransactionDao_Impl) this.owner;
                Transaction trans = (Transaction) this.entity;
                SQLiteConnection transactionConnection = (SQLiteConnection) input;
                return TransactionDao_Impl.writeEntity(transactionDao, trans, transactionConnection);
        }
    }
}
