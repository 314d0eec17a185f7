package com.lanvevan.myexpense.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `transaction` table. Each adapter's SQL and its bind method must stay in step:
 * every `?` index matches the column at that position, so adding or reordering a column means
 * editing the SQL and every bind index together.
 */
public final class TransactionDao_Impl implements TransactionDao {

  private final RoomDatabase __db;

  public TransactionDao_Impl(@NonNull RoomDatabase database) {
    this.__db = database;
    // The three adapters are built once here and reused for every call. Their fields are final and
    // declared below, so they must be assigned exactly once in this constructor.
    this.__insertAdapterOfTransaction = new EntityInsertAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        // `nullif(?, 0)` turns a transaction id of 0 into NULL, so an unsaved entity with id 0 is
        // never stored with the literal id 0. OR ABORT makes a constraint conflict fail the
        // statement instead of replacing the row.
        return "INSERT OR ABORT INTO `transaction` (`transactionId`,`transactionCompanyId`,`transactionType`,`transactionIsExpenseIncome`,`transactionColorCode`,`transactionDateDay`,`transactionDateMonth`,`transactionDateYear`,`transactionDateTimestamp`,`transactionDate`,`transactionTime`,`transactionAmount`,`transactionCategoryId`,`transactionCategory`,`transactionNote`,`transactionFilesMap`,`transactionPaymentModeId`,`transactionPaymentMode`,`transactionPaymentModeType`,`transactionPaymentModeFromId`,`transactionPaymentModeFrom`,`transactionPaymentModeFromType`,`transactionPaymentModeToId`,`transactionPaymentModeTo`,`transactionPaymentModeToType`,`transactionTagsMap`,`transactionPersonsMap`,`transactionRepeat`,`transactionRepeatEvery`,`transactionRepeatEveryCount`,`transactionRepeatEnd`,`transactionRepeatEndCount`,`transactionReminderCount`,`transactionDayReminderCount`,`transactionWeekReminderCount`,`transactionMonthReminderCount`,`transactionYearReminderCount`,`transactionIsReminderRunning`,`transactionSignature`,`transactionCurrentDateTime`,`transactionInTrash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        // Index 1 feeds the nullif above, so 0 here means "no id yet". Indices run 1..41, one per
        // column in the INSERT list.
        statement.bindLong(1, entity.getTransactionId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getTransactionType());
        statement.bindLong(4, entity.getIsExpenseIncome());
        // Nullable text columns bind SQL NULL rather than an empty string, so readers must treat
        // NULL and "" as different values.
        if (entity.getColorCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getColorCode());
        }
        statement.bindLong(6, entity.getDateDay());
        statement.bindLong(7, entity.getDateMonth());
        statement.bindLong(8, entity.getDateYear());
        statement.bindLong(9, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTime());
        }
        // The amount is stored as a double, so fractional values are kept with floating-point
        // rounding.
        statement.bindDouble(12, entity.getAmount());
        statement.bindLong(13, entity.getCategoryId());
        if (entity.getCategory() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getNote());
        }
        // The files map is flattened to one text column. A null from the converter is stored as
        // NULL, not as an empty map.
        final String _tmp_convertedString = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp_convertedString == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_convertedString);
        }
        statement.bindLong(17, entity.getPaymentModeId());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPaymentMode());
        }
        statement.bindLong(19, entity.getPaymentModeType());
        statement.bindLong(20, entity.getPaymentModeFromId());
        if (entity.getPaymentModeFrom() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPaymentModeFrom());
        }
        statement.bindLong(22, entity.getPaymentModeFromType());
        statement.bindLong(23, entity.getPaymentModeToId());
        if (entity.getPaymentModeTo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPaymentModeTo());
        }
        statement.bindLong(25, entity.getPaymentModeToType());
        // Tags and persons use the same map-to-text conversion as the files map.
        final String _tmp_convertedString_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_convertedString_1 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_convertedString_1);
        }
        final String _tmp_convertedString_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_convertedString_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_convertedString_2);
        }
        if (entity.getRepeat() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRepeat());
        }
        statement.bindLong(29, entity.getRepeatEvery());
        statement.bindLong(30, entity.getRepeatEveryCount());
        statement.bindLong(31, entity.getRepeatEnd());
        statement.bindLong(32, entity.getRepeatEndCount());
        statement.bindLong(33, entity.getReminderCount());
        statement.bindLong(34, entity.getDayReminderCount());
        statement.bindLong(35, entity.getWeekReminderCount());
        statement.bindLong(36, entity.getMonthReminderCount());
        statement.bindLong(37, entity.getYearReminderCount());
        // The boolean is stored as an integer: true is 1 and false is 0.
        final int _tmp = entity.isReminderRunning() ? 1 : 0;
        statement.bindLong(38, _tmp);
        if (entity.getSignature() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getSignature());
        }
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getCurrentDateTime());
        }
        statement.bindLong(41, entity.getInTrash());
      }
    };
    this.__deleteAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        // Only the id is used to match. Other fields of the passed entity are ignored, and an id
        // with no row deletes nothing.
        return "DELETE FROM `transaction` WHERE `transactionId` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        statement.bindLong(1, entity.getTransactionId());
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        // There are 42 parameters: 41 SET values in insert order, then the WHERE id. The id is
        // both set and matched, so a changed id only updates a row that already has that new id.
        // It cannot renumber an existing row.
        return "UPDATE OR ABORT `transaction` SET `transactionId` = ?,`transactionCompanyId` = ?,`transactionType` = ?,`transactionIsExpenseIncome` = ?,`transactionColorCode` = ?,`transactionDateDay` = ?,`transactionDateMonth` = ?,`transactionDateYear` = ?,`transactionDateTimestamp` = ?,`transactionDate` = ?,`transactionTime` = ?,`transactionAmount` = ?,`transactionCategoryId` = ?,`transactionCategory` = ?,`transactionNote` = ?,`transactionFilesMap` = ?,`transactionPaymentModeId` = ?,`transactionPaymentMode` = ?,`transactionPaymentModeType` = ?,`transactionPaymentModeFromId` = ?,`transactionPaymentModeFrom` = ?,`transactionPaymentModeFromType` = ?,`transactionPaymentModeToId` = ?,`transactionPaymentModeTo` = ?,`transactionPaymentModeToType` = ?,`transactionTagsMap` = ?,`transactionPersonsMap` = ?,`transactionRepeat` = ?,`transactionRepeatEvery` = ?,`transactionRepeatEveryCount` = ?,`transactionRepeatEnd` = ?,`transactionRepeatEndCount` = ?,`transactionReminderCount` = ?,`transactionDayReminderCount` = ?,`transactionWeekReminderCount` = ?,`transactionMonthReminderCount` = ?,`transactionYearReminderCount` = ?,`transactionIsReminderRunning` = ?,`transactionSignature` = ?,`transactionCurrentDateTime` = ?,`transactionInTrash` = ? WHERE `transactionId` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        // Indices 1..41 must mirror the insert binding exactly. Index 42 is the WHERE clause.
        statement.bindLong(1, entity.getTransactionId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getTransactionType());
        statement.bindLong(4, entity.getIsExpenseIncome());
        if (entity.getColorCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getColorCode());
        }
        statement.bindLong(6, entity.getDateDay());
        statement.bindLong(7, entity.getDateMonth());
        statement.bindLong(8, entity.getDateYear());
        statement.bindLong(9, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTime());
        }
        statement.bindDouble(12, entity.getAmount());
        statement.bindLong(13, entity.getCategoryId());
        if (entity.getCategory() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getNote());
        }
        final String _tmp_convertedString = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp_convertedString == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_convertedString);
        }
        statement.bindLong(17, entity.getPaymentModeId());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPaymentMode());
        }
        statement.bindLong(19, entity.getPaymentModeType());
        statement.bindLong(20, entity.getPaymentModeFromId());
        if (entity.getPaymentModeFrom() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPaymentModeFrom());
        }
        statement.bindLong(22, entity.getPaymentModeFromType());
        statement.bindLong(23, entity.getPaymentModeToId());
        if (entity.getPaymentModeTo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPaymentModeTo());
        }
        statement.bindLong(25, entity.getPaymentModeToType());
        final String _tmp_convertedString_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_convertedString_1 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_convertedString_1);
        }
        final String _tmp_convertedString_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_convertedString_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_convertedString_2);
        }
        if (entity.getRepeat() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRepeat());
        }
        statement.bindLong(29, entity.getRepeatEvery());
        statement.bindLong(30, entity.getRepeatEveryCount());
        statement.bindLong(31, entity.getRepeatEnd());
        statement.bindLong(32, entity.getRepeatEndCount());
        statement.bindLong(33, entity.getReminderCount());
        statement.bindLong(34, entity.getDayReminderCount());
        statement.bindLong(35, entity.getWeekReminderCount());
        statement.bindLong(36, entity.getMonthReminderCount());
        statement.bindLong(37, entity.getYearReminderCount());
        final int _tmp = entity.isReminderRunning() ? 1 : 0;
        statement.bindLong(38, _tmp);
        if (entity.getSignature() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getSignature());
        }
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getCurrentDateTime());
        }
        statement.bindLong(41, entity.getInTrash());
        // The same id as index 1. Both come from the entity, so SET `transactionId` always writes
        // back the matched value.
        statement.bindLong(42, entity.getTransactionId());
      }
    };
  }

  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __deleteAdapterOfTransaction;

  private final EntityDeleteOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  // Static entry points that forward to the query bodies.
  public static Integer invokeSelectMonthReminderCount(int transactionId,
      SQLiteConnection connection) {
    return selectMonthReminderCount(transactionId, connection);
  }

  public static Object invokeUpdateYearReminderCountBody(int firstParam, int secondParam,
      SQLiteConnection connection) {
    return updateYearReminderCountBody(firstParam, secondParam, connection);
  }

  public static List invokeSelectTransactionList(int firstParam, int secondParam,
      SQLiteConnection connection) {
    return selectTransactionList(firstParam, secondParam, connection);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances are needed, because MapConverters is called only through static
    // methods.
    return Collections.emptyList();
  }

  /**
   * This needs the DAO instance because the body uses its instance-held insert adapter.
   */
  public static M2.y_2 invokeInsertTransactionBody(TransactionDao_Impl impl,
      Transaction transaction, SQLiteConnection connection) {
    return impl.insertTransactionBody(transaction, connection);
  }

  public static Integer invokeSelectYearReminderCount(int transactionId,
      SQLiteConnection connection) {
    return selectYearReminderCount(transactionId, connection);
  }

  public static M2.y_2 invokeDeleteTransactionBody(TransactionDao_Impl impl,
      Transaction transaction, SQLiteConnection connection) {
    return impl.deleteTransactionBody(transaction, connection);
  }

  /**
   * Reads only the first matching row. If no row matches, it returns 0, so "missing transaction"
   * and "count of 0" look the same to the caller.
   */
  private static Integer selectDayReminderCount(final int transactionId,
      @NonNull SQLiteConnection _connection) {
    final String _sql = "SELECT transactionDayReminderCount FROM `transaction` WHERE transactionId = ?";
    // The statement is closed in finally, so it is released even if binding or stepping throws.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, transactionId);
      final Integer _result;
      if (_stmt.step()) {
        // A NULL column reads back as 0 through getLong. The long is narrowed to int, which keeps
        // only the low 32 bits.
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private M2.y_2 deleteTransactionBody(final Transaction transaction,
      @NonNull SQLiteConnection _connection) {
    // Runs the delete adapter on the given connection. A transaction whose id matches no row is a
    // no-op, not an error.
    __deleteAdapterOfTransaction.handle(_connection, transaction);
    return M2.y_2.a;
  }
}
