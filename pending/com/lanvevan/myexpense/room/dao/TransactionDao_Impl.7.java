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
 * Maps rows of the `transaction` table onto Transaction objects. Both query methods share the same
 * column-to-setter mapping. Adding, renaming or retyping a column means editing both loops and
 * keeping the column names in step with the table. Otherwise the column lookup throws before any
 * row is read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {

  // Reads all transactions of the given type for a company.
  private static List<Transaction> queryTransactionsByType(int companyId, int type,
      SQLiteConnection _connection) {
    // The table name is in backticks because TRANSACTION is an SQLite keyword, and unquoted the
    // statement fails to parse. The caller owns the connection: this method closes only the
    // statement it prepares, never the connection. The query has no ORDER BY, so row order is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ?";
    // Prepared before the try, so if prepare itself throws there is no statement to close.
    // Everything after it runs inside the try, so the finally block always releases it.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite parameters are numbered from 1, and bindings must follow the order of the question
      // marks: company id first, then type. Swapping them does not fail. It silently filters on
      // the wrong values.
      int _argIndex = 1;
      // The int id is widened to long for binding, so no value is lost on the way in.
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      // Column positions are resolved once, by name, before stepping, so the loop does not depend
      // on the physical column order of SELECT *. A missing column throws here, which exposes a
      // schema mismatch even when no row would have matched.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      // An empty result set yields an empty list, never null, so callers can iterate without a
      // null check.
      final List<Transaction> _result = new ArrayList<Transaction>();
      // step() returns true while a row is available and false after the last one. Each field is
      // copied into a fresh Transaction before the next step moves the statement on.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // Integer columns are read as 64-bit and narrowed by a cast that keeps only the low 32
        // bits, so a stored 2147483648 comes back as -2147483648. The same narrowing applies to
        // every int field below. Unlike the text columns, these have no NULL check.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTransactionCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        // Kept as a raw int rather than mapped to a boolean, so whatever number is stored reaches
        // the setter after the same narrowing.
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        // Text columns are checked for NULL first, so a SQL NULL reaches the entity as Java null
        // instead of going through getText. The same pattern repeats for every String field.
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfTransactionDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfTransactionDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfTransactionDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // The timestamp is the only integer field kept as long with no cast, so values above
        // 2147483647 survive intact. The range query below compares against this same column.
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfTransactionDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        // Amount is read as a double, so it carries binary floating-point rounding. A stored 0.1
        // is the nearest double, not an exact decimal.
        _tmpAmount = _stmt.getDouble(_columnIndexOfTransactionAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfTransactionCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // A NULL column passes null straight into the converter. Whether the entity then holds
        // null or an empty map depends on MapConverters, not on this loop.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        // Tags use the same converter as the files map, so a change to the stored text format in
        // MapConverters affects files, tags and persons together.
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning));
        // Any stored value whose low 32 bits are nonzero counts as true, such as 1, 2 or -1. The
        // cast comes before the comparison, so a stored 4294967296 narrows to 0 and reads as
        // false.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        // Kept as an int rather than turned into a boolean, so the stored number reaches
        // setInTrash unchanged apart from the 32-bit narrowing.
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfTransactionInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      // The list is complete before the finally block closes the statement. Every field was read
      // out by value, so the returned objects do not depend on the statement staying open.
      return _result;
    } finally {
      // Runs on every exit, including an exception from a column lookup, a getter or the
      // converter, so a failed read never leaves the prepared statement open.
      _stmt.close();
    }
  }

  // Reads the transactions of the given type for a company whose timestamp lies in the given range.
  private static List<Transaction> queryTransactionsByTypeAndDate(int companyId, int type,
      long startTimestamp, long endTimestamp, SQLiteConnection _connection) {
    // BETWEEN is inclusive at both ends: with start 100 and end 200, rows stamped 100 and 200 are
    // both returned. If start is greater than end, no row matches and the list is empty. No error
    // is raised.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionType = ? AND transactionDateTimestamp BETWEEN ? AND ?";
    // As in queryTransactionsByType, only the statement is closed here. The connection stays with
    // the caller.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bindings follow the four question marks in order: company id, type, start, end. Swapping
      // start and end yields an empty list rather than an error.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 3;
      // Timestamps are bound as long with no narrowing, matching the long read of the same column,
      // so the comparison covers the full 64-bit range.
      _stmt.bindLong(_argIndex, startTimestamp);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, endTimestamp);
      // The column lookups and setter sequence from here on must stay identical to
      // queryTransactionsByType. The two methods differ only in the WHERE clause and its two extra
      // bindings. A column added to one loop and not the other leaves that field at its default in
      // one of the result lists.
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
      final int _columnIndexOfTransactionCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCompanyId");
      final int _columnIndexOfTransactionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionType");
      final int _columnIndexOfTransactionIsExpenseIncome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsExpenseIncome");
      final int _columnIndexOfTransactionColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionColorCode");
      final int _columnIndexOfTransactionDateDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateDay");
      final int _columnIndexOfTransactionDateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateMonth");
      final int _columnIndexOfTransactionDateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateYear");
      final int _columnIndexOfTransactionDateTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDateTimestamp");
      final int _columnIndexOfTransactionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDate");
      final int _columnIndexOfTransactionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTime");
      final int _columnIndexOfTransactionAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionAmount");
      final int _columnIndexOfTransactionCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategoryId");
      final int _columnIndexOfTransactionCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCategory");
      final int _columnIndexOfTransactionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionNote");
      final int _columnIndexOfTransactionFilesMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionFilesMap");
      final int _columnIndexOfTransactionPaymentModeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeId");
      final int _columnIndexOfTransactionPaymentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentMode");
      final int _columnIndexOfTransactionPaymentModeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeType");
      final int _columnIndexOfTransactionPaymentModeFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromId");
      final int _columnIndexOfTransactionPaymentModeFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFrom");
      final int _columnIndexOfTransactionPaymentModeFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeFromType");
      final int _columnIndexOfTransactionPaymentModeToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToId");
      final int _columnIndexOfTransactionPaymentModeTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeTo");
      final int _columnIndexOfTransactionPaymentModeToType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPaymentModeToType");
      final int _columnIndexOfTransactionTagsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionTagsMap");
      final int _columnIndexOfTransactionPersonsMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionPersonsMap");
      final int _columnIndexOfTransactionRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeat");
      final int _columnIndexOfTransactionRepeatEvery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEvery");
      final int _columnIndexOfTransactionRepeatEveryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEveryCount");
      final int _columnIndexOfTransactionRepeatEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEnd");
      final int _columnIndexOfTransactionRepeatEndCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionRepeatEndCount");
      final int _columnIndexOfTransactionReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionReminderCount");
      final int _columnIndexOfTransactionDayReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionDayReminderCount");
      final int _columnIndexOfTransactionWeekReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionWeekReminderCount");
      final int _columnIndexOfTransactionMonthReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionMonthReminderCount");
      final int _columnIndexOfTransactionYearReminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionYearReminderCount");
      final int _columnIndexOfTransactionIsReminderRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionIsReminderRunning");
      final int _columnIndexOfTransactionSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionSignature");
      final int _columnIndexOfTransactionCurrentDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCurrentDateTime");
      final int _columnIndexOfTransactionInTrash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionInTrash");
      final List<Transaction> _result = new ArrayList<Transaction>();
      // Rows outside the range never reach this loop. Filtering happens in SQLite, so the list
      // holds only matching rows and is empty when none match.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpTransactionId;
        // The same 32-bit narrowing as in the first method applies to every int field read below.
        _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpCompanyId;
        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfTransactionCompanyId));
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpTransactionType;
        _tmpTransactionType = (int) (_stmt.getLong(_columnIndexOfTransactionType));
        _item.setTransactionType(_tmpTransactionType);
        final int _tmpIsExpenseIncome;
        _tmpIsExpenseIncome = (int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome));
        _item.setIsExpenseIncome(_tmpIsExpenseIncome);
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final int _tmpDateDay;
        _tmpDateDay = (int) (_stmt.getLong(_columnIndexOfTransactionDateDay));
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = (int) (_stmt.getLong(_columnIndexOfTransactionDateMonth));
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = (int) (_stmt.getLong(_columnIndexOfTransactionDateYear));
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _stmt.getLong(_columnIndexOfTransactionDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfTransactionDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfTransactionDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_stmt.isNull(_columnIndexOfTransactionTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _stmt.getText(_columnIndexOfTransactionTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfTransactionAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfTransactionCategoryId));
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfTransactionCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfTransactionCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_stmt.isNull(_columnIndexOfTransactionNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfTransactionNote);
        }
        _item.setNote(_tmpNote);
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // A NULL map column reaches the converter as null here too, exactly as in the first
        // method.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        final int _tmpPaymentModeId;
        _tmpPaymentModeId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId));
        _item.setPaymentModeId(_tmpPaymentModeId);
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpPaymentModeType;
        _tmpPaymentModeType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType));
        _item.setPaymentModeType(_tmpPaymentModeType);
        final int _tmpPaymentModeFromId;
        _tmpPaymentModeFromId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId));
        _item.setPaymentModeFromId(_tmpPaymentModeFromId);
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        final int _tmpPaymentModeFromType;
        _tmpPaymentModeFromType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType));
        _item.setPaymentModeFromType(_tmpPaymentModeFromType);
        final int _tmpPaymentModeToId;
        _tmpPaymentModeToId = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId));
        _item.setPaymentModeToId(_tmpPaymentModeToId);
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        final int _tmpPaymentModeToType;
        _tmpPaymentModeToType = (int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType));
        _item.setPaymentModeToType(_tmpPaymentModeToType);
        final Map<Integer, String> _tmpTags;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTransactionTagsMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTransactionTagsMap);
        }
        _tmpTags = MapConverters.stringToMapIntString(_tmp_1);
        _item.setTags(_tmpTags);
        final Map<Integer, String> _tmpPersons;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTransactionPersonsMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTransactionPersonsMap);
        }
        _tmpPersons = MapConverters.stringToMapIntString(_tmp_2);
        _item.setPersons(_tmpPersons);
        final String _tmpRepeat;
        if (_stmt.isNull(_columnIndexOfTransactionRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _stmt.getText(_columnIndexOfTransactionRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final int _tmpRepeatEvery;
        _tmpRepeatEvery = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery));
        _item.setRepeatEvery(_tmpRepeatEvery);
        final int _tmpRepeatEveryCount;
        _tmpRepeatEveryCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount));
        _item.setRepeatEveryCount(_tmpRepeatEveryCount);
        final int _tmpRepeatEnd;
        _tmpRepeatEnd = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd));
        _item.setRepeatEnd(_tmpRepeatEnd);
        final int _tmpRepeatEndCount;
        _tmpRepeatEndCount = (int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount));
        _item.setRepeatEndCount(_tmpRepeatEndCount);
        final int _tmpReminderCount;
        _tmpReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionReminderCount));
        _item.setReminderCount(_tmpReminderCount);
        final int _tmpDayReminderCount;
        _tmpDayReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount));
        _item.setDayReminderCount(_tmpDayReminderCount);
        final int _tmpWeekReminderCount;
        _tmpWeekReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount));
        _item.setWeekReminderCount(_tmpWeekReminderCount);
        final int _tmpMonthReminderCount;
        _tmpMonthReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount));
        _item.setMonthReminderCount(_tmpMonthReminderCount);
        final int _tmpYearReminderCount;
        _tmpYearReminderCount = (int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount));
        _item.setYearReminderCount(_tmpYearReminderCount);
        final boolean _tmpIsReminderRunning;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning));
        // The nonzero test runs after narrowing, so a stored 4294967296 reads as false here as
        // well.
        _tmpIsReminderRunning = _tmp_3 != 0;
        _item.setReminderRunning(_tmpIsReminderRunning);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfTransactionSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfTransactionSignature);
        }
        _item.setSignature(_tmpSignature);
        final String _tmpCurrentDateTime;
        if (_stmt.isNull(_columnIndexOfTransactionCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _stmt.getText(_columnIndexOfTransactionCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        final int _tmpInTrash;
        _tmpInTrash = (int) (_stmt.getLong(_columnIndexOfTransactionInTrash));
        _item.setInTrash(_tmpInTrash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the statement on every path, including an exception thrown while mapping a row.
      _stmt.close();
    }
  }
}
