/*
 * Maps ShoppingEntry objects to and from rows of the shoppingentry table through a Room
 * RoomDatabase. The constructor builds three statement adapters (insert, delete by id, update by
 * id), each binding entity fields to numbered SQL parameters; the suspending insert, update and
 * delete methods run them on a writable connection inside a transaction. Each query method
 * prepares a SELECT, binds its integer filters, looks up every column index by name, then copies
 * each row into a fresh ShoppingEntry, turning NULL text into null and the three map columns back
 * into maps through MapConverters. Results come back in one of three ways: on the calling thread,
 * through a coroutine continuation, or as LiveData that the invalidation tracker re-queries after
 * the shoppingentry table changes.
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
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.ShoppingEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingEntryDao_Impl implements ShoppingEntryDao {
  // Database shared by every adapter and query in this class: its connections, transactions and
  // invalidation tracker are all reached through this one reference, so an instance of this class
  // only ever talks to the database it was built with.
  private final RoomDatabase __db;

  // Holds the INSERT statement text and its binding logic; it is built once and reused by every
  // insert call, which supplies the connection.
  private final EntityInsertAdapter<ShoppingEntry> __insertAdapterOfShoppingEntry;

  // Removes a row matched only by shoppingEntryId; none of the entity's other fields take part in
  // choosing the row.
  private final EntityDeleteOrUpdateAdapter<ShoppingEntry> __deleteAdapterOfShoppingEntry;

  // Overwrites all nineteen columns of the row whose shoppingEntryId equals the entity's id, using
  // the same binding order as the insert adapter.
  private final EntityDeleteOrUpdateAdapter<ShoppingEntry> __updateAdapterOfShoppingEntry;

  // Only stores the database and builds the three adapters. No SQL runs here; nothing touches the
  // database until one of the DAO methods below is called.
  public ShoppingEntryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShoppingEntry = new EntityInsertAdapter<ShoppingEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // The nineteen column names are listed in exactly the order that bind fills positions 1 to
        // 19. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
        // inserted without an explicit id and the table's key rules decide it, while an entity
        // with id 7 is written with 7. OR ABORT makes a constraint conflict, such as an id that
        // already exists, fail the statement with an exception instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `shoppingentry` (`shoppingEntryId`,`shoppingEntryShoppingId`,`shoppingEntryCompanyId`,`shoppingEntryItemName`,`shoppingEntryAmount`,`shoppingEntryDateDay`,`shoppingEntryDateMonth`,`shoppingEntryDateYear`,`shoppingEntryDateTimestamp`,`shoppingEntryDate`,`shoppingEntryNote`,`shoppingEntryFilesMap`,`shoppingEntryTags`,`shoppingEntryPersons`,`shoppingEntryColorOne`,`shoppingEntryColorTwo`,`shoppingEntryColorType`,`shoppingEntryInTrash`,`shoppingEntryCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 19 to match the column list in createQuery; adding or moving a column
      // means changing both places in the same slot, or values land in the wrong columns.
      // Primitive fields are bound directly, so those columns never receive NULL from this
      // adapter.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final ShoppingEntry entity) {
        // The id is bound unchanged; the nullif wrapper in the SQL is what turns 0 into NULL, so
        // no special case for new entities is needed here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShoppingId());
        statement.bindLong(3, entity.getCompanyId());
        // Each nullable text field is checked first, so a null string becomes SQL NULL and
        // bindText is only reached with an actual string.
        if (entity.getItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getItemName());
        }
        // Amount is bound as a double, so it is stored as a binary floating-point value; a decimal
        // such as 0.1 is kept with the usual double rounding, not as an exact decimal.
        statement.bindDouble(5, entity.getAmount());
        statement.bindLong(6, entity.getDateDay());
        statement.bindLong(7, entity.getDateMonth());
        statement.bindLong(8, entity.getDateYear());
        // The timestamp is bound as a full long, unlike the day, month and year ints above, so
        // values beyond the int range are kept intact.
        statement.bindLong(9, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getNote());
        }
        // Each map field is turned into a single text value by MapConverters before binding, and a
        // null result from the converter is stored as SQL NULL. The reading code below uses
        // stringToMapIntString on the same columns, so the two converter methods must stay inverse
        // to each other or maps will not survive a round trip.
        final String _tmp = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        // Tags use the same map-to-text converter as the files map and the same null rule, in slot
        // 13.
        final String _tmp_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
        // Persons use the same converter in slot 14; the three map slots are 12, 13 and 14, in
        // that order.
        final String _tmp_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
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
        // colorType and inTrash are stored as plain integers. None of the queries in this class
        // filter on inTrash, so rows marked as trashed are still returned by every lookup and list
        // here.
        statement.bindLong(17, entity.getColorType());
        statement.bindLong(18, entity.getInTrash());
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCurrentDateTime());
        }
      }
    };
    // Delete adapter: a single-parameter statement keyed on the entity's id.
    this.__deleteAdapterOfShoppingEntry = new EntityDeleteOrUpdateAdapter<ShoppingEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only rows whose shoppingEntryId equals the bound value; when no row matches,
        // nothing is removed and no error is raised.
        return "DELETE FROM `shoppingentry` WHERE `shoppingEntryId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final ShoppingEntry entity) {
        // Only getId() is read, so a stale or partly filled entity still deletes the right row as
        // long as its id is correct.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: the same nineteen values as the insert, plus the id again for the WHERE
    // clause.
    this.__updateAdapterOfShoppingEntry = new EntityDeleteOrUpdateAdapter<ShoppingEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // The id column is also in the SET list and is bound to the same value the WHERE clause
        // matches, so the row keeps its id. OR ABORT turns a constraint failure into an exception
        // that ends the statement; when no row has this id, the update simply changes nothing.
        return "UPDATE OR ABORT `shoppingentry` SET `shoppingEntryId` = ?,`shoppingEntryShoppingId` = ?,`shoppingEntryCompanyId` = ?,`shoppingEntryItemName` = ?,`shoppingEntryAmount` = ?,`shoppingEntryDateDay` = ?,`shoppingEntryDateMonth` = ?,`shoppingEntryDateYear` = ?,`shoppingEntryDateTimestamp` = ?,`shoppingEntryDate` = ?,`shoppingEntryNote` = ?,`shoppingEntryFilesMap` = ?,`shoppingEntryTags` = ?,`shoppingEntryPersons` = ?,`shoppingEntryColorOne` = ?,`shoppingEntryColorTwo` = ?,`shoppingEntryColorType` = ?,`shoppingEntryInTrash` = ?,`shoppingEntryCurrentDateTime` = ? WHERE `shoppingEntryId` = ?";
      }

      // Positions 1 to 19 repeat the insert adapter's binding exactly, and position 20 feeds the
      // WHERE clause. This method and the insert adapter's bind must be edited together, or an
      // update would write different columns than an insert.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final ShoppingEntry entity) {
        // There is no nullif here, so an entity whose id is still 0 is matched literally against
        // id 0 and only updates a row stored with that id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShoppingId());
        statement.bindLong(3, entity.getCompanyId());
        if (entity.getItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getItemName());
        }
        statement.bindDouble(5, entity.getAmount());
        statement.bindLong(6, entity.getDateDay());
        statement.bindLong(7, entity.getDateMonth());
        statement.bindLong(8, entity.getDateYear());
        statement.bindLong(9, entity.getDateTimestamp());
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getNote());
        }
        // Map fields are converted with the same MapConverters call as on insert, so updated rows
        // are readable by the same conversion in the queries below.
        final String _tmp = MapConverters.mapIntStringToString(entity.getFilesMap());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        final String _tmp_1 = MapConverters.mapIntStringToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
        final String _tmp_2 = MapConverters.mapIntStringToString(entity.getPersons());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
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
        // Parameter 20 is the WHERE key and comes from the same getId() as parameter 1. Changing
        // the id on the entity therefore cannot move a row to a new id, because both the match and
        // the new value use it.
        statement.bindLong(20, entity.getId());
      }
    };
  }

  // Runs the insert adapter with read-only false and in-transaction true, then completes the
  // continuation with Unit. The id of the new row is not returned, so a caller that needs it has
  // to query again.
  @Override
  public Object insert(final ShoppingEntry entry, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An ABORT conflict or any other failure is thrown out of the block, so the transaction is
      // not committed and the exception reaches the calling coroutine.
      __insertAdapterOfShoppingEntry.insert(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes the entity over the row with the same id, inside a write transaction, and completes
  // with Unit.
  @Override
  public Object update(final ShoppingEntry entry, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle executes the UPDATE; no changed-row count is kept, so updating an id that is not in
      // the table finishes normally with no effect.
      __updateAdapterOfShoppingEntry.handle(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the row matching the entity's id, inside a write transaction, and completes with Unit.
  @Override
  public Object delete(final ShoppingEntry entry, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Like update, a missing id ends normally; the caller gets no signal whether a row was
      // actually removed.
      __deleteAdapterOfShoppingEntry.handle(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking single-row lookup filtered by both company id and entry id. It runs read-only (true)
  // and outside an explicit transaction (false), and returns on the calling thread, so that thread
  // waits for the query. Returns null when no row matches both values.
  @Override
  public ShoppingEntry getShoppingEntry(final int companyId, final int entryId) {
    // Both conditions must hold: an entry id that exists under a different company yields null
    // here, whereas the suspending overload below ignores the company.
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = ? AND shoppingEntryId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameters are numbered from 1 in the order the placeholders appear in the SQL:
        // companyId goes to slot 1 and entryId to slot 2. Swapping them would compare each value
        // against the wrong column.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        // The query uses SELECT *, so columns are located by name instead of by position.
        // getColumnIndexOrThrow throws when a name is absent, so a table without one of these
        // columns fails here, before any row is read.
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        final ShoppingEntry _result;
        // step() moves to the first result row and returns false when there is none. Only that
        // first row is read, so if several rows matched, the rest are ignored.
        if (_stmt.step()) {
          final ShoppingEntry _tmp = new ShoppingEntry();
          final int _tmpId;
          // SQLite integers come back as long and are narrowed to int here. A stored value above
          // 2147483647 would wrap, for example 2147483648 would become -2147483648, so ids and the
          // other int columns must stay within the int range.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _tmp.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _tmp.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _tmp.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          // isNull is checked before getText, so a NULL column becomes a Java null on the entity
          // rather than whatever getText would return for it.
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _tmp.setItemName(_tmpItemName);
          final double _tmpAmount;
          // Amount is read back as a double, matching how both adapters bind it.
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _tmp.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _tmp.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _tmp.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _tmp.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          // The timestamp is read as a long with no cast, so it comes back exactly as it was
          // bound.
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _tmp.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _tmp.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _tmp.setNote(_tmpNote);
          // Map columns are read in two steps: first the raw text, or null for a NULL column, then
          // MapConverters turns that text back into a map.
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          // The converter receives null whenever the column was NULL; what the entity then holds
          // for the files map depends entirely on stringToMapIntString.
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp_1);
          _tmp.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          // Tags go through the same text-to-map conversion and null rule as the files map.
          _tmpTags = MapConverters.stringToMapIntString(_tmp_3);
          _tmp.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          // Persons use the same conversion as the other two map columns.
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_5);
          _tmp.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _tmp.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _tmp.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _tmp.setColorType(_tmpColorType);
          final int _tmpInTrash;
          // inTrash is copied as an int with no interpretation, so callers decide what its values
          // mean.
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          _tmp.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _tmp.setCurrentDateTime(_tmpCurrentDateTime);
          // A new entity is built on every call, so changing the returned object has no effect on
          // the database until it is passed to update.
          _result = _tmp;
        } else {
          // No matching row: the method returns null instead of throwing, so callers must check
          // for it.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws; the connection itself belongs to DBUtil.
        _stmt.close();
      }
    });
  }

  // Suspending lookup by entry id alone: it runs read-only without an explicit transaction and
  // resumes the continuation with the entity, or with null when no row has this id.
  @Override
  public Object getShoppingEntry(final int entryId,
      final Continuation<? super ShoppingEntry> $completion) {
    // There is no company condition, so an entry with this id is returned whichever company it
    // belongs to.
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The only parameter is the entry id, bound to slot 1.
        _stmt.bindLong(_argIndex, entryId);
        // Column indexes are resolved by name once, before stepping, exactly as in the blocking
        // lookup, and a missing column throws here.
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        final ShoppingEntry _result;
        // Only the first row is read; a missing id leaves _result null.
        if (_stmt.step()) {
          final ShoppingEntry _tmp = new ShoppingEntry();
          final int _tmpId;
          // Same narrowing from long to int as in the other readers; values outside the int range
          // would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _tmp.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _tmp.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _tmp.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _tmp.setItemName(_tmpItemName);
          final double _tmpAmount;
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _tmp.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _tmp.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _tmp.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _tmp.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _tmp.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _tmp.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _tmp.setNote(_tmpNote);
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          // NULL map text reaches the converter as null, as in the other queries.
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp_1);
          _tmp.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          _tmpTags = MapConverters.stringToMapIntString(_tmp_3);
          _tmp.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_5);
          _tmp.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _tmp.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _tmp.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _tmp.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          _tmp.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _tmp.setCurrentDateTime(_tmpCurrentDateTime);
          // The filled entity becomes the value the continuation resumes with.
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed before the coroutine resumes, whether the block returns or
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns LiveData holding this one row or null. The query does not run at this call; Room runs
  // it once the LiveData becomes active and again after writes to the shoppingentry table through
  // this database, so observers see inserts, updates and deletes of the entry.
  @Override
  public LiveData<ShoppingEntry> getShoppingEntryLiveData(final int entryId) {
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryId = ?";
    // The string array names the tables whose changes trigger a re-query; a query reading another
    // table would need that table listed too, or its changes would not refresh observers. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"shoppingentry"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The entry id is captured by the lambda, so every re-query looks up the same row.
        _stmt.bindLong(_argIndex, entryId);
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        final ShoppingEntry _result;
        // Any write to shoppingentry re-runs this block, including writes to unrelated rows, so an
        // observer may receive a value equal to the previous one.
        if (_stmt.step()) {
          final ShoppingEntry _tmp = new ShoppingEntry();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _tmp.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _tmp.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _tmp.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _tmp.setItemName(_tmpItemName);
          final double _tmpAmount;
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _tmp.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _tmp.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _tmp.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _tmp.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _tmp.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _tmp.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _tmp.setNote(_tmpNote);
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp_1);
          _tmp.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          _tmpTags = MapConverters.stringToMapIntString(_tmp_3);
          _tmp.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_5);
          _tmp.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _tmp.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _tmp.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _tmp.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          _tmp.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _tmp.setCurrentDateTime(_tmpCurrentDateTime);
          _result = _tmp;
        } else {
          // When the entry is missing or has been deleted, null is delivered as the LiveData
          // value, so observers must handle a null entry.
          _result = null;
        }
        return _result;
      } finally {
        // Each re-query prepares and closes its own statement; nothing is held open between
        // refreshes.
        _stmt.close();
      }
    });
  }

  // Observable list of all entries with this shopping id across every company, re-queried after
  // any write to the shoppingentry table.
  @Override
  public LiveData<List<ShoppingEntry>> shoppingEntryList(final int shoppingId) {
    // There is no ORDER BY, so the list order is whatever SQLite returns and is not guaranteed;
    // callers that need a fixed order must sort.
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryShoppingId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"shoppingentry"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Only the shopping id is bound; no company filter applies in this overload.
        _stmt.bindLong(_argIndex, shoppingId);
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        // The list starts empty, so a shopping id with no entries yields an empty list, never
        // null.
        final List<ShoppingEntry> _result = new ArrayList<ShoppingEntry>();
        // Each step() advances one row; a new ShoppingEntry is built and appended per row, so the
        // list size equals the number of matching rows, for example three rows give a list of
        // three.
        while (_stmt.step()) {
          final ShoppingEntry _item;
          _item = new ShoppingEntry();
          final int _tmpId;
          // Per-row reads follow the same rules as the single-row lookups: long narrowed to int,
          // NULL text read as null.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _item.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _item.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _item.setItemName(_tmpItemName);
          final double _tmpAmount;
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _item.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _item.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _item.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _item.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _item.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _item.setNote(_tmpNote);
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          // Each row's files text, or null, goes through MapConverters separately, so every item
          // gets its own map.
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
          _item.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          _tmpTags = MapConverters.stringToMapIntString(_tmp_2);
          _item.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_4);
          _item.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _item.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _item.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          // inTrash is copied without filtering, so trashed entries appear in this list alongside
          // the rest.
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // The item is added only after all nineteen fields are set, so the list never holds a
          // half-filled entity.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even if building one of the rows throws, in which case no list
        // is delivered for that run.
        _stmt.close();
      }
    });
  }

  // Blocking list of the entries of one shopping id under one company, read-only and outside an
  // explicit transaction; the calling thread waits until all rows are read.
  @Override
  public List<ShoppingEntry> list(final int companyId, final int shoppingId) {
    // Both conditions must match, so entries of the same shopping id under another company are
    // left out, unlike the one-argument LiveData overload above.
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = ? AND shoppingEntryShoppingId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        // companyId fills slot 1 and shoppingId slot 2, following the order of the placeholders in
        // the SQL.
        _stmt.bindLong(_argIndex, shoppingId);
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        // An empty list, not null, is returned when nothing matches.
        final List<ShoppingEntry> _result = new ArrayList<ShoppingEntry>();
        // All matching rows are read into memory before returning, so a large shopping id means a
        // correspondingly large list.
        while (_stmt.step()) {
          final ShoppingEntry _item;
          _item = new ShoppingEntry();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _item.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _item.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _item.setItemName(_tmpItemName);
          final double _tmpAmount;
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _item.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _item.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _item.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _item.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _item.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _item.setNote(_tmpNote);
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          // The same text-to-map conversion is applied to every row.
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
          _item.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          _tmpTags = MapConverters.stringToMapIntString(_tmp_2);
          _item.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_4);
          _item.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _item.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _item.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // Items are appended in the order step() yields rows, which has no ORDER BY behind it.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed before the list is returned to the caller.
        _stmt.close();
      }
    });
  }

  // LiveData form of list: the same company and shopping filter, re-run after each write to the
  // shoppingentry table through this database.
  @Override
  public LiveData<List<ShoppingEntry>> shoppingEntryList(final int companyId, final int shoppingId) {
    final String _sql = "SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = ? AND shoppingEntryShoppingId = ?";
    // Watches only the shoppingentry table, and the query is not wrapped in a transaction (false),
    // as in the other LiveData methods.
    return __db.getInvalidationTracker().createLiveData(new String[] {"shoppingentry"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        // Both filter values are captured by the lambda, so every refresh uses the same pair.
        _stmt.bindLong(_argIndex, shoppingId);
        final int _columnIndexOfShoppingEntryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryId");
        final int _columnIndexOfShoppingEntryShoppingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryShoppingId");
        final int _columnIndexOfShoppingEntryCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCompanyId");
        final int _columnIndexOfShoppingEntryItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryItemName");
        final int _columnIndexOfShoppingEntryAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryAmount");
        final int _columnIndexOfShoppingEntryDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateDay");
        final int _columnIndexOfShoppingEntryDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateMonth");
        final int _columnIndexOfShoppingEntryDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateYear");
        final int _columnIndexOfShoppingEntryDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDateTimestamp");
        final int _columnIndexOfShoppingEntryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryDate");
        final int _columnIndexOfShoppingEntryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryNote");
        final int _columnIndexOfShoppingEntryFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryFilesMap");
        final int _columnIndexOfShoppingEntryTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryTags");
        final int _columnIndexOfShoppingEntryPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryPersons");
        final int _columnIndexOfShoppingEntryColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorOne");
        final int _columnIndexOfShoppingEntryColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorTwo");
        final int _columnIndexOfShoppingEntryColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryColorType");
        final int _columnIndexOfShoppingEntryInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryInTrash");
        final int _columnIndexOfShoppingEntryCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shoppingEntryCurrentDateTime");
        // A refresh that finds no rows delivers an empty list, so observers see the entries vanish
        // rather than a null.
        final List<ShoppingEntry> _result = new ArrayList<ShoppingEntry>();
        while (_stmt.step()) {
          final ShoppingEntry _item;
          _item = new ShoppingEntry();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryId));
          _item.setId(_tmpId);
          final int _tmpShoppingId;
          _tmpShoppingId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryShoppingId));
          _item.setShoppingId(_tmpShoppingId);
          final int _tmpCompanyId;
          _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfShoppingEntryCompanyId));
          _item.setCompanyId(_tmpCompanyId);
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfShoppingEntryItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfShoppingEntryItemName);
          }
          _item.setItemName(_tmpItemName);
          final double _tmpAmount;
          _tmpAmount = _stmt.getDouble(_columnIndexOfShoppingEntryAmount);
          _item.setAmount(_tmpAmount);
          final int _tmpDateDay;
          _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateDay));
          _item.setDateDay(_tmpDateDay);
          final int _tmpDateMonth;
          _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateMonth));
          _item.setDateMonth(_tmpDateMonth);
          final int _tmpDateYear;
          _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfShoppingEntryDateYear));
          _item.setDateYear(_tmpDateYear);
          final long _tmpDateTimestamp;
          _tmpDateTimestamp = _stmt.getLong(_columnIndexOfShoppingEntryDateTimestamp);
          _item.setDateTimestamp(_tmpDateTimestamp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfShoppingEntryDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfShoppingEntryDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfShoppingEntryNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfShoppingEntryNote);
          }
          _item.setNote(_tmpNote);
          final Map<Integer, String> _tmpFilesMap;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfShoppingEntryFilesMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfShoppingEntryFilesMap);
          }
          _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
          _item.setFilesMap(_tmpFilesMap);
          final Map<Integer, String> _tmpTags;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfShoppingEntryTags)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfShoppingEntryTags);
          }
          _tmpTags = MapConverters.stringToMapIntString(_tmp_2);
          _item.setTags(_tmpTags);
          final Map<Integer, String> _tmpPersons;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfShoppingEntryPersons)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfShoppingEntryPersons);
          }
          _tmpPersons = MapConverters.stringToMapIntString(_tmp_4);
          _item.setPersons(_tmpPersons);
          final String _tmpColorOne;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorOne)) {
            _tmpColorOne = null;
          } else {
            _tmpColorOne = _stmt.getText(_columnIndexOfShoppingEntryColorOne);
          }
          _item.setColorOne(_tmpColorOne);
          final String _tmpColorTwo;
          if (_stmt.isNull(_columnIndexOfShoppingEntryColorTwo)) {
            _tmpColorTwo = null;
          } else {
            _tmpColorTwo = _stmt.getText(_columnIndexOfShoppingEntryColorTwo);
          }
          _item.setColorTwo(_tmpColorTwo);
          final int _tmpColorType;
          _tmpColorType = (int) (_stmt.getLong(_columnIndexOfShoppingEntryColorType));
          _item.setColorType(_tmpColorType);
          final int _tmpInTrash;
          _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfShoppingEntryInTrash));
          _item.setInTrash(_tmpInTrash);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfShoppingEntryCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfShoppingEntryCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // One new entity per row, built fresh on every refresh, so objects from earlier
          // refreshes are not updated in place.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is released after each refresh, whether it succeeds or throws.
        _stmt.close();
      }
    });
  }

  // Removes every entry of one shopping id under one company in a single statement, blocking the
  // calling thread until it finishes.
  @Override
  public void delete(final int companyId, final int shoppingId) {
    // Rows with the same shopping id under a different company are kept, because both conditions
    // must match.
    final String _sql = "DELETE FROM shoppingentry WHERE shoppingEntryCompanyId = ? AND shoppingEntryShoppingId = ?";
    // read-only false and in-transaction true: the delete runs on a writable connection as one
    // transaction, so either all matching rows go or none do.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        // companyId fills slot 1 and shoppingId slot 2, matching the placeholder order in the SQL.
        _stmt.bindLong(_argIndex, shoppingId);
        // One step() executes the DELETE. It yields no rows, its result is not checked, and zero
        // matching rows is not treated as an error.
        _stmt.step();
        // The block has to return a value; it returns null because the method itself returns
        // nothing.
        return null;
      } finally {
        // The statement is closed even if the delete throws, and the exception still reaches the
        // caller.
        _stmt.close();
      }
    });
  }

  // Returns an empty list, so no converter instances have to be supplied to the database for this
  // class; MapConverters is only reached through static calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
