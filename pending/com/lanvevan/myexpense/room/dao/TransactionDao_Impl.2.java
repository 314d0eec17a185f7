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
 * Each query prepares a statement on the given connection, binds the filter values, turns every
 * result row into a new Transaction and closes the statement whether the read succeeds or throws.
 * The connection belongs to the caller and is never closed here.
 */
public final class TransactionDao_Impl implements TransactionDao {

  // Reads the transactions of one category and company in a given month and year.
  private static List<Transaction> queryListByCategoryMonthYear(final int transactionCategoryId,
      final int transactionCompanyId, final int transactionDateMonth, final int transactionDateYear,
      final SQLiteConnection _connection) {
    // The table name is quoted in backticks because TRANSACTION is an SQL keyword and would not
    // parse bare. There is no ORDER BY, so callers must not rely on the order of the returned
    // rows. Every filter is an exact match, so a month or year that no row holds gives an empty
    // list.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCategoryId = ? AND transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ?";
    // prepare sits outside the try, so if it throws there is no statement to close.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind positions are 1-based and follow the order of the ? marks: category, company, month,
      // year. Reordering the WHERE clause without reordering these binds would filter on the wrong
      // columns without any error.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, transactionCategoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, transactionCompanyId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, transactionDateMonth);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, transactionDateYear);
      // Columns are looked up by name once, before stepping, because SELECT * gives no fixed
      // column order. A name missing from the table throws here, before any row is read, and the
      // finally block still closes the statement.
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
      final int _columnIndexOfFiles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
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
      // No matching rows gives an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>();
      // step returns false once the rows run out. Each true step exposes one row to the getters
      // below.
      while (_stmt.step()) {
        final Transaction _item;
        // A fresh Transaction is made per row, so entries in the list never share state.
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer columns are read as 64-bit and narrowed to int. A stored value outside the int
        // range wraps; for example, 4294967297 becomes 1. These reads have no null check, so a
        // NULL in any of them comes back as 0.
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
        // Text columns are tested for NULL first, so a NULL column sets the field to null.
        if (!_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        } else {
          _tmpColorCode = null;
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
        // The timestamp is kept as a full long and is not narrowed like the other integer columns.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (!_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        } else {
          _tmpDate = null;
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (!_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        } else {
          _tmpTime = null;
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // The amount is read without a null check, so a NULL amount reads as 0.0.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (!_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        } else {
          _tmpCategory = null;
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (!_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        } else {
          _tmpNote = null;
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFiles;
        // _tmp, _tmp_1 and _tmp_2 need distinct names because they share the loop body scope. The
        // raw text, which may be null, goes to the converter. The entity gets whatever map the
        // converter returns for it.
        final String _tmp;
        if (!_stmt.isNull(_columnIndexOfFiles)) {
          _tmp = _stmt.getText(_columnIndexOfFiles);
        } else {
          _tmp = null;
        }
        _tmpFiles = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFiles);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (!_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        } else {
          _tmpPaymentMode = null;
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (!_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        } else {
          _tmpPaymentModeFrom = null;
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (!_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        } else {
          _tmpPaymentModeTo = null;
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (!_stmt.isNull(_columnIndexOfTags)) {
          _tmp_1 = _stmt.getText(_columnIndexOfTags);
        } else {
          _tmp_1 = null;
        }
        // Files, tags and persons all go through the same converter, so the three columns share
        // one stored text format.
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (!_stmt.isNull(_columnIndexOfPersons)) {
          _tmp_2 = _stmt.getText(_columnIndexOfPersons);
        } else {
          _tmp_2 = null;
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (!_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        } else {
          _tmpRepeat = null;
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
        // The flag is stored as an integer. Any nonzero value, such as 2, reads as true, and 0 or
        // NULL reads as false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (!_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        } else {
          _tmpSignature = null;
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (!_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        } else {
          _tmpCurrentDateTime = null;
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        // The trash marker stays an int and is not turned into a boolean, so values other than 0
        // and 1 reach the entity unchanged.
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement on every exit, including exceptions from the
      // column lookup, a step or a converter.
      _stmt.close();
    }
  }

  // Reads the transactions of one category, company and type in a given month and year.
  private static List<Transaction> queryListByCategoryMonthYearType(final int transactionCategoryId,
      final int transactionCompanyId, final int transactionDateMonth, final int transactionDateYear,
      final int transactionType, final SQLiteConnection _connection) {
    // This matches the category, month and year query with one more exact match on
    // transactionType. The row mapping below must stay in step with that method's mapping, column
    // for column, or the two lists will hold differently filled entities.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCategoryId = ? AND transactionCompanyId = ? AND transactionDateMonth = ? AND transactionDateYear = ? AND transactionType = ?";
    // prepare sits outside the try, so if it throws there is no statement to close.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind positions are 1-based and follow the ? marks: category, company, month, year, then
      // type as the fifth. Moving a condition in the SQL means moving its bind too.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, transactionCategoryId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, transactionCompanyId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, transactionDateMonth);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, transactionDateYear);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, transactionType);
      // Columns are resolved by name before any row is read. A missing column throws here, and the
      // statement is still closed.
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
      final int _columnIndexOfFiles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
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
      // No matching rows gives an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>();
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer reads are narrowed from 64-bit to int and wrap outside the int range. For
        // example, 4294967297 becomes 1. A NULL in these columns reads as 0.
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
        // A NULL text column leaves the field null.
        if (!_stmt.isNull(_columnIndexOfColorCode)) {
          _tmpColorCode = _stmt.getText(_columnIndexOfColorCode);
        } else {
          _tmpColorCode = null;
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
        // The timestamp keeps its full long width.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (!_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        } else {
          _tmpDate = null;
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (!_stmt.isNull(_columnIndexOfTime)) {
          _tmpTime = _stmt.getText(_columnIndexOfTime);
        } else {
          _tmpTime = null;
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // A NULL amount reads as 0.0, since the column is read without a null check.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (!_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        } else {
          _tmpCategory = null;
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (!_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = _stmt.getText(_columnIndexOfNote);
        } else {
          _tmpNote = null;
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFiles;
        // The raw map text, possibly null, is handed to the converter. The entity gets whatever
        // map it returns.
        final String _tmp;
        if (!_stmt.isNull(_columnIndexOfFiles)) {
          _tmp = _stmt.getText(_columnIndexOfFiles);
        } else {
          _tmp = null;
        }
        _tmpFiles = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFiles);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (!_stmt.isNull(_columnIndexOfPaymentMode)) {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfPaymentMode);
        } else {
          _tmpPaymentMode = null;
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (!_stmt.isNull(_columnIndexOfPaymentModeFrom)) {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfPaymentModeFrom);
        } else {
          _tmpPaymentModeFrom = null;
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (!_stmt.isNull(_columnIndexOfPaymentModeTo)) {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfPaymentModeTo);
        } else {
          _tmpPaymentModeTo = null;
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (!_stmt.isNull(_columnIndexOfTags)) {
          _tmp_1 = _stmt.getText(_columnIndexOfTags);
        } else {
          _tmp_1 = null;
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (!_stmt.isNull(_columnIndexOfPersons)) {
          _tmp_2 = _stmt.getText(_columnIndexOfPersons);
        } else {
          _tmp_2 = null;
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (!_stmt.isNull(_columnIndexOfRepeat)) {
          _tmpRepeat = _stmt.getText(_columnIndexOfRepeat);
        } else {
          _tmpRepeat = null;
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
        // Any nonzero stored value reads as true, and 0 or NULL reads as false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (!_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature);
        } else {
          _tmpSignature = null;
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (!_stmt.isNull(_columnIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfCurrentDateTime);
        } else {
          _tmpCurrentDateTime = null;
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        // The trash marker is passed through as an int, so values other than 0 and 1 reach the
        // entity unchanged.
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement on every exit, normal or exceptional.
      _stmt.close();
    }
  }
}
