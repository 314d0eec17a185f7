/*
 * Sets up the app's Room database: it creates, drops, validates and clears ten SQLite tables
 * (company, category, paymentmode, person, tag, transaction, budget, goal, shopping,
 * shoppingentry), and it hands out one lazily built DAO per table. When a connection opens, Room
 * uses the delegate from createOpenDelegate. createAllTables builds a fresh schema,
 * onValidateSchema compares each table with its expected columns, and onOpen initialises the
 * tracker built by createInvalidationTracker. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * to one must be added to all five.
 */
package com.lanvevan.myexpense.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.lanvevan.myexpense.room.dao.BudgetDao;
import com.lanvevan.myexpense.room.dao.BudgetDao_Impl;
import com.lanvevan.myexpense.room.dao.CategoryDao;
import com.lanvevan.myexpense.room.dao.CategoryDao_Impl;
import com.lanvevan.myexpense.room.dao.CompanyDao;
import com.lanvevan.myexpense.room.dao.CompanyDao_Impl;
import com.lanvevan.myexpense.room.dao.GoalDao;
import com.lanvevan.myexpense.room.dao.GoalDao_Impl;
import com.lanvevan.myexpense.room.dao.PaymentModeDao;
import com.lanvevan.myexpense.room.dao.PaymentModeDao_Impl;
import com.lanvevan.myexpense.room.dao.PersonDao;
import com.lanvevan.myexpense.room.dao.PersonDao_Impl;
import com.lanvevan.myexpense.room.dao.ShoppingDao;
import com.lanvevan.myexpense.room.dao.ShoppingDao_Impl;
import com.lanvevan.myexpense.room.dao.ShoppingEntryDao;
import com.lanvevan.myexpense.room.dao.ShoppingEntryDao_Impl;
import com.lanvevan.myexpense.room.dao.TagDao;
import com.lanvevan.myexpense.room.dao.TagDao_Impl;
import com.lanvevan.myexpense.room.dao.TransactionDao;
import com.lanvevan.myexpense.room.dao.TransactionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field starts null and is filled at most once by its getter below. Being volatile, a
  // DAO written under the lock is visible to threads reading the field on the unlocked fast path.
  // That lets a getter skip synchronization after the first call.
  private volatile BudgetDao _budgetDao;

  private volatile CategoryDao _categoryDao;

  private volatile CompanyDao _companyDao;

  private volatile GoalDao _goalDao;

  private volatile PaymentModeDao _paymentModeDao;

  private volatile PersonDao _personDao;

  private volatile ShoppingDao _shoppingDao;

  private volatile ShoppingEntryDao _shoppingEntryDao;

  private volatile TagDao _tagDao;

  // Last of the ten cached DAOs, one per table; in this class, each field is written only by its
  // own getter, and only while it is still null.
  private volatile TransactionDao _transactionDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 with two identity hashes. Room compares the stored identity hash with this
    // code's hash to spot a file whose schema differs. createAllTables writes the same first
    // string into room_master_table, so the two literals must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "0edef124547fe8ba5bd50816362766de", "667fb310511b765601b33f50efae1bc1") {
      // Builds the whole schema for an empty file. Because every statement uses IF NOT EXISTS,
      // running it against a file that already holds some of these tables skips those tables
      // instead of throwing.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing row
        // ids and never reuses the id of a deleted row. Columns written NOT NULL here must have
        // notNull set to true in onValidateSchema, and plain TEXT columns accept null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `company` (`companyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyLogo` TEXT, `companyName` TEXT, `companyOwnerName` TEXT, `companyMobileNumber` TEXT, `companyFullAddress` TEXT, `companyCategory` TEXT, `companyType` TEXT, `companyGstNumber` TEXT, `companyAccountHolderName` TEXT, `companyAccountIfscCode` TEXT, `companyAccountNumber` TEXT, `companyFavorite` INTEGER NOT NULL, `companyColorOne` TEXT, `companyColorTwo` TEXT, `companyColorType` INTEGER NOT NULL, `currentCompany` INTEGER NOT NULL, `companyOwnerSignature` TEXT, `companyCurrentDateTime` TEXT)");
        // categoryCompanyId, like the other CompanyId columns, is a plain INTEGER NOT NULL with no
        // REFERENCES clause. SQLite therefore never checks that the company row exists, and
        // deleting a company leaves its categories in place unless other code removes them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryCompanyId` INTEGER NOT NULL, `categoryName` TEXT, `categoryType` INTEGER NOT NULL, `categoryIconId` TEXT, `categoryIcon` TEXT, `categoryNote` TEXT, `categoryFavorite` INTEGER NOT NULL, `categoryEditable` INTEGER NOT NULL, `categoryColorOne` TEXT, `categoryColorTwo` TEXT, `categoryColorType` INTEGER NOT NULL, `categoryInTrash` INTEGER NOT NULL, `categoryIsDefault` INTEGER NOT NULL, `categoryCurrentDateTime` TEXT)");
        // Flag-like columns such as paymentModeFavorite and paymentModeInTrash are INTEGER NOT
        // NULL, so every row holds a number there and never null. Name and colour columns are
        // nullable TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `paymentmode` (`paymentModeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paymentModeCompanyId` INTEGER NOT NULL, `paymentModeName` TEXT, `paymentModeType` INTEGER NOT NULL, `paymentModeFavorite` INTEGER NOT NULL, `paymentModeEditable` INTEGER NOT NULL, `paymentModeColorOne` TEXT, `paymentModeColorTwo` TEXT, `paymentModeColorType` INTEGER NOT NULL, `paymentModeInTrash` INTEGER NOT NULL, `paymentModeCurrentDateTime` TEXT)");
        // The reminder date is stored four times, as day, month, year and timestamp integers, plus
        // a nullable TEXT copy. No constraint in this schema keeps them consistent, so whatever
        // writes a person row has to set them together.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `person` (`personId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personCompanyId` INTEGER NOT NULL, `personProfileImage` TEXT, `personName` TEXT, `personMobileNo` TEXT, `personDate` TEXT, `personEmail` TEXT, `personAddress` TEXT, `personGovernmentID` TEXT, `personAutoSendSms` INTEGER NOT NULL, `personFavorite` INTEGER NOT NULL, `personBankName` TEXT, `personIfscCode` TEXT, `personAccountNumber` TEXT, `personAccountHolderName` TEXT, `personUpiId` TEXT, `personReminderDateDay` INTEGER NOT NULL, `personReminderDateMonth` INTEGER NOT NULL, `personReminderDateYear` INTEGER NOT NULL, `personReminderDateTimestamp` INTEGER NOT NULL, `personReminderDate` TEXT, `personCurrentDateTime` TEXT, `personGroupId` INTEGER NOT NULL, `personCategoryId` INTEGER NOT NULL, `personInRecycleBin` INTEGER NOT NULL)");
        // The tag table keeps separate light and dark colour strings, each with its own NOT NULL
        // type integer; the tag text itself is nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagCompanyId` INTEGER NOT NULL, `tag` TEXT, `tagFor` INTEGER NOT NULL, `tagFavorite` INTEGER NOT NULL, `tagEditable` INTEGER NOT NULL, `tagColorLight` TEXT, `tagColorLightType` INTEGER NOT NULL, `tagColorDark` TEXT, `tagColorDarkType` INTEGER NOT NULL, `tagInTrash` INTEGER NOT NULL, `tagCurrentDateTime` TEXT)");
        // TRANSACTION is an SQL keyword, so this table name works only because it is wrapped in
        // backticks, and any hand-written query on it needs the same quoting. The Map and Repeat
        // columns are TEXT, so they hold whatever string form the writing code stores.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transaction` (`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionCompanyId` INTEGER NOT NULL, `transactionType` INTEGER NOT NULL, `transactionIsExpenseIncome` INTEGER NOT NULL, `transactionColorCode` TEXT, `transactionDateDay` INTEGER NOT NULL, `transactionDateMonth` INTEGER NOT NULL, `transactionDateYear` INTEGER NOT NULL, `transactionDateTimestamp` INTEGER NOT NULL, `transactionDate` TEXT, `transactionTime` TEXT, `transactionAmount` REAL NOT NULL, `transactionCategoryId` INTEGER NOT NULL, `transactionCategory` TEXT, `transactionNote` TEXT, `transactionFilesMap` TEXT, `transactionPaymentModeId` INTEGER NOT NULL, `transactionPaymentMode` TEXT, `transactionPaymentModeType` INTEGER NOT NULL, `transactionPaymentModeFromId` INTEGER NOT NULL, `transactionPaymentModeFrom` TEXT, `transactionPaymentModeFromType` INTEGER NOT NULL, `transactionPaymentModeToId` INTEGER NOT NULL, `transactionPaymentModeTo` TEXT, `transactionPaymentModeToType` INTEGER NOT NULL, `transactionTagsMap` TEXT, `transactionPersonsMap` TEXT, `transactionRepeat` TEXT, `transactionRepeatEvery` INTEGER NOT NULL, `transactionRepeatEveryCount` INTEGER NOT NULL, `transactionRepeatEnd` INTEGER NOT NULL, `transactionRepeatEndCount` INTEGER NOT NULL, `transactionReminderCount` INTEGER NOT NULL, `transactionDayReminderCount` INTEGER NOT NULL, `transactionWeekReminderCount` INTEGER NOT NULL, `transactionMonthReminderCount` INTEGER NOT NULL, `transactionYearReminderCount` INTEGER NOT NULL, `transactionIsReminderRunning` INTEGER NOT NULL, `transactionSignature` TEXT, `transactionCurrentDateTime` TEXT, `transactionInTrash` INTEGER NOT NULL)");
        // budgetTotalAmount is REAL NOT NULL, so a budget row always has a total, even when the
        // per-category TEXT columns are null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `budget` (`budgetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `budgetCompanyId` INTEGER NOT NULL, `budgetMonth` INTEGER NOT NULL, `budgetYear` INTEGER NOT NULL, `budgetDateLong` INTEGER NOT NULL, `budgetDate` TEXT, `budgetCategoryWise` INTEGER NOT NULL, `budgetTotalAmount` REAL NOT NULL, `budgetCategoryIds` TEXT, `budgetCategoryAmountMap` TEXT)");
        // The amount columns are REAL, which SQLite stores as 8-byte floating point. Sums such as
        // 0.1 plus 0.2 therefore come back as 0.30000000000000004, not exactly 0.3.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `goal` (`goalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goalCompanyId` INTEGER NOT NULL, `goalName` TEXT, `goalNameSuggestionType` TEXT, `goalTargetAmount` REAL NOT NULL, `goalSavedAmount` REAL NOT NULL, `goalTargetDateDay` INTEGER NOT NULL, `goalTargetDateMonth` INTEGER NOT NULL, `goalTargetDateYear` INTEGER NOT NULL, `goalTargetDateTimestamp` INTEGER NOT NULL, `goalTargetDate` TEXT, `goalNote` TEXT, `goalIsActivePaused` INTEGER NOT NULL, `goalIsReached` INTEGER NOT NULL, `goalColorOne` TEXT, `goalColorTwo` TEXT, `goalColorType` INTEGER NOT NULL, `goalInTrash` INTEGER NOT NULL, `goalCurrentDateTime` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shopping` (`shoppingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shoppingCompanyId` INTEGER NOT NULL, `shoppingName` TEXT, `shoppingTargetAmount` REAL NOT NULL, `shoppingDateDay` INTEGER NOT NULL, `shoppingDateMonth` INTEGER NOT NULL, `shoppingDateYear` INTEGER NOT NULL, `shoppingDateTimestamp` INTEGER NOT NULL, `shoppingDate` TEXT, `shoppingNote` TEXT, `shoppingFilesMap` TEXT, `shoppingTags` TEXT, `shoppingPersons` TEXT, `shoppingColorOne` TEXT, `shoppingColorTwo` TEXT, `shoppingColorType` INTEGER NOT NULL, `shoppingInTrash` INTEGER NOT NULL, `shoppingCurrentDateTime` TEXT)");
        // shoppingEntryShoppingId ties an entry to a shopping row by value only. There is no
        // foreign key and no index, so a query filtering on that column scans the whole table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shoppingentry` (`shoppingEntryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shoppingEntryShoppingId` INTEGER NOT NULL, `shoppingEntryCompanyId` INTEGER NOT NULL, `shoppingEntryItemName` TEXT, `shoppingEntryAmount` REAL NOT NULL, `shoppingEntryDateDay` INTEGER NOT NULL, `shoppingEntryDateMonth` INTEGER NOT NULL, `shoppingEntryDateYear` INTEGER NOT NULL, `shoppingEntryDateTimestamp` INTEGER NOT NULL, `shoppingEntryDate` TEXT, `shoppingEntryNote` TEXT, `shoppingEntryFilesMap` TEXT, `shoppingEntryTags` TEXT, `shoppingEntryPersons` TEXT, `shoppingEntryColorOne` TEXT, `shoppingEntryColorTwo` TEXT, `shoppingEntryColorType` INTEGER NOT NULL, `shoppingEntryInTrash` INTEGER NOT NULL, `shoppingEntryCurrentDateTime` TEXT)");
        // room_master_table holds Room's own bookkeeping. It appears in none of the entity lists
        // below, so dropAllTables, clearAllTables and validation never touch it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 instead of failing on its primary key,
        // so running creation again still leaves exactly one row. The hash written here must equal
        // the first hash passed to the delegate above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0edef124547fe8ba5bd50816362766de')");
      }

      // Drops only the ten entity tables, which Room does when it throws the schema away to
      // rebuild it. No table references another, so the drop order has no constraint to follow.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `company`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `paymentmode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `person`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tag`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transaction`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `budget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `goal`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shopping`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shoppingentry`");
      }

      // Nothing extra is needed after creation, because createAllTables has already written every
      // table and the master row.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Initialises the tracker from createInvalidationTracker on this connection so that writes
        // to the ten listed tables can be reported to observers. Without this step, observing
        // queries would not learn about changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes the triggers Room keeps for full-text-search tables before a migration runs.
        // This schema declares no FTS tables and no shadow tables, so there are no triggers from
        // this schema for it to remove.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No post-migration work is needed; whether the migrated tables are correct is judged by
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the ten tables in the same order as createAllTables and returns at the first
      // mismatch, so a bad company table hides any problem in later tables. For each table it
      // builds the expected TableInfo, reads the live one from the connection, and compares them
      // with equals. Only when all ten match does it return a passing result.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The HashMap capacity equals the table's column count, 19 here, and is only a sizing
        // hint. The map is keyed by column name, so the order of the puts does not matter.
        final Map<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(19);
        // The Column arguments are name, declared type, notNull, primary key position, default
        // value and origin. companyId is the only key column, at position 1, and every other
        // column gets position 0. No column declares a SQL DEFAULT, so the default is null
        // throughout.
        _columnsCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyOwnerName", new TableInfo.Column("companyOwnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyMobileNumber", new TableInfo.Column("companyMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyFullAddress", new TableInfo.Column("companyFullAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyCategory", new TableInfo.Column("companyCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyGstNumber", new TableInfo.Column("companyGstNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountHolderName", new TableInfo.Column("companyAccountHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountIfscCode", new TableInfo.Column("companyAccountIfscCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountNumber", new TableInfo.Column("companyAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // companyFavorite is INTEGER NOT NULL in createAllTables, so notNull is true here, while
        // companyLogo above is plain TEXT and gets false. A mismatch in either direction fails
        // validation.
        _columnsCompany.put("companyFavorite", new TableInfo.Column("companyFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorOne", new TableInfo.Column("companyColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorTwo", new TableInfo.Column("companyColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorType", new TableInfo.Column("companyColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("currentCompany", new TableInfo.Column("currentCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyOwnerSignature", new TableInfo.Column("companyOwnerSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyCurrentDateTime", new TableInfo.Column("companyCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets describe a table with no foreign keys and no indices, which matches the
        // company CREATE statement.
        final Set<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        // TableInfo.read inspects the table as it actually exists in the open file. For a missing
        // table the result has no columns, so the comparison below fails.
        final TableInfo _existingCompany = TableInfo.read(connection, "company");
        if (!_infoCompany.equals(_existingCompany)) {
          // The message gives the table name, then the entity class in parentheses, then both
          // descriptions. For example, if the file lacks companyOwnerSignature, the Found part
          // lists 18 columns against 19 expected, and Room refuses to open with this text.
          return new RoomOpenDelegate.ValidationResult(false, "company(com.lanvevan.myexpense.room.entity.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Runs only after company has passed. Its 15 entries match the 15 columns of the category
        // CREATE statement, with categoryId as the only key.
        final Map<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(15);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryCompanyId", new TableInfo.Column("categoryCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIconId", new TableInfo.Column("categoryIconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIcon", new TableInfo.Column("categoryIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryNote", new TableInfo.Column("categoryNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryFavorite", new TableInfo.Column("categoryFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryEditable", new TableInfo.Column("categoryEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorOne", new TableInfo.Column("categoryColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorTwo", new TableInfo.Column("categoryColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorType", new TableInfo.Column("categoryColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryInTrash", new TableInfo.Column("categoryInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIsDefault", new TableInfo.Column("categoryIsDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryCurrentDateTime", new TableInfo.Column("categoryCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(connection, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "category(com.lanvevan.myexpense.room.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Expects 11 paymentmode columns. Every INTEGER column except the key is NOT NULL, and
        // every TEXT column is nullable, exactly as in createAllTables.
        final Map<String, TableInfo.Column> _columnsPaymentmode = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentmode.put("paymentModeId", new TableInfo.Column("paymentModeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeCompanyId", new TableInfo.Column("paymentModeCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeName", new TableInfo.Column("paymentModeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeType", new TableInfo.Column("paymentModeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeFavorite", new TableInfo.Column("paymentModeFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeEditable", new TableInfo.Column("paymentModeEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeColorOne", new TableInfo.Column("paymentModeColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeColorTwo", new TableInfo.Column("paymentModeColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeColorType", new TableInfo.Column("paymentModeColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeInTrash", new TableInfo.Column("paymentModeInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmode.put("paymentModeCurrentDateTime", new TableInfo.Column("paymentModeCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPaymentmode = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPaymentmode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentmode = new TableInfo("paymentmode", _columnsPaymentmode, _foreignKeysPaymentmode, _indicesPaymentmode);
        final TableInfo _existingPaymentmode = TableInfo.read(connection, "paymentmode");
        if (!_infoPaymentmode.equals(_existingPaymentmode)) {
          return new RoomOpenDelegate.ValidationResult(false, "paymentmode(com.lanvevan.myexpense.room.entity.PaymentMode).\n"
                  + " Expected:\n" + _infoPaymentmode + "\n"
                  + " Found:\n" + _existingPaymentmode);
        }
        // Person has 25 columns, the most of any table except transaction, and the capacity hint
        // follows that count.
        final Map<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(25);
        _columnsPerson.put("personId", new TableInfo.Column("personId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personCompanyId", new TableInfo.Column("personCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personProfileImage", new TableInfo.Column("personProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personName", new TableInfo.Column("personName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personMobileNo", new TableInfo.Column("personMobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personDate", new TableInfo.Column("personDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personEmail", new TableInfo.Column("personEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personAddress", new TableInfo.Column("personAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personGovernmentID", new TableInfo.Column("personGovernmentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personAutoSendSms", new TableInfo.Column("personAutoSendSms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personFavorite", new TableInfo.Column("personFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personBankName", new TableInfo.Column("personBankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personIfscCode", new TableInfo.Column("personIfscCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personAccountNumber", new TableInfo.Column("personAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personAccountHolderName", new TableInfo.Column("personAccountHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personUpiId", new TableInfo.Column("personUpiId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The reminder day, month, year and timestamp are NOT NULL integers, while
        // personReminderDate is nullable TEXT, mirroring the table definition.
        _columnsPerson.put("personReminderDateDay", new TableInfo.Column("personReminderDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personReminderDateMonth", new TableInfo.Column("personReminderDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personReminderDateYear", new TableInfo.Column("personReminderDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personReminderDateTimestamp", new TableInfo.Column("personReminderDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personReminderDate", new TableInfo.Column("personReminderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personCurrentDateTime", new TableInfo.Column("personCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personGroupId", new TableInfo.Column("personGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personCategoryId", new TableInfo.Column("personCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personInRecycleBin", new TableInfo.Column("personInRecycleBin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(connection, "person");
        if (!_infoPerson.equals(_existingPerson)) {
          return new RoomOpenDelegate.ValidationResult(false, "person(com.lanvevan.myexpense.room.entity.Person).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        // Expects 12 tag columns. The column named tag is nullable TEXT even though it shares the
        // table's name, and only tagId is a key.
        final Map<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(12);
        _columnsTag.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagCompanyId", new TableInfo.Column("tagCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagFor", new TableInfo.Column("tagFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagFavorite", new TableInfo.Column("tagFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagEditable", new TableInfo.Column("tagEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorLight", new TableInfo.Column("tagColorLight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorLightType", new TableInfo.Column("tagColorLightType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorDark", new TableInfo.Column("tagColorDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorDarkType", new TableInfo.Column("tagColorDarkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagInTrash", new TableInfo.Column("tagInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagCurrentDateTime", new TableInfo.Column("tagCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(connection, "tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenDelegate.ValidationResult(false, "tag(com.lanvevan.myexpense.room.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // The capacity of 41 equals the transaction column count. A column added to the CREATE
        // statement but not here, or the other way round, fails the comparison on the next open.
        final Map<String, TableInfo.Column> _columnsTransaction = new HashMap<String, TableInfo.Column>(41);
        _columnsTransaction.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionCompanyId", new TableInfo.Column("transactionCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionType", new TableInfo.Column("transactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionIsExpenseIncome", new TableInfo.Column("transactionIsExpenseIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionColorCode", new TableInfo.Column("transactionColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDateDay", new TableInfo.Column("transactionDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDateMonth", new TableInfo.Column("transactionDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDateYear", new TableInfo.Column("transactionDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDateTimestamp", new TableInfo.Column("transactionDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionTime", new TableInfo.Column("transactionTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // transactionAmount is the only REAL column in this table, and it is NOT NULL, so every
        // transaction row carries a numeric amount.
        _columnsTransaction.put("transactionAmount", new TableInfo.Column("transactionAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionCategoryId", new TableInfo.Column("transactionCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionCategory", new TableInfo.Column("transactionCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionNote", new TableInfo.Column("transactionNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionFilesMap", new TableInfo.Column("transactionFilesMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeId", new TableInfo.Column("transactionPaymentModeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentMode", new TableInfo.Column("transactionPaymentMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeType", new TableInfo.Column("transactionPaymentModeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeFromId", new TableInfo.Column("transactionPaymentModeFromId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeFrom", new TableInfo.Column("transactionPaymentModeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeFromType", new TableInfo.Column("transactionPaymentModeFromType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeToId", new TableInfo.Column("transactionPaymentModeToId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeTo", new TableInfo.Column("transactionPaymentModeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPaymentModeToType", new TableInfo.Column("transactionPaymentModeToType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionTagsMap", new TableInfo.Column("transactionTagsMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionPersonsMap", new TableInfo.Column("transactionPersonsMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionRepeat", new TableInfo.Column("transactionRepeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionRepeatEvery", new TableInfo.Column("transactionRepeatEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionRepeatEveryCount", new TableInfo.Column("transactionRepeatEveryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionRepeatEnd", new TableInfo.Column("transactionRepeatEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionRepeatEndCount", new TableInfo.Column("transactionRepeatEndCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionReminderCount", new TableInfo.Column("transactionReminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDayReminderCount", new TableInfo.Column("transactionDayReminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionWeekReminderCount", new TableInfo.Column("transactionWeekReminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionMonthReminderCount", new TableInfo.Column("transactionMonthReminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionYearReminderCount", new TableInfo.Column("transactionYearReminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionIsReminderRunning", new TableInfo.Column("transactionIsReminderRunning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionSignature", new TableInfo.Column("transactionSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionCurrentDateTime", new TableInfo.Column("transactionCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionInTrash", new TableInfo.Column("transactionInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransaction = new TableInfo("transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        final TableInfo _existingTransaction = TableInfo.read(connection, "transaction");
        // A failure here means the five tables checked earlier already matched. The message still
        // names only this table.
        if (!_infoTransaction.equals(_existingTransaction)) {
          return new RoomOpenDelegate.ValidationResult(false, "transaction(com.lanvevan.myexpense.room.entity.Transaction).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        // Expects 10 budget columns, the fewest of any table; only budgetDate and the two category
        // TEXT columns may be null.
        final Map<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(10);
        _columnsBudget.put("budgetId", new TableInfo.Column("budgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetCompanyId", new TableInfo.Column("budgetCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetMonth", new TableInfo.Column("budgetMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetYear", new TableInfo.Column("budgetYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetDateLong", new TableInfo.Column("budgetDateLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetDate", new TableInfo.Column("budgetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetCategoryWise", new TableInfo.Column("budgetCategoryWise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetTotalAmount", new TableInfo.Column("budgetTotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetCategoryIds", new TableInfo.Column("budgetCategoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("budgetCategoryAmountMap", new TableInfo.Column("budgetCategoryAmountMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBudget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBudget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBudget = new TableInfo("budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
        final TableInfo _existingBudget = TableInfo.read(connection, "budget");
        if (!_infoBudget.equals(_existingBudget)) {
          return new RoomOpenDelegate.ValidationResult(false, "budget(com.lanvevan.myexpense.room.entity.Budget).\n"
                  + " Expected:\n" + _infoBudget + "\n"
                  + " Found:\n" + _existingBudget);
        }
        // Expects 19 goal columns, two of them REAL (target and saved amount), both NOT NULL.
        final Map<String, TableInfo.Column> _columnsGoal = new HashMap<String, TableInfo.Column>(19);
        _columnsGoal.put("goalId", new TableInfo.Column("goalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalCompanyId", new TableInfo.Column("goalCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalName", new TableInfo.Column("goalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalNameSuggestionType", new TableInfo.Column("goalNameSuggestionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetAmount", new TableInfo.Column("goalTargetAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalSavedAmount", new TableInfo.Column("goalSavedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetDateDay", new TableInfo.Column("goalTargetDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetDateMonth", new TableInfo.Column("goalTargetDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetDateYear", new TableInfo.Column("goalTargetDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetDateTimestamp", new TableInfo.Column("goalTargetDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalTargetDate", new TableInfo.Column("goalTargetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalNote", new TableInfo.Column("goalNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalIsActivePaused", new TableInfo.Column("goalIsActivePaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalIsReached", new TableInfo.Column("goalIsReached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalColorOne", new TableInfo.Column("goalColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalColorTwo", new TableInfo.Column("goalColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalColorType", new TableInfo.Column("goalColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalInTrash", new TableInfo.Column("goalInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goalCurrentDateTime", new TableInfo.Column("goalCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGoal = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoal = new TableInfo("goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
        final TableInfo _existingGoal = TableInfo.read(connection, "goal");
        if (!_infoGoal.equals(_existingGoal)) {
          return new RoomOpenDelegate.ValidationResult(false, "goal(com.lanvevan.myexpense.room.entity.Goal).\n"
                  + " Expected:\n" + _infoGoal + "\n"
                  + " Found:\n" + _existingGoal);
        }
        // Expects 18 shopping columns; shoppingTargetAmount is the only REAL one.
        final Map<String, TableInfo.Column> _columnsShopping = new HashMap<String, TableInfo.Column>(18);
        _columnsShopping.put("shoppingId", new TableInfo.Column("shoppingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingCompanyId", new TableInfo.Column("shoppingCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingName", new TableInfo.Column("shoppingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingTargetAmount", new TableInfo.Column("shoppingTargetAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingDateDay", new TableInfo.Column("shoppingDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingDateMonth", new TableInfo.Column("shoppingDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingDateYear", new TableInfo.Column("shoppingDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingDateTimestamp", new TableInfo.Column("shoppingDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingDate", new TableInfo.Column("shoppingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingNote", new TableInfo.Column("shoppingNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingFilesMap", new TableInfo.Column("shoppingFilesMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingTags", new TableInfo.Column("shoppingTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingPersons", new TableInfo.Column("shoppingPersons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingColorOne", new TableInfo.Column("shoppingColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingColorTwo", new TableInfo.Column("shoppingColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingColorType", new TableInfo.Column("shoppingColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingInTrash", new TableInfo.Column("shoppingInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopping.put("shoppingCurrentDateTime", new TableInfo.Column("shoppingCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopping = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShopping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopping = new TableInfo("shopping", _columnsShopping, _foreignKeysShopping, _indicesShopping);
        final TableInfo _existingShopping = TableInfo.read(connection, "shopping");
        if (!_infoShopping.equals(_existingShopping)) {
          return new RoomOpenDelegate.ValidationResult(false, "shopping(com.lanvevan.myexpense.room.entity.Shopping).\n"
                  + " Expected:\n" + _infoShopping + "\n"
                  + " Found:\n" + _existingShopping);
        }
        // The last check, covering 19 shoppingentry columns. It is reached only if the nine tables
        // before it all matched.
        final Map<String, TableInfo.Column> _columnsShoppingentry = new HashMap<String, TableInfo.Column>(19);
        _columnsShoppingentry.put("shoppingEntryId", new TableInfo.Column("shoppingEntryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryShoppingId", new TableInfo.Column("shoppingEntryShoppingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryCompanyId", new TableInfo.Column("shoppingEntryCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryItemName", new TableInfo.Column("shoppingEntryItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryAmount", new TableInfo.Column("shoppingEntryAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryDateDay", new TableInfo.Column("shoppingEntryDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryDateMonth", new TableInfo.Column("shoppingEntryDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryDateYear", new TableInfo.Column("shoppingEntryDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryDateTimestamp", new TableInfo.Column("shoppingEntryDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryDate", new TableInfo.Column("shoppingEntryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryNote", new TableInfo.Column("shoppingEntryNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryFilesMap", new TableInfo.Column("shoppingEntryFilesMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryTags", new TableInfo.Column("shoppingEntryTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryPersons", new TableInfo.Column("shoppingEntryPersons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryColorOne", new TableInfo.Column("shoppingEntryColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryColorTwo", new TableInfo.Column("shoppingEntryColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryColorType", new TableInfo.Column("shoppingEntryColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryInTrash", new TableInfo.Column("shoppingEntryInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingentry.put("shoppingEntryCurrentDateTime", new TableInfo.Column("shoppingEntryCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShoppingentry = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShoppingentry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingentry = new TableInfo("shoppingentry", _columnsShoppingentry, _foreignKeysShoppingentry, _indicesShoppingentry);
        final TableInfo _existingShoppingentry = TableInfo.read(connection, "shoppingentry");
        if (!_infoShoppingentry.equals(_existingShoppingentry)) {
          return new RoomOpenDelegate.ValidationResult(false, "shoppingentry(com.lanvevan.myexpense.room.entity.ShoppingEntry).\n"
                  + " Expected:\n" + _infoShoppingentry + "\n"
                  + " Found:\n" + _existingShoppingentry);
        }
        // Reached only when all ten tables equal their expected descriptions; a passing result
        // carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Builds the tracker that onOpen initialises. The shadow-table and view maps are empty because
  // the schema has no FTS tables and no views. The varargs name the ten tables whose writes can be
  // observed, and a table left out of this list would never signal changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "company","category","paymentmode","person","tag","transaction","budget","goal","shopping","shoppingentry");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of the ten tables but keeps the tables themselves and room_master_table.
    // The false flag says there are no foreign keys to honour, which holds because none are
    // declared.
    super.performClear(false, "company","category","paymentmode","person","tag","transaction","budget","goal","shopping","shoppingentry");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check, when the database is built, that each one was supplied. All ten DAO interfaces are
  // entered.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentModeDao.class, PaymentModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonDao.class, PersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BudgetDao.class, BudgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, GoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingDao.class, ShoppingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingEntryDao.class, ShoppingEntryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set, because no automatic migration here needs a spec object.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list whatever specs are passed in, so Room gets no automatic migration steps
  // from this method for the version 1 schema.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns an existing DAO without locking. Only
  // when the field is null does the thread lock this database, test again, and create
  // BudgetDao_Impl. The second test stops two threads that both saw null from each building an
  // instance.
  @Override
  public BudgetDao budgetDao() {
    if (_budgetDao != null) {
      return _budgetDao;
    } else {
      // Locks on this instance, which all ten getters share, so first calls to different DAOs
      // briefly wait on each other. Once a field is set, its getter no longer locks.
      synchronized(this) {
        if(_budgetDao == null) {
          // The DAO receives this database and is created at most once per database object.
          _budgetDao = new BudgetDao_Impl(this);
        }
        return _budgetDao;
      }
    }
  }

  // Same pattern as budgetDao, for the category DAO. Once set, _categoryDao is never replaced, so
  // callers may keep the returned reference.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Returns the single CompanyDao_Impl for this database. Concurrent first calls still get the
  // same object, because the second null test runs under the lock.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Lazily creates the goal DAO. Because the field is volatile, a thread that sees it non-null
  // also sees a fully constructed GoalDao_Impl.
  @Override
  public GoalDao goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // Builds the payment mode DAO on first call and caches it. The result is never null, because the
  // locked branch always assigns before returning.
  @Override
  public PaymentModeDao paymentModeDao() {
    if (_paymentModeDao != null) {
      return _paymentModeDao;
    } else {
      synchronized(this) {
        if(_paymentModeDao == null) {
          _paymentModeDao = new PaymentModeDao_Impl(this);
        }
        return _paymentModeDao;
      }
    }
  }

  // Creates nothing until first asked, so a database object that never touches the person table
  // never constructs PersonDao_Impl.
  @Override
  public PersonDao personDao() {
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDao_Impl(this);
        }
        return _personDao;
      }
    }
  }

  // Follows the same locked first-call construction as the getters above, for the shopping table's
  // DAO.
  @Override
  public ShoppingDao shoppingDao() {
    if (_shoppingDao != null) {
      return _shoppingDao;
    } else {
      synchronized(this) {
        if(_shoppingDao == null) {
          _shoppingDao = new ShoppingDao_Impl(this);
        }
        return _shoppingDao;
      }
    }
  }

  // Kept apart from shoppingDao because entries have their own table. They link to shopping rows
  // only through shoppingEntryShoppingId values.
  @Override
  public ShoppingEntryDao shoppingEntryDao() {
    if (_shoppingEntryDao != null) {
      return _shoppingEntryDao;
    } else {
      synchronized(this) {
        if(_shoppingEntryDao == null) {
          _shoppingEntryDao = new ShoppingEntryDao_Impl(this);
        }
        return _shoppingEntryDao;
      }
    }
  }

  // Builds the tag DAO on first use and then serves it without locking.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // The last cached accessor. Together with the other nine, it covers the ten DAO interfaces
  // listed in getRequiredTypeConverters.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }
}
