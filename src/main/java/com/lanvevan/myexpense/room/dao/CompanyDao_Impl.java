/*
 * Maps Company objects to and from rows of the SQLite company table through Room, implementing
 * CompanyDao. Writes go through insert, update and delete adapters built once in the constructor,
 * each binding entity fields to numbered placeholders, and every write runs in a read-write
 * transaction via DBUtil.performBlocking. Reads prepare a SELECT, resolve column positions by
 * name, step through the rows and copy each column into a new Company, turning SQL NULL text into
 * Java null. One query is wrapped in LiveData that re-runs when the company table changes, while
 * the rest block the caller and return a snapshot, null or an empty list. Two UPDATE queries set
 * currentCompany either on every row or on a single id.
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

import com.lanvevan.myexpense.room.entity.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and three statement adapters, all final and set in the constructor; each
 * DAO method gets its connection from the database per call, so no per-call state lives in fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  // The database every method goes through, both for blocking calls via DBUtil.performBlocking and
  // for the invalidation tracker behind the LiveData query.
  private final RoomDatabase __db;

  // Reused by insert(); carries the INSERT SQL and the binder that maps a Company onto its 19
  // placeholders.
  private final EntityInsertAdapter<Company> __insertAdapterOfCompany;

  // Reused by delete(); binds only companyId, so a Company passed for deletion needs just its id
  // set to match a row.
  private final EntityDeleteOrUpdateAdapter<Company> __deleteAdapterOfCompany;

  // Reused by update(); rewrites all 19 columns of the row whose companyId equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<Company> __updateAdapterOfCompany;

  // Builds the three adapters eagerly, so each write method only hands an adapter a connection and
  // an entity.
  public CompanyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCompany = new EntityInsertAdapter<Company>() {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind below: companyId is 1,
        // companyFavorite 13, companyColorType 16, currentCompany 17, companyCurrentDateTime 19.
        // nullif(?, 0) turns an id of 0 into NULL, so a Company with companyId 0 inserts NULL for
        // the key, while an id of 7 inserts 7. OR ABORT makes a constraint clash, such as a
        // duplicate key, fail the statement and back out its changes.
        return "INSERT OR ABORT INTO `company` (`companyId`,`companyLogo`,`companyName`,`companyOwnerName`,`companyMobileNumber`,`companyFullAddress`,`companyCategory`,`companyType`,`companyGstNumber`,`companyAccountHolderName`,`companyAccountIfscCode`,`companyAccountNumber`,`companyFavorite`,`companyColorOne`,`companyColorTwo`,`companyColorType`,`currentCompany`,`companyOwnerSignature`,`companyCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Company entity) {
        // The id is bound as a plain long; nullif in the SQL, not this code, decides whether 0
        // becomes NULL.
        statement.bindLong(1, entity.getCompanyId());
        // Each String field is checked first so bindText is never given null; a null field is
        // stored as SQL NULL instead.
        if (entity.getCompanyLogo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCompanyLogo());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCompanyName());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOwnerName());
        }
        if (entity.getMobileNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobileNumber());
        }
        if (entity.getFullAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullAddress());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCategory());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getType());
        }
        if (entity.getGstNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGstNumber());
        }
        if (entity.getAccountHolderName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAccountHolderName());
        }
        if (entity.getIfscCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIfscCode());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAccountNumber());
        }
        // Favorite is a primitive int, so it always binds as a number and cannot be stored as NULL
        // through this path; the same holds for color type and currentCompany below.
        statement.bindLong(13, entity.getFavorite());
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
        // Integer fields go through bindLong, which widens the int to long without loss.
        statement.bindLong(16, entity.getColorType());
        // currentCompany is bound like any other column, so inserting a Company whose
        // currentCompany equals another row's value leaves both rows matching getCurrentCompany
        // for that value.
        statement.bindLong(17, entity.getCurrentCompany());
        if (entity.getOwnerSignature() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOwnerSignature());
        }
        // The date-time is bound as text exactly as the entity holds it; nothing here parses or
        // formats it.
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCurrentDateTime());
        }
      }
    };
    // Delete matches on companyId alone; every other field of the passed Company is ignored, so an
    // outdated copy still deletes the row with that id, and an id with no row deletes nothing
    // without error.
    this.__deleteAdapterOfCompany = new EntityDeleteOrUpdateAdapter<Company>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `company` WHERE `companyId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Company entity) {
        // The sole placeholder is the key, bound the same way as in the insert and update binders.
        statement.bindLong(1, entity.getCompanyId());
      }
    };
    this.__updateAdapterOfCompany = new EntityDeleteOrUpdateAdapter<Company>() {
      @Override
      @NonNull
      public String createQuery() {
        // SET includes companyId itself, bound to the same id as the WHERE clause, so the key is
        // rewritten with its own value. An entity whose id matches no row updates nothing and
        // raises no error; OR ABORT only matters when a constraint fails.
        return "UPDATE OR ABORT `company` SET `companyId` = ?,`companyLogo` = ?,`companyName` = ?,`companyOwnerName` = ?,`companyMobileNumber` = ?,`companyFullAddress` = ?,`companyCategory` = ?,`companyType` = ?,`companyGstNumber` = ?,`companyAccountHolderName` = ?,`companyAccountIfscCode` = ?,`companyAccountNumber` = ?,`companyFavorite` = ?,`companyColorOne` = ?,`companyColorTwo` = ?,`companyColorType` = ?,`currentCompany` = ?,`companyOwnerSignature` = ?,`companyCurrentDateTime` = ? WHERE `companyId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Company entity) {
        // Placeholders 1 to 19 follow the SET list in the same order as the insert binder, so both
        // binders must change together with their SQL.
        statement.bindLong(1, entity.getCompanyId());
        if (entity.getCompanyLogo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCompanyLogo());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCompanyName());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOwnerName());
        }
        if (entity.getMobileNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobileNumber());
        }
        if (entity.getFullAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullAddress());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCategory());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getType());
        }
        if (entity.getGstNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGstNumber());
        }
        if (entity.getAccountHolderName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAccountHolderName());
        }
        if (entity.getIfscCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIfscCode());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAccountNumber());
        }
        statement.bindLong(13, entity.getFavorite());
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
        statement.bindLong(16, entity.getColorType());
        statement.bindLong(17, entity.getCurrentCompany());
        if (entity.getOwnerSignature() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOwnerSignature());
        }
        if (entity.getCurrentDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCurrentDateTime());
        }
        // Placeholder 20 is the WHERE key and reads the same getter as placeholder 1, so changing
        // an entity's id before update() points the statement at the row with the new id, not the
        // row it was read from.
        statement.bindLong(20, entity.getCompanyId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Company company) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCompany.insert(_connection, company);
      // performBlocking expects a result from the lambda; null is returned because the insert
      // yields none.
      return null;
    });
  }

  @Override
  public void update(final Company company) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCompany.handle(_connection, company);
      return null;
    });
  }

  @Override
  public void delete(final Company company) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCompany.handle(_connection, company);
      return null;
    });
  }

  @Override
  public LiveData<List<Company>> getCompanyList() {
    final String _sql = "SELECT * FROM company";
    // The lambda runs when the LiveData becomes active and after each invalidation, not at the
    // moment getCompanyList is called.
    return __db.getInvalidationTracker().createLiveData(new String[] {"company"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run, before stepping, so the loop reads
        // by index; getColumnIndexOrThrow fails the whole query if an expected column is missing,
        // for example after a schema change that drops companyType.
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyId");
        final int _columnIndexOfCompanyLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyLogo");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerName");
        final int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyMobileNumber");
        final int _columnIndexOfFullAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFullAddress");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCategory");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyType");
        final int _columnIndexOfGstNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyGstNumber");
        final int _columnIndexOfAccountHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountHolderName");
        final int _columnIndexOfIfscCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountNumber");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFavorite");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorType");
        final int _columnIndexOfCurrentCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentCompany");
        final int _columnIndexOfOwnerSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerSignature");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCurrentDateTime");
        // Starts empty, so a table with no rows yields an empty list, never null.
        final List<Company> _result = new ArrayList<Company>();
        // Each step() moves to the next row and returns false after the last; rows arrive in
        // SQLite's scan order, since the query has no ORDER BY.
        while (_stmt.step()) {
          final Company _item;
          _item = new Company();
          // The key comes back as a long and is narrowed to int; Java narrowing keeps the low 32
          // bits, so a stored 4294967297 would read back as 1.
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCompanyLogo;
          // Text columns are tested with isNull first so a NULL column reaches the setter as Java
          // null.
          if (_stmt.isNull(_columnIndexOfCompanyLogo)) {
            _tmpCompanyLogo = null;
          } else {
            _tmpCompanyLogo = _stmt.getText(_columnIndexOfCompanyLogo);
          }
          _item.setCompanyLogo(_tmpCompanyLogo);
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _item.setCompanyName(_tmpCompanyName);
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          _item.setOwnerName(_tmpOwnerName);
          final String _tmpMobileNumber;
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
          }
          _item.setMobileNumber(_tmpMobileNumber);
          final String _tmpFullAddress;
          if (_stmt.isNull(_columnIndexOfFullAddress)) {
            _tmpFullAddress = null;
          } else {
            _tmpFullAddress = _stmt.getText(_columnIndexOfFullAddress);
          }
          _item.setFullAddress(_tmpFullAddress);
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpGstNumber;
          if (_stmt.isNull(_columnIndexOfGstNumber)) {
            _tmpGstNumber = null;
          } else {
            _tmpGstNumber = _stmt.getText(_columnIndexOfGstNumber);
          }
          _item.setGstNumber(_tmpGstNumber);
          final String _tmpAccountHolderName;
          if (_stmt.isNull(_columnIndexOfAccountHolderName)) {
            _tmpAccountHolderName = null;
          } else {
            _tmpAccountHolderName = _stmt.getText(_columnIndexOfAccountHolderName);
          }
          _item.setAccountHolderName(_tmpAccountHolderName);
          final String _tmpIfscCode;
          if (_stmt.isNull(_columnIndexOfIfscCode)) {
            _tmpIfscCode = null;
          } else {
            _tmpIfscCode = _stmt.getText(_columnIndexOfIfscCode);
          }
          _item.setIfscCode(_tmpIfscCode);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          // Favorite, color type and currentCompany are read without a null check, matching how
          // they are written from primitive ints.
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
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
          _item.setCurrentCompany((int) (_stmt.getLong(_columnIndexOfCurrentCompany)));
          final String _tmpOwnerSignature;
          if (_stmt.isNull(_columnIndexOfOwnerSignature)) {
            _tmpOwnerSignature = null;
          } else {
            _tmpOwnerSignature = _stmt.getText(_columnIndexOfOwnerSignature);
          }
          _item.setOwnerSignature(_tmpOwnerSignature);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // Each row gets its own Company instance; nothing is cached between runs, so observers
          // receive new objects after every change.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws midway.
        _stmt.close();
      }
    });
  }

  @Override
  public Company getCurrentCompany(final int company) {
    final String _sql = "SELECT * FROM company WHERE currentCompany = ?";
    // Read-only and outside a transaction (true, false), so each blocking read sees the table as
    // of its own query; two calls in a row, such as getCompanyCount then getList, can disagree if
    // a write commits between them.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind indexes start at 1, while result column indexes start at 0, as getCompanyNameList
        // shows.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, company);
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyId");
        final int _columnIndexOfCompanyLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyLogo");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerName");
        final int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyMobileNumber");
        final int _columnIndexOfFullAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFullAddress");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCategory");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyType");
        final int _columnIndexOfGstNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyGstNumber");
        final int _columnIndexOfAccountHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountHolderName");
        final int _columnIndexOfIfscCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountNumber");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFavorite");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorType");
        final int _columnIndexOfCurrentCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentCompany");
        final int _columnIndexOfOwnerSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerSignature");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCurrentDateTime");
        final Company _result;
        // Only one step() is taken: a match is copied into a new Company, further matches stay
        // unread, and closing the statement discards them.
        if (_stmt.step()) {
          _result = new Company();
          // Fields are copied in the same order and with the same null handling as in
          // getCompanyList; a change to one mapping needs the same change in all five methods that
          // build a Company.
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCompanyLogo;
          if (_stmt.isNull(_columnIndexOfCompanyLogo)) {
            _tmpCompanyLogo = null;
          } else {
            _tmpCompanyLogo = _stmt.getText(_columnIndexOfCompanyLogo);
          }
          _result.setCompanyLogo(_tmpCompanyLogo);
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _result.setCompanyName(_tmpCompanyName);
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          _result.setOwnerName(_tmpOwnerName);
          final String _tmpMobileNumber;
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
          }
          _result.setMobileNumber(_tmpMobileNumber);
          final String _tmpFullAddress;
          if (_stmt.isNull(_columnIndexOfFullAddress)) {
            _tmpFullAddress = null;
          } else {
            _tmpFullAddress = _stmt.getText(_columnIndexOfFullAddress);
          }
          _result.setFullAddress(_tmpFullAddress);
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpGstNumber;
          if (_stmt.isNull(_columnIndexOfGstNumber)) {
            _tmpGstNumber = null;
          } else {
            _tmpGstNumber = _stmt.getText(_columnIndexOfGstNumber);
          }
          _result.setGstNumber(_tmpGstNumber);
          final String _tmpAccountHolderName;
          if (_stmt.isNull(_columnIndexOfAccountHolderName)) {
            _tmpAccountHolderName = null;
          } else {
            _tmpAccountHolderName = _stmt.getText(_columnIndexOfAccountHolderName);
          }
          _result.setAccountHolderName(_tmpAccountHolderName);
          final String _tmpIfscCode;
          if (_stmt.isNull(_columnIndexOfIfscCode)) {
            _tmpIfscCode = null;
          } else {
            _tmpIfscCode = _stmt.getText(_columnIndexOfIfscCode);
          }
          _result.setIfscCode(_tmpIfscCode);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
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
          _result.setCurrentCompany((int) (_stmt.getLong(_columnIndexOfCurrentCompany)));
          final String _tmpOwnerSignature;
          if (_stmt.isNull(_columnIndexOfOwnerSignature)) {
            _tmpOwnerSignature = null;
          } else {
            _tmpOwnerSignature = _stmt.getText(_columnIndexOfOwnerSignature);
          }
          _result.setOwnerSignature(_tmpOwnerSignature);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // No matching row gives null, so callers must check before use; for example, after
          // removeCurrentCompany(0) every row holds 0 and getCurrentCompany(1) returns null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Company getFirstRow() {
    final String _sql = "SELECT * FROM company LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyId");
        final int _columnIndexOfCompanyLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyLogo");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerName");
        final int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyMobileNumber");
        final int _columnIndexOfFullAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFullAddress");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCategory");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyType");
        final int _columnIndexOfGstNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyGstNumber");
        final int _columnIndexOfAccountHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountHolderName");
        final int _columnIndexOfIfscCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountNumber");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFavorite");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorType");
        final int _columnIndexOfCurrentCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentCompany");
        final int _columnIndexOfOwnerSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerSignature");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCurrentDateTime");
        final Company _result;
        // step() returns false only when the table is empty, which is the one path to null here.
        if (_stmt.step()) {
          _result = new Company();
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCompanyLogo;
          if (_stmt.isNull(_columnIndexOfCompanyLogo)) {
            _tmpCompanyLogo = null;
          } else {
            _tmpCompanyLogo = _stmt.getText(_columnIndexOfCompanyLogo);
          }
          _result.setCompanyLogo(_tmpCompanyLogo);
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _result.setCompanyName(_tmpCompanyName);
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          _result.setOwnerName(_tmpOwnerName);
          final String _tmpMobileNumber;
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
          }
          _result.setMobileNumber(_tmpMobileNumber);
          final String _tmpFullAddress;
          if (_stmt.isNull(_columnIndexOfFullAddress)) {
            _tmpFullAddress = null;
          } else {
            _tmpFullAddress = _stmt.getText(_columnIndexOfFullAddress);
          }
          _result.setFullAddress(_tmpFullAddress);
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpGstNumber;
          if (_stmt.isNull(_columnIndexOfGstNumber)) {
            _tmpGstNumber = null;
          } else {
            _tmpGstNumber = _stmt.getText(_columnIndexOfGstNumber);
          }
          _result.setGstNumber(_tmpGstNumber);
          final String _tmpAccountHolderName;
          if (_stmt.isNull(_columnIndexOfAccountHolderName)) {
            _tmpAccountHolderName = null;
          } else {
            _tmpAccountHolderName = _stmt.getText(_columnIndexOfAccountHolderName);
          }
          _result.setAccountHolderName(_tmpAccountHolderName);
          final String _tmpIfscCode;
          if (_stmt.isNull(_columnIndexOfIfscCode)) {
            _tmpIfscCode = null;
          } else {
            _tmpIfscCode = _stmt.getText(_columnIndexOfIfscCode);
          }
          _result.setIfscCode(_tmpIfscCode);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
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
          _result.setCurrentCompany((int) (_stmt.getLong(_columnIndexOfCurrentCompany)));
          final String _tmpOwnerSignature;
          if (_stmt.isNull(_columnIndexOfOwnerSignature)) {
            _tmpOwnerSignature = null;
          } else {
            _tmpOwnerSignature = _stmt.getText(_columnIndexOfOwnerSignature);
          }
          _result.setOwnerSignature(_tmpOwnerSignature);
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

  @Override
  public List<Company> getList() {
    final String _sql = "SELECT * FROM company";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyId");
        final int _columnIndexOfCompanyLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyLogo");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerName");
        final int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyMobileNumber");
        final int _columnIndexOfFullAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFullAddress");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCategory");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyType");
        final int _columnIndexOfGstNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyGstNumber");
        final int _columnIndexOfAccountHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountHolderName");
        final int _columnIndexOfIfscCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountNumber");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFavorite");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorType");
        final int _columnIndexOfCurrentCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentCompany");
        final int _columnIndexOfOwnerSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerSignature");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCurrentDateTime");
        // An empty table gives an empty list; otherwise list order follows the scan order, since
        // nothing sorts the rows.
        final List<Company> _result = new ArrayList<Company>();
        while (_stmt.step()) {
          final Company _item;
          _item = new Company();
          _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCompanyLogo;
          if (_stmt.isNull(_columnIndexOfCompanyLogo)) {
            _tmpCompanyLogo = null;
          } else {
            _tmpCompanyLogo = _stmt.getText(_columnIndexOfCompanyLogo);
          }
          _item.setCompanyLogo(_tmpCompanyLogo);
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _item.setCompanyName(_tmpCompanyName);
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          _item.setOwnerName(_tmpOwnerName);
          final String _tmpMobileNumber;
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
          }
          _item.setMobileNumber(_tmpMobileNumber);
          final String _tmpFullAddress;
          if (_stmt.isNull(_columnIndexOfFullAddress)) {
            _tmpFullAddress = null;
          } else {
            _tmpFullAddress = _stmt.getText(_columnIndexOfFullAddress);
          }
          _item.setFullAddress(_tmpFullAddress);
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpGstNumber;
          if (_stmt.isNull(_columnIndexOfGstNumber)) {
            _tmpGstNumber = null;
          } else {
            _tmpGstNumber = _stmt.getText(_columnIndexOfGstNumber);
          }
          _item.setGstNumber(_tmpGstNumber);
          final String _tmpAccountHolderName;
          if (_stmt.isNull(_columnIndexOfAccountHolderName)) {
            _tmpAccountHolderName = null;
          } else {
            _tmpAccountHolderName = _stmt.getText(_columnIndexOfAccountHolderName);
          }
          _item.setAccountHolderName(_tmpAccountHolderName);
          final String _tmpIfscCode;
          if (_stmt.isNull(_columnIndexOfIfscCode)) {
            _tmpIfscCode = null;
          } else {
            _tmpIfscCode = _stmt.getText(_columnIndexOfIfscCode);
          }
          _item.setIfscCode(_tmpIfscCode);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          _item.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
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
          _item.setCurrentCompany((int) (_stmt.getLong(_columnIndexOfCurrentCompany)));
          final String _tmpOwnerSignature;
          if (_stmt.isNull(_columnIndexOfOwnerSignature)) {
            _tmpOwnerSignature = null;
          } else {
            _tmpOwnerSignature = _stmt.getText(_columnIndexOfOwnerSignature);
          }
          _item.setOwnerSignature(_tmpOwnerSignature);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _item.setCurrentDateTime(_tmpCurrentDateTime);
          // Rows are appended in step order, so index i in the list holds the i-th row the
          // statement produced.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getCompanyNameList() {
    final String _sql = "SELECT companyName FROM company";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The single selected column is at index 0 of the result.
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

  @Override
  public Company getCompany(final int companyId) {
    final String _sql = "SELECT * FROM company WHERE companyId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is widened to long for binding; the read side narrows stored keys back with a
        // cast.
        _stmt.bindLong(_argIndex, companyId);
        final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyId");
        final int _columnIndexOfCompanyLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyLogo");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerName");
        final int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyMobileNumber");
        final int _columnIndexOfFullAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFullAddress");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCategory");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyType");
        final int _columnIndexOfGstNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyGstNumber");
        final int _columnIndexOfAccountHolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountHolderName");
        final int _columnIndexOfIfscCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountIfscCode");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyAccountNumber");
        final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyFavorite");
        final int _columnIndexOfColorOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorOne");
        final int _columnIndexOfColorTwo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorTwo");
        final int _columnIndexOfColorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyColorType");
        final int _columnIndexOfCurrentCompany = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentCompany");
        final int _columnIndexOfOwnerSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyOwnerSignature");
        final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyCurrentDateTime");
        final Company _result;
        if (_stmt.step()) {
          _result = new Company();
          _result.setCompanyId((int) (_stmt.getLong(_columnIndexOfCompanyId)));
          final String _tmpCompanyLogo;
          if (_stmt.isNull(_columnIndexOfCompanyLogo)) {
            _tmpCompanyLogo = null;
          } else {
            _tmpCompanyLogo = _stmt.getText(_columnIndexOfCompanyLogo);
          }
          _result.setCompanyLogo(_tmpCompanyLogo);
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _result.setCompanyName(_tmpCompanyName);
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          _result.setOwnerName(_tmpOwnerName);
          final String _tmpMobileNumber;
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
          }
          _result.setMobileNumber(_tmpMobileNumber);
          final String _tmpFullAddress;
          if (_stmt.isNull(_columnIndexOfFullAddress)) {
            _tmpFullAddress = null;
          } else {
            _tmpFullAddress = _stmt.getText(_columnIndexOfFullAddress);
          }
          _result.setFullAddress(_tmpFullAddress);
          final String _tmpCategory;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmpCategory);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpGstNumber;
          if (_stmt.isNull(_columnIndexOfGstNumber)) {
            _tmpGstNumber = null;
          } else {
            _tmpGstNumber = _stmt.getText(_columnIndexOfGstNumber);
          }
          _result.setGstNumber(_tmpGstNumber);
          final String _tmpAccountHolderName;
          if (_stmt.isNull(_columnIndexOfAccountHolderName)) {
            _tmpAccountHolderName = null;
          } else {
            _tmpAccountHolderName = _stmt.getText(_columnIndexOfAccountHolderName);
          }
          _result.setAccountHolderName(_tmpAccountHolderName);
          final String _tmpIfscCode;
          if (_stmt.isNull(_columnIndexOfIfscCode)) {
            _tmpIfscCode = null;
          } else {
            _tmpIfscCode = _stmt.getText(_columnIndexOfIfscCode);
          }
          _result.setIfscCode(_tmpIfscCode);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          _result.setFavorite((int) (_stmt.getLong(_columnIndexOfFavorite)));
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
          _result.setCurrentCompany((int) (_stmt.getLong(_columnIndexOfCurrentCompany)));
          final String _tmpOwnerSignature;
          if (_stmt.isNull(_columnIndexOfOwnerSignature)) {
            _tmpOwnerSignature = null;
          } else {
            _tmpOwnerSignature = _stmt.getText(_columnIndexOfOwnerSignature);
          }
          _result.setOwnerSignature(_tmpOwnerSignature);
          final String _tmpCurrentDateTime;
          if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
            _tmpCurrentDateTime = null;
          } else {
            _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
          }
          _result.setCurrentDateTime(_tmpCurrentDateTime);
        } else {
          // Null here means no row has this id, for instance after delete() removed it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCompanyCount() {
    final String _sql = "SELECT COUNT(*) FROM `company`";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The count is held as an Integer because the lambda returns an object; returning it from
        // this int method unboxes it, and both branches assign a value, so it is not null there.
        final Integer _result;
        if (_stmt.step()) {
          final int _tmp;
          // The long count is cast to int, which keeps its value for any count up to
          // Integer.MAX_VALUE (2147483647).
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

  @Override
  public void removeCurrentCompany(final int currentCompany) {
    final String _sql = "UPDATE company SET currentCompany = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentCompany);
        // One step() executes the UPDATE; it produces no rows, so its boolean result is not
        // needed.
        _stmt.step();
        // performBlocking expects a result from the lambda; null is returned because the UPDATE
        // yields none.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateCurrentCompany(final int companyId, final int currentCompany) {
    final String _sql = "UPDATE company SET currentCompany = ? WHERE companyId = ?";
    // Each of the two calls commits on its own, so between removeCurrentCompany and this call an
    // observer of getCompanyList may see a state in which no row carries the new value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The value goes to placeholder 1 and the id to placeholder 2, matching the SET-then-WHERE
        // order in the SQL; swapping them would write the id into currentCompany of the row whose
        // id equals the value.
        _stmt.bindLong(_argIndex, currentCompany);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, companyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
