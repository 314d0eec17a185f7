/*
 * Builds the readable repeat summary when DONE is pressed in the custom repeat dialog. It reads
 * type, interval, count and end type from the shared RepeatSettings and builds a title phrase plus
 * an optional end phrase for the type. It then joins them into viewModel.repeatText. Interval and
 * count are compared as strings, so only the exact text "1" counts as one.
 */
package app.expense.viewmodel

import android.content.DialogInterface
import android.text.TextUtils
import java.util.Calendar

class RepeatSummaryListener(val viewModel: AddTransactionViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val dayNames = viewModel.dayNames
        val repeatText = viewModel.repeatText
        val settings = viewModel.repeatSettings
        // Read once up front; because these are form strings, "01" or "" counts as a value other
        // than one.
        val type = settings.repeatType.get()
        val countV = settings.repeatCount.get()
        val end = settings.repeatEndType.get()
        val interval = settings.repeatInterval.get()

        val titleBuilder = StringBuilder()
        val endBuilder = StringBuilder()

        // Types 1 to 4 share one shape. Interval "1" gives a single word, lowercase when end type
        // is 2 and a full sentence otherwise; any other interval gives "every N units". With end
        // type 2, the end phrase is "once" for count "1" and "for N times" for any other count.
        when (type) {
            1 -> {
                if ("1" == interval) {
                    if (end == 2) {
                        titleBuilder.append("daily")
                    } else {
                        titleBuilder.append("Every day")
                    }
                } else {
                    titleBuilder.append("every ").append(interval).append(" days")
                }
                if (end == 2) {
                    if ("1" != countV) {
                        endBuilder.append("for ").append(countV).append(" times")
                    } else {
                        endBuilder.append("once")
                    }
                } else {
                    endBuilder.setLength(0)
                }
            }
            // Every weekly phrase names today's weekday from Calendar rather than a stored day.
            2 -> {
                // DAY_OF_WEEK is 1-based (Sunday = 1), dayNames is 0-based
                if ("1" == interval) {
                    if (end == 2) {
                        titleBuilder.append(
                            "weekly on " + dayNames[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
                        )
                    } else {
                        titleBuilder.append(
                            "Repeats weekly on " + dayNames[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
                        )
                    }
                } else {
                    titleBuilder.append("every ")
                        .append(interval)
                        .append(" weeks on ")
                        .append(dayNames[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1])
                }
                if (end == 2) {
                    if ("1" != countV) {
                        endBuilder.append("for ").append(countV).append(" times")
                    } else {
                        endBuilder.append("once")
                    }
                } else {
                    endBuilder.setLength(0)
                }
            }
            3 -> {
                if ("1" == interval) {
                    if (end == 2) {
                        titleBuilder.append("monthly")
                    } else {
                        titleBuilder.append("Repeats monthly")
                    }
                } else {
                    titleBuilder.append("every ").append(interval).append(" months")
                }
                if (end == 2) {
                    if ("1" != countV) {
                        endBuilder.append("for ").append(countV).append(" times")
                    } else {
                        endBuilder.append("once")
                    }
                } else {
                    endBuilder.setLength(0)
                }
            }
            4 -> {
                if ("1" == interval) {
                    if (end == 2) {
                        titleBuilder.append("yearly")
                    } else {
                        titleBuilder.append("Repeats yearly")
                    }
                } else {
                    titleBuilder.append("every ").append(interval).append(" years")
                }
                if (end == 2) {
                    if ("1" != countV) {
                        endBuilder.append("for ").append(countV).append(" times")
                    } else {
                        endBuilder.append("once")
                    }
                } else {
                    endBuilder.setLength(0)
                }
            }
            else -> {
                titleBuilder.setLength(0)
                endBuilder.setLength(0)
            }
        }

        // Traces: type 1 with interval "3", end 2 and count "4" gives "Repeats every 3 days; for 4
        // times". Interval "1", end 2 and count "1" gives "Repeats daily; once". Interval "1" with
        // end 1 keeps "Every day" as it is. Interval "3" with end 1 gives "Repeats every 3 days".
        if (end != 2) {
            if ("1" == interval) {
                repeatText.set(titleBuilder.toString())
            } else {
                repeatText.set("Repeats $titleBuilder")
            }
        } else if (!TextUtils.isEmpty(endBuilder)) {
            repeatText.set("Repeats $titleBuilder; $endBuilder")
        } else {
            repeatText.set("Repeats $titleBuilder")
        }

    }
}
