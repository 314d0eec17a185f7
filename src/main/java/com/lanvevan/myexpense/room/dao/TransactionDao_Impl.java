/*
 * Implements TransactionDao on a Room database. Each DAO method hands a lambda to Room's DBUtil or
 * to the invalidation tracker, which supplies a SQLiteConnection. A private helper then prepares
 * SQL on that connection, binds the arguments, maps result rows onto Transaction objects and
 * closes the statement. Writes go through three adapters built once in the constructor: insert and
 * update bind all 41 columns, and delete binds only the id. Reads are either blocking one-shot
 * calls or LiveData that re-runs its query after the `transaction` table changes, while insert,
 * delete and update are Kotlin suspend calls. No state is shared between calls apart from the
 * database and the adapters.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `transaction` table. Each adapter's SQL and its bind method must stay in step:
 * every `?` index matches the column at that position, so adding or reordering a column means
 * editing the SQL and every bind index together.
 *
 * Each query prepares a statement on the given connection, binds the filter values, turns every
 * result row into a new Transaction and closes the statement whether the read succeeds or throws.
 * The connection belongs to the caller and is never closed here.
 * Maps rows of the `transaction` table onto Transaction objects. Each query looks up column
 * positions by name, so the table's column order does not matter. Every listed column must exist,
 * though, or the query throws before any row is read.
 * Private helpers that run transaction queries on a SQLite connection and map the returned rows
 * onto Transaction objects.
 * Maps rows of the `transaction` table to Transaction entities and back. Column names carry a
 * "transaction" prefix that the entity setters drop. For example, column
 * transactionIsExpenseIncome feeds setIsExpenseIncome, and transactionTagsMap feeds setTags.
 * All inserts go through this adapter, so how a Transaction's fields are written, and what
 * happens on a clashing key, is decided there rather than in this class.
 * Static helpers that run the transaction queries and turn each result row into a Transaction.
 * Maps rows of the `transaction` table onto Transaction objects. Both query methods share the same
 * column-to-setter mapping. Adding, renaming or retyping a column means editing both loops and
 * keeping the column names in step with the table. Otherwise the column lookup throws before any
 * row is read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {

  // Database that every DAO method runs against. It is handed to DBUtil for blocking and
  // suspending work, and it supplies the invalidation tracker behind the LiveData queries. The
  // class only reads this reference and never closes or replaces it, so the lifetime of the
  // database is managed outside this class.
  private final RoomDatabase __db;

  // Stores the database and builds the insert, delete and update adapters exactly once. Each later
  // insert, delete or update call reuses the same adapter instance rather than rebuilding its SQL.
  // The database must be set before any DAO method runs, because every method passes __db on to
  // DBUtil or to its invalidation tracker.
  public TransactionDao_Impl(@NonNull RoomDatabase database) {
    this.__db = database;
    // Insert adapter: createQuery supplies the SQL and bind fills it from one Transaction. The
    // placeholder order in the SQL and the indices used in bind must match one for one. If two
    // columns were swapped in only one of them, values would land in the wrong columns and no
    // error would be raised.
    this.__insertAdapterOfTransaction = new EntityInsertAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        // The 41 listed columns match the 41 placeholders. The first placeholder is wrapped in
        // nullif(?, 0), so an entity whose id is 0 sends NULL for transactionId, while an id such
        // as 7 is written as 7. OR ABORT makes a constraint clash, such as a duplicate id, fail
        // the statement with an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `transaction` (`transactionId`,`transactionCompanyId`,`transactionType`,`transactionIsExpenseIncome`,`transactionColorCode`,`transactionDateDay`,`transactionDateMonth`,`transactionDateYear`,`transactionDateTimestamp`,`transactionDate`,`transactionTime`,`transactionAmount`,`transactionCategoryId`,`transactionCategory`,`transactionNote`,`transactionFilesMap`,`transactionPaymentModeId`,`transactionPaymentMode`,`transactionPaymentModeType`,`transactionPaymentModeFromId`,`transactionPaymentModeFrom`,`transactionPaymentModeFromType`,`transactionPaymentModeToId`,`transactionPaymentModeTo`,`transactionPaymentModeToType`,`transactionTagsMap`,`transactionPersonsMap`,`transactionRepeat`,`transactionRepeatEvery`,`transactionRepeatEveryCount`,`transactionRepeatEnd`,`transactionRepeatEndCount`,`transactionReminderCount`,`transactionDayReminderCount`,`transactionWeekReminderCount`,`transactionMonthReminderCount`,`transactionYearReminderCount`,`transactionIsReminderRunning`,`transactionSignature`,`transactionCurrentDateTime`,`transactionInTrash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        // The raw id is bound here. The nullif in the SQL, not this line, is what turns an id of 0
        // into NULL.
        statement.bindLong(1, entity.getTransactionId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getTransactionType());
        statement.bindLong(4, entity.getIsExpenseIncome());
        // Each nullable text field is checked before binding: null becomes SQL NULL through
        // bindNull, and any other value is bound as text. Calling bindText with a null value would
        // not store NULL, so the check has to stay for every nullable string column.
        if (entity.getColorCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getColorCode());
        }
        // Day, month and year are stored as three separate integer columns. The month/year list
        // queries further down filter on transactionDateMonth and transactionDateYear, not on the
        // timestamp, so these three values have to agree with the timestamp or the two kinds of
        // query will return different rows.
        statement.bindLong(6, entity.getDateDay());
        statement.bindLong(7, entity.getDateMonth());
        statement.bindLong(8, entity.getDateYear());
        // The timestamp is bound as a long at index 9. The range queries compare this column with
        // BETWEEN, so it must use the same unit and base as the start and end values that callers
        // pass to listLiveData.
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
        // The amount is stored through bindDouble as a floating-point value and is read back with
        // getDouble. Fractions survive the round trip, but binary rounding applies: 0.1 is kept as
        // the nearest double, not as an exact decimal.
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
        // The files map is turned into text by MapConverters.mapIntStringToString before binding.
        // Whatever the converter returns goes into column 16, and a null result is stored as SQL
        // NULL. The query mappers send that text back through stringToMapIntString, so the two
        // converter methods must stay inverse to each other.
        final String _tmp_convertedString = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp_convertedString == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_convertedString);
        }
        // The payment mode, its "from" side and its "to" side each take three columns: an integer
        // id, a nullable name and an integer type. They sit at indices 17–19, 20–22 and 23–25, in
        // the same order as in the column list of the SQL.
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
        // Tags and persons use the same map-to-text converter as the files map, at indices 26 and
        // 27. A null converter result is again stored as NULL.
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
        // The repeat setting is nullable text. The repeat interval, its count, the end marker and
        // the end count that follow are plain integers bound without null checks.
        if (entity.getRepeat() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRepeat());
        }
        statement.bindLong(29, entity.getRepeatEvery());
        statement.bindLong(30, entity.getRepeatEveryCount());
        statement.bindLong(31, entity.getRepeatEnd());
        statement.bindLong(32, entity.getRepeatEndCount());
        // The total and the day, week, month and year reminder counters fill indices 33 to 37. The
        // single-column count queries and updates further down read and write the last four of
        // these columns directly by name.
        statement.bindLong(33, entity.getReminderCount());
        statement.bindLong(34, entity.getDayReminderCount());
        statement.bindLong(35, entity.getWeekReminderCount());
        statement.bindLong(36, entity.getMonthReminderCount());
        statement.bindLong(37, entity.getYearReminderCount());
        // SQLite has no boolean type, so the reminder-running flag is stored as 1 for true and 0
        // for false. The query mappers read it back with a non-zero test, so any non-zero value
        // written here would count as true.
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
        // The trash flag fills the last placeholder, number 41. Binding an index past the last
        // placeholder throws, while a placeholder left unbound stays NULL. Adding a column
        // therefore means extending the SQL and this method together.
        statement.bindLong(41, entity.getInTrash());
      }
    };
    // Delete adapter: only the entity's id is bound. A Transaction that has nothing but its id set
    // deletes the same row as a fully filled one, and an id with no matching row deletes nothing
    // without raising an error.
    this.__deleteAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        return "DELETE FROM `transaction` WHERE `transactionId` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        // The id is the only field read from the entity here. Every other field of the passed
        // Transaction is ignored by the delete.
        statement.bindLong(1, entity.getTransactionId());
      }
    };
    // Update adapter: it rewrites all 41 columns of the row whose id matches the entity. A field
    // left at its default in the entity, such as a null note or a zero amount, overwrites whatever
    // was stored. Callers that change one field should therefore start from a fully loaded
    // Transaction.
    this.__updateAdapterOfTransaction = new EntityDeleteOrUpdateAdapter<Transaction>() {
      @Override
      public @NonNull String createQuery() {
        // There are 42 placeholders: the 41 SET values in the same column order as the insert,
        // then the id in the WHERE clause. OR ABORT makes a constraint clash fail the statement
        // with an error instead of skipping the row.
        return "UPDATE OR ABORT `transaction` SET `transactionId` = ?,`transactionCompanyId` = ?,`transactionType` = ?,`transactionIsExpenseIncome` = ?,`transactionColorCode` = ?,`transactionDateDay` = ?,`transactionDateMonth` = ?,`transactionDateYear` = ?,`transactionDateTimestamp` = ?,`transactionDate` = ?,`transactionTime` = ?,`transactionAmount` = ?,`transactionCategoryId` = ?,`transactionCategory` = ?,`transactionNote` = ?,`transactionFilesMap` = ?,`transactionPaymentModeId` = ?,`transactionPaymentMode` = ?,`transactionPaymentModeType` = ?,`transactionPaymentModeFromId` = ?,`transactionPaymentModeFrom` = ?,`transactionPaymentModeFromType` = ?,`transactionPaymentModeToId` = ?,`transactionPaymentModeTo` = ?,`transactionPaymentModeToType` = ?,`transactionTagsMap` = ?,`transactionPersonsMap` = ?,`transactionRepeat` = ?,`transactionRepeatEvery` = ?,`transactionRepeatEveryCount` = ?,`transactionRepeatEnd` = ?,`transactionRepeatEndCount` = ?,`transactionReminderCount` = ?,`transactionDayReminderCount` = ?,`transactionWeekReminderCount` = ?,`transactionMonthReminderCount` = ?,`transactionYearReminderCount` = ?,`transactionIsReminderRunning` = ?,`transactionSignature` = ?,`transactionCurrentDateTime` = ?,`transactionInTrash` = ? WHERE `transactionId` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, final Transaction entity) {
        // Index 1 sets transactionId to the entity's own id. Index 42 puts the same value in the
        // WHERE clause, so the key of the matched row does not change.
        statement.bindLong(1, entity.getTransactionId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getTransactionType());
        statement.bindLong(4, entity.getIsExpenseIncome());
        // Null checks mirror the insert adapter column for column. A null field clears the stored
        // text to NULL rather than leaving the old value in place.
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
        // The amount is bound as a double at index 12, exactly as in the insert adapter, so
        // updated rows read back with the same precision.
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
        // Same MapConverters call as in the insert adapter, so a map written by update reads back
        // the same way as one written by insert.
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
        // The repeat settings and the reminder counters are copied from the entity as it is. An
        // update therefore also resets any counter that changed in the database after the entity
        // was loaded, for example through updateDayReminderCount.
        statement.bindLong(29, entity.getRepeatEvery());
        statement.bindLong(30, entity.getRepeatEveryCount());
        statement.bindLong(31, entity.getRepeatEnd());
        statement.bindLong(32, entity.getRepeatEndCount());
        statement.bindLong(33, entity.getReminderCount());
        statement.bindLong(34, entity.getDayReminderCount());
        statement.bindLong(35, entity.getWeekReminderCount());
        statement.bindLong(36, entity.getMonthReminderCount());
        statement.bindLong(37, entity.getYearReminderCount());
        // The flag is stored as 1 or 0, the same as on insert.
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
        // The WHERE value comes from the same getter as index 1. For an entity with id 5, both
        // placeholders receive 5 and only row 5 is rewritten. An id with no row matches nothing,
        // so nothing changes and no error is raised.
        statement.bindLong(42, entity.getTransactionId());
      }
    };
  }

  // Writes every column of a new row. It is used only through performInsert.
  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  // Deletes by id. It is used only through deleteTransactionBody.
  private final EntityDeleteOrUpdateAdapter<Transaction> __deleteAdapterOfTransaction;

  // Rewrites all columns by id. It is used only through updateTransactionBody.
  private final EntityDeleteOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  // Static entry points that forward to the query bodies.
  public static Integer invokeSelectMonthReminderCount(int transactionId,
      SQLiteConnection connection) {
    // Runs the month counter query on a connection the caller already holds, without going through
    // DBUtil. The result is 0 when the id has no row. The statement is prepared and closed inside
    // the call, and the connection stays open.
    return selectMonthReminderCount(transactionId, connection);
  }

  public static Object invokeUpdateYearReminderCountBody(int firstParam, int secondParam,
      SQLiteConnection connection) {
    // firstParam is the new counter value and secondParam is the transaction id, in that order.
    // Passing (5, 12) sets the year counter of row 12 to 5, while swapping them would set row 5's
    // counter to 12. Returns null.
    return updateYearReminderCountBody(firstParam, secondParam, connection);
  }

  public static List invokeSelectTransactionList(int firstParam, int secondParam,
      SQLiteConnection connection) {
    // firstParam is the month and secondParam the year, bound in that order. The raw List holds
    // the Transaction objects produced by performGetTransactionList, from all companies in that
    // month.
    return selectTransactionList(firstParam, secondParam, connection);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list. The map columns in this class are converted through direct static
    // calls to MapConverters.
    return Collections.emptyList();
  }

  public static Unit invokeInsertTransactionBody(TransactionDao_Impl impl,
      Transaction transaction, SQLiteConnection connection) {
    // Needs a DAO instance because insertTransactionBody reads the instance's insert adapter. The
    // connection must allow writes, because the adapter runs an INSERT on it.
    return impl.insertTransactionBody(transaction, connection);
  }

  public static Integer invokeSelectYearReminderCount(int transactionId,
      SQLiteConnection connection) {
    // Reads the year reminder counter on a caller-held connection. A missing id yields 0.
    return selectYearReminderCount(transactionId, connection);
  }

  public static Unit invokeDeleteTransactionBody(TransactionDao_Impl impl,
      Transaction transaction, SQLiteConnection connection) {
    // Runs the delete adapter for the entity's id on the given connection. Only the id is used.
    return impl.deleteTransactionBody(transaction, connection);
  }

  // Reads the day counter for one id. The counter sits at result column 0 because it is the only
  // column in the SELECT list.
  private static Integer selectDayReminderCount(final int transactionId,
      @NonNull SQLiteConnection _connection) {
    final String _sql = "SELECT transactionDayReminderCount FROM `transaction` WHERE transactionId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // SQLite parameter indices start at 1 while result column indices start at 0, which is why
      // the bind uses 1 and the read uses 0.
      _stmt.bindLong(_argIndex, transactionId);
      final Integer _result;
      // Only the first row is read. When no row has the id, the result is 0, so a missing
      // transaction and a stored count of 0 look the same to the caller.
      if (_stmt.step()) {
        // getLong returns 0 for a NULL column, and the cast keeps the low 32 bits of the long.
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement even when binding or stepping throws.
      // The connection belongs to DBUtil's caller and stays open.
      _stmt.close();
    }
  }

  // Runs the delete adapter on the connection that DBUtil supplies. The result of handle is not
  // kept, so deleting a missing id returns normally. Unit is returned because the suspend delete
  // expects a Kotlin Unit value.
  private Unit deleteTransactionBody(final Transaction transaction,
      @NonNull SQLiteConnection _connection) {
    __deleteAdapterOfTransaction.handle(_connection, transaction);
    return Unit.INSTANCE;
  }

  // Reads the transactions of one category and company in a given month and year.
  private static List<Transaction> queryListByCategoryMonthYear(final int transactionCategoryId,
      final int transactionCompanyId, final int transactionDateMonth, final int transactionDateYear,
      final SQLiteConnection _connection) {
    // All four conditions must hold. For example, category 3, company 1 and month 5 select only
    // those rows whose year column also equals the bound year.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCategoryId = ? AND transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The binds follow the placeholders in the WHERE clause from left to right: category,
      // company, month, year. Swapping two binds would silently filter on the wrong columns.
      _stmt.bindLong(_argIndex, transactionCategoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, transactionCompanyId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, transactionDateMonth);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, transactionDateYear);
      // Column positions are looked up by name once, before the loop, and each row reuses them. A
      // missing column throws here, before any row is read, and the finally block still closes the
      // statement.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFiles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // The list starts empty and is returned as it is when no row matches, so callers get an
      // empty list, not null.
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each call to step moves to the next row and returns false after the last one. The loop
      // builds one new Transaction for each row.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer columns are read as long and narrowed to int, which keeps the low 32 bits. A
        // stored 4294967297 would become 1.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        // isNull is tested first so that a NULL text column becomes a null field rather than
        // whatever getText would give for NULL.
        if (!_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        } else {
          _tmpColorCode = null;
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is kept as a long with no cast, so values beyond the int range survive
        // intact.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (!_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        } else {
          _tmpDate = null;
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (!_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        } else {
          _tmpTime = null;
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // The amount is read with getDouble to match the bindDouble used by the adapters.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (!_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        } else {
          _tmpCategory = null;
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (!_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        } else {
          _tmpNote = null;
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFiles;
        final String _tmp;
        if (!_stmt.isNull(_columnIndexOfFiles)) {
          _tmp = _stmt.getText(_columnIndexOfFiles);
        } else {
          _tmp = null;
        }
        // The raw text, or null when the column is NULL, goes to MapConverters to rebuild the map.
        // The result is set on the entity without any check.
        _tmpFiles = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFiles);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (!_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        } else {
          _tmpPaymentMode = null;
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (!_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        } else {
          _tmpPaymentModeFrom = null;
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (!_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        } else {
          _tmpPaymentModeTo = null;
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (!_stmt.isNull(_columnIndexOfTags)) {
          _tmp_1 = _stmt.getText(_columnIndexOfTags);
        } else {
          _tmp_1 = null;
        }
        // The tags and persons columns go through the same converter as the files map, one text
        // column each.
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (!_stmt.isNull(_columnIndexOfPersons)) {
          _tmp_2 = _stmt.getText(_columnIndexOfPersons);
        } else {
          _tmp_2 = null;
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (!_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        } else {
          _tmpRepeat = null;
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        // Any non-zero value counts as true: stored 1 and stored 2 both give true, and 0 gives
        // false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (!_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        } else {
          _tmpSignature = null;
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (!_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        } else {
          _tmpCurrentDateTime = null;
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        // Rows are added in the order in which step returns them. The SQL has no ORDER BY, so that
        // order is whatever SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed after the list is built or after a failure. The list does not
      // depend on the statement once it is returned.
      _stmt.close();
    }
  }

  // Reads the transactions of one category, company and type in a given month and year.
  private static List<Transaction> queryListByCategoryMonthYearType(final int transactionCategoryId,
      final int transactionCompanyId, final int transactionDateMonth, final int transactionDateYear,
      final int transactionType, final SQLiteConnection _connection) {
    // Same filter as the four-argument category query, plus transactionType as a fifth condition.
    // A row of another type in the same category and month is left out.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCategoryId = ? AND transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ? AND transactionType = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, transactionCategoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, transactionCompanyId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, transactionDateMonth);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, transactionDateYear);
      _argIndex = 5;
      // The type takes placeholder 5 because it is the last condition in the WHERE clause. Moving
      // the condition in the SQL means moving this bind index with it.
      _stmt.bindLong(_argIndex, transactionType);
      // Column positions are looked up by name and not assumed from the SELECT * order, so a table
      // whose columns are in another order still maps correctly.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFiles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // One Transaction is created for each matching row. With no match the loop body never runs
      // and the empty list is returned.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        // The stored type is copied back onto the entity, so every returned item carries the type
        // value that was bound as the filter.
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (!_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        } else {
          _tmpColorCode = null;
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is read as a full long, unlike the neighbouring day, month and year
        // columns, which are cast to int.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (!_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        } else {
          _tmpDate = null;
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (!_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        } else {
          _tmpTime = null;
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // A NULL amount reads as 0.0 through getDouble, because no isNull check precedes it.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (!_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        } else {
          _tmpCategory = null;
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (!_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        } else {
          _tmpNote = null;
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFiles;
        final String _tmp;
        if (!_stmt.isNull(_columnIndexOfFiles)) {
          _tmp = _stmt.getText(_columnIndexOfFiles);
        } else {
          _tmp = null;
        }
        // The files text is converted exactly as in the other mappers, so a map saved by insert or
        // update reads back through the same path.
        _tmpFiles = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFiles);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (!_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        } else {
          _tmpPaymentMode = null;
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (!_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        } else {
          _tmpPaymentModeFrom = null;
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (!_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        } else {
          _tmpPaymentModeTo = null;
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (!_stmt.isNull(_columnIndexOfTags)) {
          _tmp_1 = _stmt.getText(_columnIndexOfTags);
        } else {
          _tmp_1 = null;
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (!_stmt.isNull(_columnIndexOfPersons)) {
          _tmp_2 = _stmt.getText(_columnIndexOfPersons);
        } else {
          _tmp_2 = null;
        }
        // The persons map is rebuilt from its own text column, separately from tags, and each is
        // set only after conversion.
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (!_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        } else {
          _tmpRepeat = null;
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        // The flag is decoded with a non-zero test, matching the 1 or 0 written by the adapters.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (!_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        } else {
          _tmpSignature = null;
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (!_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        } else {
          _tmpCurrentDateTime = null;
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // The result is returned from inside try, and the finally block closes the statement before
      // control reaches the caller.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads all transactions of a company that have the given transaction type.
  private static List<Transaction> queryByCompanyAndType(final int companyId, final int transactionType,
      final SQLiteConnection _connection) {
    // The company is bound to placeholder 1 and the type to placeholder 2, in the same order as
    // the WHERE clause.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ?";
    final SQLiteStatement _statement = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final int _tmpCompanyId = companyId;
      _argIndex = 1;
      // The parameter is first copied into a local and then bound. The bound value is the company
      // id itself.
      _statement.bindLong(_argIndex, _tmpCompanyId);
      int _argIndex_1 = 2;
      final int _tmpTransactionType = transactionType;
      _argIndex_1 = 2;
      // The second placeholder takes the type. Its index is held in a separate variable from the
      // first one, but the value is still 2.
      _statement.bindLong(_argIndex_1, _tmpTransactionType);
      // A missing column name throws before any row is read, and the statement is closed by the
      // finally block.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // One new Transaction is built for each row. The loop stops when step reports no further
      // row.
      while (_statement.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_statement.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId_1;
        // The _1 suffix keeps this local apart from the parameter copy named _tmpCompanyId earlier
        // in the method.
        _tmpCompanyId_1 = (int) (_statement.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId_1);
        final int _tmpTransactionType_1;
        _tmpTransactionType_1 = (int) (_statement.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType_1);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_statement.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        // The null test is written the other way round here, isNull first and null in the
        // then-branch, with the same result as the negated form used elsewhere.
        if (_statement.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _statement.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_statement.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_statement.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_statement.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _statement.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_statement.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _statement.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_statement.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _statement.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // getDouble reads the amount stored by bindDouble in the adapters.
        _tmpAmount = _statement.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_statement.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_statement.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _statement.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_statement.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _statement.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_statement.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _statement.getText(_columnIndexOfFilesMap);
        }
        // The files text is turned back into a map by MapConverters, and a NULL column passes null
        // to the converter.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_statement.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_statement.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _statement.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_statement.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_statement.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_statement.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _statement.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_statement.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_statement.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_statement.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _statement.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_statement.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_statement.isNull(_columnIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _statement.getText(_columnIndexOfTags);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_statement.isNull(_columnIndexOfPersons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_columnIndexOfPersons);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_statement.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _statement.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_statement.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_statement.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_statement.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_statement.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_statement.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_statement.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_statement.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_statement.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_statement.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_statement.getLong(_columnIndexOfIsReminderRunning));
        // Non-zero means true, so a stored 1 gives a running reminder and 0 gives a stopped one.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_statement.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _statement.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_statement.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _statement.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_statement.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // When nothing matches, the empty list is returned, never null.
      return _result;
    } finally {
      // The statement is closed here whether the read succeeded or threw.
      _statement.close();
    }
  }

  // Reads all transactions of a company dated in the given month and year.
  private static List<Transaction> queryByCompanyMonthYear(final int compId, final int month,
      final int year, final SQLiteConnection _connection) {
    // Rows must match the company, the month and the year at the same time. Month and year are
    // compared as stored integers, with no date arithmetic.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ?";
    final SQLiteStatement _statement = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final int _tmpCompId = compId;
      _argIndex = 1;
      // Company goes to placeholder 1.
      _statement.bindLong(_argIndex, _tmpCompId);
      int _argIndex_1 = 2;
      final int _tmpMonth = month;
      _argIndex_1 = 2;
      // Month goes to placeholder 2, ahead of the year, as in the SQL.
      _statement.bindLong(_argIndex_1, _tmpMonth);
      int _argIndex_2 = 3;
      final int _tmpYear = year;
      _argIndex_2 = 3;
      // Year goes to placeholder 3, the last condition of the WHERE clause.
      _statement.bindLong(_argIndex_2, _tmpYear);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each matching row becomes a fresh Transaction. No row is shared or reused between
      // iterations.
      while (_statement.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_statement.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        // The stored company id is read back from the row, not copied from the bound parameter.
        // Both hold the same value for any row that matched.
        _tmpCompanyId = (int) (_statement.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_statement.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_statement.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_statement.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _statement.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_statement.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        // Month and year are read from their own columns, so each item reports the values the
        // filter matched on.
        _tmpDateMonth = (int) (_statement.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_statement.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _statement.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_statement.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _statement.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_statement.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _statement.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // The amount keeps its fractional part through getDouble.
        _tmpAmount = _statement.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_statement.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_statement.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _statement.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_statement.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _statement.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_statement.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _statement.getText(_columnIndexOfFilesMap);
        }
        // The map rebuilt from text is set on the item, just as in the other list readers.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_statement.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_statement.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _statement.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_statement.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_statement.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_statement.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _statement.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_statement.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_statement.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_statement.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _statement.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_statement.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_statement.isNull(_columnIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _statement.getText(_columnIndexOfTags);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_statement.isNull(_columnIndexOfPersons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_columnIndexOfPersons);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_statement.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _statement.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_statement.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_statement.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_statement.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_statement.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_statement.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_statement.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_statement.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_statement.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_statement.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_statement.getLong(_columnIndexOfIsReminderRunning));
        // 0 gives false and any other stored integer gives true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_statement.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _statement.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_statement.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _statement.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_statement.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // An empty result is an empty ArrayList, never null.
      return _result;
    } finally {
      _statement.close();
    }
  }

  // Reads a company's transactions of one type in one month and year. The four binds follow the
  // WHERE clause: company, month, year, type. For example, company 2, month 4 and type 1 return
  // only the type-1 rows of company 2 dated in month 4 of the bound year.
  private static List<Transaction> queryListByMonthYear(int companyId, int month, int year,
      int type, SQLiteConnection _connection) {
    // The type is the last condition, so it takes placeholder 4.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ? AND transactionType = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, month);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, year);
      _argIndex = 4;
      // The type is bound last to match its position in the SQL. Moving it would compare the type
      // against the year column.
      _stmt.bindLong(_argIndex, type);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each step yields one row, and the loop ends after the last one.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        // The type is copied from the row and matches the bound filter for every returned item.
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp stays a long and is not narrowed.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        // The converter result goes straight to the setter without a named local. The outcome is
        // the same as in the other mappers.
        _item.setFilesMap(MapConverters.stringToMapIntString(_tmp));
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        // Tags and persons are rebuilt from their text columns in the same way, each one straight
        // into its setter.
        _item.setTags(MapConverters.stringToMapIntString(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        _item.setPersons(MapConverters.stringToMapIntString(_tmp_2));
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        // 1 becomes true and 0 becomes false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // Returns the filled list, or an empty one when no row matched.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the transaction with the given id and returns null when no row has it. Only the first
  // row the statement yields is mapped, and any further rows are not read.
  private static Transaction queryTransaction(int transactionId, SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM `transaction` WHERE transactionId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The id fills the only placeholder.
      _stmt.bindLong(_argIndex, transactionId);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // The result is declared final and set in both branches below, so the compiler ensures it is
      // assigned before the return.
      final Transaction _result;
      // A single step decides the outcome: true maps the row, and false means no match.
      if (_stmt.step()) {
        // The entity is created only when a row exists. No empty Transaction is ever returned for
        // a missing id.
        _result = new Transaction();
        final int _tmpTransactionId;
        // Fields are filled in the same order and with the same null rules as in the list readers.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _result.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _result.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _result.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _result.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _result.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _result.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _result.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _result.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _result.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        // The map is rebuilt from the text column and set without any check on the result.
        _result.setFilesMap(MapConverters.stringToMapIntString(_tmp));
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _result.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _result.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _result.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _result.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _result.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _result.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _result.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _result.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _result.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        _result.setTags(MapConverters.stringToMapIntString(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        _result.setPersons(MapConverters.stringToMapIntString(_tmp_2));
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _result.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _result.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _result.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _result.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _result.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _result.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _result.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _result.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _result.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _result.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        // The flag is decoded as non-zero means true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _result.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _result.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _result.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _result.setInTrash(_tmpInTrash);
      } else {
        // No row for the id gives null, so callers must check before they use the result.
        _result = null;
      }
      // The return sits inside try, and finally closes the statement before the value reaches the
      // caller.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the transaction with the given company and id, or null when there is none.
  private static Transaction performGetTransaction(final int companyId, final int transactionId,
      final SQLiteConnection _connection) {
    // The statement is prepared before the try block, so a failure while preparing it leaves
    // nothing to close.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionId = ?");
    // Declared outside try and assigned inside it, so it can be returned after the finally block
    // has closed the statement.
    final Transaction _entity;
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      // The id is bound after the company because the WHERE clause names the company first. A row
      // with the right id but another company yields null.
      _stmt.bindLong(_argIndex, transactionId);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // Only the first matching row is mapped.
      if (_stmt.step()) {
        _entity = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _entity.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        // The company id comes back from the row and equals the bound one whenever a row is found.
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _entity.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _entity.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _entity.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _entity.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _entity.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _entity.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _entity.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _entity.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _entity.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _entity.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _entity.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _entity.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _entity.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _entity.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        final Map<Integer, String> _tmpFilesMap;
        // The files map is converted into a named local and then set, with the same result as
        // passing it inline.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _entity.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _entity.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _entity.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _entity.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _entity.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _entity.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _entity.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _entity.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _entity.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _entity.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        final Map<Integer, String> _tmpTagsMap;
        _tmpTagsMap = MapConverters.stringToMapIntString(_tmp_1);
        _entity.setTags(_tmpTagsMap);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        final Map<Integer, String> _tmpPersonsMap;
        _tmpPersonsMap = MapConverters.stringToMapIntString(_tmp_2);
        _entity.setPersons(_tmpPersonsMap);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _entity.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _entity.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _entity.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _entity.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _entity.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _entity.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _entity.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _entity.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _entity.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _entity.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfReminderRunning));
        // Non-zero means true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _entity.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _entity.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _entity.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _entity.setInTrash(_tmpInTrash);
      } else {
        // No matching row, or a row that belongs to another company, gives null.
        _entity = null;
      }
    } finally {
      // Close runs before the return below, so the statement is released when the caller receives
      // the entity.
      _stmt.close();
    }
    // Reached only when no exception was thrown, which means the entity was assigned in one of the
    // two branches.
    return _entity;
  }

  // Reads all transactions of the given month and year.
  private static List<Transaction> performGetTransactionList(final int month, final int year,
      final SQLiteConnection _connection) {
    // There is no company condition, so rows of every company in that month and year are returned
    // together. Callers that need one company's rows must filter them or use getListByMonthYear.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM `transaction` WHERE transactionDateMonth = ? AND transactionDateYear = ?");
    // Assigned inside try and returned after finally, once the statement is closed.
    final List<Transaction> _result;
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, month);
      _argIndex = 2;
      // Month fills placeholder 1 and year fills placeholder 2, as in the SQL.
      _stmt.bindLong(_argIndex, year);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // The list is created only after every column lookup has succeeded. A missing column throws
      // before this point.
      _result = new ArrayList<Transaction>();
      // Each row becomes its own Transaction, and an empty result leaves the list empty.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        // The company id is read back from each row, so callers can tell apart the companies mixed
        // in the result.
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        final Map<Integer, String> _tmpFilesMap;
        // The files map is rebuilt in the same way as in every other reader.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        final Map<Integer, String> _tmpTagsMap;
        _tmpTagsMap = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTagsMap);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        final Map<Integer, String> _tmpPersonsMap;
        _tmpPersonsMap = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersonsMap);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfReminderRunning));
        // Non-zero means true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
    } finally {
      // Closing happens before the return, so the returned list no longer depends on the
      // statement.
      _stmt.close();
    }
    // An empty list when nothing matched.
    return _result;
  }

  // Runs the insert adapter on the supplied connection. The adapter's createQuery and bind produce
  // the 41-column INSERT OR ABORT, and a clash throws out of this method. Returns Unit for the
  // suspend insert path.
  private Unit performInsert(final Transaction entity, final SQLiteConnection _connection) {
    // insert is used rather than an id-returning variant, so the new row's id is not reported back
    // to the caller here.
    __insertAdapterOfTransaction.insert( _connection, entity);
    return Unit.INSTANCE;
  }

  // Reads a company's transactions whose timestamp lies in a closed range. BETWEEN includes both
  // ends: with a range from 100 to 200, rows stamped 100 and 200 are returned. A start greater
  // than the end matches nothing.
  private static List<Transaction> __readTransactionsInPeriod(final int companyId,
      final long priorDateTimestamp, final long presentDateTimestamp,
      final SQLiteConnection _connection) {
    // The bounds fill placeholders 2 and 3 after the company at 1. A start bound to 3 and an end
    // bound to 2 would empty the range.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateTimestamp BETWEEN ? AND ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, priorDateTimestamp);
      _argIndex = 3;
      // The end of the range is bound as a long, so timestamps beyond the int range compare
      // correctly.
      _stmt.bindLong(_argIndex, presentDateTimestamp);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each matching row becomes one Transaction. No match returns the empty list.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        // Setters take the cast value directly here, without named locals. The result is identical
        // to the reader methods above.
        _item.setTransactionId((int) (_stmt.getLong(_columnIndexOfTransactionId)));
        _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfTransactionCompanyId)));
        _item.setTransactionType((int) (_stmt.getLong(_columnIndexOfTransactionType)));
        _item.setIsExpenseIncome((int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome)));
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        _item.setDateDay((int) (_stmt.getLong(_columnIndexOfTransactionDateDay)));
        _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfTransactionDateMonth)));
        _item.setDateYear((int) (_stmt.getLong(_columnIndexOfTransactionDateYear)));
        // The timestamp is set as a long, with no narrowing.
        _item.setDateTimestamp(_stmt.getLong(_columnIndexOfTransactionDateTimestamp));
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        // The amount is set straight from getDouble, and a NULL column reads as 0.0.
        _item.setAmount(_stmt.getDouble(_columnIndexOfTransactionAmount));
        _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfTransactionCategoryId)));
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // Converts the files text back into a map, just like the other readers.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        _item.setPaymentModeId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId)));
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        _item.setPaymentModeType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType)));
        _item.setPaymentModeFromId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId)));
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        _item.setPaymentModeFromType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType)));
        _item.setPaymentModeToId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId)));
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        _item.setPaymentModeToType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType)));
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        _item.setRepeatEvery((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery)));
        _item.setRepeatEveryCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount)));
        _item.setRepeatEnd((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd)));
        _item.setRepeatEndCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount)));
        _item.setReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionReminderCount)));
        _item.setDayReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount)));
        _item.setWeekReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount)));
        _item.setMonthReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount)));
        _item.setYearReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount)));
        final boolean _tmpIsReminderRunning;
        // The cast to int comes before the non-zero test. A stored 1 gives true, 0 gives false.
        _tmpIsReminderRunning = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning)) != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        _item.setInTrash((int) (_stmt.getLong(_columnIndexOfTransactionInTrash)));
        _result.add(_item);
      }
      // The empty list when no row in the range matched.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads every transaction of one company, with no date or type condition. The single parameter
  // is the company id, bound to the only placeholder.
  private static List<Transaction> __readTransactionsByCompany(final int id,
      final SQLiteConnection _connection) {
    // Any number of rows can come back. The whole result is loaded into memory before the list is
    // returned.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The id given here is compared with transactionCompanyId, not with transactionId.
      _stmt.bindLong(_argIndex, id);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // One Transaction for each row of the company.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        _item.setTransactionId((int) (_stmt.getLong(_columnIndexOfTransactionId)));
        // The company id read back equals the bound one for every row.
        _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfTransactionCompanyId)));
        _item.setTransactionType((int) (_stmt.getLong(_columnIndexOfTransactionType)));
        _item.setIsExpenseIncome((int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome)));
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        _item.setDateDay((int) (_stmt.getLong(_columnIndexOfTransactionDateDay)));
        _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfTransactionDateMonth)));
        _item.setDateYear((int) (_stmt.getLong(_columnIndexOfTransactionDateYear)));
        // The timestamp stays a long.
        _item.setDateTimestamp(_stmt.getLong(_columnIndexOfTransactionDateTimestamp));
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        _item.setAmount(_stmt.getDouble(_columnIndexOfTransactionAmount));
        _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfTransactionCategoryId)));
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // The files map is rebuilt from its text column.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        _item.setPaymentModeId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId)));
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        _item.setPaymentModeType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType)));
        _item.setPaymentModeFromId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId)));
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        _item.setPaymentModeFromType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType)));
        _item.setPaymentModeToId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId)));
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        _item.setPaymentModeToType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType)));
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        _item.setRepeatEvery((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery)));
        _item.setRepeatEveryCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount)));
        _item.setRepeatEnd((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd)));
        _item.setRepeatEndCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount)));
        _item.setReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionReminderCount)));
        _item.setDayReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount)));
        _item.setWeekReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount)));
        _item.setMonthReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount)));
        _item.setYearReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount)));
        final boolean _tmpIsReminderRunning;
        // The flag is decoded as non-zero means true.
        _tmpIsReminderRunning = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning)) != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        _item.setInTrash((int) (_stmt.getLong(_columnIndexOfTransactionInTrash)));
        _result.add(_item);
      }
      // The empty list when the company has no rows.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads all transactions of the given type for a company.
  private static List<Transaction> queryTransactionsByType(int companyId, int type,
      SQLiteConnection _connection) {
    // Uses the same filter as queryByCompanyAndType. This one feeds listLiveDataByType, so it
    // re-runs whenever the table changes.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      // The type goes to placeholder 2, after the company.
      _stmt.bindLong(_argIndex, type);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // One new Transaction for each row, so items from an earlier run of the LiveData are never
      // reused.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTransactionCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        // Every returned item carries the type that was bound as the filter.
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfTransactionDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfTransactionDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfTransactionDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is kept as a long.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfTransactionDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfTransactionAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfTransactionCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // The files map comes back through MapConverters.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning));
        // 1 becomes true and 0 becomes false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfTransactionInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // An empty list when the company has no rows of that type.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the transactions of the given type for a company whose timestamp lies in the given range.
  private static List<Transaction> queryTransactionsByTypeAndDate(int companyId, int type,
      long startTimestamp, long endTimestamp, SQLiteConnection _connection) {
    // All four conditions must hold, and BETWEEN includes both bounds. For company 1, type 2 and a
    // range from 1000 to 2000, a type-2 row of company 1 stamped 2000 is returned, while one
    // stamped 2001 is not.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ? AND transactionDateTimestamp BETWEEN ? AND ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 3;
      // The start bound fills placeholder 3, the lower end of BETWEEN.
      _stmt.bindLong(_argIndex, startTimestamp);
      _argIndex = 4;
      // The end bound fills placeholder 4, the upper end of BETWEEN.
      _stmt.bindLong(_argIndex, endTimestamp);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each matching row becomes a fresh Transaction, and no match leaves the list empty.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTransactionCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfTransactionDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfTransactionDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfTransactionDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The stored timestamp is read back unchanged. It lies within the bound range for every
        // returned item.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfTransactionDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfTransactionAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfTransactionCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // The files map is rebuilt from text.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning));
        // The flag is decoded as non-zero means true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfTransactionInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // Returns the list, which is empty when nothing lies in the range.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads one reminder-count column of a transaction; 0 when the id has no row.
  private static Integer selectReminderCount(final String _sql, final int transactionId,
      @NonNull SQLiteConnection _connection) {
    // _sql must select exactly one column, which is read at index 0, and must hold one placeholder
    // for the id. The week, month and year readers pass such statements.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The id is bound to placeholder 1, the only one in each SQL passed in.
      _stmt.bindLong(1, transactionId);
      final Integer _result;
      // Only the first row is read. A missing id skips to the else branch.
      if (_stmt.step()) {
        // A NULL counter also reads as 0 through getLong.
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The statement is released even when the query throws.
      _stmt.close();
    }
  }

  // Reads the week counter through the shared single-column helper. It returns 0 when the id has
  // no row.
  private static Integer selectWeekReminderCount(final int transactionId,
      @NonNull SQLiteConnection _connection) {
    return selectReminderCount("SELECT transactionWeekReminderCount FROM `transaction` WHERE transactionId = ?", transactionId, _connection);
  }

  // Reads the month counter through the shared helper. It returns 0 when the id has no row.
  private static Integer selectMonthReminderCount(final int transactionId,
      @NonNull SQLiteConnection _connection) {
    return selectReminderCount("SELECT transactionMonthReminderCount FROM `transaction` WHERE transactionId = ?", transactionId, _connection);
  }

  // Reads the year counter through the shared helper. It returns 0 when the id has no row.
  private static Integer selectYearReminderCount(final int transactionId,
      @NonNull SQLiteConnection _connection) {
    return selectReminderCount("SELECT transactionYearReminderCount FROM `transaction` WHERE transactionId = ?", transactionId, _connection);
  }

  // Sets one reminder-count column of a transaction; the value and the id are bound.
  private static Object updateReminderCountBody(final String _sql, final int value,
      final int transactionId, @NonNull SQLiteConnection _connection) {
    // _sql must have the new value as placeholder 1 and the id as placeholder 2, as in every
    // UPDATE passed by the counter setters.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The value is bound first because SET comes before WHERE in the SQL.
      _stmt.bindLong(1, value);
      _stmt.bindLong(2, transactionId);
      // step executes the update. An UPDATE yields no result row, so the boolean from step is not
      // used. When the id matches no row, nothing changes and no error is raised.
      _stmt.step();
      // null is the Object result. The blocking callers discard it.
      return null;
    } finally {
      _stmt.close();
    }
  }

  // Sets the year counter. The SQL puts the value before the id, matching the bind order of
  // updateReminderCountBody.
  private static Object updateYearReminderCountBody(final int value, final int transactionId,
      @NonNull SQLiteConnection _connection) {
    return updateReminderCountBody("UPDATE `transaction` SET transactionYearReminderCount = ? WHERE transactionId = ?", value, transactionId, _connection);
  }

  // The month/year list, as getTransactionList reads it.
  private static List<Transaction> selectTransactionList(final int month, final int year,
      @NonNull SQLiteConnection _connection) {
    // Passes the arguments on unchanged, so the LiveData and the static invoke entry share one
    // query.
    return performGetTransactionList(month, year, _connection);
  }

  // Thin wrapper that lets the suspend insert and the static invoke entry share performInsert.
  private Unit insertTransactionBody(final Transaction transaction,
      @NonNull SQLiteConnection _connection) {
    return performInsert(transaction, _connection);
  }

  // Runs the update adapter on the connection DBUtil supplies. The affected-row count is dropped,
  // so an id with no row returns normally. Unit is returned for the suspend update.
  private Unit updateTransactionBody(final Transaction transaction,
      @NonNull SQLiteConnection _connection) {
    // Every column of the row with the entity's id is rewritten, not just the fields that changed.
    __updateAdapterOfTransaction.handle(_connection, transaction);
    return Unit.INSTANCE;
  }

  // Blocks the calling thread until the single-row query returns. The arguments true and false
  // mark the work read-only and run it without a transaction. Returns null when the id has no row.
  @Override
  public Transaction getTransaction(final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryTransaction(transactionId, _connection));
  }

  // Like the one-argument form, but a row of another company yields null even when the id exists.
  @Override
  public Transaction getTransaction(final int companyId, final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> performGetTransaction(companyId, transactionId, _connection));
  }

  // The query runs when the LiveData becomes active and again after each change to the
  // `transaction` table. Month and year are captured once, so showing another month needs a new
  // LiveData. Rows of all companies are included.
  @Override
  public LiveData<List<Transaction>> getTransactionList(final int month, final int year) {
    // false means the query runs without a transaction. The table name array decides which changes
    // trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"transaction"}, false, (_connection) -> selectTransactionList(month, year, _connection));
  }

  // The helper returns 0 rather than null for a missing row, so unboxing its Integer into this int
  // cannot meet null.
  @Override
  public int dayReminderCount(final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> selectDayReminderCount(transactionId, _connection));
  }

  // Blocking read of the week counter. It returns 0 when the id has no row.
  @Override
  public int weekReminderCount(final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> selectWeekReminderCount(transactionId, _connection));
  }

  // Blocking read of the month counter. It returns 0 when the id has no row.
  @Override
  public int monthReminderCount(final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> selectMonthReminderCount(transactionId, _connection));
  }

  // Blocking read of the year counter. It returns 0 when the id has no row.
  @Override
  public int yearReminderCount(final int transactionId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> selectYearReminderCount(transactionId, _connection));
  }

  // false and true mark the work as a write and run it inside a transaction. value goes into the
  // counter and transactionId picks the row. For example, (3, 8) sets the day counter of row 8 to
  // 3.
  @Override
  public void updateDayReminderCount(final int value, final int transactionId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateReminderCountBody("UPDATE `transaction` SET transactionDayReminderCount = ? WHERE transactionId = ?", value, transactionId, _connection));
  }

  // Same shape as the day setter, but it writes the week counter column.
  @Override
  public void updateWeekReminderCount(final int value, final int transactionId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateReminderCountBody("UPDATE `transaction` SET transactionWeekReminderCount = ? WHERE transactionId = ?", value, transactionId, _connection));
  }

  // Same shape as the day setter, but it writes the month counter column.
  @Override
  public void updateMonthReminderCount(final int value, final int transactionId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateReminderCountBody("UPDATE `transaction` SET transactionMonthReminderCount = ? WHERE transactionId = ?", value, transactionId, _connection));
  }

  // Routes through updateYearReminderCountBody, which sends the year UPDATE to the same shared
  // helper.
  @Override
  public void updateYearReminderCount(final int value, final int transactionId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateYearReminderCountBody(value, transactionId, _connection));
  }

  // Blocking read of all rows of one company and type. It returns an empty list when nothing
  // matches.
  @Override
  public List<Transaction> getList(final int companyId, final int type) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryByCompanyAndType(companyId, type, _connection));
  }

  // The argument order here, category then company, differs from the company-first
  // getListByMonthYear. Swapping the two ids silently queries another category and company.
  @Override
  public List<Transaction> getList(final int categoryId, final int companyId, final int month,
      final int year) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryListByCategoryMonthYear(categoryId, companyId, month, year, _connection));
  }

  // Adds the type filter to the category, month and year query. It is blocking and read-only.
  @Override
  public List<Transaction> getList(final int categoryId, final int companyId, final int month,
      final int year, final int type) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryListByCategoryMonthYearType(categoryId, companyId, month, year, type, _connection));
  }

  // Blocking read of a company's rows in one month and year, with no type condition.
  @Override
  public List<Transaction> getListByMonthYear(final int companyId, final int month,
      final int year) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryByCompanyMonthYear(companyId, month, year, _connection));
  }

  // Adds the type filter to getListByMonthYear. The binds follow company, month, year, type.
  @Override
  public List<Transaction> getListByMonthYear(final int companyId, final int month, final int year,
      final int type) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryListByMonthYear(companyId, month, year, type, _connection));
  }

  // The Object return and the Continuation follow the Kotlin suspend calling convention. The
  // insert runs on a writable connection inside a transaction, and a constraint clash is raised
  // through the coroutine.
  @Override
  public Object insert(final Transaction transaction, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertTransactionBody(transaction, _connection), $completion);
  }

  // Suspend delete by the entity's id, run inside a transaction. A missing id completes normally.
  @Override
  public Object delete(final Transaction transaction, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteTransactionBody(transaction, _connection), $completion);
  }

  // Suspend update of all columns by id, run inside a transaction. A missing id completes normally
  // without changing any row.
  @Override
  public Object update(final Transaction transaction, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateTransactionBody(transaction, _connection), $completion);
  }

  // Re-runs the company query after each change to the `transaction` table, even a change that
  // concerns another company.
  @Override
  public LiveData<List<Transaction>> listLiveDataByCompany(final int companyId) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"transaction"}, false, (_connection) -> __readTransactionsByCompany(companyId, _connection));
  }

  // Live form of the company-and-type query. It reloads on any change to the table.
  @Override
  public LiveData<List<Transaction>> listLiveDataByType(final int companyId, final int type) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"transaction"}, false, (_connection) -> queryTransactionsByType(companyId, type, _connection));
  }

  // The range is fixed when the LiveData is created, and both bounds are inclusive. A row that
  // moves out of the range disappears at the next reload.
  @Override
  public LiveData<List<Transaction>> listLiveData(final int companyId, final long startTimestamp,
      final long endTimestamp) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"transaction"}, false, (_connection) -> __readTransactionsInPeriod(companyId, startTimestamp, endTimestamp, _connection));
  }

  // Combines the type filter with the inclusive timestamp range. All four values are captured
  // once, and the query re-runs after each table change.
  @Override
  public LiveData<List<Transaction>> listLiveDataByType(final int companyId, final int type,
      final long startTimestamp, final long endTimestamp) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"transaction"}, false, (_connection) -> queryTransactionsByTypeAndDate(companyId, type, startTimestamp, endTimestamp, _connection));
  }
}
