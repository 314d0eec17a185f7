package com.lanvevan.myexpense.room.dao;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps rows of the `transaction` table onto Transaction objects. Each query looks up column
 * positions by name, so the table's column order does not matter. Every listed column must exist,
 * though, or the query throws before any row is read.
 */
public final class TransactionDao_Impl implements TransactionDao {

  // Reads all transactions of a company that have the given transaction type.
  private static List<Transaction> queryByCompanyAndType(final int companyId, final int transactionType,
      final SQLiteConnection _connection) {
    // The table name is quoted with backticks because TRANSACTION is an SQL keyword, and the
    // statement would not parse without the quotes. There is no ORDER BY, so callers must not rely
    // on row order. Rows are not filtered on transactionInTrash, so trashed rows come back too.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ?";
    // This method owns the statement and closes it in the finally block. The connection belongs to
    // the caller and stays open.
    final SQLiteStatement _statement = _connection.prepare(_sql);
    try {
      // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is the company id
      // and 2 is the transaction type. If the WHERE clause is reordered, these binds must be
      // renumbered.
      int _argIndex = 1;
      final int _tmpCompanyId = companyId;
      _argIndex = 1;
      _statement.bindLong(_argIndex, _tmpCompanyId);
      int _argIndex_1 = 2;
      final int _tmpTransactionType = transactionType;
      _argIndex_1 = 2;
      _statement.bindLong(_argIndex_1, _tmpTransactionType);
      // Positions are looked up once before the loop and reused for every row.
      // getColumnIndexOrThrow fails at once if a column is renamed or dropped, rather than letting
      // the loop read the wrong column.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionInTrash");
      // A query with no matching rows returns an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>();
      // step() returns false once the rows run out. Each true result is one row.
      while (_statement.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer columns are read as 64-bit values and narrowed to int. Only values within int
        // range come back unchanged; a larger value keeps just its low 32 bits.
        _tmpTransactionId = (int) (_statement.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId_1;
        // The company id is read back from the row even though it was bound as a filter. For every
        // returned row it equals the companyId argument.
        _tmpCompanyId_1 = (int) (_statement.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId_1);
        final int _tmpTransactionType_1;
        // For every returned row this equals the transactionType argument.
        _tmpTransactionType_1 = (int) (_statement.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType_1);
        final int _tmpIsExpenseIncome;
        // This is kept as an int rather than converted to a boolean, so whatever number is stored
        // reaches the entity unchanged.
        _tmpIsExpenseIncome = (int) (_statement.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        // Text columns are checked for NULL first so that a missing value reaches the entity as
        // null.
        if (_statement.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _statement.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        // Integer columns have no NULL check. SQLite reads a NULL integer as 0, so a missing day,
        // month or id arrives as 0 and cannot be told apart from a stored 0.
        _tmpDateDay = (int) (_statement.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_statement.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_statement.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is kept as a full long and is not narrowed like the other integer columns.
        _tmpDateTimestamp = _statement.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_statement.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _statement.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_statement.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _statement.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // A NULL amount reads as 0.0.
        _tmpAmount = _statement.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_statement.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_statement.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _statement.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_statement.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _statement.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        // Files, tags and persons are each stored as a single text column and turned into a
        // Map<Integer, String> by MapConverters. A NULL column is handed to the converter as null,
        // so the converter decides what map, if any, a missing value becomes.
        if (_statement.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _statement.getText(_columnIndexOfFilesMap);
        }
        // This converter defines the text format that the files, tags and persons columns must
        // hold for the map to come back as stored.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_statement.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_statement.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _statement.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_statement.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_statement.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_statement.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _statement.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_statement.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_statement.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_statement.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _statement.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_statement.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_statement.isNull(_columnIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _statement.getText(_columnIndexOfTags);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_statement.isNull(_columnIndexOfPersons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_columnIndexOfPersons);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_statement.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _statement.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_statement.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_statement.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_statement.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_statement.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_statement.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_statement.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_statement.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_statement.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_statement.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_statement.getLong(_columnIndexOfIsReminderRunning));
        // The flag is stored as an integer. Any nonzero value, such as 1 or 2, becomes true; 0
        // becomes false, and so does NULL, which reads as 0.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_statement.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _statement.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_statement.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _statement.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        // Unlike the reminder flag, this is kept as an int and not turned into a boolean, so
        // values other than 0 and 1 reach the entity as they are.
        _tmpInTrash = (int) (_statement.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        // Each row gets a fresh Transaction, so entries in the list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on success and on any exception from binding, column lookup or a converter, so
      // the statement is always released.
      _statement.close();
    }
  }

  // Reads all transactions of a company dated in the given month and year.
  private static List<Transaction> queryByCompanyMonthYear(final int compId, final int month,
      final int year, final SQLiteConnection _connection) {
    // This matches company, month and year exactly and ignores the day, so every day of that month
    // is returned. Month and year are compared as stored, with no conversion, so callers must pass
    // the month in the same numbering that transactionDateMonth holds. As in the type query,
    // trashed rows are included and the order is not fixed.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ?";
    final SQLiteStatement _statement = _connection.prepare(_sql);
    try {
      // Placeholder 1 is the company id, 2 the month and 3 the year, matching their order in the
      // SQL.
      int _argIndex = 1;
      final int _tmpCompId = compId;
      _argIndex = 1;
      _statement.bindLong(_argIndex, _tmpCompId);
      int _argIndex_1 = 2;
      final int _tmpMonth = month;
      _argIndex_1 = 2;
      _statement.bindLong(_argIndex_1, _tmpMonth);
      int _argIndex_2 = 3;
      final int _tmpYear = year;
      _argIndex_2 = 3;
      _statement.bindLong(_argIndex_2, _tmpYear);
      // Column lookup and row mapping below are the same as in queryByCompanyAndType. A column
      // added to the table must be handled in both methods to reach the entity.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionId");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionType");
      final int _columnIndexOfIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsExpenseIncome");
      final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionColorCode");
      final int _columnIndexOfDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateDay");
      final int _columnIndexOfDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateMonth");
      final int _columnIndexOfDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateYear");
      final int _columnIndexOfDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDateTimestamp");
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDate");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionAmount");
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategoryId");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCategory");
      final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionNote");
      final int _columnIndexOfFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionPersonsMap");
      final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeat");
      final int _columnIndexOfRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEvery");
      final int _columnIndexOfRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEveryCount");
      final int _columnIndexOfRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEnd");
      final int _columnIndexOfRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionRepeatEndCount");
      final int _columnIndexOfReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionReminderCount");
      final int _columnIndexOfDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionDayReminderCount");
      final int _columnIndexOfWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionWeekReminderCount");
      final int _columnIndexOfMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionMonthReminderCount");
      final int _columnIndexOfYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionYearReminderCount");
      final int _columnIndexOfIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionIsReminderRunning");
      final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionSignature");
      final int _columnIndexOfCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionCurrentDateTime");
      final int _columnIndexOfInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "transactionInTrash");
      // A month with no matching rows returns an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>();
      while (_statement.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        _tmpTransactionId = (int) (_statement.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        // This is narrowed to int like the other integer columns, and a NULL reads as 0. For every
        // returned row it equals the compId argument.
        _tmpCompanyId = (int) (_statement.getLong(_columnIndexOfCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_statement.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_statement.getLong(_columnIndexOfIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_statement.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _statement.getText(_columnIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_statement.getLong(_columnIndexOfDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        // For every returned row this equals the month argument.
        _tmpDateMonth = (int) (_statement.getLong(_columnIndexOfDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        // For every returned row this equals the year argument.
        _tmpDateYear = (int) (_statement.getLong(_columnIndexOfDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp stays a full long, as in the first query.
        _tmpDateTimestamp = _statement.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_statement.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _statement.getText(_columnIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_statement.isNull(_columnIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _statement.getText(_columnIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _statement.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_statement.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_statement.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _statement.getText(_columnIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_statement.isNull(_columnIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _statement.getText(_columnIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_statement.isNull(_columnIndexOfFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _statement.getText(_columnIndexOfFilesMap);
        }
        // NULL text is passed to the converter as null, as in the first query.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_statement.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_statement.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _statement.getText(_columnIndexOfPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_statement.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_statement.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_statement.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _statement.getText(_columnIndexOfPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_statement.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_statement.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_statement.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _statement.getText(_columnIndexOfPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_statement.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_statement.isNull(_columnIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _statement.getText(_columnIndexOfTags);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_statement.isNull(_columnIndexOfPersons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_columnIndexOfPersons);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_statement.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _statement.getText(_columnIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_statement.getLong(_columnIndexOfRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_statement.getLong(_columnIndexOfRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_statement.getLong(_columnIndexOfRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_statement.getLong(_columnIndexOfRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_statement.getLong(_columnIndexOfReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_statement.getLong(_columnIndexOfDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_statement.getLong(_columnIndexOfWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_statement.getLong(_columnIndexOfMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_statement.getLong(_columnIndexOfYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_statement.getLong(_columnIndexOfIsReminderRunning));
        // Nonzero means true; 0, including a NULL read as 0, means false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_statement.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _statement.getText(_columnIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_statement.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _statement.getText(_columnIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_statement.getLong(_columnIndexOfInTrash));
        // This is kept as an int, as in the first query.
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This closes the statement on both the return path and any exception.
      _statement.close();
    }
  }
}
