/*
 * Handles both popup-menu clicks and bottom-navigation selections in one object, casting its
 * untyped target to whatever each callback needs. Popup clicks expect a budget detail view model:
 * delete opens a confirmation dialog whose positive button runs the delete action, and edit starts
 * the budget screen in edit mode for the loaded budget's id. Navigation selections expect a
 * NavController and go to the destination that matches the item. The target has to be the matching
 * type for the callback that is used.
 */
package app.budget.util

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.budget.BudgetDeleteAction
import app.budget.BudgetDetailViewModel
import app.dialog.AlertDialogBuilder
import app.dialog.AlertParams
import app.util3.IntentExtras
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.budgets.add.AddBudgetActivity
import com.google.android.material.navigation.NavigationBarView
import java.util.concurrent.atomic.AtomicReference

// Shared by several callback types; target holds the object the invoked callback expects.
class BudgetMenuHandler( target: Any )
: CallbackToFutureAdapter.Resolver<Any>, PopupMenu.OnMenuItemClickListener, NavigationBarView.OnItemSelectedListener
{
    @JvmField
    val target: Any = target;

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any?
    {
        throw UnsupportedOperationException("EncoderImpl.n: camera encoder completer lambda")
    }

    override fun onMenuItemClick(item: MenuItem): Boolean
    {
        // Popup clicks require target to be a BudgetDetailViewModel; any other type makes this
        // cast throw ClassCastException.
        val viewModel = target as BudgetDetailViewModel
        when(item.itemId)
        {

            R.id.delete ->
            {
                // With no budget loaded, both branches do nothing yet still report the click as
                // handled.
                val budgetWrapper = viewModel.budgetField.get()
                if(budgetWrapper != null)
                {
                    val title: String = "Delete " + budgetWrapper.date

                    val dialogBuilder = AlertDialogBuilder()
                    val params = dialogBuilder.params as AlertParams
                    params.icon = R.drawable.ic_delete
                    params.title = title
                    params.message = "Do you really want to delete this budget?"
                    params.positiveText = "Delete"
                    // Nothing is deleted until the user confirms; the action captures the view
                    // model and this exact wrapper.
                    params.onPositiveClicked = BudgetDeleteAction(viewModel, budgetWrapper)
                    dialogBuilder.show(  viewModel.activity )
                }
            }
            R.id.edit ->
            {
                val budget = viewModel.budgetField.get()
                if(budget != null)
                {

                    val budgetId: Int = budget.id

                    val context: Context = viewModel.activity

                    val intent = Intent(context, AddBudgetActivity::class.java)

                    // Edit mode plus the real id tells the add screen which budget to load, while
                    // the dashboard's create path sends false and -1.
                    intent.putExtra( IntentExtras.IntentExtraKeys.editKey, true )

                    intent.putExtra( "budgetId", budgetId )

                    context.startActivity(intent)
                }
            }
            else -> return false
        }

        // Delete and edit consume the click; unrecognised ids return false above so the menu can
        // pass them on.
        return  true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean
    {
        // Here target must be a NavController; navigation goes to the destination whose id matches
        // the item's id.
        return NavigationUI.onNavDestinationSelected(item, (target as NavController))
    }


}
