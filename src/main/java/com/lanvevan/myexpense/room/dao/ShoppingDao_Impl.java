/*
 * Stores and loads Shopping records in the `shopping` table of a RoomDatabase, turning each
 * record's fields into SQL parameters on the way in and back into setter calls on the way out. The
 * constructor builds three statement adapters whose SQL text and bind order are fixed; the insert,
 * delete and update methods run them inside write transactions as coroutine suspend calls. Every
 * read method prepares a SELECT, looks up column positions by name, copies each row into a new
 * Shopping, and closes the statement in a finally block. The three map-valued fields pass through
 * MapConverters in both directions, so the text form written by the binders must be readable by
 * the converters used on read. The LiveData queries subscribe to the invalidation tracker for
 * `shopping`, so writes made here cause them to run again.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Shopping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ShoppingDao over one RoomDatabase. Its only state is the database and three adapters,
 * all created once in the constructor and reused on every call, so no call depends on an earlier
 * one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingDao_Impl implements ShoppingDao {
  // Every method gets its connections from this database, and the LiveData methods also use its
  // invalidation tracker.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binder that fills its 18 placeholders; the two must stay in the
  // same column order.
  private final EntityInsertAdapter<Shopping> __insertAdapterOfShopping;

  // Deletes by primary key alone, so only the entity's shoppingId is read when a row is removed.
  private final EntityDeleteOrUpdateAdapter<Shopping> __deleteAdapterOfShopping;

  // Rewrites every column of the row whose id matches; it binds the same 18 values as the insert
  // plus one extra id for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<Shopping> __updateAdapterOfShopping;

  // Only builds the adapters; no SQL runs here, and each statement is prepared on a connection
  // when a method uses it.
  public ShoppingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL and bind maps one entity onto its placeholders.
    this.__insertAdapterOfShopping = new EntityInsertAdapter<Shopping>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and raise an error instead of
        // replacing or skipping the row. nullif(?, 0) turns a bound id of 0 into NULL, so a new
        // entity whose id is still 0 is stored with a NULL id rather than the literal 0; for an
        // INTEGER PRIMARY KEY column SQLite then picks the next key itself.
        return "INSERT OR ABORT INTO `shopping` (`shoppingId`,`shoppingCompanyId`,`shoppingName`,`shoppingTargetAmount`,`shoppingDateDay`,`shoppingDateMonth`,`shoppingDateYear`,`shoppingDateTimestamp`,`shoppingDate`,`shoppingNote`,`shoppingFilesMap`,`shoppingTags`,`shoppingPersons`,`shoppingColorOne`,`shoppingColorTwo`,`shoppingColorType`,`shoppingInTrash`,`shoppingCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the same order as the column list above. Moving a bind
      // or a column on only one side shifts values into the wrong columns; swapping positions 5
      // and 6, for example, would store the month in shoppingDateDay.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Shopping entity) {
        // The id is bound even when it is 0, because the nullif in the SQL handles that case.
        statement.bindLong(1, entity.getShoppingId());
        statement.bindLong(2, entity.getCompanyId());
        // Nullable text is checked first so that a null field is stored as SQL NULL, not as text.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // The target amount is bound as a double, so it is stored as a floating-point value and
        // read back with getDouble.
        statement.bindDouble(4, entity.getTargetAmount());
        statement.bindLong(5, entity.getDateDay());
        statement.bindLong(6, entity.getDateMonth());
        statement.bindLong(7, entity.getDateYear());
        // The timestamp is bound as a full long, while the day, month and year parts are read back
        // with int casts.
        statement.bindLong(8, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNote());
        }
        // The files map is first serialised to one text value by MapConverters. A null result is
        // stored as NULL, and readers pass that NULL back into MapConverters.stringToMapIntString
        // to rebuild the map.
        final String _tmp = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        // Tags use the same map-to-text conversion and the same null handling as the files map.
        final String _tmp_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        // Persons go through the same converter. All three map columns therefore share one text
        // format, which the read side must be able to parse.
        final String _tmp_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        // Both colour strings may be null and are stored as NULL in that case.
        if (entity.getColorOne() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getColorTwo());
        }
        // The colour type and the in-trash flag are stored as integers. The readers cast them back
        // to int.
        statement.bindLong(16, entity.getColorType());
        statement.bindLong(17, entity.getInTrash());
        // The last insert column is the current date-time string, again stored as NULL when the
        // field is null.
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCurrentDateTime());
        }
      }
    };
    // Delete adapter: one placeholder, filled from the entity's id.
    this.__deleteAdapterOfShopping = new EntityDeleteOrUpdateAdapter<Shopping>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key decides which row goes, so the other fields of the passed entity may be
        // stale without any effect.
        return "DELETE FROM `shopping` WHERE `shoppingId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Shopping entity) {
        // If no row has this id, the DELETE simply affects zero rows.
        statement.bindLong(1, entity.getShoppingId());
      }
    };
    // Update adapter: the SET list has the same order as the insert's column list, followed by the
    // key for the WHERE clause.
    this.__updateAdapterOfShopping = new EntityDeleteOrUpdateAdapter<Shopping>() {
      @Override
      @NonNull
      public String createQuery() {
        // shoppingId appears both in SET and in WHERE, bound from the same getter, so the key is
        // rewritten with its own value and does not change. OR ABORT again turns a constraint
        // violation into an error.
        return "UPDATE OR ABORT `shopping` SET `shoppingId` = ?,`shoppingCompanyId` = ?,`shoppingName` = ?,`shoppingTargetAmount` = ?,`shoppingDateDay` = ?,`shoppingDateMonth` = ?,`shoppingDateYear` = ?,`shoppingDateTimestamp` = ?,`shoppingDate` = ?,`shoppingNote` = ?,`shoppingFilesMap` = ?,`shoppingTags` = ?,`shoppingPersons` = ?,`shoppingColorOne` = ?,`shoppingColorTwo` = ?,`shoppingColorType` = ?,`shoppingInTrash` = ?,`shoppingCurrentDateTime` = ? WHERE `shoppingId` = ?";
      }

      // Positions 1 to 18 repeat the insert binding. There is no nullif here, so an entity with id
      // 0 targets a row whose id is 0, and if none exists nothing changes.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Shopping entity) {
        statement.bindLong(1, entity.getShoppingId());
        statement.bindLong(2, entity.getCompanyId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindDouble(4, entity.getTargetAmount());
        statement.bindLong(5, entity.getDateDay());
        statement.bindLong(6, entity.getDateMonth());
        statement.bindLong(7, entity.getDateYear());
        statement.bindLong(8, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNote());
        }
        // The map fields are serialised exactly as in the insert, so an update keeps the same
        // stored text format.
        final String _tmp = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final String _tmp_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        if (entity.getColorOne() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getColorTwo());
        }
        // Integer fields are written the same way as in the insert.
        statement.bindLong(16, entity.getColorType());
        statement.bindLong(17, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCurrentDateTime());
        }
        // The 19th placeholder fills the WHERE clause. It takes the same id as position 1, which
        // is why SET and WHERE always agree.
        statement.bindLong(19, entity.getShoppingId());
      }
    };
  }

  // Returns an empty list: MapConverters is called here through static methods, so no converter
  // instance has to be supplied.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty immutable list; callers get nothing to register.
    return Collections.emptyList();
  }

  // The Java form of a suspend function. It returns either the result or a suspension marker, and
  // the real outcome reaches the caller through $completion.
  @Override
  public Object insert(final Shopping shoppingDB,
      final Continuation<? super Unit> $completion) {
    // A null entity fails at once with NullPointerException, before any database work starts.
    Objects.requireNonNull(shoppingDB);
    // The false means the call is not read-only and the true means it runs inside a transaction.
    // An error from the insert, such as an OR ABORT violation, ends the transaction without commit
    // and is passed to the caller.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShopping.insert(_connection, shoppingDB);
      // Unit is the value a suspend function without a result hands back.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row with the entity's id. The count of affected rows from handle is thrown away,
  // so deleting an absent row completes without an error.
  @Override
  public Object delete(final Shopping shoppingDB,
      final Continuation<? super Unit> $completion) {
    // Null is rejected before a connection is taken, as in insert.
    Objects.requireNonNull(shoppingDB);
    // A write transaction, like insert, so an exception leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfShopping.handle(_connection, shoppingDB);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites all stored columns from the entity. An id that matches no row changes nothing and
  // reports nothing.
  @Override
  public Object update(final Shopping shoppingDB,
      final Continuation<? super Unit> $completion) {
    // The same null check as the other write methods.
    Objects.requireNonNull(shoppingDB);
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds through the update adapter and runs the UPDATE once on this connection.
      __updateAdapterOfShopping.handle(_connection, shoppingDB);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Exposes the whole table as LiveData. The query runs again whenever the shopping table is
  // invalidated while the LiveData is observed.
  @Override
  public LiveData<List<Shopping>> shoppingList() {
    // The table list tells the tracker which writes should trigger a rerun, and false means the
    // query runs without a transaction. Each rerun prepares a fresh statement in the lambda.
    return __db.getInvalidationTracker().createLiveData(new String[] {"shopping"}, false, (_connection) -> {
      // There is no WHERE and no ORDER BY, so every row is returned, including those whose
      // in-trash flag is set, and SQL gives no promised order.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM shopping");
      try {
        // Column positions are looked up by name once per run, before the row loop, so the loop
        // does not depend on the order of SELECT *. A column absent from the result throws here
        // and no list is produced.
        final int _columnIndexOfShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingName");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTargetAmount");
        final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateDay");
        final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateMonth");
        final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateYear");
        final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateTimestamp");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingNote");
        final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingFilesMap");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTags");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingPersons");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCurrentDateTime");
        // An empty table yields an empty list, not null.
        final List<Shopping> _result = new ArrayList<Shopping>();
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final Shopping _item;
          _item = new Shopping();
          // SQLite integers are 64-bit, and the int cast keeps only the low 32 bits. A stored
          // 4294967297 (2^32 + 1) would therefore arrive as 1.
          _item.setShoppingId((int) (_stmt.getLong(_columnIndexOfShoppingId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          // Checking isNull first keeps SQL NULL as a Java null instead of reading it through
          // getText.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _item.setDateDay((int) (_stmt.getLong(_columnIndexOfDateDay)));
          _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfDateMonth)));
          _item.setDateYear((int) (_stmt.getLong(_columnIndexOfDateYear)));
          // The timestamp stays a long, so no value is cut down the way the int fields can be.
          _item.setDateTimestamp((_stmt.getLong(_columnIndexOfDateTimestamp)));
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          // The raw text of the files map, or null when the column is NULL, goes to MapConverters.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFilesMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFilesMap);
          }
          // stringToMapIntString gets null for a NULL column; what map, if any, comes back is
          // decided by MapConverters.
          _item.setFilesMap(MapConverters.stringToMapIntString(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags are rebuilt from text by the same converter.
          _item.setTags(MapConverters.stringToMapIntString(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPersons);
          }
          // Persons are rebuilt the same way, reversing mapIntStringToString from the binders.
          _item.setPersons(MapConverters.stringToMapIntString(_tmp_2));
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfColorOne);
          }
          _item.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfColorTwo);
          }
          _item.setColorTwo(_tmpColorTwo);
          _item.setColorType((int) (_stmt.getLong(_columnIndexOfColorType)));
          // The in-trash flag is copied as stored; this query does not filter on it.
          _item.setInTrash((int) (_stmt.getLong(_columnIndexOfInTrash)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // One new Shopping is built per row, so the objects in the list are never shared between
          // reruns.
          _result.add(_item);
        }
        // The finished list becomes the next LiveData value.
        return _result;
      } finally {
        // The statement is closed on success and also when a column lookup or conversion throws.
        _stmt.close();
      }
    });
  }

  // Same mapping as the unfiltered list, but limited to one company.
  @Override
  public LiveData<List<Shopping>> shoppingList(final int companyId) {
    // The SQL string is built once per call, outside the lambda. The lambda captures companyId, so
    // every rerun binds the same company.
    final String _sql = "SELECT * FROM shopping WHERE shoppingCompanyId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"shopping"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameter 1 is the only placeholder, the company filter.
        _stmt.bindLong(_argIndex, companyId);
        // As in the unfiltered list, every column is located by name before rows are read.
        final int _columnIndexOfShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingName");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTargetAmount");
        final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateDay");
        final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateMonth");
        final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateYear");
        final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateTimestamp");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingNote");
        final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingFilesMap");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTags");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingPersons");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCurrentDateTime");
        // A company with no rows yields an empty list.
        final List<Shopping> _result = new ArrayList<Shopping>();
        while (_stmt.step()) {
          final Shopping _item;
          _item = new Shopping();
          // The id and company id get the same int cast as in the unfiltered list.
          _item.setShoppingId((int) (_stmt.getLong(_columnIndexOfShoppingId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _item.setDateDay((int) (_stmt.getLong(_columnIndexOfDateDay)));
          _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfDateMonth)));
          _item.setDateYear((int) (_stmt.getLong(_columnIndexOfDateYear)));
          _item.setDateTimestamp((_stmt.getLong(_columnIndexOfDateTimestamp)));
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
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
          // Map columns are decoded exactly as in the unfiltered list.
          _item.setFilesMap(MapConverters.stringToMapIntString(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _item.setTags(MapConverters.stringToMapIntString(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPersons);
          }
          _item.setPersons(MapConverters.stringToMapIntString(_tmp_2));
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfColorOne);
          }
          _item.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfColorTwo);
          }
          _item.setColorTwo(_tmpColorTwo);
          _item.setColorType((int) (_stmt.getLong(_columnIndexOfColorType)));
          _item.setInTrash((int) (_stmt.getLong(_columnIndexOfInTrash)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // Rows are added in the order step returns them.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in every case, as in the other reads.
        _stmt.close();
      }
    });
  }

  // Looks up one record synchronously: the caller's thread waits for the query and receives the
  // Shopping, or null, directly.
  @Override
  public Shopping getShopping(final int companyId, final int shoppingId) {
    // Both the company and the id must match, so an id that belongs to another company gives null.
    final String _sql = "SELECT * FROM shopping WHERE shoppingCompanyId = ? AND shoppingId = ?";
    // The true marks the work as read-only and the false means no transaction is opened.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bind order follows the placeholders: company first, then id.
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shoppingId);
        // Column lookup happens before step, so a schema mismatch throws even when no row matches.
        final int _columnIndexOfShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingName");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTargetAmount");
        final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateDay");
        final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateMonth");
        final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateYear");
        final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateTimestamp");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingNote");
        final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingFilesMap");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTags");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingPersons");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCurrentDateTime");
        // Holds either the first matching row or null.
        final Shopping _result;
        // Only the first row is read; any further matching rows are ignored.
        if (_stmt.step()) {
          _result = new Shopping();
          _result.setShoppingId((int) (_stmt.getLong(_columnIndexOfShoppingId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setDateDay((int) (_stmt.getLong(_columnIndexOfDateDay)));
          _result.setDateMonth((int) (_stmt.getLong(_columnIndexOfDateMonth)));
          _result.setDateYear((int) (_stmt.getLong(_columnIndexOfDateYear)));
          _result.setDateTimestamp((_stmt.getLong(_columnIndexOfDateTimestamp)));
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _result.setDate(_tmpDate);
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
          // Map columns are decoded with the same converters as the list queries.
          _result.setFilesMap(MapConverters.stringToMapIntString(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(MapConverters.stringToMapIntString(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPersons);
          }
          _result.setPersons(MapConverters.stringToMapIntString(_tmp_2));
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfColorOne);
          }
          _result.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfColorTwo);
          }
          _result.setColorTwo(_tmpColorTwo);
          _result.setColorType((int) (_stmt.getLong(_columnIndexOfColorType)));
          _result.setInTrash((int) (_stmt.getLong(_columnIndexOfInTrash)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // No matching row gives null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally also covers the null path and any throw during mapping.
        _stmt.close();
      }
    });
  }

  // Suspending lookup by id alone, with no company filter. The Shopping, or null, is delivered
  // through $completion.
  @Override
  public Object getShopping(final int shoppingId,
      final Continuation<? super Shopping> $completion) {
    // Only the id is matched here, unlike the two-argument blocking lookup.
    final String _sql = "SELECT * FROM shopping WHERE shoppingId = ?";
    // Read-only and without a transaction, like the blocking lookup, but suspending rather than
    // blocking.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder takes the id.
        _stmt.bindLong(_argIndex, shoppingId);
        final int _columnIndexOfShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingName");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTargetAmount");
        final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateDay");
        final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateMonth");
        final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateYear");
        final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateTimestamp");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingNote");
        final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingFilesMap");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTags");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingPersons");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCurrentDateTime");
        final Shopping _result;
        // The first row wins; an absent id yields null.
        if (_stmt.step()) {
          _result = new Shopping();
          _result.setShoppingId((int) (_stmt.getLong(_columnIndexOfShoppingId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setDateDay((int) (_stmt.getLong(_columnIndexOfDateDay)));
          _result.setDateMonth((int) (_stmt.getLong(_columnIndexOfDateMonth)));
          _result.setDateYear((int) (_stmt.getLong(_columnIndexOfDateYear)));
          _result.setDateTimestamp((_stmt.getLong(_columnIndexOfDateTimestamp)));
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _result.setDate(_tmpDate);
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
          // The files map is rebuilt from its stored text.
          _result.setFilesMap(MapConverters.stringToMapIntString(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(MapConverters.stringToMapIntString(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPersons);
          }
          _result.setPersons(MapConverters.stringToMapIntString(_tmp_2));
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfColorOne);
          }
          _result.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfColorTwo);
          }
          _result.setColorTwo(_tmpColorTwo);
          _result.setColorType((int) (_stmt.getLong(_columnIndexOfColorType)));
          _result.setInTrash((int) (_stmt.getLong(_columnIndexOfInTrash)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // The caller receives null when no row has this id.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released before the result is returned.
        _stmt.close();
      }
    }, $completion);
  }

  // Watches one record by id. The LiveData reruns the query after writes to the shopping table and
  // emits null when no row has the id, for example after a delete.
  @Override
  public LiveData<Shopping> getShoppingLiveData(final int shoppingId) {
    // The SQL is fixed per call; the lambda captures shoppingId for every rerun.
    final String _sql = "SELECT * FROM shopping WHERE shoppingId = ?";
    // The tracker is tied to the whole shopping table, so a change to any row, not just this one,
    // causes a new query and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[] {"shopping"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is bound again on each rerun because each run prepares its own statement.
        _stmt.bindLong(_argIndex, shoppingId);
        final int _columnIndexOfShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingName");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTargetAmount");
        final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateDay");
        final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateMonth");
        final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateYear");
        final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDateTimestamp");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingNote");
        final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingFilesMap");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingTags");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingPersons");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingCurrentDateTime");
        // The first matching row or null becomes the emitted value.
        final Shopping _result;
        if (_stmt.step()) {
          _result = new Shopping();
          _result.setShoppingId((int) (_stmt.getLong(_columnIndexOfShoppingId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setDateDay((int) (_stmt.getLong(_columnIndexOfDateDay)));
          _result.setDateMonth((int) (_stmt.getLong(_columnIndexOfDateMonth)));
          _result.setDateYear((int) (_stmt.getLong(_columnIndexOfDateYear)));
          _result.setDateTimestamp((_stmt.getLong(_columnIndexOfDateTimestamp)));
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _result.setDate(_tmpDate);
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
          // Map fields are decoded as in every other read.
          _result.setFilesMap(MapConverters.stringToMapIntString(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(MapConverters.stringToMapIntString(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPersons);
          }
          _result.setPersons(MapConverters.stringToMapIntString(_tmp_2));
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfColorOne);
          }
          _result.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfColorTwo);
          }
          _result.setColorTwo(_tmpColorTwo);
          _result.setColorType((int) (_stmt.getLong(_columnIndexOfColorType)));
          _result.setInTrash((int) (_stmt.getLong(_columnIndexOfInTrash)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // A missing row is emitted as null, so observers must handle a null value.
          _result = null;
        }
        return _result;
      } finally {
        // Each rerun closes its own statement.
        _stmt.close();
      }
    });
  }

  // Changes only the current date-time column of one row and leaves every other column as stored.
  @Override
  public Object updateCurrentDateTime(final int shoppingId, final String currentDateTime,
      final Continuation<? super Unit> $completion) {
    // The id in the WHERE clause is the only row selector, with no company check.
    final String _sql = "UPDATE shopping SET shoppingCurrentDateTime = ? WHERE shoppingId = ?";
    // A write inside a transaction. Because it touches the shopping table, active LiveData queries
    // above run again afterwards.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null string stores SQL NULL, which readers turn back into a null field.
        if (currentDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDateTime);
        }
        _argIndex = 2;
        // Parameter 2 is the id for the WHERE clause, after the new value in parameter 1.
        _stmt.bindLong(_argIndex, shoppingId);
        // step executes the UPDATE once. The number of changed rows is not checked, so an unknown
        // id finishes with no change and no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // The prepared statement is closed whether or not the update succeeded.
        _stmt.close();
      }
    }, $completion);
  }
}
