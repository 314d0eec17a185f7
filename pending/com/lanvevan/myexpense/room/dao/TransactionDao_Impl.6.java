package com.lanvevan.myexpense.room.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lanvevan.myexpense.room.MapConverters;
import com.lanvevan.myexpense.room.entity.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Static helpers that run the transaction queries and turn each result row into a Transaction.
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * Returns every row of one company whose transactionDateTimestamp falls in the closed range
   * [priorDateTimestamp, presentDateTimestamp]. The caller keeps ownership of the connection; only
   * the prepared statement is opened and closed here.
   */
  private static List<Transaction> __readTransactionsInPeriod(final int companyId,
      final long priorDateTimestamp, final long presentDateTimestamp,
      final SQLiteConnection _connection) {
    // BETWEEN is inclusive at both ends, so rows stamped exactly at priorDateTimestamp or
    // presentDateTimestamp are included. If prior is greater than present, no row matches and the
    // list comes back empty.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ? AND transactionDateTimestamp BETWEEN ? AND ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind positions are 1-based and follow the order of the ? marks: company first, then the
      // lower bound, then the upper bound. Swapping 2 and 3 would silently return nothing for any
      // non-empty range.
      int _argIndex = 1;
      // The int company id widens to long without loss.
      _stmt.bindLong(_argIndex, companyId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, priorDateTimestamp);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, presentDateTimestamp);
      // Column positions are looked up by name once, before any row is stepped, so the table's
      // physical column order does not matter. Each lookup throws if the name is absent from the
      // SELECT * result, which means renaming a column without updating these strings fails on the
      // first call rather than on the first row.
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
      // With no ORDER BY, SQL gives no guarantee about the order of the rows. When nothing
      // matches, the loop never runs and an empty list is returned, never null.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        // The (int) cast keeps only the low 32 bits of the stored 64-bit value. For example,
        // 4294967297 (2^32 + 1) becomes 1, with no error. A SQL NULL in any of these integer
        // columns reads as 0.
        _item.setTransactionId((int) (_stmt.getLong(_columnIndexOfTransactionId)));
        _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfTransactionCompanyId)));
        _item.setTransactionType((int) (_stmt.getLong(_columnIndexOfTransactionType)));
        _item.setIsExpenseIncome((int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome)));
        final String _tmpColorCode;
        // Checking isNull first keeps a SQL NULL as a Java null instead of reading it as text. The
        // same pattern is repeated for every nullable text column below.
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        _item.setDateDay((int) (_stmt.getLong(_columnIndexOfTransactionDateDay)));
        _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfTransactionDateMonth)));
        _item.setDateYear((int) (_stmt.getLong(_columnIndexOfTransactionDateYear)));
        // The timestamp is read as a full long with no narrowing, matching the long range bound in
        // the WHERE clause.
        _item.setDateTimestamp(_stmt.getLong(_columnIndexOfTransactionDateTimestamp));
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
        // The amount is read as a double. An integer stored in this column is converted to
        // floating point, and a NULL reads as 0.0.
        _item.setAmount(_stmt.getDouble(_columnIndexOfTransactionAmount));
        _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfTransactionCategoryId)));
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
        // A NULL files column is passed on as a null string. What the entity receives then depends
        // on MapConverters.stringToMapIntString.
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        // The stored text is turned back into an Integer-to-String map by the same converter used
        // for tags and persons. The three map columns must therefore stay in that converter's
        // format.
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        _item.setPaymentModeId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId)));
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        _item.setPaymentModeType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType)));
        _item.setPaymentModeFromId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId)));
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        _item.setPaymentModeFromType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType)));
        _item.setPaymentModeToId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId)));
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        _item.setPaymentModeToType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType)));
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
        _item.setRepeatEvery((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery)));
        _item.setRepeatEveryCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount)));
        _item.setRepeatEnd((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd)));
        _item.setRepeatEndCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount)));
        _item.setReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionReminderCount)));
        _item.setDayReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount)));
        _item.setWeekReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount)));
        _item.setMonthReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount)));
        _item.setYearReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount)));
        final boolean _tmpIsReminderRunning;
        // The value is narrowed to int before the non-zero test. So 2 gives true, but 4294967296
        // (2^32) narrows to 0 and gives false.
        _tmpIsReminderRunning = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning)) != 0;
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
        _item.setInTrash((int) (_stmt.getLong(_columnIndexOfTransactionInTrash)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when a column lookup, a converter or a
      // setter throws partway through. Any rows already collected are discarded in that case.
      _stmt.close();
    }
  }

  /**
   * Returns every row of one company, with no date filter. The row-to-Transaction mapping below is
   * kept identical to __readTransactionsInPeriod, so a column added to or renamed in Transaction
   * must be changed in both places.
   */
  private static List<Transaction> __readTransactionsByCompany(final int id,
      final SQLiteConnection _connection) {
    // This filters only on company; rows are returned whatever their transactionInTrash value.
    final String _sql = "SELECT * FROM `transaction` WHERE transactionCompanyId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The single parameter is at position 1 and takes the company id.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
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
      // The rows come in no guaranteed order. A company with no rows yields an empty list.
      while (_stmt.step()) {
        final Transaction _item;
        _item = new Transaction();
        // As in the period query, each integer column is narrowed to int, keeping the low 32 bits,
        // and a NULL reads as 0.
        _item.setTransactionId((int) (_stmt.getLong(_columnIndexOfTransactionId)));
        _item.setCompanyId((int) (_stmt.getLong(_columnIndexOfTransactionCompanyId)));
        _item.setTransactionType((int) (_stmt.getLong(_columnIndexOfTransactionType)));
        _item.setIsExpenseIncome((int) (_stmt.getLong(_columnIndexOfTransactionIsExpenseIncome)));
        final String _tmpColorCode;
        if (_stmt.isNull(_columnIndexOfTransactionColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _stmt.getText(_columnIndexOfTransactionColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        _item.setDateDay((int) (_stmt.getLong(_columnIndexOfTransactionDateDay)));
        _item.setDateMonth((int) (_stmt.getLong(_columnIndexOfTransactionDateMonth)));
        _item.setDateYear((int) (_stmt.getLong(_columnIndexOfTransactionDateYear)));
        _item.setDateTimestamp(_stmt.getLong(_columnIndexOfTransactionDateTimestamp));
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
        _item.setAmount(_stmt.getDouble(_columnIndexOfTransactionAmount));
        _item.setCategoryId((int) (_stmt.getLong(_columnIndexOfTransactionCategoryId)));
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
        // A NULL map column reaches the converter as a null string, exactly as in the period
        // query.
        final Map<Integer, String> _tmpFilesMap;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfTransactionFilesMap)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfTransactionFilesMap);
        }
        _tmpFilesMap = MapConverters.stringToMapIntString(_tmp);
        _item.setFilesMap(_tmpFilesMap);
        _item.setPaymentModeId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeId)));
        final String _tmpPaymentMode;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _stmt.getText(_columnIndexOfTransactionPaymentMode);
        }
        _item.setPaymentMode(_tmpPaymentMode);
        _item.setPaymentModeType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeType)));
        _item.setPaymentModeFromId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromId)));
        final String _tmpPaymentModeFrom;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeFrom)) {
          _tmpPaymentModeFrom = null;
        } else {
          _tmpPaymentModeFrom = _stmt.getText(_columnIndexOfTransactionPaymentModeFrom);
        }
        _item.setPaymentModeFrom(_tmpPaymentModeFrom);
        _item.setPaymentModeFromType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeFromType)));
        _item.setPaymentModeToId((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToId)));
        final String _tmpPaymentModeTo;
        if (_stmt.isNull(_columnIndexOfTransactionPaymentModeTo)) {
          _tmpPaymentModeTo = null;
        } else {
          _tmpPaymentModeTo = _stmt.getText(_columnIndexOfTransactionPaymentModeTo);
        }
        _item.setPaymentModeTo(_tmpPaymentModeTo);
        _item.setPaymentModeToType((int) (_stmt.getLong(_columnIndexOfTransactionPaymentModeToType)));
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
        _item.setRepeatEvery((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEvery)));
        _item.setRepeatEveryCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEveryCount)));
        _item.setRepeatEnd((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEnd)));
        _item.setRepeatEndCount((int) (_stmt.getLong(_columnIndexOfTransactionRepeatEndCount)));
        _item.setReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionReminderCount)));
        _item.setDayReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionDayReminderCount)));
        _item.setWeekReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionWeekReminderCount)));
        _item.setMonthReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionMonthReminderCount)));
        _item.setYearReminderCount((int) (_stmt.getLong(_columnIndexOfTransactionYearReminderCount)));
        final boolean _tmpIsReminderRunning;
        // The value is narrowed to int before the non-zero test, so 2^32 stored here reads as
        // false.
        _tmpIsReminderRunning = (int) (_stmt.getLong(_columnIndexOfTransactionIsReminderRunning)) != 0;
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
        _item.setInTrash((int) (_stmt.getLong(_columnIndexOfTransactionInTrash)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed on every exit path. The connection stays open for the caller.
      _stmt.close();
    }
  }
}
