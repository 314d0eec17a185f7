package com.lanvevan.myexpense.room.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;

import java.util.ArrayList;
import java.util.List;

// Private helpers that run transaction queries on a SQLite connection and map the returned rows
// onto Transaction objects.
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * Returns every transaction of one company whose stored month and year fields and whose
   * transactionType equal the given values. All four filters must match exactly. When nothing
   * matches, the result is an empty list, never null. The caller supplies the open connection and
   * keeps ownership of it; only the statement is closed here.
   */
  private static List<Transaction> queryListByMonthYear(int companyId, int month, int year,
      int type, SQLiteConnection _connection) {
    // The table name is quoted with backticks because TRANSACTION is an SQLite keyword and would
    // not parse as a bare table name. SELECT * is used, so the column lookups below go by name,
    // not by the order of columns in the table.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ? AND transactionType = ?";
    // The prepared statement must be closed on every path, including when a column lookup throws,
    // which is why all further work sits inside the try.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite parameter indexes start at 1, and each index must match the position of its
      // placeholder in the query: 1 company, 2 month, 3 year, 4 type. Swapping two binds would
      // still run but would filter on the wrong columns without any error.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, month);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, year);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, type);
      // Column indexes are resolved once before stepping, so each row is read by position without
      // repeated name lookups. Each call throws if the named column is absent from the result, so
      // renaming or dropping any of these columns fails the whole query instead of returning
      // partly filled objects.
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
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // Rows are appended in the order SQLite returns them; the query has no ORDER BY, so no date
      // or id order is guaranteed.
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Each step advances one row and returns false after the last one, ending the loop; a fresh
      // Transaction is built per row so no state is shared between items.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer columns are read as 64-bit values and narrowed to int, which keeps only the low
        // 32 bits; a stored 4294967297 would arrive as 1. These primitive fields have no null
        // check, so a NULL in one of them cannot reach the entity as null.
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
        // Text columns are checked for NULL first so that a missing value stays null on the entity
        // instead of being read as text.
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
        // The timestamp is kept as a full long with no narrowing, unlike the other integer
        // columns.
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
        // The amount is read as a double, so it is binary floating point and a value such as 0.1
        // is held only approximately.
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
        // The files column holds serialized text; a NULL column passes null into the converter,
        // and whatever the converter returns for that case is what the entity receives. Tags and
        // persons below follow the same rule.
        _item.setFilesMap(MapConverters.stringToMapIntString(_tmp));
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
        _item.setTags(MapConverters.stringToMapIntString(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        _item.setPersons(MapConverters.stringToMapIntString(_tmp_2));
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
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        // The flag is stored as an integer; any nonzero value counts as running, so 1 and 2 both
        // give true and only 0 gives false.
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
        // The trash marker is kept as the raw integer rather than turned into a boolean, so values
        // other than 0 and 1 reach the entity unchanged.
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing releases the prepared statement; it runs after the return value is computed and
      // also when a read throws.
      _stmt.close();
    }
  }

  /**
   * Loads the transaction with the given id, or returns null when no row has it. Only the first
   * row stepped is mapped; any further rows with the same id are ignored. The field mapping is
   * identical to the list query, so a column change must be applied to both methods.
   */
  private static Transaction queryTransaction(int transactionId, SQLiteConnection _connection) {
    // Backticks are needed here for the same reason as above, since TRANSACTION is a keyword.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The id is the only placeholder, so it takes index 1.
      _stmt.bindLong(_argIndex, transactionId);
      // These lookups throw on a missing column before any row is read, even when no row would
      // match the id.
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
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final Transaction _result;
      // A single step is enough: true means a row was found, false means the id is absent.
      if (_stmt.step()) {
        _result = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _result.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
        _result.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _result.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfIsExpenseIncome));
        _result.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        }
        _result.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfDateDay));
        _result.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfDateMonth));
        _result.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfDateYear));
        _result.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _result.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfFilesMap);
        }
        _result.setFilesMap(MapConverters.stringToMapIntString(_tmp));
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _result.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        }
        _result.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _result.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _result.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        }
        _result.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _result.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _result.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        }
        _result.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _result.setPaymentModeToType(_tmpPaymentModeToType);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTagsMap);
        }
        _result.setTags(MapConverters.stringToMapIntString(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonsMap);
        }
        _result.setPersons(MapConverters.stringToMapIntString(_tmp_2));
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        }
        _result.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfRepeatEvery));
        _result.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfRepeatEveryCount));
        _result.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfRepeatEnd));
        _result.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfRepeatEndCount));
        _result.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfReminderCount));
        _result.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfDayReminderCount));
        _result.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfWeekReminderCount));
        _result.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfMonthReminderCount));
        _result.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfYearReminderCount));
        _result.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsReminderRunning));
        _tmpIsReminderRunning = _tmp_3 != 0;
        _result.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        }
        _result.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        }
        _result.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _result.setInTrash(_tmpInTrash);
      } else {
        // Null is the only signal that no row matched, so the result must be checked before use.
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed on both the found and not-found paths, and when a lookup throws.
      _stmt.close();
    }
  }
}
