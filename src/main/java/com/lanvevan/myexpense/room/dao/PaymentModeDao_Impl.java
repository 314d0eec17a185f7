/*
 * Maps PaymentMode objects to and from rows of the paymentmode SQLite table through Room, as the
 * implementation of PaymentModeDao. The constructor builds one insert, one delete and one update
 * adapter, each pairing a fixed SQL text with a fixed bind order. The insert, delete and update
 * methods run those adapters inside a write transaction as Kotlin suspend calls. Reads come in
 * three kinds: LiveData lists that re-run when the paymentmode table changes, blocking lookups
 * that return a list, a name list or one row or null, and suspending counts. Each full-row read
 * finds its columns by name and copies them field by field into a new PaymentMode, narrowing
 * integer columns from long to int and turning SQL NULL text into null.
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

import com.lanvevan.myexpense.room.entity.PaymentMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only the database and the three adapters, all set once in the constructor. The query
 * methods keep no state between calls: each call prepares its own statement, steps through it and
 * closes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentModeDao_Impl implements PaymentModeDao {
  // Database that every operation here runs against. Its invalidation tracker also feeds the
  // LiveData queries, so writes to paymentmode made through Room lead those LiveData to load
  // again.
  private final RoomDatabase __db;

  // Runs the INSERT. Positions 1 to 11 are bound by number, so the SQL column list and the bind
  // calls must stay in the same order as each other.
  private final EntityInsertAdapter<PaymentMode> __insertAdapterOfPaymentMode;

  // Runs a DELETE keyed on paymentModeId alone, so only the id of the passed entity matters.
  private final EntityDeleteOrUpdateAdapter<PaymentMode> __deleteAdapterOfPaymentMode;

  // Runs an UPDATE that rewrites all eleven columns of the row whose id matches the entity's id.
  private final EntityDeleteOrUpdateAdapter<PaymentMode> __updateAdapterOfPaymentMode;

  // Builds the three adapters once. Each adapter holds only SQL text and bind logic, so every call
  // on this DAO can share it.
  public PaymentModeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPaymentMode = new EntityInsertAdapter<PaymentMode>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new PaymentMode with id 0 therefore lets
        // SQLite choose the key, if paymentModeId is an integer primary key, while an id of 7 is
        // stored as 7. OR ABORT makes a constraint conflict, such as an id that is already taken,
        // end the statement with an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `paymentmode` (`paymentModeId`,`paymentModeCompanyId`,`paymentModeName`,`paymentModeType`,`paymentModeFavorite`,`paymentModeEditable`,`paymentModeColorOne`,`paymentModeColorTwo`,`paymentModeColorType`,`paymentModeInTrash`,`paymentModeCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final PaymentMode entity) {
        // Bind positions follow the column list above: 1 id, 2 company id, 3 name, 4 type, and so
        // on up to 11. Reordering one side without the other puts values into the wrong columns
        // without any error.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        // Name, both colour strings and the date-time text may be null and are bound as SQL NULL.
        // The int fields cannot be null and are always bound as longs.
        if (entity.getPaymentMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPaymentMode());
        }
        statement.bindLong(4, entity.getPaymentType());
        statement.bindLong(5, entity.getFavorite());
        statement.bindLong(6, entity.getIsEditable());
        if (entity.getColorOne() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getColorTwo());
        }
        statement.bindLong(9, entity.getColorType());
        statement.bindLong(10, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCurrentDateTime());
        }
      }
    };
    this.__deleteAdapterOfPaymentMode = new EntityDeleteOrUpdateAdapter<PaymentMode>() {
      @Override
      @NonNull
      public String createQuery() {
        // A row is matched by id only. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `paymentmode` WHERE `paymentModeId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final PaymentMode entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfPaymentMode = new EntityDeleteOrUpdateAdapter<PaymentMode>() {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is set from the entity, the id included. The row is found by the same id
        // bound again at position 12, so the key itself stays the same. If no row has that id,
        // nothing changes. OR ABORT stops the statement with an error on a constraint conflict.
        return "UPDATE OR ABORT `paymentmode` SET `paymentModeId` = ?,`paymentModeCompanyId` = ?,`paymentModeName` = ?,`paymentModeType` = ?,`paymentModeFavorite` = ?,`paymentModeEditable` = ?,`paymentModeColorOne` = ?,`paymentModeColorTwo` = ?,`paymentModeColorType` = ?,`paymentModeInTrash` = ?,`paymentModeCurrentDateTime` = ? WHERE `paymentModeId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final PaymentMode entity) {
        // Positions 1 to 11 mirror the insert adapter's bind. A change to the table's columns has
        // to be made in both adapters and in every read below.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        if (entity.getPaymentMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPaymentMode());
        }
        statement.bindLong(4, entity.getPaymentType());
        statement.bindLong(5, entity.getFavorite());
        statement.bindLong(6, entity.getIsEditable());
        if (entity.getColorOne() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getColorTwo());
        }
        statement.bindLong(9, entity.getColorType());
        statement.bindLong(10, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCurrentDateTime());
        }
        // The WHERE placeholder receives the same getId() value as position 1. For example, an
        // entity with id 5 updates the row whose id is 5 and leaves its id at 5.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  // Suspending insert. Following the Kotlin suspend convention, the Object return carries either
  // the result or the suspension marker, and the caller is resumed with Unit once the row is
  // written. The flags passed to performSuspending ask for a writable connection (read-only false)
  // inside a transaction (true).
  @Override
  public Object insert(final PaymentMode paymentMode,
      final Continuation<? super Unit> $completion) {
    // A null argument fails here with NullPointerException, before any connection is taken.
    if (paymentMode == null) throw new java.lang.NullPointerException();
    // The lambda receives the connection Room chose for this transaction. The adapter prepares its
    // SQL on that connection, binds the entity and steps the statement. An abort error from the
    // INSERT propagates out of the lambda to the caller.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPaymentMode.insert(_connection, paymentMode);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same path as insert, but through the delete adapter's handle. The count of affected rows that
  // handle produces is not passed on, so a caller cannot tell whether a row was actually removed.
  @Override
  public Object delete(final PaymentMode paymentMode,
      final Continuation<? super Unit> $completion) {
    if (paymentMode == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfPaymentMode.handle(_connection, paymentMode);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same path as delete, with the update adapter. Callers get Unit whether or not a row matched
  // the id.
  @Override
  public Object update(final PaymentMode paymentMode,
      final Continuation<? super Unit> $completion) {
    if (paymentMode == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfPaymentMode.handle(_connection, paymentMode);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Observable list of one company's rows. createLiveData watches the paymentmode table. While the
  // LiveData is active, it runs the lambda and runs it again after changes to that table,
  // delivering a new list each time. The query itself runs outside a transaction (false). A
  // company with no rows yields an empty list, never null.
  @Override
  public LiveData<List<PaymentMode>> paymentModeList(final int companyId) {
    final String _sql = "SELECT * FROM paymentmode WHERE paymentModeCompanyId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"paymentmode"}, false, (_connection) -> {
      // A new statement is prepared on every run. The finally block closes it, whether the run
      // returns or throws during column lookup or row reading.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The company id fills the only placeholder and is widened to long for binding.
        _stmt.bindLong(_argIndex, companyId);
        // Column positions are resolved by name once per run and reused for every row. This makes
        // the order of columns in the table irrelevant. If a column is missing from the result,
        // getColumnIndexOrThrow throws here instead of reading the wrong value.
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        // Starts empty, so a query with no matching rows returns an empty list.
        final List<PaymentMode> _result = new ArrayList<PaymentMode>();
        // step() moves to the next row and returns false after the last one. Each matching row
        // therefore adds exactly one new PaymentMode. The SQL has no ORDER BY, so list order is
        // whatever order SQLite returns.
        while (_stmt.step()) {
          final PaymentMode _item;
          _item = new PaymentMode();
          final int _tmpPaymentModeId;
          // Integer columns are read as long and cast to int. A stored value outside the int range
          // keeps only its low 32 bits: 4294967297 would become 1.
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _item.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _item.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          // isNull is checked before getText, so a SQL NULL name becomes a null field on the
          // object.
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _item.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _item.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every path, including when a cast or setter
        // throws partway through the rows.
        _stmt.close();
      }
    });
  }

  // Same mapping and refresh behaviour as the company-filtered list, but over every row of the
  // table with nothing to bind. Rows of all companies are mixed in one list.
  @Override
  public LiveData<List<PaymentMode>> paymentModeList() {
    final String _sql = "SELECT * FROM paymentmode";
    return __db.getInvalidationTracker().createLiveData(new String[] {"paymentmode"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        final List<PaymentMode> _result = new ArrayList<PaymentMode>();
        while (_stmt.step()) {
          final PaymentMode _item;
          _item = new PaymentMode();
          final int _tmpPaymentModeId;
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _item.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _item.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _item.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _item.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking single-row lookup by id. performBlocking runs on the caller's thread, read-only and
  // outside a transaction. Unless the database allows main-thread queries, Room rejects this call
  // on the main thread.
  @Override
  public PaymentMode getPaymentMode(final int paymentModeId) {
    final String _sql = "SELECT * FROM paymentmode WHERE paymentModeId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id fills the only placeholder.
        _stmt.bindLong(_argIndex, paymentModeId);
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        final PaymentMode _result;
        // Only one step is taken, so at most the first matching row is mapped. With no match the
        // result is null, which callers must handle.
        if (_stmt.step()) {
          _result = new PaymentMode();
          final int _tmpPaymentModeId;
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _result.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _result.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _result.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _result.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _result.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _result.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _result.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _result.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lookup that needs both the company id and the id to match. An id that exists only under
  // another company gives null instead of that row.
  @Override
  public PaymentMode getPaymentMode(final int paymentModeCompanyId, final int paymentModeId) {
    final String _sql = "SELECT * FROM paymentmode WHERE paymentModeCompanyId = ? AND paymentModeId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are filled in SQL order: 1 is company id and 2 is id. Swapping them would
        // compare each value against the wrong column.
        _stmt.bindLong(_argIndex, paymentModeCompanyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, paymentModeId);
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        final PaymentMode _result;
        // As in the single-key lookup, one step maps the first match and no match gives null.
        if (_stmt.step()) {
          _result = new PaymentMode();
          final int _tmpPaymentModeId;
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _result.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _result.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _result.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _result.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _result.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _result.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _result.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _result.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one row of the given company whose paymentModeType equals the given value. The query
  // has no ORDER BY and only the first row is read, so if several rows share that type, which one
  // is returned is up to SQLite. With none, the result is null.
  @Override
  public PaymentMode getPaymentModeCash(final int paymentModeCompanyId, final int paymentModeType) {
    final String _sql = "SELECT * FROM paymentmode WHERE paymentModeCompanyId = ? AND paymentModeType = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders: 1 is company id and 2 is payment mode type. Both are ints widened to long.
        _stmt.bindLong(_argIndex, paymentModeCompanyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, paymentModeType);
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        final PaymentMode _result;
        if (_stmt.step()) {
          _result = new PaymentMode();
          final int _tmpPaymentModeId;
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _result.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _result.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _result.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _result.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _result.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _result.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _result.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _result.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending count of one company's rows, read-only and outside a transaction. The caller is
  // resumed with a boxed Integer.
  @Override
  public Object getPaymentModeCount(final int paymentModeCompanyId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM paymentmode WHERE paymentModeCompanyId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, paymentModeCompanyId);
        final Integer _result;
        // COUNT(*) yields one row even when nothing matches, so a company with no payment modes
        // gives 0.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is read from column 0 as a long and narrowed to int.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending count over the whole table, with nothing to bind. An empty table gives 0.
  @Override
  public Object getPaymentModeCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM paymentmode";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking full-table read. It uses the same row mapping as paymentModeList() but returns a
  // plain List once, with no refreshing. Each call prepares and runs the query again.
  @Override
  public List<PaymentMode> list() {
    final String _sql = "SELECT * FROM paymentmode";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeId");
        final int _columnIndexOfPaymentModeCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCompanyId");
        final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeName");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeType");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentModeCurrentDateTime");
        final List<PaymentMode> _result = new ArrayList<PaymentMode>();
        // Each row becomes a new PaymentMode, appended in the order SQLite returns the rows. An
        // empty table gives an empty list.
        while (_stmt.step()) {
          final PaymentMode _item;
          _item = new PaymentMode();
          final int _tmpPaymentModeId;
          _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
          _item.setId(_tmpPaymentModeId);
          final int _tmpPaymentModeCompanyId;
          _tmpPaymentModeCompanyId = (int) (_stmt.getLong(_columnIndexOfPaymentModeCompanyId));
          _item.setCompanyId(_tmpPaymentModeCompanyId);
          final String _tmpPaymentMode;
          if (_stmt.isNull(_columnIndexOfPaymentMode)) {
            _tmpPaymentMode = null;
          } else {
            _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
          }
          _item.setPaymentMode(_tmpPaymentMode);
          final int _tmpPaymentType;
          _tmpPaymentType = (int) (_stmt.getLong(_columnIndexOfPaymentType));
          _item.setPaymentType(_tmpPaymentType);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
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
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of just the name column across all companies. Rows are not filtered or
  // de-duplicated, so two modes named alike give two equal entries.
  @Override
  public List<String> paymentModeNameList() {
    final String _sql = "SELECT paymentModeName FROM paymentmode";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The single selected column sits at index 0, so it is read by position instead of by
          // name. A NULL name adds null to the list.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list. Every value bound or read here is an int or a String, so Room needs no
  // type converters for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
