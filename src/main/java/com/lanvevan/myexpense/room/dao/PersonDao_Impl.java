/*
 * Maps rows of the `person` table to `Person` objects and back for the SQLite database held in
 * `__db`. Inserts, deletes and full-row updates go through three statement adapters built once in
 * the constructor. Reads and partial updates prepare their own SQL on each call. Every blocking
 * call runs its work through `DBUtil.performBlocking`: writes run inside a transaction on a
 * writable connection, and one-shot reads run on a read-only connection without one. Two list
 * methods instead return `LiveData` that recomputes whenever the `person` table is invalidated, so
 * observers see later writes without polling.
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

import com.lanvevan.myexpense.room.entity.Person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements every `PersonDao` operation against one `RoomDatabase`. All state is final and set in
 * the constructor, so one instance can serve many callers as long as the database it wraps stays
 * open.
 */
public final class PersonDao_Impl implements PersonDao {
  /**
   * The database every method runs against; it supplies connections through
   * `DBUtil.performBlocking` and the invalidation tracker that drives the `LiveData` queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the 25-parameter binding for a whole `Person`; `insert` hands it a
   * connection and the entity.
   */
  private final EntityInsertAdapter<Person> __insertAdapterOfPerson;

  /**
   * Deletes one row, matched only by `personId`; every other field of the passed `Person` is
   * ignored.
   */
  private final EntityDeleteOrUpdateAdapter<Person> __deleteAdapterOfPerson;

  /**
   * Overwrites every column of the row whose `personId` equals the entity's id; `update` uses it.
   */
  private final EntityDeleteOrUpdateAdapter<Person> __updateAdapterOfPerson;

