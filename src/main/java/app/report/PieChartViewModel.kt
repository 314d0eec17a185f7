/*
 * Builds pie chart slices from a fixed payment list on a background executor and publishes them
 * through observable fields for data binding. Construction alone starts the work, so the fields
 * stay empty until the loader finishes. The slice list and the color list are filled in step, so
 * slice i takes color i. Categories come from payments whose isExpenseIncome is 1, and the total
 * shown with the chart is built from the same category set.
 */
package app.report

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import recycler.ListItem
import com.bajrangbali.bjmasc.graphs.data.PieEntry
import com.bajrangbali.bjmasc.graphs.utils.ColorTemplate
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import app.util3.CurrencyFormatter
import util.ToastUtil

/**
 * View model to bind pie chart
 */
class PieChartViewModel(val context: Context, val payments: List<Transaction>): ListItem {

    @JvmField val pieEntries = ObservableField<List<PieEntry>>()
    @JvmField val totalText = ObservableField<String>()
    @JvmField val colors = ObservableField<List<Int>>()
    /**
     * Starts true and is only ever set to false, when no slice is produced; nothing sets it back
     * to true.
     */
    @JvmField val hasData = ObservableBoolean(true)

    init {
        // pie chart entry in background
        AppExecutors.background.submit(PieDataLoader())
    }

    inner class PieDataLoader : Runnable {

        override fun run() {
            val entries = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()
            // Keeps category ids in first-seen order, so slices follow the order in which
            // categories first appear in payments.
            val categoryIds = ArrayList<Int>()

            // categories of the expense entries
            for (payment in payments) {
                if (payment.isExpenseIncome == 1 && !categoryIds.contains(payment.categoryId)) {
                    categoryIds.add(payment.categoryId)
                }
            }

            for (categoryId in categoryIds) {
                var amount = 0.0
                var category = ""
                var color = ""
                // Every payment with this category id adds to the sum, and the last match sets the
                // label and color. Example: amounts 10 and 5.5 under category 3 give one slice of
                // 15.5.
                for (payment in payments) {
                    if (categoryId == payment.categoryId) {
                        // The amount is summed at full double precision.
                        amount += payment.amount
                        category = payment.category
                        color = payment.colorCode
                    }
                }

                val entry = PieEntry(ToastUtil.round(amount).toFloat(), category)
                entries.add(entry)
                colors.add(ColorTemplate.rgb(color))
            }

            // An empty entry list is still published below, so bound views receive an empty list,
            // not null.
            if (entries.size == 0) {
                hasData.set(false)
            }

            this@PieChartViewModel.pieEntries.set(entries)
            this@PieChartViewModel.colors.set(colors)

            // The total covers only payments in the pie's categories, matching the slices.
            var totalAmt = 0.0
            for (payment in payments) {
                if (categoryIds.contains(payment.categoryId)) {
                    totalAmt += payment.amount
                }
            }

            // make the crisp text for pie chart
            val s = SpannableStringBuilder()
            var start: Int
            var end: Int
            start = s.length
            s.append("Total Amount")
            end = s.length
            s.setSpan(RelativeSizeSpan(0.5f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(context, R.color.primary_text)
            s.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // for the new line
            s.append("\n")

            start = s.length
            s.append("$totalAmt")
            end = s.length
            val relativeSizeSpan = RelativeSizeSpan(1f)
            s.setSpan(relativeSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val color2 = ContextCompat.getColor(context, R.color.colorTextSecondary)
            s.setSpan(ForegroundColorSpan(color2), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            s.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            s.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                s.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The published text is the label, a newline, then totalAmt run through the currency
            // formatter. For payments 10 and 5.5 in one category, that is 15.5 as formatted.
            this@PieChartViewModel.totalText.set("Total Amount\n" + CurrencyFormatter.formatCurrency(totalAmt))
        }

    }
}
