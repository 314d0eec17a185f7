package com.lanvevan.myexpense.room.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Maps rows of the `transaction` table to Transaction entities and back. Column names carry a
 * "transaction" prefix that the entity setters drop. For example, column
 * transactionIsExpenseIncome feeds setIsExpenseIncome, and transactionTagsMap feeds setTags.
 */
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * All inserts go through this adapter, so how a Transaction's fields are written, and what
   * happens on a clashing key, is decided there rather than in this class.
   */
  private final EntityInsertAdapter<Transaction> __insertAdapterOfTransaction;

  // Reads the transaction with the given company and id, or null when there is none.
  private static Transaction performGetTransaction(final int companyId, final int transactionId,
      final SQLiteConnection _connection) {
    // `transaction` is back-quoted because TRANSACTION is an SQL keyword in SQLite. Removing the
    // quotes would make the statement fail to prepare.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionId = ?");
    final Transaction _entity;
    try {
      // Bind indices are 1-based and follow the order of the placeholders. Company is bound first
      // and transaction id second, so swapping them would match the wrong rows.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, transactionId);
      // Every column index is resolved by name once, before any row is stepped. The lookup throws
      // if a column is absent, so a table without one of these columns fails here instead of
      // reading a wrong field. Looking columns up by name also means the positional order of
      // SELECT * does not matter.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      // The column name is transactionIsReminderRunning, while the entity setter is
      // setReminderRunning.
      final int _columnIndexOfReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // Only the first matching row is read. Any further rows with the same company and id are
      // ignored, and no row at all gives null.
      if (_stmt.step()) {
        _entity = new Transaction();
        final int _tmpTransactionId;
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits. For
        // example, a stored 4294967297 comes back as 1. Values written here must stay within int
        // range to read back unchanged.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _entity.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _entity.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        // Integer columns are read without an isNull check. SQLite reads a NULL as 0 when it is
        // fetched as an integer, so the entity gets 0 rather than null.
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _entity.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _entity.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        // Text columns keep SQL NULL as Java null. Each text field is checked with isNull before
        // getText, so an empty string and NULL stay distinct.
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _entity.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _entity.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _entity.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _entity.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is kept as a full long with no narrowing, unlike the other integer
        // columns.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _entity.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _entity.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _entity.setTime(_tmpTime);
        final double _tmpAmount;
        // The amount is read as a double, so stored decimal amounts come back as binary floating
        // point values.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _entity.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _entity.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _entity.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _entity.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        final Map<Integer, String> _tmpFilesMap;
        // Files, tags and persons are each stored as one text column and turned into a map by the
        // converter. When the column is NULL, the converter receives null, so it alone decides
        // what the entity holds in that case.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _entity.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _entity.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _entity.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _entity.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _entity.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _entity.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _entity.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _entity.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _entity.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _entity.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        final Map<Integer, String> _tmpTagsMap;
        _tmpTagsMap = MapConverters.stringToMapIntString(_tmp_1);
        // The tags map is stored in column transactionTagsMap but set through setTags, so a rename
        // must touch both names.
        _entity.setTags(_tmpTagsMap);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        final Map<Integer, String> _tmpPersonsMap;
        _tmpPersonsMap = MapConverters.stringToMapIntString(_tmp_2);
        // The persons map uses column transactionPersonsMap and setter setPersons.
        _entity.setPersons(_tmpPersonsMap);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _entity.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _entity.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _entity.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _entity.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _entity.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _entity.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _entity.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _entity.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _entity.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _entity.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfReminderRunning));
        // The flag is stored as an integer, and any non-zero value reads as true. For example, a
        // stored 2 gives true and only 0 gives false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _entity.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _entity.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _entity.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        // inTrash stays an int, unlike the reminder flag, so values other than 0 and 1 reach the
        // entity as they are.
        _entity.setInTrash(_tmpInTrash);
      } else {
        _entity = null;
      }
    } finally {
      // The statement is closed in finally so that it is released even when binding, the column
      // lookup or a converter throws. The entity is complete before this point, so returning it
      // afterwards is fine.
      _stmt.close();
    }
    return _entity;
  }

  // Reads all transactions of the given month and year.
  private static List<Transaction> performGetTransactionList(final int month, final int year,
      final SQLiteConnection _connection) {
    // Only month and year filter the rows. Rows of every company and every trash state are
    // returned, and with no ORDER BY the order is whatever SQLite produces.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM `transaction` WHERE transactionDateMonth = ? AND transactionDateYear = ?");
    final List<Transaction> _result;
    try {
      // Month goes to the first placeholder and year to the second, matching the order in the
      // WHERE clause.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, month);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, year);
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // The list is created before the first step, so a month with no rows gives an empty list,
      // never null.
      _result = new ArrayList<Transaction>();
      // A new Transaction is built for each row. No entity is reused across iterations, so earlier
      // list items are not overwritten.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Each row is read the same way as the single-row query. The int narrowing, the NULL to 0
        // rule for numbers and the null-preserving text reads all apply per row.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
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
        final Map<Integer, String> _tmpFilesMap;
        // A NULL files column passes null to the converter, which decides the resulting map.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        final Map<Integer, String> _tmpTagsMap;
        _tmpTagsMap = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTagsMap);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        final Map<Integer, String> _tmpPersonsMap;
        _tmpPersonsMap = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersonsMap);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfReminderRunning));
        // As in the single-row read, any non-zero stored value becomes true.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        // Items are appended in step order, so the list follows the row order SQLite returned.
        _result.add(_item);
      }
    } finally {
      // Closing in finally releases the statement even if a row fails to convert partway through
      // the loop. In that case no partial list is returned.
      _stmt.close();
    }
    return _result;
  }

  /**
   * Delegates the write to the insert adapter on the given connection. Unit.INSTANCE is returned
   * so that this method can be passed where a function with a result is expected.
   */
  private Unit performInsert(final Transaction entity, final SQLiteConnection _connection) {
    __insertAdapterOfTransaction.insert( _connection, entity);
    return Unit.INSTANCE;
  }
}
