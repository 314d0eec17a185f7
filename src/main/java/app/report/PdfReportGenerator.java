/*
 * Builds a PDF expense statement from a list of transactions, then opens or publishes it. run
 * sorts the list in place by date and derives the date range that names the file and heads the
 * report. It then writes a title, a three-column summary table and a five-column table grouped by
 * month, with every cell made by createCell. After closing the document, it either opens the file
 * through a FileProvider URI or, on API 29 and up, also copies it into a MediaStore document
 * before opening it. I/O failures and a missing PDF viewer end in a toast after the progress
 * dialog is dismissed.
 */
package app.report;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.date.DateFormatter;
import app.pdf.PdfReportBuilder;
import app.storage.MediaStoreWriter;
import app.util2.ActivityUtil;
import app.util3.CurrencyFormatter;
import app.util3.FileUtils;
import app.util3.PdfStyles;
import app.util3.UiUtils;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity;
import com.lanvevan.myexpense.room.entity.Transaction;
import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.borders.SolidBorder;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PdfReportGenerator implements Runnable {
   /**
    * Context for file paths, dialogs and toasts, and the source of the localized error strings.
    */
   public final ExpenseReportActivity activity;

   /**
    * The caller's own list: run sorts it in place, so the caller sees the new order.
    */
   public final List<Transaction> transactions;

   /**
    * When true, the saved PDF is opened through a content URI; when false, it is copied to shared
    * Documents on API 29+ and opened as a file.
    */
   public final boolean openAfterSave;
   /**
    * Dismissed by run before the logo is added, or in either failure handler.
    */
   public final ProgressDialog progressDialog;

   public PdfReportGenerator(ExpenseReportActivity activity, List transactions, boolean openAfterSave, ProgressDialog progressDialog) {
      this.activity = activity;
      this.transactions = transactions;
      this.openAfterSave = openAfterSave;
      this.progressDialog = progressDialog;
   }

   /**
    * Builds one centered cell holding text in the given font asset, colors and size, with 8-point
    * top and bottom padding. The font is loaded again for each cell, and a failed read throws
    * IOException up to run. Identity-H encoding lets any glyph in the font be drawn.
    */
   public static Cell createCell(String text, Color bgcolor, Color fontColor, String fontassetName, float fontSize, boolean addBorder) throws IOException {
      DeviceRgb accentTextColor = PdfStyles.accentTextColor;

      Paragraph paragraph = new Paragraph();
      paragraph.setFont(PdfFontFactory.createFont(fontassetName, "Identity-H"));
      paragraph.setFixedLeading(0.0F);
      paragraph.setMultipliedLeading(1.0F);
      paragraph.add(text);
      paragraph.setFontColor(fontColor);
      paragraph.setFontSize(fontSize);
      paragraph.setTextAlignment(TextAlignment.CENTER);
      paragraph.setMarginBottom(0.0F);
      paragraph.setMarginTop(0.0F);
      paragraph.setHorizontalAlignment(HorizontalAlignment.CENTER);

      Cell cell = new Cell();
      cell.add(paragraph);
      cell.setPaddingTop(8.0F);
      cell.setPaddingBottom(8.0F);
      cell.setHorizontalAlignment(HorizontalAlignment.CENTER);
      cell.setBackgroundColor(bgcolor);
      // Body cells get a 1-point solid border in the shared border color; header, summary and
      // total cells set NO_BORDER explicitly.
      if (addBorder) {
         cell.setBorder(new SolidBorder(PdfStyles.borderColor, 1.0F));
      } else {
         cell.setBorder(Border.NO_BORDER);
      }

      return cell;
   }

   /**
    * Writes a two-row summary: three labels, then the income total, the expense total and their
    * difference.
    */
   public final void addSummaryTable(Document doc) throws IOException {
      double totalIncome = 0.0;
      double totalExpense = 0.0;
      Iterator<Transaction> iterator = this.transactions.iterator();

      while(iterator.hasNext()) {
         Transaction expense = iterator.next();
         // Kind code 2 marks income; every other value is added to expenses.
         if (expense.getIsExpenseIncome() == 2) {
            totalIncome += expense.getAmount();
         } else {
            totalExpense += expense.getAmount();
         }
      }

      double balance = totalIncome - totalExpense;
      DeviceRgb negativeColor = PdfStyles.positiveTextColor;
      // The balance is printed unsigned, so only its color carries the sign. Income 500 and
      // expense 800 give -300, shown as the formatted 300 in the negative color; zero counts as
      // positive.
      if (balance < 0.0) {
         negativeColor = PdfStyles.negativeTextColor;
      }

      // Relative widths 3:3:4 become 30%, 30% and 40% of the width, and the six cells fill the two
      // rows in order.
      Table table = new Table(UnitValue.createPercentArray(new float[]{3.0F, 3.0F, 4.0F})).useAllAvailableWidth();
      DeviceRgb lightGrey = PdfStyles.regularTextColor;
      table.addCell(createCell("Total Income(+)", ColorConstants.WHITE, lightGrey, "assets/fonts/Quicksand-Medium.ttf", 12.0F, false));
      table.addCell(createCell("Total Expense(-)", ColorConstants.WHITE, lightGrey, "assets/fonts/Quicksand-Medium.ttf", 12.0F, false));
      table.addCell(createCell("Net Balance", ColorConstants.WHITE, lightGrey, "assets/fonts/Quicksand-Medium.ttf", 12.0F, false));
      DeviceRgb darkGrey = PdfStyles.boldTextColor;
      table.addCell(createCell(CurrencyFormatter.formatCurrency(totalIncome), ColorConstants.WHITE, darkGrey, "assets/fonts/Quicksand-Bold.ttf", 14.0F, false));
      table.addCell(createCell(CurrencyFormatter.formatCurrency(totalExpense), ColorConstants.WHITE, darkGrey, "assets/fonts/Quicksand-Bold.ttf", 14.0F, false));
      table.addCell(createCell(CurrencyFormatter.formatCurrency(Math.abs(balance)), ColorConstants.WHITE, negativeColor, "assets/fonts/Quicksand-Bold.ttf", 14.0F, false));
      doc.add(table);
   }

   /**
    * Writes a header row, then for each month a label row, one row per transaction and a total
    * row, and finally a blank row and a grand-total row. With five columns, every five addCell
    * calls form one row, so the call order fixes the layout.
    */
   public final void addDetailTable(Document doc) throws IOException {
      double totalIncome = 0.0;
      double totalExpense = 0.0;
      // Grand totals are summed first, in the same way as in the summary table, so both tables
      // show the same figures.
      for (Transaction expense : this.transactions) {
         if (expense.getIsExpenseIncome() == 2) {
            totalIncome += expense.getAmount();
         } else {
            totalExpense += expense.getAmount();
         }
      }

      // Distinct month labels in order of first appearance; after run's date sort this is normally
      // chronological.
      ArrayList<String> monthList = new ArrayList<>();
      for (Transaction transaction : this.transactions) {
         String month = DateFormatter.format(transaction.getDate(), "MMMM yyyy");
         if (!monthList.contains(month)) {
            monthList.add(month);
         }
      }

      DeviceRgb lightGrey = PdfStyles.accentTextColor;
      // Relative widths 1.5:1.5:3:2:2 sum to 10, giving 15%, 15%, 30%, 20% and 20%, with Details
      // the widest.
      Table table = new Table(UnitValue.createPercentArray(new float[]{1.5F, 1.5F, 3.0F, 2.0F, 2.0F})).useAllAvailableWidth();
      DeviceRgb headerBg = PdfStyles.headerBackground;
      DeviceRgb darkLabel = PdfStyles.boldTextColor;
      table.addCell(createCell("Date", headerBg, darkLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("Category", headerBg, darkLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("Details", headerBg, darkLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("Income(+)", headerBg, darkLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("Expense(-)", headerBg, darkLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));

      for (String month : monthList) {
         DeviceRgb boldTextColor = PdfStyles.boldTextColor;

         // The month label fills the Date column, and four empty cells keep the row five cells
         // wide.
         table.addCell(createCell(month, ColorConstants.WHITE, lightGrey, "assets/fonts/Quicksand-Medium.ttf", 10.0F, false));
         table.addCell(createCell("", ColorConstants.WHITE, boldTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, false));
         table.addCell(createCell("", ColorConstants.WHITE, boldTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, false));
         table.addCell(createCell("", ColorConstants.WHITE, boldTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, false));
         table.addCell(createCell("", ColorConstants.WHITE, boldTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, false));
         // Re-scans the whole list for each month, matching the same formatted label used to build
         // monthList, so each transaction lands under exactly one month.
         ArrayList<Transaction> tr = new ArrayList<>();
         for (Transaction transaction : this.transactions) {
            if (month.equals(DateFormatter.format(transaction.getDate(), "MMMM yyyy"))) {
               tr.add(transaction);
            }
         }

         if (tr.size() > 0) {
            double monthIncome = 0.0;
            double monthExpense = 0.0;
            for (Transaction expense : tr) {
               if (expense.getIsExpenseIncome() == 2) {
                  monthIncome += expense.getAmount();
               } else {
                  monthExpense += expense.getAmount();
               }

               DeviceRgb regularTextColor = PdfStyles.regularTextColor;
               // Row order: short day-month date, category and note, then the amount in the income
               // or the expense column, with the other left empty but still tinted.
               table.addCell(createCell(DateFormatter.format(expense.getDate(), "dd MMM"), ColorConstants.WHITE, regularTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
               table.addCell(createCell(expense.getCategory(), ColorConstants.WHITE, regularTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
               // A null or empty note still gets an empty cell so the row stays five cells; notes
               // use a smaller 8-point size.
               if (!TextUtils.isEmpty(expense.getNote())) {
                  table.addCell(createCell(expense.getNote(), ColorConstants.WHITE, regularTextColor, "assets/fonts/Quicksand-Medium.ttf", 8.0F, true));
               } else {
                  table.addCell(createCell("", ColorConstants.WHITE, regularTextColor, "assets/fonts/Quicksand-Medium.ttf", 8.0F, true));
               }

               if (expense.getIsExpenseIncome() == 2) {
                  table.addCell(createCell(CurrencyFormatter.formatCurrency(expense.getAmount()), PdfStyles.positiveBackground, PdfStyles.positiveTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
                  table.addCell(createCell("", PdfStyles.negativeBackground, PdfStyles.negativeTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
               } else {
                  table.addCell(createCell("", PdfStyles.positiveBackground, PdfStyles.positiveTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
                  table.addCell(createCell(CurrencyFormatter.formatCurrency(expense.getAmount()), PdfStyles.negativeBackground, PdfStyles.negativeTextColor, "assets/fonts/Quicksand-Medium.ttf", 10.0F, true));
               }
            }

            // Month total row, using the sums built up while that month's rows were added.
            Color totalBg = ColorConstants.WHITE;
            DeviceRgb totalLabel = PdfStyles.boldTextColor;
            table.addCell(createCell("Total", totalBg, totalLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, true));
            table.addCell(createCell("", totalBg, totalLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, true));
            table.addCell(createCell("", totalBg, totalLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, true));
            table.addCell(createCell(CurrencyFormatter.formatCurrency(monthIncome), totalBg, totalLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, true));
            table.addCell(createCell(CurrencyFormatter.formatCurrency(monthExpense), totalBg, totalLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, true));
         }
      }

      Color blankBg = ColorConstants.WHITE;
      DeviceRgb boldLabel = PdfStyles.boldTextColor;
      // A borderless empty row separates the last month from the grand total.
      table.addCell(createCell("", blankBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", blankBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", blankBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", blankBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", blankBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      // Grand total on the header background, using the totals computed at the top of this method.
      DeviceRgb grandTotalBg = PdfStyles.headerBackground;
      table.addCell(createCell("Grand Total", grandTotalBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", grandTotalBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell("", grandTotalBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell(CurrencyFormatter.formatCurrency(totalIncome), grandTotalBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      table.addCell(createCell(CurrencyFormatter.formatCurrency(totalExpense), grandTotalBg, boldLabel, "assets/fonts/Quicksand-Bold.ttf", 12.0F, false));
      doc.add(table);
   }

   @Override
   public final void run() {
      ProgressDialog progressDialog = this.progressDialog;
      List<Transaction> transactions = this.transactions;
      ExpenseReportActivity activity = this.activity;

      try {
         // The comparator parses each getDate() string with this pattern. Strings it cannot parse
         // compare as equal, and because List.sort is stable, those keep their relative order.
         SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
         transactions.sort(new TransactionDateComparator(dateFormat));
         // Distinct date strings in sorted order, so the first and last entries give the range
         // ends.
         ArrayList dateArray = new ArrayList();
         Iterator<Transaction> iterator = transactions.iterator();

         while(iterator.hasNext()) {
            Transaction e = iterator.next();
            if (!dateArray.contains(e.getDate())) {
               dateArray.add(e.getDate());
            }
         }

         StringBuilder rangeText = new StringBuilder();
         int noOfDates = dateArray.size();
         // Range text is "first - last", and a single date is repeated on both sides. An empty
         // list leaves it empty, giving the file name "myExpense- report".
         if (noOfDates > 1) {
            rangeText.append((String)dateArray.get(0));
            rangeText.append(" - ");
            rangeText.append((String)dateArray.get(noOfDates - 1));
         } else if (noOfDates == 1) {
            rangeText.append((String)dateArray.get(0));
            rangeText.append(" - ");
            rangeText.append((String)dateArray.get(0));
         }

         String fileName = "myExpense-" + rangeText + " report";
         // The same fileName is reused below for the MediaStore entry.
         String pdfPath = FileUtils.getPdfDirectory(activity) + fileName + ".pdf";
         Document doc = PdfStyles.createDocument(activity, pdfPath);
         // On an IOException while writing, the document is closed before the exception is
         // rethrown to the outer handler, which reports it.
         try {
            PdfStyles.addParagraph(doc, "Expenses Statement", 14.0F, PdfStyles.boldTextColor, "assets/fonts/Quicksand-Bold.ttf");
            DeviceRgb regularTextColor = PdfStyles.regularTextColor;
            PdfStyles.addParagraph(doc, rangeText.toString(), 10.0F, regularTextColor, "assets/fonts/Quicksand-Medium.ttf");
            PdfStyles.addSpacer(doc);
            PdfStyles.addEmptyLine(doc);
            this.addSummaryTable(doc);
            PdfStyles.addEmptyLine(doc);
            PdfStyles.addSpacer(doc);
            PdfStyles.addInfoLine(doc, "No.of Entries: " + transactions.size(), regularTextColor);
            this.addDetailTable(doc);
            PdfStyles.addSpacer(doc);
            Date today = Calendar.getInstance().getTime();
            String reportDate = "Report Generated : " + (new SimpleDateFormat("hh:mm aa", Locale.US)).format(today) + " | " + (new SimpleDateFormat("dd MMMM yyyy", Locale.US)).format(new Date());
            PdfStyles.addInfoLine(doc, reportDate, PdfStyles.borderColor);
            // The dialog is dismissed before the logo is added and before the file is saved or
            // opened.
            UiUtils.dismissDialogOnUiThread(activity, progressDialog);
            PdfReportBuilder.addAccountLogo(activity, doc);
         } catch (IOException buildException) {
            doc.close();
            throw buildException;
         }
         // Closing completes the PDF file, which must happen before it is shared or copied below.
         doc.close();
         if (this.openAfterSave) {
            // getUriForFile needs this authority to match a configured FileProvider, and the
            // content URI lets the viewer app read the file.
            ActivityUtil.openUri(activity, FileProvider.getUriForFile(activity, "com.example.myexpense.fileprovider", new File(pdfPath)));
         } else {
            // From API 29 the copy into Documents/myExpense goes through a MediaStore entry. A
            // null URI from the insert skips the copy, and the local file is opened either way.
            if (Build.VERSION.SDK_INT >= 29) {
               Uri uri = MediaStoreWriter.insertDocument(activity, fileName, Environment.DIRECTORY_DOCUMENTS + "/myExpense");
               if (uri != null) {
                  MediaStoreWriter.copyToUri(activity, pdfPath, uri.toString());
               }
            }

            FileUtils.openFile(activity, new File(pdfPath));
         }
      } catch (IOException ioException) {
         // Failures from font loading, document creation, writing or copying end here; the toast
         // duration 0 is Toast.LENGTH_SHORT.
         UiUtils.dismissDialogOnUiThread(activity, progressDialog);
         UiUtils.showToastOnUiThread(activity, activity.getResources().getString(R.string.report_pdf_error), 0);
      } catch (ActivityNotFoundException notFoundException) {
         // Thrown when no installed app can open the PDF, so a no-viewer message is shown instead.
         UiUtils.dismissDialogOnUiThread(activity, progressDialog);
         UiUtils.showToastOnUiThread(activity, activity.getResources().getString(R.string.report_pdf_no_viewer), 0);
      }

   }
}
