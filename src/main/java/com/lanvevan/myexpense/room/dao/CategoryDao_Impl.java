/*
 * Maps rows of the SQLite table category to Category objects and back for the CategoryDao
 * interface, on top of a RoomDatabase. Insert, delete and update are suspending calls that pass
 * one Category to one of three statement adapters built once in the constructor, and each runs as
 * a write inside a transaction. Reads come in three forms: LiveData lists that the invalidation
 * tracker re-queries whenever the category table changes, blocking lists and single-row lookups,
 * and suspending counts. Every method that returns Category objects finds column positions by
 * name, copies all fifteen columns into a new Category, turns SQL NULL into Java null for text
 * columns, narrows integer columns to int, and closes its statement in a finally block.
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

import com.lanvevan.myexpense.room.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CategoryDao. Write SQL lives in the three adapters, and each read method builds its
 * own SQL string on every call. The column-to-property pairing is the same everywhere:
 * categoryName goes with getCategory/setCategory, categoryEditable with
 * getIsEditable/setIsEditable, categoryCompanyId with getCompanyId/setCompanyId, and each other
 * column with the property of the matching suffix. A column added to the table has to be added to
 * the insert and update SQL, to both bind methods, and to every row-mapping block below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database that every method runs against; all statements, transactions and LiveData
  // invalidation go through it.
  private final RoomDatabase __db;

  // Built once and reused for every insert. It supplies the INSERT text and binds one Category's
  // fields in placeholder order.
  private final EntityInsertAdapter<Category> __insertAdapterOfCategory;

  // Built once and reused for every delete. The SQL matches on the primary key alone, so only
  // categoryId of the passed entity matters.
  private final EntityDeleteOrUpdateAdapter<Category> __deleteAdapterOfCategory;

  // Built once and reused for every update. It rewrites every column of the row whose categoryId
  // equals the entity's.
  private final EntityDeleteOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // Stores the database and creates the three write adapters. No statement is prepared here; SQL
  // is compiled only when a method runs against a connection.
  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCategory = new EntityInsertAdapter<Category>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a categoryId of 0 into NULL, which lets SQLite assign the next row
        // id. An entity with id 0 therefore gets a new key, while one with id 7 is stored under 7.
        // With OR ABORT, a clash with an existing key or another constraint makes the statement
        // fail, and no row is changed.
        return "INSERT OR ABORT INTO `category` (`categoryId`,`categoryCompanyId`,`categoryName`,`categoryType`,`categoryIconId`,`categoryIcon`,`categoryNote`,`categoryFavorite`,`categoryEditable`,`categoryColorOne`,`categoryColorTwo`,`categoryColorType`,`categoryInTrash`,`categoryIsDefault`,`categoryCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Category entity) {
        // Position 1 feeds nullif, so a 0 here becomes an auto-assigned key and is not stored as
        // 0.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindLong(2, entity.getCompanyId());
        // Each nullable text field takes this branch pattern: a null getter result binds SQL NULL,
        // and any other value binds as text.
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCategory());
        }
        // Integer properties bind as 64-bit values. No null check is needed because these getters
        // return primitives.
        statement.bindLong(4, entity.getCategoryType());
        if (entity.getIconId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIconId());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIcon());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNote());
        }
        // The favorite and editable flags are stored as plain integers. Whatever int the entity
        // holds is written unchanged, so this code does not enforce a 0/1 range.
        statement.bindLong(8, entity.getFavorite());
        statement.bindLong(9, entity.getIsEditable());
        if (entity.getColorOne() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getColorTwo());
        }
        // Colour type, trash flag and default flag fill positions 12 to 14. getCategoryDefault
        // later filters on categoryIsDefault with the value the caller passes.
        statement.bindLong(12, entity.getColorType());
        statement.bindLong(13, entity.getInTrash());
        statement.bindLong(14, entity.getIsDefault());
        // The timestamp is kept as text exactly as the entity holds it. No parsing or formatting
        // takes place here.
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCurrentDateTime());
        }
      }
    };
    // Supplies the DELETE text and binds the key for one entity at a time.
    this.__deleteAdapterOfCategory = new EntityDeleteOrUpdateAdapter<Category>() {
      @Override
      @NonNull
      public String createQuery() {
        // Deleting an id that no longer exists matches no rows and does not fail.
        return "DELETE FROM `category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Category entity) {
        // Only the primary key is bound. The other fields of the entity can be stale or empty and
        // the same row is still removed.
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    // Supplies the UPDATE text and binds sixteen values: fifteen for SET and the key again for
    // WHERE.
    this.__updateAdapterOfCategory = new EntityDeleteOrUpdateAdapter<Category>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint failure cancels this statement and raises an error. When no
        // row has the given categoryId, nothing is changed and no row is created.
        return "UPDATE OR ABORT `category` SET `categoryId` = ?,`categoryCompanyId` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIconId` = ?,`categoryIcon` = ?,`categoryNote` = ?,`categoryFavorite` = ?,`categoryEditable` = ?,`categoryColorOne` = ?,`categoryColorTwo` = ?,`categoryColorType` = ?,`categoryInTrash` = ?,`categoryIsDefault` = ?,`categoryCurrentDateTime` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Category entity) {
        // The id is written back into itself through SET. Because WHERE uses the same getter, the
        // key never changes through this adapter.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindLong(2, entity.getCompanyId());
        // Same null handling as the insert adapter: null text binds SQL NULL, and placeholders 3
        // to 15 follow the SET list order.
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCategory());
        }
        statement.bindLong(4, entity.getCategoryType());
        if (entity.getIconId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIconId());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIcon());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNote());
        }
        statement.bindLong(8, entity.getFavorite());
        statement.bindLong(9, entity.getIsEditable());
        if (entity.getColorOne() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getColorOne());
        }
        if (entity.getColorTwo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getColorTwo());
        }
        statement.bindLong(12, entity.getColorType());
        statement.bindLong(13, entity.getInTrash());
        statement.bindLong(14, entity.getIsDefault());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCurrentDateTime());
        }
        // Placeholder 16 is the WHERE key. It must stay last because the WHERE clause follows all
        // fifteen SET assignments in the SQL text.
        statement.bindLong(16, entity.getCategoryId());
      }
    };
  }

  // Returns an empty list because every column maps straight to an int or a String, so no type
  // converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspending insert. The returned Object is either Unit or the coroutine suspension marker,
  // following Kotlin's continuation calling convention.
  @Override
  public Object insert(final Category category, final Continuation<? super Unit> $completion) {
    // The flags mark this as a write (not read-only) that runs inside a transaction, so a failing
    // insert leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the adapter's INSERT on the connection Room supplies. A key clash throws here, and
      // the transaction around it is not committed.
      __insertAdapterOfCategory.insert(_connection, category);
      // No value is returned to the caller beyond completion, so the block yields Unit.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending delete by primary key, run as a write inside a transaction just like insert.
  @Override
  public Object delete(final Category category, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the entity's id and executes the DELETE. The count of removed rows is
      // discarded, so the caller cannot tell whether any row matched.
      __deleteAdapterOfCategory.handle(_connection, category);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending update by primary key, run as a write inside a transaction.
  @Override
  public Object update(final Category category, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Executes the UPDATE for this entity. Any count of affected rows is dropped, so an update
      // of a missing row finishes without any signal.
      __updateAdapterOfCategory.handle(_connection, category);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Observable list of every category, with no filter and no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public LiveData<List<Category>> categoryList() {
    final String _sql = "SELECT * FROM category";
    // Registers the query against the category table. Each insert, update or delete through this
    // database reruns the lambda and sends the fresh list to active observers. The false flag
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category"}, false, (_connection) -> {
      // A new statement is prepared on each rerun, and the finally block below closes it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looks up positions by column name instead of assuming the order of SELECT *. If the
        // table lacks a named column, this throws before any row is read.
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        // Collects one Category per row. When the table is empty, the loop never runs and an empty
        // list (never null) is returned.
        final List<Category> _result = new ArrayList<Category>();
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          // SQLite integers are read as long and narrowed to int. A value outside int range wraps:
          // for example, 4294967297 becomes 1.
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          // Each text column is checked for NULL first, so a NULL cell becomes a null property and
          // never an empty string.
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          _item.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _item.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          // Flag and type columns are narrowed in the same way as the ids. No check limits them to
          // particular values.
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _item.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _item.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // Every row becomes its own new Category instance, so entries in the list share no
          // state.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs on both normal return and exception, so a mapping failure does not leave the
        // statement open.
        _stmt.close();
      }
    });
  }

  // Observable list limited to one company's categories. Like the unfiltered version, it reruns
  // whenever anything in the category table changes, even rows of other companies.
  @Override
  public LiveData<List<Category>> categoryList(final int companyId) {
    // companyId is bound as a parameter and is never concatenated into the SQL text.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"category"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the company filter to placeholder 1 before the first step. A company with no rows
        // produces an empty list.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        // Column lookup and row mapping below repeat the unfiltered categoryList, so a change to
        // the mapping must be made in every copy.
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          _item.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _item.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _item.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _item.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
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

  // Observable list for one company and one category type. Both filters must match; for example,
  // companyId 2 and type 1 yield only rows with categoryCompanyId 2 and categoryType 1.
  @Override
  public LiveData<List<Category>> categoryList(final int companyId, final int type) {
    // Placeholder order is company first, then type, and the two binds below follow that order.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ? AND categoryType = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"category"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        // The index moves to 2 for the type value. Swapping the two binds would filter the company
        // by type and the type by company.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        // Mapping matches the other list queries. An empty match yields an empty list, never null.
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          _item.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _item.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _item.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _item.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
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

  // Blocking list of all categories of one type, across every company, returned on the calling
  // thread.
  @Override
  public List<Category> list(final int type) {
    final String _sql = "SELECT * FROM category WHERE categoryType = ?";
    // performBlocking runs the lambda right away and waits for it. The flags mark it as read-only
    // and outside a transaction. Unlike the LiveData versions, the result is a snapshot that does
    // not refresh later.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the type filter. The company column is not used here, so categories of all
        // companies are returned.
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        // Snapshot list; no matching rows yields an empty list.
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          _item.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _item.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _item.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _item.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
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

  // Blocking snapshot of the whole table, with no filter and no ORDER BY.
  @Override
  public List<Category> list() {
    final String _sql = "SELECT * FROM category";
    // Read-only and outside a transaction, like list(type). Later table changes do not affect the
    // returned list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        // Collects every row. With an empty table the list is empty and not null.
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          _item.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _item.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item.setNote(_tmpNote);
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _item.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _item.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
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

  // Blocking lookup by primary key. It returns the matching Category, or null when no row has that
  // id.
  @Override
  public Category getCategory(final int categoryId) {
    // categoryId is the primary key used by the delete and update adapters, so at most one row can
    // match.
    final String _sql = "SELECT * FROM category WHERE categoryId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the requested id. An id of 0 matches nothing unless a row was stored with key 0,
        // because inserts turn 0 into an assigned key.
        _stmt.bindLong(_argIndex, categoryId);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        final Category _result;
        // Only one step is taken. If a row exists it is mapped field by field, and otherwise the
        // method returns null without reading any columns.
        if (_stmt.step()) {
          _result = new Category();
          _result.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          _result.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _result.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _result.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _result.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _result.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // No row with this id: callers receive null and must check for it before use.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking lookup that also requires the category to belong to the given company. A real id
  // paired with another company's id returns null.
  @Override
  public Category getCategory(final int companyId, final int categoryId) {
    // Placeholders are company first, then id, and the binds below follow that order.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ? AND categoryId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        // Binds the category id to placeholder 2. Swapping these two binds would look up a company
        // by category id.
        _stmt.bindLong(_argIndex, categoryId);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        final Category _result;
        // A single step is taken. The id filter allows at most one matching row, and when there is
        // none the result is null.
        if (_stmt.step()) {
          _result = new Category();
          _result.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          _result.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _result.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _result.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _result.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _result.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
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

  // Blocking lookup of the first row matching company, type and the given default flag value, or
  // null when none match.
  @Override
  public Category getCategoryDefault(final int companyId, final int type, final int isDefault) {
    // No ORDER BY and no LIMIT appear. If several rows share these three values, the one returned
    // is whichever SQLite yields first, and the others are ignored.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ? AND categoryType = ? AND categoryIsDefault = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 3;
        // The third bind filters on categoryIsDefault with whatever int the caller passes, so the
        // same method also finds rows with other flag values.
        _stmt.bindLong(_argIndex, isDefault);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCompanyId");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryType");
        final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIconId");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIcon");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryNote");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryEditable");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryColorType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryInTrash");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIsDefault");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryCurrentDateTime");
        final Category _result;
        // Only the first matching row is read. Later matches are left unread when the statement
        // closes.
        if (_stmt.step()) {
          _result = new Category();
          _result.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          _result.setCategoryType((int) (_stmt.getLong(_columnIndexOfCategoryType)));
          final String _tmpIconId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _stmt.getText(_columnIndexOfIconId);
          }
          _result.setIconId(_tmpIconId);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _result.setIcon(_tmpIcon);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result.setNote(_tmpNote);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          _result.setIsEditable((int) (_stmt.getLong(_columnIndexOfIsEditable)));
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
          _result.setIsDefault((int) (_stmt.getLong(_columnIndexOfIsDefault)));
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // No row has this company, type and flag combination, so null is returned.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending count of one company's categories. The Object return is either the Integer result
  // or the coroutine suspension marker.
  @Override
  public Object getCategoryCount(final int companyId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM category WHERE categoryCompanyId = ?";
    // Read-only work outside a transaction, run through the coroutine path instead of blocking the
    // caller.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the company filter. A company with no categories yields a count of 0, because
        // COUNT(*) returns one row even when nothing matches.
        _stmt.bindLong(_argIndex, companyId);
        final Integer _result;
        // The count sits in column 0 of the single result row, since the query selects only
        // COUNT(*).
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The long count is narrowed to int. For example, 3 matching rows give 3.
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

  // Suspending count of every row in the table, across all companies.
  @Override
  public Object getCategoryCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM category";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // One step reads the single aggregate row. An empty table gives 0.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Narrowed from long to int in the same way as the per-company count.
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

  // Blocking list of just the name column for every row, across all companies, in unspecified
  // order.
  @Override
  public List<String> categoryNameList() {
    final String _sql = "SELECT categoryName FROM category";
    // Read-only snapshot outside a transaction; later changes to the table do not affect it.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        // One entry per row, so two categories with the same name appear twice, and an empty table
        // gives an empty list.
        while (_stmt.step()) {
          final String _item;
          // Index 0 is the only column selected. A NULL name becomes a null list entry and is kept
          // rather than skipped.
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
}
