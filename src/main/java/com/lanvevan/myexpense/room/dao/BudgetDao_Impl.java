/*
 * Implements BudgetDao on a Room database by binding Budget fields to SQL parameters and reading
 * result rows back into Budget objects. The three write methods each run one adapter statement
 * inside a read-write transaction through DBUtil.performBlocking. getList and getBudget run
 * blocking read-only queries. Both getBudgetList variants return LiveData from the invalidation
 * tracker, which reruns the query whenever the budget table changes. Columns map one to one onto
 * Budget setters. The category id list and the Integer-to-Double map are stored as text through
 * Converters and MapConverters, in both directions.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.Converters;
import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Budget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BudgetDao_Impl implements BudgetDao {
  /**
   * Database that every method runs against; the adapters hold only SQL and binding logic and
   * receive the connection on each call.
   */
  private final RoomDatabase __db;

  /**
   * Removes the row whose budgetId equals the passed Budget's id; every other field of that Budget
   * is ignored.
   */
  private final EntityDeleteOrUpdateAdapter<Budget> __deleteAdapterOfBudget;

  /**
   * Builds and binds the INSERT for a whole Budget; every insert call shares it.
   */
  private final EntityInsertAdapter<Budget> __insertAdapterOfBudget;

  /**
   * Rewrites all ten columns of the row whose id matches the Budget's id.
   */
  private final EntityDeleteOrUpdateAdapter<Budget> __updateAdapterOfBudget;

  /**
   * The three adapters are built once here, so each later write only binds values to a prepared
   * statement; __db is kept for performBlocking and the invalidation tracker.
   */
  public BudgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deleteAdapterOfBudget = new EntityDeleteOrUpdateAdapter<Budget>() {
      @Override
      @NonNull
      public String createQuery() {
        // A Budget with no matching row deletes nothing and raises no error, because a DELETE
        // whose WHERE matches nothing affects zero rows.
        return "DELETE FROM `budget` WHERE `budgetId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Budget entity) {
        // Parameter 1 is the only placeholder, the WHERE key.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertAdapterOfBudget = new EntityInsertAdapter<Budget>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite assigns
        // the row id instead of storing 0. A nonzero id such as 7 is inserted as given; under OR
        // ABORT, a clash with an existing row aborts the statement with a constraint error.
        return "INSERT OR ABORT INTO `budget` (`budgetId`,`budgetCompanyId`,`budgetMonth`,`budgetYear`,`budgetDateLong`,`budgetDate`,`budgetCategoryWise`,`budgetTotalAmount`,`budgetCategoryIds`,`budgetCategoryAmountMap`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Budget entity) {
        // Bind positions follow the column list above exactly, from 1 for budgetId to 10 for
        // budgetCategoryAmountMap; reordering one side without the other puts values in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getMonth());
        statement.bindLong(4, entity.getYear());
        statement.bindLong(5, entity.getDateLong());
        // A null date is bound as SQL NULL because bindText takes a non-null String.
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDate());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isCategoryWise() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // bindDouble stores the total as REAL, keeping fractions such as 1250.75.
        statement.bindDouble(8, entity.getTotalAmount());
        // Converters.fromList flattens the id list into one text value; a null result is stored as
        // SQL NULL.
        final String _tmp_1 = Converters.fromList(entity.getCategoryIds());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        // The Integer-to-Double map becomes one text value the same way, and
        // MapConverters.stringToMapIntDouble reverses it on read.
        final String _tmp_2 = MapConverters.mapIntDoubleToString(entity.getCategoryBudgetMap());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfBudget = new EntityDeleteOrUpdateAdapter<Budget>() {
      @Override
      @NonNull
      public String createQuery() {
        // budgetId is both set (parameter 1) and matched (parameter 11) with the same value, so
        // the key never changes. With no row of that id, nothing is updated and no error is
        // raised. OR ABORT rolls the statement back on a constraint violation.
        return "UPDATE OR ABORT `budget` SET `budgetId` = ?,`budgetCompanyId` = ?,`budgetMonth` = ?,`budgetYear` = ?,`budgetDateLong` = ?,`budgetDate` = ?,`budgetCategoryWise` = ?,`budgetTotalAmount` = ?,`budgetCategoryIds` = ?,`budgetCategoryAmountMap` = ? WHERE `budgetId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Budget entity) {
        // Parameters 1 to 10 mirror the insert binding, except that an id of 0 stays 0 here
        // because this SQL has no nullif.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getMonth());
        statement.bindLong(4, entity.getYear());
        statement.bindLong(5, entity.getDateLong());
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDate());
        }
        final int _tmp = entity.isCategoryWise() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindDouble(8, entity.getTotalAmount());
        final String _tmp_1 = Converters.fromList(entity.getCategoryIds());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = MapConverters.mapIntDoubleToString(entity.getCategoryBudgetMap());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        // Same id as parameter 1, used as the WHERE key that selects the row to rewrite.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  /**
   * The false and true arguments ask for a writable connection inside a transaction. The caller
   * blocks until the block finishes, and the lambda returns null because a delete has no result.
   */
  @Override
  public void delete(final Budget managedTag) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfBudget.handle(_connection, managedTag);
      return null;
    });
  }

  /**
   * Same blocking, transactional pattern as delete. The new row id is not returned, so a caller
   * that passed id 0 has to read the row back to learn its key.
   */
  @Override
  public void insert(final Budget managedTag) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBudget.insert(_connection, managedTag);
      return null;
    });
  }

  /**
   * The count of changed rows is dropped, so updating a missing id looks to the caller just like a
   * successful update.
   */
  @Override
  public void update(final Budget managedTag) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfBudget.handle(_connection, managedTag);
      return null;
    });
  }

  /**
   * Reads the whole budget table on the calling thread through a read-only connection outside any
   * transaction; an empty table yields an empty list, never null.
   */
  @Override
  public List<Budget> getList() {
    final String _sql = "SELECT * FROM budget";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name before any row is read, so the column order of SELECT * does
        // not matter; a missing column throws here instead of reading the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCompanyId");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetMonth");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetYear");
        final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDateLong");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDate");
        final int _columnIndexOfCategoryWise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryWise");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetTotalAmount");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryIds");
        final int _columnIndexOfCategoryBudgetMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryAmountMap");
        final List<Budget> _result = new ArrayList<Budget>();
        // Each step() moves to the next row and returns false after the last, so every row becomes
        // one new Budget, in result order.
        while (_stmt.step()) {
          final Budget _item;
          _item = new Budget();
          final int _tmpId;
          // INTEGER values come back as long and are narrowed to int, keeping only the low 32
          // bits: a stored 4294967297 would read as 1.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _item.setMonth(_tmpMonth);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final long _tmpDateLong;
          // dateLong keeps the full long width, unlike the int fields.
          _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
          _item.setDateLong(_tmpDateLong);
          final String _tmpDate;
          // isNull is checked first, so a NULL date reaches the setter as null rather than as
          // text.
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final boolean _tmpCategoryWise;
          final int _tmp;
          // Any nonzero stored value reads as true, so both 1 and 2 give true; only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfCategoryWise));
          _tmpCategoryWise = _tmp != 0;
          _item.setCategoryWise(_tmpCategoryWise);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          _item.setTotalAmount(_tmpTotalAmount);
          final List<Integer> _tmpCategoryIds;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          // The id text, or null for a NULL column, goes to Converters.fromString to rebuild the
          // list; what a null yields depends on that converter.
          _tmpCategoryIds = Converters.fromString(_tmp_1);
          _item.setCategoryIds(_tmpCategoryIds);
          final Map<Integer, Double> _tmpCategoryBudgetMap;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCategoryBudgetMap)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCategoryBudgetMap);
          }
          // The amount map is rebuilt the same way through MapConverters.stringToMapIntDouble.
          _tmpCategoryBudgetMap = MapConverters.stringToMapIntDouble(_tmp_2);
          _item.setCategoryBudgetMap(_tmpCategoryBudgetMap);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    });
  }

  /**
   * Returns at once. The query runs in the background while the LiveData has active observers, and
   * runs again whenever the tracker sees a write to the budget table, for example after an insert
   * commits.
   */
  @Override
  public LiveData<List<Budget>> getBudgetList() {
    final String _sql = "SELECT * FROM budget";
    // The table array names what to watch, and false means the query is not wrapped in a
    // transaction; the row mapping is the same as in getList.
    return __db.getInvalidationTracker().createLiveData(new String[] {"budget"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCompanyId");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetMonth");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetYear");
        final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDateLong");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDate");
        final int _columnIndexOfCategoryWise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryWise");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetTotalAmount");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryIds");
        final int _columnIndexOfCategoryBudgetMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryAmountMap");
        final List<Budget> _result = new ArrayList<Budget>();
        // An empty table emits an empty list, not null.
        while (_stmt.step()) {
          final Budget _item;
          _item = new Budget();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _item.setMonth(_tmpMonth);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final long _tmpDateLong;
          _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
          _item.setDateLong(_tmpDateLong);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final boolean _tmpCategoryWise;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCategoryWise));
          _tmpCategoryWise = _tmp != 0;
          _item.setCategoryWise(_tmpCategoryWise);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          _item.setTotalAmount(_tmpTotalAmount);
          final List<Integer> _tmpCategoryIds;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = Converters.fromString(_tmp_1);
          _item.setCategoryIds(_tmpCategoryIds);
          final Map<Integer, Double> _tmpCategoryBudgetMap;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCategoryBudgetMap)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCategoryBudgetMap);
          }
          _tmpCategoryBudgetMap = MapConverters.stringToMapIntDouble(_tmp_2);
          _item.setCategoryBudgetMap(_tmpCategoryBudgetMap);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking read-only lookup of one budget by id.
   */
  @Override
  public Budget getBudget(final int budgetId) {
    final String _sql = "SELECT * FROM budget WHERE budgetId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1, so the id fills the single ? in the WHERE clause.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, budgetId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCompanyId");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetMonth");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetYear");
        final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDateLong");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDate");
        final int _columnIndexOfCategoryWise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryWise");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetTotalAmount");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryIds");
        final int _columnIndexOfCategoryBudgetMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryAmountMap");
        final Budget _result;
        // Only the first row is read; any further matches are ignored.
        if (_stmt.step()) {
          _result = new Budget();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
          _result.setCompanyId(_tmpCompanyId);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _result.setMonth(_tmpMonth);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _result.setYear(_tmpYear);
          final long _tmpDateLong;
          _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
          _result.setDateLong(_tmpDateLong);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _result.setDate(_tmpDate);
          final boolean _tmpCategoryWise;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCategoryWise));
          _tmpCategoryWise = _tmp != 0;
          _result.setCategoryWise(_tmpCategoryWise);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          _result.setTotalAmount(_tmpTotalAmount);
          final List<Integer> _tmpCategoryIds;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = Converters.fromString(_tmp_1);
          _result.setCategoryIds(_tmpCategoryIds);
          final Map<Integer, Double> _tmpCategoryBudgetMap;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCategoryBudgetMap)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCategoryBudgetMap);
          }
          _tmpCategoryBudgetMap = MapConverters.stringToMapIntDouble(_tmp_2);
          _result.setCategoryBudgetMap(_tmpCategoryBudgetMap);
        } else {
          // No matching row gives null rather than an exception, so callers must check the result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Filters by budgetCompanyId but still watches the whole budget table, so a write to any
   * company's row triggers a rerun; a company with no budgets emits an empty list.
   */
  @Override
  public LiveData<List<Budget>> getBudgetList(final int companyId) {
    final String _sql = "SELECT * FROM budget WHERE budgetCompanyId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"budget"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // companyId is captured by the lambda, so every rerun uses the value given when the
        // LiveData was created.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCompanyId");
        final int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetMonth");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetYear");
        final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDateLong");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetDate");
        final int _columnIndexOfCategoryWise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryWise");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetTotalAmount");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryIds");
        final int _columnIndexOfCategoryBudgetMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "budgetCategoryAmountMap");
        final List<Budget> _result = new ArrayList<Budget>();
        while (_stmt.step()) {
          final Budget _item;
          _item = new Budget();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
          _item.setMonth(_tmpMonth);
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final long _tmpDateLong;
          _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
          _item.setDateLong(_tmpDateLong);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final boolean _tmpCategoryWise;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCategoryWise));
          _tmpCategoryWise = _tmp != 0;
          _item.setCategoryWise(_tmpCategoryWise);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          _item.setTotalAmount(_tmpTotalAmount);
          final List<Integer> _tmpCategoryIds;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = Converters.fromString(_tmp_1);
          _item.setCategoryIds(_tmpCategoryIds);
          final Map<Integer, Double> _tmpCategoryBudgetMap;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCategoryBudgetMap)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCategoryBudgetMap);
          }
          _tmpCategoryBudgetMap = MapConverters.stringToMapIntDouble(_tmp_2);
          _item.setCategoryBudgetMap(_tmpCategoryBudgetMap);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Converters and MapConverters are called only through static methods, so there is no converter
   * instance to supply and the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