  /**
   * Builds the three adapters up front, so each call to `insert`, `delete` or `update` reuses
   * their SQL and binding logic instead of rebuilding them per call.
   */
  public PersonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The binding order in `bind` below must match the column list in `createQuery` one to one;
    // adding or reordering a column means changing both the SQL and every index that follows.
    this.__insertAdapterOfPerson = new EntityInsertAdapter<Person>() {
      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so a new `Person` with the default id 0 is
        // stored with a NULL key, which SQLite replaces with a fresh row id for an integer primary
        // key. OR ABORT makes a constraint conflict, such as an id that already exists, stop the
        // statement with an exception rather than replace the row.
        return "INSERT OR ABORT INTO `person` (`personId`,`personCompanyId`,`personProfileImage`,`personName`,`personMobileNo`,`personDate`,`personEmail`,`personAddress`,`personGovernmentID`,`personAutoSendSms`,`personFavorite`,`personBankName`,`personIfscCode`,`personAccountNumber`,`personAccountHolderName`,`personUpiId`,`personReminderDateDay`,`personReminderDateMonth`,`personReminderDateYear`,`personReminderDateTimestamp`,`personReminderDate`,`personCurrentDateTime`,`personGroupId`,`personCategoryId`,`personInRecycleBin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 25 placeholders of the INSERT in column order, reading each value from the
      // entity's getters.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Person entity) {
        // Index 1 feeds the `nullif` above: an id of 0 here ends up as NULL, while any other id,
        // say 7, is stored as 7 and can collide with an existing row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        // Text columns need the explicit null check, because a null string must be sent with
        // `bindNull` rather than `bindText`; the same pattern repeats for each text field down to
        // index 22.
        if (entity.getProfileImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProfileImage());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobile());
        }
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDate());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getEmail());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getGovernmentID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGovernmentID());
        }
        // These flags are plain integers and are bound as longs with no null case, so whatever int
        // the entity holds, including 0, is written as is.
        statement.bindLong(10, entity.getAutoSendSms());
        statement.bindLong(11, entity.getFavorite());
        if (entity.getBankName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getBankName());
        }
        if (entity.getIfscCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getIfscCode());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAccountNumber());
        }
        if (entity.getAccountHolderName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getAccountHolderName());
        }
        if (entity.getUpiId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUpiId());
        }
        // Day, month and year are bound as separate integer columns, next to the text form at
        // index 21, and are not checked against each other here; the caller must keep them
        // consistent.
        statement.bindLong(17, entity.getReminderDateDay());
        statement.bindLong(18, entity.getReminderDateMonth());
        statement.bindLong(19, entity.getReminderDateYear());
        // The timestamp is a long, so it is bound without narrowing, unlike the int fields around
        // it.
        statement.bindLong(20, entity.getReminderDateTimestamp());
        if (entity.getReminderDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getReminderDate());
        }
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getCurrentDateTime());
        }
        // Group, category and the recycle-bin flag close the list as indexes 23 to 25, matching
        // the last three columns named in the INSERT.
        statement.bindLong(23, entity.getGroupId());
        statement.bindLong(24, entity.getCategoryId());
        statement.bindLong(25, entity.getInRecycleBin());
      }
    };
    // Used by `delete`; a `Person` whose id matches no row deletes nothing and raises no error.
    this.__deleteAdapterOfPerson = new EntityDeleteOrUpdateAdapter<Person>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so two entities with the same id delete
        // the same row no matter how their other fields differ.
        return "DELETE FROM `person` WHERE `personId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Person entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Used by `update`; it writes every column, so fields left null or 0 in the passed entity
    // overwrite the stored values with NULL or 0.
    this.__updateAdapterOfPerson = new EntityDeleteOrUpdateAdapter<Person>() {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list covers all 25 columns in the same order as the INSERT, with the row chosen
        // by the trailing `personId` placeholder, numbered 26. OR ABORT raises an exception if the
        // new values break a constraint.
        return "UPDATE OR ABORT `person` SET `personId` = ?,`personCompanyId` = ?,`personProfileImage` = ?,`personName` = ?,`personMobileNo` = ?,`personDate` = ?,`personEmail` = ?,`personAddress` = ?,`personGovernmentID` = ?,`personAutoSendSms` = ?,`personFavorite` = ?,`personBankName` = ?,`personIfscCode` = ?,`personAccountNumber` = ?,`personAccountHolderName` = ?,`personUpiId` = ?,`personReminderDateDay` = ?,`personReminderDateMonth` = ?,`personReminderDateYear` = ?,`personReminderDateTimestamp` = ?,`personReminderDate` = ?,`personCurrentDateTime` = ?,`personGroupId` = ?,`personCategoryId` = ?,`personInRecycleBin` = ? WHERE `personId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Person entity) {
        // The id is written back into `personId` as well as used to find the row, so the key stays
        // unchanged; indexes 1 to 25 repeat the INSERT binding exactly.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        if (entity.getProfileImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProfileImage());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobile());
        }
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDate());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getEmail());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getGovernmentID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGovernmentID());
        }
        statement.bindLong(10, entity.getAutoSendSms());
        statement.bindLong(11, entity.getFavorite());
        if (entity.getBankName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getBankName());
        }
        if (entity.getIfscCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getIfscCode());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAccountNumber());
        }
        if (entity.getAccountHolderName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getAccountHolderName());
        }
        if (entity.getUpiId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUpiId());
        }
        statement.bindLong(17, entity.getReminderDateDay());
        statement.bindLong(18, entity.getReminderDateMonth());
        statement.bindLong(19, entity.getReminderDateYear());
        statement.bindLong(20, entity.getReminderDateTimestamp());
        if (entity.getReminderDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getReminderDate());
        }
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getCurrentDateTime());
        }
        statement.bindLong(23, entity.getGroupId());
        statement.bindLong(24, entity.getCategoryId());
        statement.bindLong(25, entity.getInRecycleBin());
        // The 26th placeholder is the WHERE key; an id that matches no row makes the update change
        // nothing and raise no error.
        statement.bindLong(26, entity.getId());
      }
    };
  }

  /**
   * Adds one row. A `Person` with id 0 gets a database-assigned key through the `nullif` in the
   * insert SQL; the new id is not returned or written back to `t`.
   */
  @Override
  public void insert(final Person t) {
    // The arguments ask for a writable connection inside a transaction. The lambda returns null
    // because `performBlocking` needs a result even though `insert` returns nothing. The call
    // blocks the calling thread until the write ends.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPerson.insert(_connection, t);
      return null;
    });
  }

  /**
   * Removes the row whose `personId` equals `t`'s id, inside a write transaction; the number of
   * rows removed is not reported.
   */
  @Override
  public void delete(final Person t) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPerson.handle(_connection, t);
      return null;
    });
  }

  /**
   * Replaces every column of the matching row with the values in `t`, in a write transaction; a
   * missing row is left as it is.
   */
  @Override
  public void update(final Person t) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPerson.handle(_connection, t);
      return null;
    });
  }

  /**
   * Removes every person row whose company id equals `companyID`, and none belonging to other
   * companies. A company with no rows leaves the table unchanged.
   */
  @Override
  public void deleteAll(final int companyID) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The SQL is prepared on the connection that `performBlocking` supplies, so the delete runs
      // inside the same transaction the wrapper opened.
      final String _sql = "DELETE FROM person WHERE personCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyID);
        // A single `step` is enough for a DELETE, which returns no rows; its result is ignored
        // because there is nothing to read.
        _stmt.step();
        return null;
      } finally {
        // Closing in `finally` releases the prepared statement even when binding or stepping
        // throws, so a failed delete still frees it before the exception leaves the transaction.
        _stmt.close();
      }
    });
  }

  /**
   * Looks up one person by key alone, without a company check, and returns null when no row has
   * that id.
   */
  @Override
  public Person getById(final int personId) {
    // Here the flags are reversed from the write methods: a read-only connection with no
    // transaction, since a single SELECT needs no atomic grouping.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM person WHERE personId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, personId);
        // Columns are found by name in the result set, so the mapping below does not depend on the
        // order of columns in the table; `getColumnIndexOrThrow` fails at once if a named column
        // is absent rather than reading the wrong one.
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        final Person _result;
        // Only the first row is read. `personId` is matched by equality, so at most one row is
        // expected here; if `step` returns false, the result is null.
        if (_stmt.step()) {
          _result = new Person();
          // Integer columns come back as longs and are narrowed with a cast, so a stored value
          // outside the int range would wrap; for example 2147483648 reads back as -2147483648.
          _result.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          // `isNull` is checked before `getText` so that a NULL column sets the field to null
          // explicitly rather than reading a value from it; every text field below follows this
          // rule.
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _result.setProfileImage(null);
          } else {
            _result.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _result.setName(null);
          } else {
            _result.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _result.setMobile(null);
          } else {
            _result.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _result.setDate(null);
          } else {
            _result.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _result.setEmail(null);
          } else {
            _result.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _result.setAddress(null);
          } else {
            _result.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _result.setGovernmentID(null);
          } else {
            _result.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _result.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _result.setBankName(null);
          } else {
            _result.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _result.setIfscCode(null);
          } else {
            _result.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _result.setAccountNumber(null);
          } else {
            _result.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _result.setAccountHolderName(null);
          } else {
            _result.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _result.setUpiId(null);
          } else {
            _result.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _result.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _result.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _result.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          // The timestamp is read as a full long with no cast, matching how the insert and update
          // adapters bind it.
          _result.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _result.setReminderDate(null);
          } else {
            _result.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _result.setCurrentDateTime(null);
          } else {
            _result.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _result.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _result.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _result.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
        } else {
          // No matching row yields null rather than an empty `Person`, so callers must check for
          // null before using the result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns every person in the table, across all companies, as `LiveData`; observers receive a
   * new list each time the `person` table changes.
   */
  @Override
  public LiveData<List<Person>> personListLiveData() {
    // The string array names the tables to watch: any write to `person` through this database
    // invalidates the result and reruns the lambda. The `false` flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"person"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM person";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        // The list is built fresh on each run, so each emission is a new `ArrayList` rather than a
        // change to an earlier one.
        final List<Person> _result = new ArrayList<Person>();
        // The loop reads each row in turn until `step` returns false, building one new `Person`
        // per row with the same null-aware mapping used by `getById`.
        while (_stmt.step()) {
          final Person _item;
          _item = new Person();
          _item.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _item.setProfileImage(null);
          } else {
            _item.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _item.setName(null);
          } else {
            _item.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _item.setMobile(null);
          } else {
            _item.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _item.setDate(null);
          } else {
            _item.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _item.setEmail(null);
          } else {
            _item.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _item.setAddress(null);
          } else {
            _item.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _item.setGovernmentID(null);
          } else {
            _item.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _item.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _item.setBankName(null);
          } else {
            _item.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _item.setIfscCode(null);
          } else {
            _item.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _item.setAccountNumber(null);
          } else {
            _item.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _item.setAccountHolderName(null);
          } else {
            _item.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _item.setUpiId(null);
          } else {
            _item.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _item.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _item.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _item.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          _item.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _item.setReminderDate(null);
          } else {
            _item.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _item.setCurrentDateTime(null);
          } else {
            _item.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _item.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
          _result.add(_item);
        }
        // An empty table gives an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * One-shot read of all persons for one company, returned as soon as the query finishes; unlike
   * `personListLiveData(int)`, it does not follow later changes.
   */
  @Override
  public List<Person> personList(final int companyId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM person WHERE personCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The company id is bound before column lookup and stepping, because every `step` runs the
        // query with the values bound at that moment.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        // Rows come back in whatever order SQLite yields them, since the query has no ORDER BY;
        // callers needing an order must sort the list.
        final List<Person> _result = new ArrayList<Person>();
        while (_stmt.step()) {
          final Person _item;
          _item = new Person();
          _item.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _item.setProfileImage(null);
          } else {
            _item.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _item.setName(null);
          } else {
            _item.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _item.setMobile(null);
          } else {
            _item.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _item.setDate(null);
          } else {
            _item.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _item.setEmail(null);
          } else {
            _item.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _item.setAddress(null);
          } else {
            _item.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _item.setGovernmentID(null);
          } else {
            _item.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _item.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _item.setBankName(null);
          } else {
            _item.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _item.setIfscCode(null);
          } else {
            _item.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _item.setAccountNumber(null);
          } else {
            _item.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _item.setAccountHolderName(null);
          } else {
            _item.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _item.setUpiId(null);
          } else {
            _item.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _item.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _item.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _item.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          _item.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _item.setReminderDate(null);
          } else {
            _item.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _item.setCurrentDateTime(null);
          } else {
            _item.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _item.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
          _result.add(_item);
        }
        // A company with no persons gives an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking counterpart of `personListLiveData()`: it reads every row of the table, for all
   * companies, once on a read-only connection and returns the list directly.
   */
  @Override
  public List<Person> personListOnly() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM person";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        // The mapping is the same field by field as in the other list methods, so a change to the
        // `Person` columns must be made in each of these copies.
        final List<Person> _result = new ArrayList<Person>();
        while (_stmt.step()) {
          final Person _item;
          _item = new Person();
          _item.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _item.setProfileImage(null);
          } else {
            _item.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _item.setName(null);
          } else {
            _item.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _item.setMobile(null);
          } else {
            _item.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _item.setDate(null);
          } else {
            _item.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _item.setEmail(null);
          } else {
            _item.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _item.setAddress(null);
          } else {
            _item.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _item.setGovernmentID(null);
          } else {
            _item.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _item.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _item.setBankName(null);
          } else {
            _item.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _item.setIfscCode(null);
          } else {
            _item.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _item.setAccountNumber(null);
          } else {
            _item.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _item.setAccountHolderName(null);
          } else {
            _item.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _item.setUpiId(null);
          } else {
            _item.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _item.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _item.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _item.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          _item.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _item.setReminderDate(null);
          } else {
            _item.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _item.setCurrentDateTime(null);
          } else {
            _item.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _item.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
          _result.add(_item);
        }
        // An empty table returns an empty list.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts all rows in the table, ignoring company. The count is read from column 0 of the single
   * result row.
   */
  @Override
  public int getPersonCount() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM person";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always yields one row, so the `else` branch that gives 0 is only a fallback and
        // is not reached for a well-formed query.
        if (_stmt.step()) {
          final int _tmp;
          // The count arrives as a long and is cast to int; a table larger than
          // `Integer.MAX_VALUE` rows would wrap.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets `personDate` to `currentDate` for every person of one company in a single statement. A
   * null `currentDate` stores NULL in all of those rows.
   */
  @Override
  public void updateDate(final String currentDate, final int companyId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE person SET personDate = ? WHERE personCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null date is bound with `bindNull` rather than `bindText`, the same rule the entity
        // adapters follow for text.
        if (currentDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDate);
        }
        // Parameters are numbered from 1 in the order the `?` marks appear in the SQL: the date
        // first, then the company id in the WHERE clause.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, companyId);
        // One `step` runs the UPDATE; the number of rows changed is not read, so an unknown
        // company id is silent.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets `personCurrentDateTime` on one row, and only if it belongs to `companyId`. A person id
   * under another company is left untouched.
   */
  @Override
  public void updateCurrentDate(final int companyId, final int personId,
      final String currentDateTime) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE person SET personCurrentDateTime = ? WHERE personCompanyId = ? AND personId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null `currentDateTime` clears the column to NULL rather than leaving the old value.
        if (currentDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDateTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, personId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets `personDate` by key alone, with the key passed as a string and bound as text. A null
   * `personId` binds NULL, and since `personId = NULL` is never true in SQL, that call updates no
   * row.
   */
  @Override
  public void updateDate(final String currentDate, final String personId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE person SET personDate = ? WHERE personId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (currentDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDate);
        }
        _argIndex = 2;
        if (personId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, personId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Writes the five reminder columns of one person at once, scoped by company and person id, so
   * the text date, timestamp and day, month and year parts change together in one transaction.
   */
  @Override
  public void updateReminderDate(final int companyId, final int personId,
      final String currentDate, final long currentDateTimestamp, final int day, final int month,
      final int year) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The seven placeholders are bound in this order: text date, timestamp, day, month, year,
      // then company id and person id for the WHERE clause.
      final String _sql = "UPDATE person SET personReminderDate = ?, personReminderDateTimestamp = ?, personReminderDateDay = ?, personReminderDateMonth = ?, personReminderDateYear = ? WHERE personCompanyId = ? AND personId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (currentDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDate);
        }
        _argIndex = 2;
        // The timestamp keeps its full long width; day, month and year are ints widened to long
        // for binding, so no value is lost.
        _stmt.bindLong(_argIndex, currentDateTimestamp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, day);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, month);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, year);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 7;
        // The person id is the last placeholder; if the pair of company and person ids matches no
        // row, nothing changes and no error is raised.
        _stmt.bindLong(_argIndex, personId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Company-scoped `LiveData` list. The company id is captured once when the `LiveData` is
   * created, so each rerun after a `person` change filters by that same company.
   */
  @Override
  public LiveData<List<Person>> personListLiveData(final int companyId) {
    // The watched table is still all of `person`, so a write to any company's rows triggers a
    // rerun here even if this company's list is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[] {"person"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM person WHERE personCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The binding happens inside the lambda, so every recomputation prepares and binds a new
        // statement with the captured `companyId`.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        final List<Person> _result = new ArrayList<Person>();
        while (_stmt.step()) {
          final Person _item;
          _item = new Person();
          _item.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _item.setProfileImage(null);
          } else {
            _item.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _item.setName(null);
          } else {
            _item.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _item.setMobile(null);
          } else {
            _item.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _item.setDate(null);
          } else {
            _item.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _item.setEmail(null);
          } else {
            _item.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _item.setAddress(null);
          } else {
            _item.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _item.setGovernmentID(null);
          } else {
            _item.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _item.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _item.setBankName(null);
          } else {
            _item.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _item.setIfscCode(null);
          } else {
            _item.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _item.setAccountNumber(null);
          } else {
            _item.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _item.setAccountHolderName(null);
          } else {
            _item.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _item.setUpiId(null);
          } else {
            _item.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _item.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _item.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _item.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          _item.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _item.setReminderDate(null);
          } else {
            _item.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _item.setCurrentDateTime(null);
          } else {
            _item.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _item.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _item.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
          _result.add(_item);
        }
        // A company with no rows emits an empty list rather than null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Like `getById(int)`, but the row must also belong to `companyId`; a person id under a
   * different company returns null.
   */
  @Override
  public Person getById(final int companyId, final int personId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM person WHERE personCompanyId = ? AND personId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The bind order follows the WHERE clause: the company id at index 1, the person id at
        // index 2.
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, personId);
        final int _columnIndexOfPersonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personId");
        final int _columnIndexOfPersonCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCompanyId");
        final int _columnIndexOfPersonProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personProfileImage");
        final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personName");
        final int _columnIndexOfPersonMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personMobileNo");
        final int _columnIndexOfPersonDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personDate");
        final int _columnIndexOfPersonEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personEmail");
        final int _columnIndexOfPersonAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAddress");
        final int _columnIndexOfPersonGovtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGovernmentID");
        final int _columnIndexOfSendSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAutoSendSms");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personFavorite");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personBankName");
        final int _columnIndexOfIfSCCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountNumber");
        final int _columnIndexOfHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personAccountHolderName");
        final int _columnIndexOfUpiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personUpiId");
        final int _columnIndexOfReminderDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateDay");
        final int _columnIndexOfReminderDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateMonth");
        final int _columnIndexOfReminderDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateYear");
        final int _columnIndexOfReminderDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDateTimestamp");
        final int _columnIndexOfReminderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personReminderDate");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCurrentDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personGroupId");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personCategoryId");
        final int _columnIndexOfIsInRecycleBin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personInRecycleBin");
        final Person _result;
        // A single `step` reads at most one row; no match on the pair of ids leads to the null
        // branch below.
        if (_stmt.step()) {
          _result = new Person();
          _result.setId((int) (_stmt.getLong(_columnIndexOfPersonId)));
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfPersonCompanyId)));
          if (_stmt.isNull(_columnIndexOfPersonProfileImage)) {
            _result.setProfileImage(null);
          } else {
            _result.setProfileImage(_stmt.getText(_columnIndexOfPersonProfileImage));
          }
          if (_stmt.isNull(_columnIndexOfPersonName)) {
            _result.setName(null);
          } else {
            _result.setName(_stmt.getText(_columnIndexOfPersonName));
          }
          if (_stmt.isNull(_columnIndexOfPersonMobile)) {
            _result.setMobile(null);
          } else {
            _result.setMobile(_stmt.getText(_columnIndexOfPersonMobile));
          }
          if (_stmt.isNull(_columnIndexOfPersonDate)) {
            _result.setDate(null);
          } else {
            _result.setDate(_stmt.getText(_columnIndexOfPersonDate));
          }
          if (_stmt.isNull(_columnIndexOfPersonEmail)) {
            _result.setEmail(null);
          } else {
            _result.setEmail(_stmt.getText(_columnIndexOfPersonEmail));
          }
          if (_stmt.isNull(_columnIndexOfPersonAddress)) {
            _result.setAddress(null);
          } else {
            _result.setAddress(_stmt.getText(_columnIndexOfPersonAddress));
          }
          if (_stmt.isNull(_columnIndexOfPersonGovtId)) {
            _result.setGovernmentID(null);
          } else {
            _result.setGovernmentID(_stmt.getText(_columnIndexOfPersonGovtId));
          }
          _result.setAutoSendSms((int) (_stmt.getLong(_columnIndexOfSendSms)));
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _result.setBankName(null);
          } else {
            _result.setBankName(_stmt.getText(_columnIndexOfBankName));
          }
          if (_stmt.isNull(_columnIndexOfIfSCCode)) {
            _result.setIfscCode(null);
          } else {
            _result.setIfscCode(_stmt.getText(_columnIndexOfIfSCCode));
          }
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _result.setAccountNumber(null);
          } else {
            _result.setAccountNumber(_stmt.getText(_columnIndexOfAccountNumber));
          }
          if (_stmt.isNull(_columnIndexOfHolderName)) {
            _result.setAccountHolderName(null);
          } else {
            _result.setAccountHolderName(_stmt.getText(_columnIndexOfHolderName));
          }
          if (_stmt.isNull(_columnIndexOfUpiId)) {
            _result.setUpiId(null);
          } else {
            _result.setUpiId(_stmt.getText(_columnIndexOfUpiId));
          }
          _result.setReminderDateDay((int) (_stmt.getLong(_columnIndexOfReminderDateDay)));
          _result.setReminderDateMonth((int) (_stmt.getLong(_columnIndexOfReminderDateMonth)));
          _result.setReminderDateYear((int) (_stmt.getLong(_columnIndexOfReminderDateYear)));
          _result.setReminderDateTimestamp(_stmt.getLong(_columnIndexOfReminderDateTimestamp));
          if (_stmt.isNull(_columnIndexOfReminderDate)) {
            _result.setReminderDate(null);
          } else {
            _result.setReminderDate(_stmt.getText(_columnIndexOfReminderDate));
          }
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _result.setCurrentDateTime(null);
          } else {
            _result.setCurrentDateTime(_stmt.getText(_columnIndexOfCurrentDateTime));
          }
          _result.setGroupId((int) (_stmt.getLong(_columnIndexOfGroupId)));
          _result.setCategoryId((int) (_stmt.getLong(_columnIndexOfCategoryId)));
          _result.setInRecycleBin((int) (_stmt.getLong(_columnIndexOfIsInRecycleBin)));
        } else {
          // Null signals that no row matched both ids.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts only the rows whose company id equals `companyId`; an unknown company gives 0, because
   * COUNT(*) still returns one row holding 0.
   */
  @Override
  public int getPersonCount(final int companyId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM person WHERE personCompanyId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, companyId);
        final Integer _result;
        if (_stmt.step()) {
          final int _tmp;
          // The long count is narrowed to int, as in the count for the whole table.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Lists the type converter classes this DAO relies on. It is empty because every column maps
   * directly to a long or text binding, as the adapters and readers above show.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
