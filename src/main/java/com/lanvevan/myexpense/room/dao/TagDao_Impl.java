/*
 * Implements TagDao over a Room database, turning Tag objects into rows of the tag table and back.
 * The constructor builds three statement adapters once. Each holds the INSERT, UPDATE or DELETE
 * SQL and copies a Tag's getters into numbered placeholders, and the insert, update and delete
 * methods run them as suspending calls inside a write transaction. Each read method prepares a
 * SELECT on the connection Room passes in, looks up the columns by name, fills a new Tag per row
 * through its setters, and closes the statement in a finally block. Single lookups, list and
 * tagNameList block the caller, the tagList variants return LiveData that re-queries when the tag
 * table changes, and the counts suspend.
 */
package com.lanvevan.myexpense.room.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.entity.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves one RoomDatabase. The three adapters are reused by every write, and every
 * other value lives only inside one call's lambda, so calls share nothing but the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // Database whose connections, transactions and invalidation tracker every method goes through;
  // it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a whole Tag as a new row; used only by insert.
  private final EntityInsertAdapter<Tag> __insertAdapterOfTag;

  // Removes a row by key; used only by delete.
  private final EntityDeleteOrUpdateAdapter<Tag> __deleteAdapterOfTag;

  // Rewrites every column of an existing row; used only by update.
  private final EntityDeleteOrUpdateAdapter<Tag> __updateAdapterOfTag;

  // The adapters hold only SQL text and binding logic, not a connection, so building them here is
  // cheap and they bind against whichever statement the connection supplies on each call.
  public TagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTag = new EntityInsertAdapter<Tag>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as reusing an existing key, fail the
        // statement with an exception instead of replacing the row. nullif(?, 0) turns an id of 0
        // into NULL, so a fresh Tag with id 0 reaches the table with a NULL key while an id of 7
        // is written as 7.
        return "INSERT OR ABORT INTO `tag` (`tagId`,`tagCompanyId`,`tag`,`tagFor`,`tagFavorite`,`tagEditable`,`tagColorLight`,`tagColorLightType`,`tagColorDark`,`tagColorDarkType`,`tagInTrash`,`tagCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 12 must follow the column order in the SQL above; swapping two
      // bind calls would silently store values in the wrong columns. Int getters widen to long
      // without loss.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tag entity) {
        // Goes through nullif in the SQL, so this is the one value where 0 is not stored as 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        // bindText takes a non-null string, so a null tag name is written as SQL NULL through
        // bindNull instead.
        if (entity.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTag());
        }
        statement.bindLong(4, entity.getTagFor());
        statement.bindLong(5, entity.getFavorite());
        statement.bindLong(6, entity.getIsEditable());
        // The two colour strings and the date-time below get the same null handling as the tag
        // name. The colour type fields are ints and are always bound as numbers.
        if (entity.getColorLight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColorLight());
        }
        statement.bindLong(8, entity.getColorLightType());
        if (entity.getColorDark() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getColorDark());
        }
        statement.bindLong(10, entity.getColorDarkType());
        statement.bindLong(11, entity.getInTrash());
        // The date-time is stored as text exactly as the entity holds it; no parsing or formatting
        // happens here.
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCurrentDateTime());
        }
      }
    };
    // Only the key is bound, so the other fields of the Tag passed to delete play no part in which
    // row goes.
    this.__deleteAdapterOfTag = new EntityDeleteOrUpdateAdapter<Tag>() {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by key alone; a Tag whose id matches no row removes nothing and raises no error.
        return "DELETE FROM `tag` WHERE `tagId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tag entity) {
        // The id must be the stored key; a Tag built with id 0 and never read back matches no row.
        statement.bindLong(1, entity.getId());
      }
    };
    // Binds 13 values: the twelve column values in the same order as the insert, then the key for
    // the WHERE clause.
    this.__updateAdapterOfTag = new EntityDeleteOrUpdateAdapter<Tag>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict. Every column is rewritten, so
        // fields left at their defaults on the passed Tag overwrite the stored values.
        return "UPDATE OR ABORT `tag` SET `tagId` = ?,`tagCompanyId` = ?,`tag` = ?,`tagFor` = ?,`tagFavorite` = ?,`tagEditable` = ?,`tagColorLight` = ?,`tagColorLightType` = ?,`tagColorDark` = ?,`tagColorDarkType` = ?,`tagInTrash` = ?,`tagCurrentDateTime` = ? WHERE `tagId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tag entity) {
        // Both this position and position 13 read getId(), so the key is always set to the value
        // it is matched on and can never be changed through update.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        if (entity.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTag());
        }
        statement.bindLong(4, entity.getTagFor());
        statement.bindLong(5, entity.getFavorite());
        statement.bindLong(6, entity.getIsEditable());
        if (entity.getColorLight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColorLight());
        }
        statement.bindLong(8, entity.getColorLightType());
        if (entity.getColorDark() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getColorDark());
        }
        statement.bindLong(10, entity.getColorDarkType());
        statement.bindLong(11, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCurrentDateTime());
        }
        // Selects the row to rewrite; with id 12, SET tagId = 12 and WHERE tagId = 12 leave the
        // key as it was.
        statement.bindLong(13, entity.getId());
      }
    };
  }

  // performSuspending with read-only false and in-transaction true runs the insert in a write
  // transaction. The Object return follows the Kotlin suspend convention: either Unit or the
  // coroutine suspension marker.
  @Override
  public Object insert(final Tag tag, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A constraint failure throws out of the lambda, the transaction rolls back, and the
      // exception reaches the caller's coroutine.
      __insertAdapterOfTag.insert(_connection, tag);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same transaction setup as insert; the number of rows changed is not reported back.
  @Override
  public Object update(final Tag tag, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the count of affected rows, which is dropped here, so updating a Tag whose
      // id has no row finishes quietly with nothing changed.
      __updateAdapterOfTag.handle(_connection, tag);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs in a write transaction like insert and update.
  @Override
  public Object delete(final Tag tag, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Whether a row was removed is not reported; deleting the same Tag twice is a quiet no-op
      // the second time.
      __deleteAdapterOfTag.handle(_connection, tag);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Looks up one tag by key in any company and returns null when none matches.
  @Override
  public Tag getTag(final int tagId) {
    final String _sql = "SELECT * FROM tag WHERE tagId = ?";
    // performBlocking with read-only true and no transaction holds the calling thread until the
    // query and the mapping have finished.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id widens to long for the only placeholder.
        _stmt.bindLong(_argIndex, tagId);
        // Columns are found by name in the SELECT * result, once before stepping. If the table
        // lacks any of these columns the lookup throws before any row is read.
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfTagCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCompanyId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfTagFor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFor");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagEditable");
        final int _columnIndexOfColorLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLight");
        final int _columnIndexOfColorLightType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLightType");
        final int _columnIndexOfColorDark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDark");
        final int _columnIndexOfColorDarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDarkType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCurrentDateTime");
        final Tag _result;
        // A single step reads at most one row; if more rows matched, the rest would be ignored.
        if (_stmt.step()) {
          _result = new Tag();
          final int _tmpId;
          // The narrowing cast keeps only the low 32 bits of the stored long, so 4294967301 would
          // come back as 5. Each int column below is read the same way.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfTagId));
          _result.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTagCompanyId));
          _result.setCompanyId(_tmpCompanyId);
          final String _tmpTag;
          // getText is only called after isNull is checked, so a NULL column ends up as a null
          // field rather than text.
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          _result.setTag(_tmpTag);
          final int _tmpTagFor;
          _tmpTagFor = (int) (_stmt.getLong(_columnIndexOfTagFor));
          _result.setTagFor(_tmpTagFor);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _result.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _result.setIsEditable(_tmpIsEditable);
          final String _tmpColorLight;
          if (_stmt.isNull(_columnIndexOfColorLight)) {
            _tmpColorLight = null;
          } else {
            _tmpColorLight = _stmt.getText(_columnIndexOfColorLight);
          }
          _result.setColorLight(_tmpColorLight);
          final int _tmpColorLightType;
          _tmpColorLightType = (int) (_stmt.getLong(_columnIndexOfColorLightType));
          _result.setColorLightType(_tmpColorLightType);
          final String _tmpColorDark;
          if (_stmt.isNull(_columnIndexOfColorDark)) {
            _tmpColorDark = null;
          } else {
            _tmpColorDark = _stmt.getText(_columnIndexOfColorDark);
          }
          _result.setColorDark(_tmpColorDark);
          final int _tmpColorDarkType;
          _tmpColorDarkType = (int) (_stmt.getLong(_columnIndexOfColorDarkType));
          _result.setColorDarkType(_tmpColorDarkType);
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
          // No matching row gives null, for example tagId 0 on an empty table, so callers must
          // check before using the result.
          _result = null;
        }
        return _result;
      } finally {
        // Runs even when a column lookup or read throws, so the statement never outlives the call.
        _stmt.close();
      }
    });
  }

  // Both values must match the same row. A tag whose id exists under another company gives null,
  // just as an unknown id does.
  @Override
  public Tag getTag(final int companyId, final int tagId) {
    final String _sql = "SELECT * FROM tag WHERE tagCompanyId = ? AND tagId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding positions follow the order of the placeholders in the SQL: the company first,
        // then the tag id.
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tagId);
        // The same by-name column lookup and row mapping as the single-key getTag, so a change to
        // the columns must be made in both.
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfTagCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCompanyId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfTagFor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFor");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagEditable");
        final int _columnIndexOfColorLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLight");
        final int _columnIndexOfColorLightType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLightType");
        final int _columnIndexOfColorDark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDark");
        final int _columnIndexOfColorDarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDarkType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCurrentDateTime");
        final Tag _result;
        if (_stmt.step()) {
          _result = new Tag();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfTagId));
          _result.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTagCompanyId));
          _result.setCompanyId(_tmpCompanyId);
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          _result.setTag(_tmpTag);
          final int _tmpTagFor;
          _tmpTagFor = (int) (_stmt.getLong(_columnIndexOfTagFor));
          _result.setTagFor(_tmpTagFor);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _result.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _result.setIsEditable(_tmpIsEditable);
          final String _tmpColorLight;
          if (_stmt.isNull(_columnIndexOfColorLight)) {
            _tmpColorLight = null;
          } else {
            _tmpColorLight = _stmt.getText(_columnIndexOfColorLight);
          }
          _result.setColorLight(_tmpColorLight);
          final int _tmpColorLightType;
          _tmpColorLightType = (int) (_stmt.getLong(_columnIndexOfColorLightType));
          _result.setColorLightType(_tmpColorLightType);
          final String _tmpColorDark;
          if (_stmt.isNull(_columnIndexOfColorDark)) {
            _tmpColorDark = null;
          } else {
            _tmpColorDark = _stmt.getText(_columnIndexOfColorDark);
          }
          _result.setColorDark(_tmpColorDark);
          final int _tmpColorDarkType;
          _tmpColorDarkType = (int) (_stmt.getLong(_columnIndexOfColorDarkType));
          _result.setColorDarkType(_tmpColorDarkType);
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

  // Returns every row from every company with no filter on tagInTrash and no ORDER BY, so the
  // order is whatever SQLite yields. Blocks the caller.
  @Override
  public List<Tag> list() {
    final String _sql = "SELECT * FROM tag";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfTagCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCompanyId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfTagFor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFor");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagEditable");
        final int _columnIndexOfColorLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLight");
        final int _columnIndexOfColorLightType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLightType");
        final int _columnIndexOfColorDark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDark");
        final int _columnIndexOfColorDarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDarkType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCurrentDateTime");
        // Starts empty and is returned as is when the table has no rows, so the result is never
        // null.
        final List<Tag> _result = new ArrayList<Tag>();
        // step returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          final Tag _item;
          // Each row gets its own Tag instance, so changing one list element does not change
          // another.
          _item = new Tag();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfTagId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTagCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          _item.setTag(_tmpTag);
          final int _tmpTagFor;
          _tmpTagFor = (int) (_stmt.getLong(_columnIndexOfTagFor));
          _item.setTagFor(_tmpTagFor);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
          final String _tmpColorLight;
          if (_stmt.isNull(_columnIndexOfColorLight)) {
            _tmpColorLight = null;
          } else {
            _tmpColorLight = _stmt.getText(_columnIndexOfColorLight);
          }
          _item.setColorLight(_tmpColorLight);
          final int _tmpColorLightType;
          _tmpColorLightType = (int) (_stmt.getLong(_columnIndexOfColorLightType));
          _item.setColorLightType(_tmpColorLightType);
          final String _tmpColorDark;
          if (_stmt.isNull(_columnIndexOfColorDark)) {
            _tmpColorDark = null;
          } else {
            _tmpColorDark = _stmt.getText(_columnIndexOfColorDark);
          }
          _item.setColorDark(_tmpColorDark);
          final int _tmpColorDarkType;
          _tmpColorDarkType = (int) (_stmt.getLong(_columnIndexOfColorDarkType));
          _item.setColorDarkType(_tmpColorDarkType);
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
          // Nothing is removed when names or other fields repeat; every row becomes one element.
          _result.add(_item);
        }
        // The list is filled by this call alone, so the caller may keep it.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observable version of list: the LiveData delivers a new list of all tags each time the tag
  // table changes.
  @Override
  public LiveData<List<Tag>> tagList() {
    final String _sql = "SELECT * FROM tag";
    // The array names the tables to watch. false means the query runs without a transaction. Room
    // runs the lambda off the main thread when the LiveData becomes active and again after each
    // change to the tag table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tag"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up again on every refresh, since each run prepares a new
        // statement.
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfTagCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCompanyId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfTagFor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFor");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagEditable");
        final int _columnIndexOfColorLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLight");
        final int _columnIndexOfColorLightType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLightType");
        final int _columnIndexOfColorDark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDark");
        final int _columnIndexOfColorDarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDarkType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCurrentDateTime");
        final List<Tag> _result = new ArrayList<Tag>();
        // Each refresh builds a new list, so observers receive new objects even when no row
        // changed.
        while (_stmt.step()) {
          final Tag _item;
          _item = new Tag();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfTagId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTagCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          _item.setTag(_tmpTag);
          final int _tmpTagFor;
          _tmpTagFor = (int) (_stmt.getLong(_columnIndexOfTagFor));
          _item.setTagFor(_tmpTagFor);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
          final String _tmpColorLight;
          if (_stmt.isNull(_columnIndexOfColorLight)) {
            _tmpColorLight = null;
          } else {
            _tmpColorLight = _stmt.getText(_columnIndexOfColorLight);
          }
          _item.setColorLight(_tmpColorLight);
          final int _tmpColorLightType;
          _tmpColorLightType = (int) (_stmt.getLong(_columnIndexOfColorLightType));
          _item.setColorLightType(_tmpColorLightType);
          final String _tmpColorDark;
          if (_stmt.isNull(_columnIndexOfColorDark)) {
            _tmpColorDark = null;
          } else {
            _tmpColorDark = _stmt.getText(_columnIndexOfColorDark);
          }
          _item.setColorDark(_tmpColorDark);
          final int _tmpColorDarkType;
          _tmpColorDarkType = (int) (_stmt.getLong(_columnIndexOfColorDarkType));
          _item.setColorDarkType(_tmpColorDarkType);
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
        // Closed on each refresh, so re-running the query leaves no statements open.
        _stmt.close();
      }
    });
  }

  // Like the unfiltered tagList, but each emitted list holds only rows whose tagCompanyId equals
  // companyId.
  @Override
  public LiveData<List<Tag>> tagList(final int companyId) {
    final String _sql = "SELECT * FROM tag WHERE tagCompanyId = ?";
    // Invalidation is tracked per table, not per company, so a write to another company's tags
    // also re-runs this query and emits an equal list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tag"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // companyId is fixed for the life of this LiveData; to watch another company, call tagList
        // again with the new id.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfTagCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCompanyId");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfTagFor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFor");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagFavorite");
        final int _columnIndexOfIsEditable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagEditable");
        final int _columnIndexOfColorLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLight");
        final int _columnIndexOfColorLightType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorLightType");
        final int _columnIndexOfColorDark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDark");
        final int _columnIndexOfColorDarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagColorDarkType");
        final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagInTrash");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagCurrentDateTime");
        final List<Tag> _result = new ArrayList<Tag>();
        // A company with no tags yields an empty list, not null.
        while (_stmt.step()) {
          final Tag _item;
          _item = new Tag();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfTagId));
          _item.setId(_tmpId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTagCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          _item.setTag(_tmpTag);
          final int _tmpTagFor;
          _tmpTagFor = (int) (_stmt.getLong(_columnIndexOfTagFor));
          _item.setTagFor(_tmpTagFor);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpIsEditable;
          _tmpIsEditable = (int) (_stmt.getLong(_columnIndexOfIsEditable));
          _item.setIsEditable(_tmpIsEditable);
          final String _tmpColorLight;
          if (_stmt.isNull(_columnIndexOfColorLight)) {
            _tmpColorLight = null;
          } else {
            _tmpColorLight = _stmt.getText(_columnIndexOfColorLight);
          }
          _item.setColorLight(_tmpColorLight);
          final int _tmpColorLightType;
          _tmpColorLightType = (int) (_stmt.getLong(_columnIndexOfColorLightType));
          _item.setColorLightType(_tmpColorLightType);
          final String _tmpColorDark;
          if (_stmt.isNull(_columnIndexOfColorDark)) {
            _tmpColorDark = null;
          } else {
            _tmpColorDark = _stmt.getText(_columnIndexOfColorDark);
          }
          _item.setColorDark(_tmpColorDark);
          final int _tmpColorDarkType;
          _tmpColorDarkType = (int) (_stmt.getLong(_columnIndexOfColorDarkType));
          _item.setColorDarkType(_tmpColorDarkType);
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

  // Counts every row in the table, across all companies and including rows with tagInTrash set, as
  // a suspending read-only call outside a transaction.
  @Override
  public Object getTagCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM tag";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // The count is read from column 0 because the result has only one unnamed column.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The long count is narrowed to int; beyond the int range only the low 32 bits would
            // remain.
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

  // Counts only rows whose tagCompanyId equals companyId. A company with no tags gives 0, and so
  // does an id that no row uses.
  @Override
  public Object getTagCount(final int companyId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tag WHERE tagCompanyId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The only placeholder takes the company id, widened to long.
        _stmt.bindLong(_argIndex, companyId);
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

  // Reads just the tag column of every row, from all companies, blocking the caller. No ORDER BY
  // or DISTINCT is used, so the order is unspecified and repeated names appear once per row.
  @Override
  public List<String> tagNameList() {
    final String _sql = "SELECT tag FROM tag";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The query has one column, so index 0 is the tag name; a NULL name stays null in the
          // list.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // Null names are added too, so the list length always equals the number of rows.
          _result.add(_item);
        }
        // An empty table gives an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Every Tag field is bound and read directly as a long or as text, so no type converters are
  // needed and the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
