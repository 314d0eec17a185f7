package progress

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.dialog.AlertDialogBuilder
import app.helpers.AmountFormatter
import app.validation.AmountValidator
import app.util3.NumberUtils
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Goal
import dialog.ConfirmListener
import executor.AppExecutors
import kotlinx.coroutines.runBlocking

/**
 * What the goal detail screen shows and does: the goal's name, saved and target amounts and
 * progress, an amount field to add to the saved amount (save), and delete. Reaching the target
 * marks the goal reached (isReached 1; a goal being saved for has 2).
 */
class ProgressViewModel(context: Context, @JvmField val goalId: Int) {
    private val appContext: Context = context.applicationContext

    @JvmField
    val goal = ObservableField<Goal>()

    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val subtitle = ObservableField<String>()

    /** Saved amount as a percentage of the target, 0 to 100. */
    @JvmField
    val progress = ObservableInt()

    /** Amount typed to add to the saved amount. */
    @JvmField
    val amount = ObservableField<String>()

    @JvmField
    val amountError = ObservableField<String>()

    /** Shows [goal] (null once it is deleted). */
    fun setGoal(goal: Goal?) {
        this.goal.set(goal)
        if (goal == null) return
        title.set(goal.name)
        subtitle.set(
            "Saved " + AmountFormatter.format(goal.savedAmount) +
                " of " + AmountFormatter.format(goal.targetAmount)
        )
        val percent = if (goal.targetAmount > 0) (goal.savedAmount * 100 / goal.targetAmount).toInt() else 0
        progress.set(percent.coerceIn(0, 100))
    }

    /** Adds the typed amount to the saved amount; at or past the target the goal is reached. */
    fun save() {
        val text = amount.get()
        if (!AmountValidator.isValid(text)) {
            amountError.set("Please enter valid amount")
            return
        }
        amountError.set("")
        val added = NumberUtils.parseDoubleOrZero(text!!.trim())
        AppExecutors.executor.submit {
            val goalDao = AppRoomDatabase.getInstance(appContext).goalDao()
            runBlocking {
                val goal = goalDao.getGoal(goalId)
                val saved = goal.savedAmount + added
                goalDao.updateSavedAmount(goalId, saved)
                if (saved >= goal.targetAmount) {
                    goalDao.updateGoalReached(1, goalId)
                }
            }
        }
        amount.set("")
    }

    /** Asks for confirmation, then deletes the goal and closes [activity]. */
    fun delete(activity: Activity) {
        val goal = goal.get() ?: return
        val builder = AlertDialogBuilder()
        builder.params.icon = R.drawable.ic_delete
        builder.params.title = "Delete " + goal.name
        builder.params.message = "Do you really want to delete this goal?"
        builder.params.positiveText = "Delete"
        builder.params.positiveListener = object : ConfirmListener {
            override fun onConfirm() {
                AppExecutors.executor.submit {
                    runBlocking { AppRoomDatabase.getInstance(appContext).goalDao().delete(goal) }
                    activity.runOnUiThread { activity.finish() }
                }
            }
        }
        builder.show(activity)
    }
}
