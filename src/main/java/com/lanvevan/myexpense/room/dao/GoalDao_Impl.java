/*
 * Maps Goal objects to and from rows of the SQLite table `goal` through Room, all against the one
 * RoomDatabase passed to the constructor. The constructor builds three statement adapters, for
 * insert, delete and full-row update, and the insert, delete and update methods reuse them inside
 * suspending write transactions. Each read method prepares its own SELECT, finds every column by
 * name, copies the row values into new Goal objects and closes the statement in a finally block.
 * Reads come as suspending one-shot calls, one blocking call, and LiveData queries that Room
 * reruns whenever the `goal` table changes. Two narrow UPDATE methods each change a single column
 * without loading the row first.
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

import com.lanvevan.myexpense.room.entity.Goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only compiler warnings for unchecked generic casts and deprecated APIs are silenced across the
 * class; runtime behaviour is unaffected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDao_Impl implements GoalDao {
  // Every operation runs against this database: writes and one-shot reads go through DBUtil, and
  // the LiveData queries go through its invalidation tracker.
  private final RoomDatabase __db;

  // Built once and reused by every insert call, so its SQL text and its binding order stay fixed
  // for the life of this object.
  private final EntityInsertAdapter<Goal> __insertAdapterOfGoal;

  // Locates the row only by goalId, so every other field of the Goal handed to delete is ignored.
  private final EntityDeleteOrUpdateAdapter<Goal> __deleteAdapterOfGoal;

  // Rewrites every column of the row whose goalId matches the entity, unlike the two single-column
  // UPDATE methods further down.
  private final EntityDeleteOrUpdateAdapter<Goal> __updateAdapterOfGoal;

  public GoalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the SQL text with a bind method. Room prepares the statement from
    // createQuery and then calls bind with the entity to fill the 19 placeholders.
    this.__insertAdapterOfGoal = new EntityInsertAdapter<Goal>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores a goalId of 0 as NULL. If goalId is the table's integer primary key,
        // SQLite then assigns a fresh id, so a Goal still holding 0 gets a new key while a nonzero
        // id is kept as given. OR ABORT makes a constraint failure, such as a duplicate key, undo
        // just this statement and throw to the caller.
        return "INSERT OR ABORT INTO `goal` (`goalId`,`goalCompanyId`,`goalName`,`goalNameSuggestionType`,`goalTargetAmount`,`goalSavedAmount`,`goalTargetDateDay`,`goalTargetDateMonth`,`goalTargetDateYear`,`goalTargetDateTimestamp`,`goalTargetDate`,`goalNote`,`goalIsActivePaused`,`goalIsReached`,`goalColorOne`,`goalColorTwo`,`goalColorType`,`goalInTrash`,`goalCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Goal entity) {
        // Positions are 1-based and must follow the column order in the query text exactly. Moving
        // a column in one place without the other silently stores values under the wrong column
        // names.
        statement.bindLong(1, entity.getGoalId());
        statement.bindLong(2, entity.getCompanyId());
        // Each nullable String field goes through bindNull instead of bindText when it is null.
        // The column then holds SQL NULL, and the read methods turn it back into a Java null
        // through their isNull checks.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getNameSuggestionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNameSuggestionType());
        }
        // Amounts are bound as doubles without rounding, so a value such as 1500.25 reads back bit
        // for bit through getDouble.
        statement.bindDouble(5, entity.getTargetAmount());
        statement.bindDouble(6, entity.getSavedAmount());
        // Day, month and year are ints that widen to long losslessly here; the read methods narrow
        // them back with an (int) cast.
        statement.bindLong(7, entity.getTargetDateDay());
        statement.bindLong(8, entity.getTargetDateMonth());
        statement.bindLong(9, entity.getTargetDateYear());
        // The timestamp stays a long in both directions, unlike the other integer columns, which
        // are narrowed to int on read.
        statement.bindLong(10, entity.getTargetDateTimestamp());
        if (entity.getTargetDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTargetDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getNote());
        }
        // Flag and type fields are bound as plain integers with no range check, so any int the
        // Goal holds is stored as given.
        statement.bindLong(13, entity.getIsActivePaused());
        statement.bindLong(14, entity.getIsReached());
        if (entity.getColorOne() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getColorTwo());
        }
        statement.bindLong(17, entity.getColorType());
        statement.bindLong(18, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCurrentDateTime());
        }
      }
    };
    // Delete adapter: the query takes a single key parameter, and bind fills it from the entity's
    // goalId.
    this.__deleteAdapterOfGoal = new EntityDeleteOrUpdateAdapter<Goal>() {
      @Override
      @NonNull
      public String createQuery() {
        // A goalId that matches no row deletes nothing, and no error is raised.
        return "DELETE FROM `goal` WHERE `goalId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Goal entity) {
        statement.bindLong(1, entity.getGoalId());
      }
    };
    // The update adapter binds the same 19 columns as insert and adds a 20th parameter for the
    // WHERE key.
    this.__updateAdapterOfGoal = new EntityDeleteOrUpdateAdapter<Goal>() {
      @Override
      @NonNull
      public String createQuery() {
        // SET also writes goalId, taking it from the same entity value that the WHERE clause
        // matches, so the key stays as it was. A goalId that matches no row changes nothing
        // without error. OR ABORT rolls back this statement and throws on a constraint failure.
        return "UPDATE OR ABORT `goal` SET `goalId` = ?,`goalCompanyId` = ?,`goalName` = ?,`goalNameSuggestionType` = ?,`goalTargetAmount` = ?,`goalSavedAmount` = ?,`goalTargetDateDay` = ?,`goalTargetDateMonth` = ?,`goalTargetDateYear` = ?,`goalTargetDateTimestamp` = ?,`goalTargetDate` = ?,`goalNote` = ?,`goalIsActivePaused` = ?,`goalIsReached` = ?,`goalColorOne` = ?,`goalColorTwo` = ?,`goalColorType` = ?,`goalInTrash` = ?,`goalCurrentDateTime` = ? WHERE `goalId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Goal entity) {
        // Parameters 1 to 19 follow the same order as the insert binding, but with no nullif, so
        // an id of 0 is written and matched literally.
        statement.bindLong(1, entity.getGoalId());
        statement.bindLong(2, entity.getCompanyId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getNameSuggestionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNameSuggestionType());
        }
        statement.bindDouble(5, entity.getTargetAmount());
        statement.bindDouble(6, entity.getSavedAmount());
        statement.bindLong(7, entity.getTargetDateDay());
        statement.bindLong(8, entity.getTargetDateMonth());
        statement.bindLong(9, entity.getTargetDateYear());
        statement.bindLong(10, entity.getTargetDateTimestamp());
        if (entity.getTargetDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTargetDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getNote());
        }
        statement.bindLong(13, entity.getIsActivePaused());
        statement.bindLong(14, entity.getIsReached());
        if (entity.getColorOne() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getColorTwo());
        }
        statement.bindLong(17, entity.getColorType());
        statement.bindLong(18, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCurrentDateTime());
        }
        // Parameter 20 fills the WHERE clause. Binding the entity's goalId both here and at
        // position 1 is what keeps the SET of goalId from moving the row to another key.
        statement.bindLong(20, entity.getGoalId());
      }
    };
  }

  // Kotlin suspend-style method: the Object returned is either Unit or a suspension marker, and
  // $completion is resumed once the write finishes.
  @Override
  public Object insert(final Goal goal, final Continuation<? super Unit> $completion) {
    // A null goal is rejected with NullPointerException before any connection or transaction is
    // opened.
    if (goal == null) throw new NullPointerException();
    // The flags ask for a writable connection (read-only false) inside a transaction (true), so a
    // failed insert leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGoal.insert(_connection, goal);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the row whose goalId equals goal.getGoalId(), with the same null check and
  // write-transaction setup as insert.
  @Override
  public Object delete(final Goal goal, final Continuation<? super Unit> $completion) {
    if (goal == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfGoal.handle(_connection, goal);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Replaces every column of the matching row from the given Goal, in one write transaction.
  @Override
  public Object update(final Goal goal, final Continuation<? super Unit> $completion) {
    if (goal == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle runs the prepared UPDATE for this one entity. The number of changed rows is not
      // passed back, so callers cannot tell whether the row existed.
      __updateAdapterOfGoal.handle(_connection, goal);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending lookup by key on a read-only connection without a transaction. It returns a fully
  // populated Goal, or null when no row has this goalId.
  @Override
  public Object getGoal(final int goalId, final Continuation<? super Goal> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // SELECT * combined with lookups by name means the physical column order of the table does
      // not matter to this method.
      final String _sql = "SELECT * FROM goal WHERE goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The single placeholder is position 1; the int goalId widens to long for binding without
        // loss.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, goalId);
        // getColumnIndexOrThrow throws if a named column is missing from the result, so a table
        // whose schema lacks a Goal column fails here before any row is read.
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        final Goal _result;
        // step moves to the first result row and returns false when there is none. Only that first
        // row is read, and later matches are never stepped to.
        if (_stmt.step()) {
          _result = new Goal();
          // The (int) cast narrows the stored long. A value outside the int range wraps:
          // 4294967297 becomes 1.
          _result.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          // Checking isNull before getText maps SQL NULL to a Java null explicitly instead of
          // relying on what getText returns for NULL.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _result.setNameSuggestionType(_tmpNameSuggestionType);
          // Primitive columns are read without an isNull check, because their setters take
          // primitives and cannot hold null.
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _result.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _result.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _result.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _result.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _result.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _result.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          // No matching row leaves the result null, and that null is what the suspended caller
          // receives.
          _result = null;
        }
        return _result;
      } finally {
        // The finally block closes the statement on both return and exception, including a throw
        // from a column lookup above.
        _stmt.close();
      }
    }, $completion);
  }

  // Same query and row mapping as the suspending getGoal, but delivered as LiveData. Any write to
  // `goal`, even to another goal, triggers a rerun, so it can emit a new Goal object when this row
  // is unchanged, and it emits null when the row is missing.
  @Override
  public LiveData<Goal> getGoalLiveData(final int goalId) {
    // The array names the watched tables; false means the query is not wrapped in a transaction.
    // The lambda is the function Room calls for each recomputation.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM goal WHERE goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, goalId);
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        final Goal _result;
        if (_stmt.step()) {
          _result = new Goal();
          _result.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _result.setNameSuggestionType(_tmpNameSuggestionType);
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _result.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _result.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _result.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _result.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _result.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _result.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Overwrites the saved amount rather than adding to it. If 200 is stored and this is called with
  // 50, the row ends at 50, not 250, so callers must compute the new total themselves, for example
  // from getSavedAmount. The call runs in a write transaction, and an unknown goalId changes
  // nothing.
  @Override
  public Object updateSavedAmount(final int goalId, final double savedAmount,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE goal SET goalSavedAmount = ? WHERE goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding order follows the placeholders: the amount fills the SET value at 1 and the id
        // fills the WHERE at 2.
        _stmt.bindDouble(_argIndex, savedAmount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, goalId);
        // One step executes the UPDATE. It yields no rows, and the changed-row count is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Note the parameter order: isReached comes first and goalId second. Swapping the two ints at a
  // call site compiles fine but updates the wrong row or writes the wrong flag.
  @Override
  public Object updateGoalReached(final int isReached, final int goalId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE goal SET goalIsReached = ? WHERE goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int flag is stored as given. No check limits it to particular values, so any int
        // lands in goalIsReached.
        _stmt.bindLong(_argIndex, isReached);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, goalId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Fetches only the saved amount as a boxed Double. Null comes back both when no row has this
  // goalId and when the stored column is NULL, so the two cases look the same to the caller.
  @Override
  public Object getSavedAmount(final int goalId, final Continuation<? super Double> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Selecting a single column is why the reads below use index 0 instead of looking the column
      // up by name.
      final String _sql = "SELECT goalSavedAmount FROM goal WHERE goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, goalId);
        final Double _result;
        if (_stmt.step()) {
          final Double _tmp;
          // This isNull check is what lets a NULL column reach the caller as null instead of 0.0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getDouble(0);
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

  // Blocking variant that runs on the calling thread and returns only when the read is done. A row
  // is found only when both keys match: if goal 7 belongs to company 2, getGoal(3, 7) returns
  // null.
  @Override
  public Goal getGoal(final int companyId, final int goalId) {
    // performBlocking takes the same flags as the suspending reads: read-only, no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM goal WHERE goalCompanyId = ? AND goalId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // companyId fills the first placeholder and goalId the second, following their order in
        // the WHERE clause.
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, goalId);
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        final Goal _result;
        // As in the other single-row reads, only the first matching row is mapped, and null is
        // returned when neither key combination matches.
        if (_stmt.step()) {
          _result = new Goal();
          _result.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _result.setNameSuggestionType(_tmpNameSuggestionType);
          _result.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _result.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _result.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _result.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _result.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _result.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _result.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _result.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Watches every row of `goal` across all companies. Rows are included whatever their goalInTrash
  // or paused values, and with no ORDER BY, SQL leaves their order undefined.
  @Override
  public LiveData<List<Goal>> goalList() {
    // Every change to the table recomputes the whole list, so each emission is a new list of new
    // Goal objects.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM goal";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        // The list is created before the loop, so an empty table emits an empty list, never null.
        final List<Goal> _result = new ArrayList<Goal>();
        // The loop steps until the result runs out, and each row gets its own Goal built with the
        // same mapping as the single-row reads.
        while (_stmt.step()) {
          final Goal _item;
          _item = new Goal();
          _item.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _item.setNameSuggestionType(_tmpNameSuggestionType);
          _item.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _item.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _item.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _item.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _item.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _item.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _item.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _item.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          // Items are appended in the order SQLite returns the rows.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same as the unfiltered list but limited to one company. An unknown companyId emits an empty
  // list.
  @Override
  public LiveData<List<Goal>> goalList(final int companyId) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM goal WHERE goalCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The company id is the only parameter and fills position 1.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        final List<Goal> _result = new ArrayList<Goal>();
        // The row mapping matches goalList() field for field, so a change to one mapping has to be
        // repeated in each read method.
        while (_stmt.step()) {
          final Goal _item;
          _item = new Goal();
          _item.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _item.setNameSuggestionType(_tmpNameSuggestionType);
          _item.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _item.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _item.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _item.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _item.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _item.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _item.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _item.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Filters on an exact flag value as well as the company. goalList(2, 1) emits only company 2's
  // rows whose goalIsActivePaused equals 1; rows with any other value are left out.
  @Override
  public LiveData<List<Goal>> goalList(final int companyId, final int isActivePaused) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM goal WHERE goalCompanyId = ? AND goalIsActivePaused = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // companyId binds first and isActivePaused second, matching the two placeholders in the
        // WHERE clause.
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isActivePaused);
        final int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCompanyId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalName");
        final int _columnIndexOfNameSuggestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNameSuggestionType");
        final int _columnIndexOfTargetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetAmount");
        final int _columnIndexOfSavedAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalSavedAmount");
        final int _columnIndexOfTargetDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateDay");
        final int _columnIndexOfTargetDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateMonth");
        final int _columnIndexOfTargetDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateYear");
        final int _columnIndexOfTargetDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDateTimestamp");
        final int _columnIndexOfTargetDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalTargetDate");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalNote");
        final int _columnIndexOfIsActivePaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsActivePaused");
        final int _columnIndexOfIsReached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalIsReached");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goalCurrentDateTime");
        final List<Goal> _result = new ArrayList<Goal>();
        // An empty result still emits an empty list, so observers can tell "no goals" apart from
        // "not loaded".
        while (_stmt.step()) {
          final Goal _item;
          _item = new Goal();
          _item.setGoalId((int) (_stmt.getLong(_columnIndexOfGoalId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpNameSuggestionType;
          if (_stmt.isNull(_columnIndexOfNameSuggestionType)) {
            _tmpNameSuggestionType = null;
          } else {
            _tmpNameSuggestionType = _stmt.getText(_columnIndexOfNameSuggestionType);
          }
          _item.setNameSuggestionType(_tmpNameSuggestionType);
          _item.setTargetAmount(_stmt.getDouble(_columnIndexOfTargetAmount));
          _item.setSavedAmount(_stmt.getDouble(_columnIndexOfSavedAmount));
          _item.setTargetDateDay((int) (_stmt.getLong(_columnIndexOfTargetDateDay)));
          _item.setTargetDateMonth((int) (_stmt.getLong(_columnIndexOfTargetDateMonth)));
          _item.setTargetDateYear((int) (_stmt.getLong(_columnIndexOfTargetDateYear)));
          _item.setTargetDateTimestamp(_stmt.getLong(_columnIndexOfTargetDateTimestamp));
          final String _tmpTargetDate;
          if (_stmt.isNull(_columnIndexOfTargetDate)) {
            _tmpTargetDate = null;
          } else {
            _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate);
          }
          _item.setTargetDate(_tmpTargetDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setIsActivePaused((int) (_stmt.getLong(_columnIndexOfIsActivePaused)));
          _item.setIsReached((int) (_stmt.getLong(_columnIndexOfIsReached)));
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
          // Each finished Goal is appended before the next step, since the statement only exposes
          // the current row.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Room asks for this list to know which type converters this DAO needs. It is empty because
  // every column maps directly to a primitive or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
