/*
 * Turns Android layout resource ids and root-view tags into data binding objects for this app's
 * screens, list items and dialogs, and chains two further mappers. A layout id is first reduced to
 * a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index
 * and checks the root view's tag against the one literal expected for that layout. On a match it
 * either calls a binding's two-argument constructor or maps the view tree inline and primes the
 * new binding. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup. The tag
 * literals in InnerLayoutIdLookup and in getDataBinder must stay identical, or a tag resolved by
 * one side is rejected by the other.
 */
package com.lanvevan.myexpense;

import app.databinding.CategoryItemBinding;
import app.databinding.GoalItemBinding;
import app.databinding.RecyclerBinding;
import app.databinding.LabelBinding;
import app.databinding.AmountInputBinding;
import app.databinding.QuantityInputBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ActivityGoalDetailBinding;
import app.databinding.CurrencyDialogBinding;
import app.databinding.ImagePickerDialogBinding;
import app.databinding.FabListBinding;
import app.databinding.CategoryCardBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.AddPersonBindingImpl;
import app.databinding.DateRangeBindingImpl;
import app.databinding.BackupItemBinding;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.CustomDialogBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.DateRangeDialogBinding;
import app.databinding.ExpenseOptionBinding;
import app.databinding.ShoppingDetailBinding;
import app.databinding.DividerItemBinding;
import app.databinding.NoCompanyItemBinding;
import app.databinding.SignatureScreenBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.ScreenWithFabBinding;
import app.databinding.ExpenseReportBinding;
import app.databinding.AccountLinkBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.PriceSummaryBinding;
import app.databinding.PaymentModeItemBinding;
import app.databinding.CategoryEditBinding;
import app.databinding.ItemCardBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.PaymentModeFormBinding;
import app.databinding.ExpenseFormBinding;
import app.databinding.ImageAttachmentBinding;
import app.databinding.PersonItemBinding;
import app.databinding.TagEditBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.DonutSummaryBinding;
import app.databinding.GoalEditBinding;
import app.databinding.ExpenseFormBindingImpl;
import app.databinding.SummaryRowBindingImpl;
import app.databinding.DonutItemBindingImpl;
import app.databinding.EditNameBinding;
import app.databinding.ExpenseFormBinding2;
import app.databinding.PieChartBinding2;
import app.databinding.TransactionItemBinding2;
import app.databinding.GoalFormBinding;
import app.databinding.AppInfoBinding;
import app.databinding.LabelBinding2;
import app.databinding.TransactionTypeBinding;
import app.databinding.ShoppingEntryBinding;
import app.databinding.CategoryInputBinding;
import app.databinding.RefreshListScreenBinding;
import app.databinding.CompanyProfileDialogBinding;
import app.databinding.AddTransactionBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.RecyclerWithEmptyBinding;
import app.databinding.SimpleViewBinding;
import app.databinding.SettingBinding;
import app.databinding.ExpenseSummaryBinding;
import app.databinding.ShoppingEntryBinding2;
import app.databinding.BackupFragmentBinding;
import app.databinding.CategoryAmountBinding;
import app.databinding.RecyclerEmptyStateBindingImpl;
import app.databinding.ShoppingItemBinding;
import app.databinding.ListToolbarWithEmptyBindingImpl;
import app.databinding.BudgetProgressBindingImpl;
import app.databinding.SignInListBinding;
import app.databinding.TagItemBinding;
import app.databinding.ToolbarFabBinding;
import app.databinding.BudgetItemBinding;
import app.databinding.BackupCardBinding;
import app.databinding.AttachmentCardBinding;
import app.databinding.ActivityCompanyEditBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.PersonChipBinding;
import app.databinding.ExpenseBookBinding;
import app.databinding.ToggleButtonsBinding;
import app.databinding.SelectableCardBinding;
import app.databinding.TagChipBinding;
import app.databinding.DashboardBinding;
import app.databinding.BudgetBinding;
import app.databinding.CompanyCardBinding;
import app.databinding.ViewDataBindingAccess;

import util.MessageBuilder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled in static initializers, and the class declares no instance
 * fields, so any number of instances answer identically and share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * relies on that to tell an unregistered layout id (0) from a registered one (1 to 92), so no
   * constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYADDBUDGET = 1;

  private static final int LAYOUT_ACTIVITYADDGOAL = 2;

  private static final int LAYOUT_ACTIVITYADDPERSON = 3;

  private static final int LAYOUT_ACTIVITYADDSHOPPING = 4;

  private static final int LAYOUT_ACTIVITYADDSHOPPINGENTRY = 5;

  /**
   * This index is paired with R.layout.main, not with a layout named after the constant, both in
   * the static block and in the switch, where the expected tag is layout/main_0.
   */
  private static final int LAYOUT_ACTIVITYADDTRANSACTION = 6;

  private static final int LAYOUT_ACTIVITYAPPSTART = 7;

  private static final int LAYOUT_ACTIVITYBACKUP = 8;

  private static final int LAYOUT_ACTIVITYBUDGETANALYSIS = 9;

  private static final int LAYOUT_ACTIVITYCATEGORY = 10;

  private static final int LAYOUT_ACTIVITYCOMPANYEDIT = 11;

  private static final int LAYOUT_ACTIVITYCOMPANYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 13;

  private static final int LAYOUT_ACTIVITYEXPENSEREPORT = 14;

  private static final int LAYOUT_ACTIVITYGOALDETAIL = 15;

  private static final int LAYOUT_ACTIVITYPAYMENTMODE = 16;

  private static final int LAYOUT_ACTIVITYPERSON = 17;

  private static final int LAYOUT_ACTIVITYREMINDER = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSHOPPINGENTRY = 20;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 21;

  private static final int LAYOUT_ACTIVITYTAGS = 22;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 23;

  private static final int LAYOUT_ADDCATEGORYDIALOG = 24;

  private static final int LAYOUT_ADDPAYMENTMODEDIALOG = 25;

  private static final int LAYOUT_ADDREMINDERLAYOUT = 26;

  private static final int LAYOUT_ADDTAGDIALOG = 27;

  private static final int LAYOUT_ADDTRANSACTIONLAYOUT = 28;

  private static final int LAYOUT_ADDTRANSFERLAYOUT = 29;

  private static final int LAYOUT_APPVERSIONITEM = 30;

  private static final int LAYOUT_BACKUPFILENAMEDIALOG = 31;

  private static final int LAYOUT_BACKUPITEMLAYOUT = 32;

  private static final int LAYOUT_BACKUPSETTINGITEM = 33;

  private static final int LAYOUT_BUDGETANALYSISCATEGORYITEM = 34;

  private static final int LAYOUT_BUDGETANALYSISSUMMARYITEM = 35;

  private static final int LAYOUT_BUDGETITEM = 36;

  private static final int LAYOUT_CATEGORYCOLORITEM = 37;

  private static final int LAYOUT_CATEGORYFILTERITEM = 38;

  private static final int LAYOUT_CATEGORYITEM = 39;

  private static final int LAYOUT_CATEGORYWISEBUDGETITEM = 40;

  private static final int LAYOUT_CURRENCYDIALOG = 41;

  private static final int LAYOUT_CURRENCYITEM = 42;

  private static final int LAYOUT_CUSTOMDATERANGEDIALOG = 43;

  private static final int LAYOUT_CUSTOMDIALOG = 44;

  private static final int LAYOUT_DATERANGEDIALOG = 45;

  private static final int LAYOUT_DIVIDERITEM = 46;

  private static final int LAYOUT_EMPTYERRORLAYOUT = 47;

  private static final int LAYOUT_EMPTYITEM = 48;

  private static final int LAYOUT_EXPENSEBALANCEITEM = 49;

  private static final int LAYOUT_EXPENSEDATEITEM = 50;

  private static final int LAYOUT_EXPENSEDATERANGEITEM = 51;

  private static final int LAYOUT_EXPENSEFILEITEM = 52;

  private static final int LAYOUT_EXPENSEITEM = 53;

  private static final int LAYOUT_EXPENSEREPORTBALANCEITEM = 54;

  private static final int LAYOUT_EXPENSEREPORTPIECHARTITEM = 55;

  private static final int LAYOUT_EXPENSETRANSACTIONTYPEITEM = 56;

  private static final int LAYOUT_FRAGMENTBACKUP = 57;

  private static final int LAYOUT_FRAGMENTBUDGETS = 58;

  private static final int LAYOUT_FRAGMENTEXPENSES = 59;

  private static final int LAYOUT_FRAGMENTGOALS = 60;

  private static final int LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP = 61;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 62;

  private static final int LAYOUT_FRAGMENTSHOPPING = 63;

  private static final int LAYOUT_GOALNAMESUGGESTIONITEM = 64;

  private static final int LAYOUT_GOALSITEM = 65;

  private static final int LAYOUT_HEADINGDIVIDERITEM = 66;

  private static final int LAYOUT_HEADINGSTARTITEM = 67;

  private static final int LAYOUT_IMAGEOPTIONDIALOG = 68;

  private static final int LAYOUT_LIGHTDARKITEM = 69;

  private static final int LAYOUT_NAVIGATIONDRAWERBACKUPITEM = 70;

  private static final int LAYOUT_NAVIGATIONDRAWERCOMPANYITEM = 71;

  private static final int LAYOUT_NAVIGATIONDRAWERITEM = 72;

  private static final int LAYOUT_NOCOMPANYITEM = 73;

  private static final int LAYOUT_NOINTERNETDIALOG = 74;

  private static final int LAYOUT_OPENDHANACCOUNTITEM = 75;

  private static final int LAYOUT_OPENINVESTMENTACCOUNTITEM = 76;

  private static final int LAYOUT_PAYMENTMODEITEM = 77;

  private static final int LAYOUT_PERMISSIONXDIALOG = 78;

  private static final int LAYOUT_PERSONITEM = 79;

  private static final int LAYOUT_PIECHARTITEM = 80;

  private static final int LAYOUT_PIECHARTLEGENDITEM = 81;

  private static final int LAYOUT_REMINDERITEM = 82;

  private static final int LAYOUT_REPEATCUSTOMDIALOG = 83;

  private static final int LAYOUT_SELECTCOMPANYDIALOG = 84;

  private static final int LAYOUT_SELECTCOMPANYITEM = 85;

  private static final int LAYOUT_SHOPPINGENTRYITEM = 86;

  private static final int LAYOUT_SHOPPINGITEM = 87;

  private static final int LAYOUT_TAGITEM = 88;

  private static final int LAYOUT_TRANSACTIONFILEITEM = 89;

  private static final int LAYOUT_TRANSACTIONPERSONITEM = 90;

  private static final int LAYOUT_TRANSACTIONTAGITEM = 91;

  /**
   * Highest index, 92, which is also the number of layouts handled; the SparseIntArray below and
   * the HashMap in InnerLayoutIdLookup are both sized for 92 entries.
   */
  private static final int LAYOUT_VERTICALRVITEM = 92;

  // Maps layout resource ids to the local LAYOUT_ indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Each put records resource id to local index. The switch in getDataBinder matches on the
    // compact indices 1 to 92 stored here, never on the resource ids themselves. If the same
    // layout id were put twice, only the later index would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_budget, LAYOUT_ACTIVITYADDBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_goal, LAYOUT_ACTIVITYADDGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_person, LAYOUT_ACTIVITYADDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_shopping, LAYOUT_ACTIVITYADDSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_shopping_entry, LAYOUT_ACTIVITYADDSHOPPINGENTRY);
    // R.layout.main is stored under LAYOUT_ACTIVITYADDTRANSACTION, index 6, so getDataBinder
    // produces an AddTransactionBinding2 for views inflated from it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_ACTIVITYADDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start, LAYOUT_ACTIVITYAPPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_analysis, LAYOUT_ACTIVITYBUDGETANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_edit, LAYOUT_ACTIVITYCOMPANYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_profile, LAYOUT_ACTIVITYCOMPANYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_report, LAYOUT_ACTIVITYEXPENSEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_detail, LAYOUT_ACTIVITYGOALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_mode, LAYOUT_ACTIVITYPAYMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder, LAYOUT_ACTIVITYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_entry, LAYOUT_ACTIVITYSHOPPINGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tags, LAYOUT_ACTIVITYTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_category_dialog, LAYOUT_ADDCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_mode_dialog, LAYOUT_ADDPAYMENTMODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_reminder_layout, LAYOUT_ADDREMINDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_tag_dialog, LAYOUT_ADDTAGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_transaction_layout, LAYOUT_ADDTRANSACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_transfer_layout, LAYOUT_ADDTRANSFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_version_item, LAYOUT_APPVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_file_name_dialog, LAYOUT_BACKUPFILENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_item_layout, LAYOUT_BACKUPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_setting_item, LAYOUT_BACKUPSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.budget_analysis_category_item, LAYOUT_BUDGETANALYSISCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.budget_analysis_summary_item, LAYOUT_BUDGETANALYSISSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.budget_item, LAYOUT_BUDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_color_item, LAYOUT_CATEGORYCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_filter_item, LAYOUT_CATEGORYFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_wise_budget_item, LAYOUT_CATEGORYWISEBUDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_dialog, LAYOUT_CURRENCYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_item, LAYOUT_CURRENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_date_range_dialog, LAYOUT_CUSTOMDATERANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_range_dialog, LAYOUT_DATERANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_item, LAYOUT_DIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_error_layout, LAYOUT_EMPTYERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_balance_item, LAYOUT_EXPENSEBALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_date_item, LAYOUT_EXPENSEDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_date_range_item, LAYOUT_EXPENSEDATERANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_file_item, LAYOUT_EXPENSEFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_item, LAYOUT_EXPENSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_report_balance_item, LAYOUT_EXPENSEREPORTBALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_report_pie_chart_item, LAYOUT_EXPENSEREPORTPIECHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_transaction_type_item, LAYOUT_EXPENSETRANSACTIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budgets, LAYOUT_FRAGMENTBUDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expenses, LAYOUT_FRAGMENTEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_drive_backup, LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goal_name_suggestion_item, LAYOUT_GOALNAMESUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goals_item, LAYOUT_GOALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_divider_item, LAYOUT_HEADINGDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_start_item, LAYOUT_HEADINGSTARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_option_dialog, LAYOUT_IMAGEOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.light_dark_item, LAYOUT_LIGHTDARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_backup_item, LAYOUT_NAVIGATIONDRAWERBACKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_company_item, LAYOUT_NAVIGATIONDRAWERCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_item, LAYOUT_NAVIGATIONDRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_company_item, LAYOUT_NOCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_dialog, LAYOUT_NOINTERNETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_dhan_account_item, LAYOUT_OPENDHANACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_investment_account_item, LAYOUT_OPENINVESTMENTACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_mode_item, LAYOUT_PAYMENTMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissionx_dialog, LAYOUT_PERMISSIONXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item, LAYOUT_PERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_item, LAYOUT_PIECHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_legend_item, LAYOUT_PIECHARTLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_item, LAYOUT_REMINDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repeat_custom_dialog, LAYOUT_REPEATCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_company_dialog, LAYOUT_SELECTCOMPANYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_company_item, LAYOUT_SELECTCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_entry_item, LAYOUT_SHOPPINGENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_item, LAYOUT_SHOPPINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item, LAYOUT_TAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_file_item, LAYOUT_TRANSACTIONFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_person_item, LAYOUT_TRANSACTIONPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_tag_item, LAYOUT_TRANSACTIONTAGITEM);
    // Last put; after this block each index from 1 to 92 has been stored exactly once, and each
    // one has a matching case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_rv_item, LAYOUT_VERTICALRVITEM);
  }

  /**
   * Builds the binding for a single root view. Worked path: for R.layout.activity_category the
   * lookup gives 10, the tag must equal layout/activity_category_0, and a ToolbarFabBinding is
   * assembled from a four-slot view array. An id absent from the lookup returns null without
   * touching the view; a registered id with no tag throws RuntimeException; a registered id with
   * any other tag throws IllegalArgumentException naming the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids never put in the static block, and 0 matches no LAYOUT_
    // constant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Index 0 skips everything below, including the tag read, so an untagged view from a layout
    // this mapper does not know returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against the single literal each case expects, for
      // example layout/budget_item_0 for R.layout.budget_item.
      final Object tag = view.getTag();
      // The null check happens before the switch, so no case below ever sees a null tag; without
      // it a null tag would just fail the equals test and throw the less specific invalid-tag
      // exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has one shape: compare the tag, return a new binding on a match, otherwise
      // throw. No case falls through, so each index reaches only its own block.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBUDGET: {
          // equals is called on the literal, so a tag of any other type, or a tag for a different
          // variant of the same layout, simply fails the test and reaches the throw; only the
          // literal ending in _0 is accepted.
          if ("layout/activity_add_budget_0".equals(tag)) {
            // In the short cases the root view and component go straight to the binding's
            // two-argument constructor, and this method maps no view array for them.
            return new BudgetBinding(view, component);
          }
          // MessageBuilder.concat receives the received tag and a fixed text that names the
          // expected layout, so the exception identifies both what arrived and which layout was
          // being bound.
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_add_budget is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDGOAL: {
          if ("layout/activity_add_goal_0".equals(tag)) {
            return new GoalEditBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_add_goal is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDPERSON: {
          if ("layout/activity_add_person_0".equals(tag)) {
            return new EditNameBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_add_person is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDSHOPPING: {
          if ("layout/activity_add_shopping_0".equals(tag)) {
            // activity_add_shopping yields a GoalFormBinding; callers must cast to the class
            // produced here, whatever the layout's name suggests.
            return new GoalFormBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_add_shopping is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDSHOPPINGENTRY: {
          if ("layout/activity_add_shopping_entry_0".equals(tag)) {
            return new ShoppingEntryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_add_shopping_entry is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDTRANSACTION: {
          if ("layout/main_0".equals(tag)) {
            // The layout main is bound as AddTransactionBinding2; the literal layout/main_0
            // matches the tag InnerLayoutIdLookup stores for R.layout.main.
            return new AddTransactionBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for main is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYAPPSTART: {
          if ("layout/activity_app_start_0".equals(tag)) {
            Object viewsWithIds = SimpleViewBinding.sViewsWithIds;
            // From here the binding is assembled inline. mapBindings is asked for 2 slots, so only
            // indices 0 and 1 may be read: slot 0 is the root ConstraintLayout and slot 1 the
            // image view. A slot index at or beyond the requested count would throw
            // ArrayIndexOutOfBoundsException.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, SimpleViewBinding.sViewsWithIds);
            CustomImageView imageView = (CustomImageView) bindings[1];
            SimpleViewBinding binding = new SimpleViewBinding(component, view, 0);
            // -1L has all 64 bits set, marking every tracked change as pending so the first
            // binding pass writes every bound value, not only ones that changed later.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Associates the binding with the root view so it can later be looked up from that
            // view; it is done before invalidateAll, so the binding is attached before its first
            // rebind is requested.
            ViewDataBindingAccess.setRootTag(binding, view);
            // Requests a full rebind using the flags set above; without it the new binding would
            // not push its values to the views until some variable changed.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_app_start is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            Object viewsWithIds = BackupFragmentBinding.sViewsWithIds;
            // Ten slots, 0 to 9. Slot 0 is the root CoordinatorLayout and the other nine are cast
            // to concrete widget types; a ClassCastException here means the layout's view
            // numbering and these indices disagree.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, null, BackupFragmentBinding.sViewsWithIds);
            CustomImageView headerImage = (CustomImageView) bindings[5];
            MaterialCardView cardView = (MaterialCardView) bindings[8];
            CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
            CustomImageView iconImage = (CustomImageView) bindings[4];
            MaterialButton primaryButton = (MaterialButton) bindings[2];
            MaterialButton secondaryButton = (MaterialButton) bindings[1];
            TabLayout tabLayout = (TabLayout) bindings[6];
            CustomTextView textView = (CustomTextView) bindings[9];
            Toolbar toolbar = (Toolbar) bindings[3];
            ViewPager pager = (ViewPager) bindings[7];
            // Constructor order differs from slot order: the arguments after the component and
            // view are slots 5, 0, 4, 2, 1, 6, 3 and 7. The card at slot 8 and the text at slot 9
            // are cast but not passed, so a change to the layout's numbering must be mirrored in
            // this argument list.
            BackupFragmentBinding binding = new BackupFragmentBinding(component, view, headerImage, rootLayout, iconImage,
                primaryButton, secondaryButton, tabLayout, toolbar, pager);
            binding.dirtyFlags = -1L;
            // Three child tags are cleared through the binding's own fields, after the binding has
            // been constructed with those views; the views at slots 4, 5, 7, 8 and 9 are not
            // touched here.
            binding.imageShare.setTag(null);
            binding.buttonSecond.setTag(null);
            binding.tabs.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_backup is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYBUDGETANALYSIS: {
          if ("layout/activity_budget_analysis_0".equals(tag)) {
            // activity_budget_analysis yields a ListToolbarWithEmptyBindingImpl; the class built
            // in each case is what callers inflating that layout must cast to.
            return new ListToolbarWithEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_budget_analysis is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            Object viewsWithIds = ToolbarFabBinding.sViewsWithIds;
            // Four slots: 0 root CoordinatorLayout, 1 extended floating button, 2 toolbar, 3 list.
            // The constructor takes them as button, list, toolbar, so slots 3 and 2 appear in
            // reverse index order.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, ToolbarFabBinding.sViewsWithIds);
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            ToolbarFabBinding binding = new ToolbarFabBinding(component, view, fab, recyclerView, toolbar);
            // This binding's flag field is mDirtyFlags rather than dirtyFlags; the all-bits-set
            // value has the same purpose as in the app-start case.
            binding.mDirtyFlags = -1L;
            binding.fab.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_category is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCOMPANYEDIT: {
          if ("layout/activity_company_edit_0".equals(tag)) {
            return new ActivityCompanyEditBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_company_edit is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCOMPANYPROFILE: {
          if ("layout/activity_company_profile_0".equals(tag)) {
            // activity_company_profile is bound as ExpenseBookBinding, while activity_company_edit
            // above gets ActivityCompanyEditBinding; the two company layouts share no binding
            // class.
            return new ExpenseBookBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_company_profile is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_dashboard is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYEXPENSEREPORT: {
          if ("layout/activity_expense_report_0".equals(tag)) {
            // Code inflating activity_expense_report receives an AmountInputBinding and must cast
            // to that class.
            return new AmountInputBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_expense_report is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYGOALDETAIL: {
          if ("layout/activity_goal_detail_0".equals(tag)) {
            return new ActivityGoalDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_goal_detail is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYPAYMENTMODE: {
          if ("layout/activity_payment_mode_0".equals(tag)) {
            Object viewsWithIds = FabListBinding.sViewsWithIds;
            // Same slot order as activity_category (button 1, toolbar 2, list 3), but slot 1 is a
            // plain FloatingActionButton and the id table comes from FabListBinding, so the two
            // cases cannot share their casts.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, FabListBinding.sViewsWithIds);
            FloatingActionButton fab = (FloatingActionButton) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            FabListBinding binding = new FabListBinding(component, view, fab, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            binding.fab.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_mode is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            // activity_person yields AddPersonBindingImpl, whereas activity_add_person above
            // yields EditNameBinding.
            return new AddPersonBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_person is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYREMINDER: {
          if ("layout/activity_reminder_0".equals(tag)) {
            Object viewsWithIds = ToolbarListBindingImpl.sViewsWithIds;
            // Three slots: root at 0, toolbar at 1, list at 2. The constructor takes the list
            // before the toolbar, and only the root's tag is cleared in this case.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ToolbarListBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ToolbarListBindingImpl binding = new ToolbarListBindingImpl(component, view, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_reminder is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            Object viewsWithIds = ActivitySettingBinding.sViewsWithIds;
            // Same slot layout as activity_reminder (toolbar 1, list 2) with its own id table,
            // producing an ActivitySettingBinding instead.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ActivitySettingBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ActivitySettingBinding binding = new ActivitySettingBinding(component, view, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_setting is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSHOPPINGENTRY: {
          if ("layout/activity_shopping_entry_0".equals(tag)) {
            // activity_shopping_entry gets ShoppingDetailBinding, while
            // activity_add_shopping_entry gets ShoppingEntryBinding; each case picks its own
            // class.
            return new ShoppingDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_shopping_entry is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new SignatureScreenBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_signature is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYTAGS: {
          if ("layout/activity_tags_0".equals(tag)) {
            // activity_tags yields a ScreenWithFabBinding; nothing in this case shares
            // construction with the inline floating-button cases above.
            return new ScreenWithFabBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_tags is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if ("layout/activity_take_picture_0".equals(tag)) {
            return new CameraPreviewBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_take_picture is invalid. Received: "));
        }
        case  LAYOUT_ADDCATEGORYDIALOG: {
          if ("layout/add_category_dialog_0".equals(tag)) {
            // add_category_dialog is bound as CategoryEditBinding, and add_tag_dialog below as
            // TagEditBinding.
            return new CategoryEditBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_category_dialog is invalid. Received: "));
        }
        case  LAYOUT_ADDPAYMENTMODEDIALOG: {
          if ("layout/add_payment_mode_dialog_0".equals(tag)) {
            return new PaymentModeFormBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_payment_mode_dialog is invalid. Received: "));
        }
        case  LAYOUT_ADDREMINDERLAYOUT: {
          if ("layout/add_reminder_layout_0".equals(tag)) {
            // ExpenseFormBinding, ExpenseFormBindingImpl and ExpenseFormBinding2 are three
            // different classes, for add_reminder_layout, add_transaction_layout and
            // add_transfer_layout respectively; the case, not the class name, decides which one a
            // layout gets.
            return new ExpenseFormBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_reminder_layout is invalid. Received: "));
        }
        case  LAYOUT_ADDTAGDIALOG: {
          if ("layout/add_tag_dialog_0".equals(tag)) {
            return new TagEditBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_tag_dialog is invalid. Received: "));
        }
        case  LAYOUT_ADDTRANSACTIONLAYOUT: {
          if ("layout/add_transaction_layout_0".equals(tag)) {
            return new ExpenseFormBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_transaction_layout is invalid. Received: "));
        }
        case  LAYOUT_ADDTRANSFERLAYOUT: {
          if ("layout/add_transfer_layout_0".equals(tag)) {
            return new ExpenseFormBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for add_transfer_layout is invalid. Received: "));
        }
        case  LAYOUT_APPVERSIONITEM: {
          if ("layout/app_version_item_0".equals(tag)) {
            Object viewsWithIds = AppInfoBinding.sViewsWithIds;
            // Four slots: root ConstraintLayout at 0, two text views at 1 and 2, and an image at
            // 3. Only the two text views reach the constructor, in slot order 1 then 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, AppInfoBinding.sViewsWithIds);
            CustomTextView titleText = (CustomTextView) bindings[1];
            CustomImageView imageView = (CustomImageView) bindings[3];
            CustomTextView detailText = (CustomTextView) bindings[2];
            AppInfoBinding binding = new AppInfoBinding(component, view, titleText, detailText);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the root and on the two text views held by the binding; this
            // case clears nothing on the image at slot 3.
            binding.titleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.versionView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for app_version_item is invalid. Received: "));
        }
        case  LAYOUT_BACKUPFILENAMEDIALOG: {
          if ("layout/backup_file_name_dialog_0".equals(tag)) {
            Object viewsWithIds = CategoryInputBinding.sViewsWithIds;
            // Six slots. The constructor receives the button (slot 5), the edit text (slot 4) and
            // the image (slot 1) in that order; the text views at slots 2 and 3 are only cast.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, CategoryInputBinding.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[5];
            CustomTextView titleText = (CustomTextView) bindings[2];
            CustomTextView messageText = (CustomTextView) bindings[3];
            CustomEditText editText = (CustomEditText) bindings[4];
            CustomImageView imageView = (CustomImageView) bindings[1];
            CategoryInputBinding binding = new CategoryInputBinding(component, view, button, editText, imageView);
            // Only the root tag is cleared here, even though three child views were passed to the
            // binding.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for backup_file_name_dialog is invalid. Received: "));
        }
        case  LAYOUT_BACKUPITEMLAYOUT: {
          if ("layout/backup_item_layout_0".equals(tag)) {
            Object viewsWithIds = MenuItemBinding.sViewsWithIds;
            // Five slots under a MaterialCardView root. The constructor takes slots 2, 3 and 1 in
            // that order; the image at slot 4 is cast but not passed.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, MenuItemBinding.sViewsWithIds);
            CustomTextView primaryText = (CustomTextView) bindings[2];
            CustomImageView actionImage = (CustomImageView) bindings[3];
            CustomTextView secondaryText = (CustomTextView) bindings[1];
            CustomImageView extraImage = (CustomImageView) bindings[4];
            MenuItemBinding binding = new MenuItemBinding(component, view, primaryText, actionImage, secondaryText);
            binding.dirtyFlags = -1L;
            binding.title.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.icon.setTag(null);
            binding.subtitle.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for backup_item_layout is invalid. Received: "));
        }
        case  LAYOUT_BACKUPSETTINGITEM: {
          if ("layout/backup_setting_item_0".equals(tag)) {
            Object viewsWithIds = SettingBinding.ID_MAP;
            // Eleven slots, 0 to 10, the largest array in this method, with the id table taken
            // from SettingBinding.ID_MAP rather than an sViewsWithIds field. Six slots reach the
            // constructor, in the order 1, 2, 6, 5, 3, 4; slots 7 to 10, a ConstraintLayout and
            // three plain Views, are only cast.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 11, null, SettingBinding.ID_MAP);
            View dividerView = (View) bindings[9];
            SwitchCompat toggleSwitch = (SwitchCompat) bindings[1];
            CustomTextView titleText = (CustomTextView) bindings[2];
            View endDividerView = (View) bindings[10];
            View midDividerView = (View) bindings[8];
            CustomImageView iconImage = (CustomImageView) bindings[6];
            CustomTextView summaryText = (CustomTextView) bindings[5];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[7];
            CustomTextView labelText = (CustomTextView) bindings[3];
            CustomTextView descriptionText = (CustomTextView) bindings[4];
            SettingBinding binding = new SettingBinding(component, view, toggleSwitch, titleText, iconImage, summaryText,
                labelText, descriptionText);
            // The flags are set through setDirtyFlags here rather than by field assignment; the
            // value still has every bit set.
            binding.setDirtyFlags(-1L);
            binding.switchToggle.setTag(null);
            binding.titleText.setTag(null);
            binding.icon.setTag(null);
            binding.label.setTag(null);
            binding.valueText.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            // Six child tags plus the root's are cleared, one for each view handed to the
            // constructor.
            binding.descriptionText.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for backup_setting_item is invalid. Received: "));
        }
        case  LAYOUT_BUDGETANALYSISCATEGORYITEM: {
          if ("layout/budget_analysis_category_item_0".equals(tag)) {
            // budget_analysis_category_item yields CategoryAmountBinding and
            // budget_analysis_summary_item below yields BudgetProgressBindingImpl.
            return new CategoryAmountBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for budget_analysis_category_item is invalid. Received: "));
        }
        case  LAYOUT_BUDGETANALYSISSUMMARYITEM: {
          if ("layout/budget_analysis_summary_item_0".equals(tag)) {
            return new BudgetProgressBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for budget_analysis_summary_item is invalid. Received: "));
        }
        case  LAYOUT_BUDGETITEM: {
          if ("layout/budget_item_0".equals(tag)) {
            // budget_item gets BudgetItemBinding, while the screen activity_add_budget gets
            // BudgetBinding; the two share no class.
            return new BudgetItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for budget_item is invalid. Received: "));
        }
        case  LAYOUT_CATEGORYCOLORITEM: {
          if ("layout/category_color_item_0".equals(tag)) {
            // category_color_item is bound as ImageCardBinding2.
            return new ImageCardBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for category_color_item is invalid. Received: "));
        }
        case  LAYOUT_CATEGORYFILTERITEM: {
          if ("layout/category_filter_item_0".equals(tag)) {
            // The last argument is null, so unlike the earlier inline cases no id table is
            // supplied. Five slots: root ConstraintLayout at 0, the toggle group at 1, and buttons
            // at 2, 3 and 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
            MaterialButton leftButton = (MaterialButton) bindings[2];
            MaterialButton middleButton = (MaterialButton) bindings[3];
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) bindings[1];
            MaterialButton rightButton = (MaterialButton) bindings[4];
            // Constructor order is left, middle, group, right, that is slots 2, 3, 1 and 4.
            ToggleButtonsBinding binding = new ToggleButtonsBinding(component, view, leftButton, middleButton, toggleGroup,
                rightButton);
            binding.mDirtyFlags = -1L;
            binding.leftButton.setTag(null);
            binding.middleButton.setTag(null);
            binding.toggleGroup.setTag(null);
            binding.rightButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for category_filter_item is invalid. Received: "));
        }
        case  LAYOUT_CATEGORYITEM: {
          if ("layout/category_item_0".equals(tag)) {
            // category_item yields CategoryItemBinding, distinct from the classes used for
            // category_color_item and category_filter_item.
            return new CategoryItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for category_item is invalid. Received: "));
        }
        case  LAYOUT_CATEGORYWISEBUDGETITEM: {
          if ("layout/category_wise_budget_item_0".equals(tag)) {
            // category_wise_budget_item is bound as QuantityInputBinding.
            return new QuantityInputBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for category_wise_budget_item is invalid. Received: "));
        }
        case  LAYOUT_CURRENCYDIALOG: {
          if ("layout/currency_dialog_0".equals(tag)) {
            return new CurrencyDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for currency_dialog is invalid. Received: "));
        }
        case  LAYOUT_CURRENCYITEM: {
          if ("layout/currency_item_0".equals(tag)) {
            // currency_item shares no class with currency_dialog: the dialog yields
            // CurrencyDialogBinding and the item CategoryCardBinding.
            return new CategoryCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for currency_item is invalid. Received: "));
        }
        case  LAYOUT_CUSTOMDATERANGEDIALOG: {
          if ("layout/custom_date_range_dialog_0".equals(tag)) {
            // custom_date_range_dialog and date_range_dialog are separate cases producing
            // DateRangeBindingImpl and DateRangeDialogBinding respectively.
            return new DateRangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for custom_date_range_dialog is invalid. Received: "));
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for custom_dialog is invalid. Received: "));
        }
        case  LAYOUT_DATERANGEDIALOG: {
          if ("layout/date_range_dialog_0".equals(tag)) {
            return new DateRangeDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for date_range_dialog is invalid. Received: "));
        }
        case  LAYOUT_DIVIDERITEM: {
          if ("layout/divider_item_0".equals(tag)) {
            // A one-slot array holds only the root CoordinatorLayout; the binding receives no
            // child views, only the integer argument 0.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            DividerItemBinding binding = new DividerItemBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for divider_item is invalid. Received: "));
        }
        case  LAYOUT_EMPTYERRORLAYOUT: {
          if ("layout/empty_error_layout_0".equals(tag)) {
            // empty_error_layout is bound as ItemDetailBinding, and empty_item below gets the
            // inline EmptyStateBinding.
            return new ItemDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for empty_error_layout is invalid. Received: "));
        }
        case  LAYOUT_EMPTYITEM: {
          if ("layout/empty_item_0".equals(tag)) {
            // Same single-root pattern as divider_item, except that this binding's flag field is
            // named dirtyFlags.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            EmptyStateBinding binding = new EmptyStateBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for empty_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEBALANCEITEM: {
          if ("layout/expense_balance_item_0".equals(tag)) {
            // expense_balance_item yields ExpenseReportBinding, while expense_report_balance_item
            // below yields SummaryRowBindingImpl.
            return new ExpenseReportBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_balance_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEDATEITEM: {
          if ("layout/expense_date_item_0".equals(tag)) {
            // expense_date_item is bound as PriceSummaryBinding, and expense_date_range_item below
            // as ItemCardBinding.
            return new PriceSummaryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_date_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEDATERANGEITEM: {
          if ("layout/expense_date_range_item_0".equals(tag)) {
            return new ItemCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_date_range_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEFILEITEM: {
          if ("layout/expense_file_item_0".equals(tag)) {
            // expense_file_item yields ImageAttachmentBinding, whereas transaction_file_item
            // further down yields AttachmentCardBinding.
            return new ImageAttachmentBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_file_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEITEM: {
          if ("layout/expense_item_0".equals(tag)) {
            // expense_item yields TransactionItemBinding, and reminder_item further down yields
            // the separate class TransactionItemBinding2.
            return new TransactionItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEREPORTBALANCEITEM: {
          if ("layout/expense_report_balance_item_0".equals(tag)) {
            return new SummaryRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_report_balance_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSEREPORTPIECHARTITEM: {
          if ("layout/expense_report_pie_chart_item_0".equals(tag)) {
            // expense_report_pie_chart_item gets PieChartBinding2, while pie_chart_item gets
            // DonutSummaryBinding; the two chart layouts do not share a class.
            return new PieChartBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_report_pie_chart_item is invalid. Received: "));
        }
        case  LAYOUT_EXPENSETRANSACTIONTYPEITEM: {
          if ("layout/expense_transaction_type_item_0".equals(tag)) {
            // expense_transaction_type_item yields LabelBinding2, a different class from the
            // LabelBinding built for heading_divider_item.
            return new LabelBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expense_transaction_type_item is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            // fragment_backup yields RefreshListScreenBinding, unlike activity_backup above, which
            // is assembled inline as BackupFragmentBinding.
            return new RefreshListScreenBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_backup is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBUDGETS: {
          if ("layout/fragment_budgets_0".equals(tag)) {
            // fragment_budgets yields RecyclerWithEmptyBinding, and fragment_goals below yields
            // RecyclerEmptyStateBindingImpl.
            return new RecyclerWithEmptyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_budgets is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTEXPENSES: {
          if ("layout/fragment_expenses_0".equals(tag)) {
            return new ExpenseSummaryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_expenses is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTGOALS: {
          if ("layout/fragment_goals_0".equals(tag)) {
            return new RecyclerEmptyStateBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_goals is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTGOOGLEDRIVEBACKUP: {
          if ("layout/fragment_google_drive_backup_0".equals(tag)) {
            // fragment_google_drive_backup is bound as SignInListBinding.
            return new SignInListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_google_drive_backup is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            // fragment_navigation_drawer yields BackupCardBinding, while
            // navigation_drawer_backup_item below yields BackupItemBinding.
            return new BackupCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_navigation_drawer is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSHOPPING: {
          if ("layout/fragment_shopping_0".equals(tag)) {
            // fragment_shopping yields RecyclerLayoutBinding, and vertical_rv_item at the end
            // yields RecyclerBinding.
            return new RecyclerLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_shopping is invalid. Received: "));
        }
        case  LAYOUT_GOALNAMESUGGESTIONITEM: {
          if ("layout/goal_name_suggestion_item_0".equals(tag)) {
            // goal_name_suggestion_item is bound as SelectableCardBinding, and goals_item below as
            // GoalItemBinding.
            return new SelectableCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for goal_name_suggestion_item is invalid. Received: "));
        }
        case  LAYOUT_GOALSITEM: {
          if ("layout/goals_item_0".equals(tag)) {
            return new GoalItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for goals_item is invalid. Received: "));
        }
        case  LAYOUT_HEADINGDIVIDERITEM: {
          if ("layout/heading_divider_item_0".equals(tag)) {
            return new LabelBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for heading_divider_item is invalid. Received: "));
        }
        case  LAYOUT_HEADINGSTARTITEM: {
          if ("layout/heading_start_item_0".equals(tag)) {
            // heading_start_item yields TitleTextBinding.
            return new TitleTextBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for heading_start_item is invalid. Received: "));
        }
        case  LAYOUT_IMAGEOPTIONDIALOG: {
          if ("layout/image_option_dialog_0".equals(tag)) {
            // Three slots with no id table: root ConstraintLayout at 0 and two LinearLayouts at 1
            // and 2, passed to the constructor in slot order.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
            LinearLayout firstOptionLayout = (LinearLayout) bindings[1];
            LinearLayout secondOptionLayout = (LinearLayout) bindings[2];
            ImagePickerDialogBinding binding = new ImagePickerDialogBinding(component, view, firstOptionLayout,
                secondOptionLayout);
            binding.mDirtyFlags = -1L;
            binding.firstOptionLayout.setTag(null);
            binding.secondOptionLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // This case calls setRootTag on the binding itself instead of going through
            // ViewDataBindingAccess; the root view passed is the same in both styles.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for image_option_dialog is invalid. Received: "));
        }
        case  LAYOUT_LIGHTDARKITEM: {
          if ("layout/light_dark_item_0".equals(tag)) {
            // Two slots with no id table: the LinearLayout root at 0 and the switch at 1, which is
            // the only child the binding receives.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
            SwitchCompat toggleSwitch = (SwitchCompat) bindings[1];
            SwitchItemBindingImpl binding = new SwitchItemBindingImpl(component, view, toggleSwitch);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.switchView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for light_dark_item is invalid. Received: "));
        }
        case  LAYOUT_NAVIGATIONDRAWERBACKUPITEM: {
          if ("layout/navigation_drawer_backup_item_0".equals(tag)) {
            return new BackupItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for navigation_drawer_backup_item is invalid. Received: "));
        }
        case  LAYOUT_NAVIGATIONDRAWERCOMPANYITEM: {
          if ("layout/navigation_drawer_company_item_0".equals(tag)) {
            Object viewsWithIds = CompanyItemBinding.sViewsWithIds;
            // Four slots. Here the root ConstraintLayout at slot 0 is also handed to the
            // constructor, so its tag is cleared through the binding's rootLayout field instead of
            // a cast of bindings[0]. The image at slot 3 is only cast.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, CompanyItemBinding.sViewsWithIds);
            CustomImageView actionImage = (CustomImageView) bindings[3];
            CustomTextView nameText = (CustomTextView) bindings[2];
            ShapeableImageView logoImage = (ShapeableImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            // Constructor order is text, logo, root, that is slots 2, 1 and 0.
            CompanyItemBinding binding = new CompanyItemBinding(component, view, nameText, logoImage, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.nameText.setTag(null);
            binding.logoImage.setTag(null);
            binding.rootLayout.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for navigation_drawer_company_item is invalid. Received: "));
        }
        case  LAYOUT_NAVIGATIONDRAWERITEM: {
          if ("layout/navigation_drawer_item_0".equals(tag)) {
            // navigation_drawer_item is bound as ExpenseOptionBinding.
            return new ExpenseOptionBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for navigation_drawer_item is invalid. Received: "));
        }
        case  LAYOUT_NOCOMPANYITEM: {
          if ("layout/no_company_item_0".equals(tag)) {
            // Single-root array under a MaterialCardView and no id table; like
            // image_option_dialog, this case attaches the root through the binding's own
            // setRootTag.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            NoCompanyItemBinding binding = new NoCompanyItemBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for no_company_item is invalid. Received: "));
        }
        case  LAYOUT_NOINTERNETDIALOG: {
          if ("layout/no_internet_dialog_0".equals(tag)) {
            Object viewsWithIds = HeaderTextBinding.idMap;
            // Six slots with the id table from HeaderTextBinding.idMap. Only the text view at slot
            // 5 goes to the constructor, and apart from the root no tags are cleared.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, HeaderTextBinding.idMap);
            View dividerView = (View) bindings[4];
            CustomTextView actionText = (CustomTextView) bindings[5];
            CustomTextView messageText = (CustomTextView) bindings[3];
            CustomImageView iconImage = (CustomImageView) bindings[1];
            CustomTextView titleText = (CustomTextView) bindings[2];
            HeaderTextBinding binding = new HeaderTextBinding(component, view, actionText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for no_internet_dialog is invalid. Received: "));
        }
        case  LAYOUT_OPENDHANACCOUNTITEM: {
          if ("layout/open_dhan_account_item_0".equals(tag)) {
            // open_dhan_account_item yields SummaryCardBinding, and open_investment_account_item
            // below yields AccountLinkBinding.
            return new SummaryCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for open_dhan_account_item is invalid. Received: "));
        }
        case  LAYOUT_OPENINVESTMENTACCOUNTITEM: {
          if ("layout/open_investment_account_item_0".equals(tag)) {
            return new AccountLinkBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for open_investment_account_item is invalid. Received: "));
        }
        case  LAYOUT_PAYMENTMODEITEM: {
          if ("layout/payment_mode_item_0".equals(tag)) {
            // payment_mode_item yields PaymentModeItemBinding, while the activity_payment_mode
            // screen is assembled inline as FabListBinding.
            return new PaymentModeItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for payment_mode_item is invalid. Received: "));
        }
        case  LAYOUT_PERMISSIONXDIALOG: {
          if ("layout/permissionx_dialog_0".equals(tag)) {
            // permissionx_dialog is bound as PermissionDialogBinding.
            return new PermissionDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for permissionx_dialog is invalid. Received: "));
        }
        case  LAYOUT_PERSONITEM: {
          if ("layout/person_item_0".equals(tag)) {
            // person_item yields PersonItemBinding, and transaction_person_item further down
            // yields PersonChipBinding.
            return new PersonItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for person_item is invalid. Received: "));
        }
        case  LAYOUT_PIECHARTITEM: {
          if ("layout/pie_chart_item_0".equals(tag)) {
            return new DonutSummaryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for pie_chart_item is invalid. Received: "));
        }
        case  LAYOUT_PIECHARTLEGENDITEM: {
          if ("layout/pie_chart_legend_item_0".equals(tag)) {
            // Four slots with no id table: color image at 1, label at 2, value at 3. The
            // constructor takes value, color, label, that is slots 3, 1 and 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
            CustomTextView valueText = (CustomTextView) bindings[3];
            CustomImageView colorImage = (CustomImageView) bindings[1];
            CustomTextView labelText = (CustomTextView) bindings[2];
            DonutItemBindingImpl binding = new DonutItemBindingImpl(component, view, valueText, colorImage, labelText);
            binding.mDirtyFlags = -1L;
            binding.valueText.setTag(null);
            binding.colorImage.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelText.setTag(null);
            // Like image_option_dialog and no_company_item, this case uses the binding's own
            // setRootTag.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for pie_chart_legend_item is invalid. Received: "));
        }
        case  LAYOUT_REMINDERITEM: {
          if ("layout/reminder_item_0".equals(tag)) {
            return new TransactionItemBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for reminder_item is invalid. Received: "));
        }
        case  LAYOUT_REPEATCUSTOMDIALOG: {
          if ("layout/repeat_custom_dialog_0".equals(tag)) {
            // repeat_custom_dialog is bound as TransactionTypeBinding.
            return new TransactionTypeBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for repeat_custom_dialog is invalid. Received: "));
        }
        case  LAYOUT_SELECTCOMPANYDIALOG: {
          if ("layout/select_company_dialog_0".equals(tag)) {
            // select_company_dialog yields CompanyProfileDialogBinding and select_company_item
            // below yields CompanyCardBinding.
            return new CompanyProfileDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for select_company_dialog is invalid. Received: "));
        }
        case  LAYOUT_SELECTCOMPANYITEM: {
          if ("layout/select_company_item_0".equals(tag)) {
            return new CompanyCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for select_company_item is invalid. Received: "));
        }
        case  LAYOUT_SHOPPINGENTRYITEM: {
          if ("layout/shopping_entry_item_0".equals(tag)) {
            // shopping_entry_item yields ShoppingEntryBinding2, a different class from the
            // ShoppingEntryBinding built for activity_add_shopping_entry.
            return new ShoppingEntryBinding2(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for shopping_entry_item is invalid. Received: "));
        }
        case  LAYOUT_SHOPPINGITEM: {
          if ("layout/shopping_item_0".equals(tag)) {
            return new ShoppingItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for shopping_item is invalid. Received: "));
        }
        case  LAYOUT_TAGITEM: {
          if ("layout/tag_item_0".equals(tag)) {
            // tag_item yields TagItemBinding, and transaction_tag_item below yields
            // TagChipBinding.
            return new TagItemBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for tag_item is invalid. Received: "));
        }
        case  LAYOUT_TRANSACTIONFILEITEM: {
          if ("layout/transaction_file_item_0".equals(tag)) {
            return new AttachmentCardBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for transaction_file_item is invalid. Received: "));
        }
        case  LAYOUT_TRANSACTIONPERSONITEM: {
          if ("layout/transaction_person_item_0".equals(tag)) {
            return new PersonChipBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for transaction_person_item is invalid. Received: "));
        }
        case  LAYOUT_TRANSACTIONTAGITEM: {
          if ("layout/transaction_tag_item_0".equals(tag)) {
            return new TagChipBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for transaction_tag_item is invalid. Received: "));
        }
        case  LAYOUT_VERTICALRVITEM: {
          if ("layout/vertical_rv_item_0".equals(tag)) {
            // Last case, index 92; after it every local index from 1 to 92 has a block that
            // returns or throws.
            return new RecyclerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for vertical_rv_item is invalid. Received: "));
        }
      }
    }
    // Reached only when the lookup gave 0, because every case for indices 1 to 92 either returns
    // or throws inside its block.
    return null;
  }

  /**
   * Handles the multi-root form. Null or empty input returns null. For a registered layout whose
   * first view has no tag it throws RuntimeException. Every other input returns null, so none of
   * the 92 layouts is built from a view array by this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view overload, the tag value itself is never compared here, so a wrong
        // but non-null tag does not throw.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder: from a tag such as layout/currency_item_0
   * to R.layout.currency_item. Null and unknown tags both give 0, which is never a valid resource
   * id.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot raise
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable's name by id: 0 gives _all, 1 gives repository, 2 gives vm. Any
   * other id makes SparseArray.get return null, which is passed back unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh two-element list on each call, with the androidx base adapters mapper first and
   * the second library's mapper after it; the capacity of 2 matches the two adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bajrangbali.bjmasc.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table read by convertBrIdToString. Under Java class initialization it
   * is filled once, the first time its static field is accessed.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys run consecutively from 0 to 2, matching the capacity of 3 given to the SparseArray.
      sKeys.put(0, "_all");
      sKeys.put(1, "repository");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, initialized on first access like InnerBrLookup. Its keys
   * are the same literals getDataBinder compares, so editing one side without the other makes a
   * tag resolve to a layout whose case then rejects it.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 92 gets a 128-bucket table with a resize threshold of 96, so
     * the 92 puts below fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    /**
     * Registers two layouts with their tags.
     */
    private static void putTwo(int firstId, HashMap<String, Integer> keys, String firstTag,
        int secondId, String secondTag) {
      // The tag is the key and the id the value. If a tag were already present, put would replace
      // its id and the earlier layout would no longer be reachable by tag.
      keys.put(firstTag, firstId);
      keys.put(secondTag, secondId);
    }

    static {
      // Forty-six calls of two entries each store all 92 tags, in the same order as the LAYOUT_
      // constants; the two layouts in a call are linked only by being consecutive in that order.
      putTwo(R.layout.activity_add_budget, sKeys, "layout/activity_add_budget_0",
          R.layout.activity_add_goal, "layout/activity_add_goal_0");
      putTwo(R.layout.activity_add_person, sKeys, "layout/activity_add_person_0",
          R.layout.activity_add_shopping, "layout/activity_add_shopping_0");
      // layout/main_0 maps to R.layout.main, the same pairing getDataBinder uses for index 6, so
      // the tag round-trips through both methods.
      putTwo(R.layout.activity_add_shopping_entry, sKeys, "layout/activity_add_shopping_entry_0",
          R.layout.main, "layout/main_0");
      putTwo(R.layout.activity_app_start, sKeys, "layout/activity_app_start_0",
          R.layout.activity_backup, "layout/activity_backup_0");
      putTwo(R.layout.activity_budget_analysis, sKeys, "layout/activity_budget_analysis_0",
          R.layout.activity_category, "layout/activity_category_0");
      putTwo(R.layout.activity_company_edit, sKeys, "layout/activity_company_edit_0",
          R.layout.activity_company_profile, "layout/activity_company_profile_0");
      putTwo(R.layout.activity_dashboard, sKeys, "layout/activity_dashboard_0",
          R.layout.activity_expense_report, "layout/activity_expense_report_0");
      putTwo(R.layout.activity_goal_detail, sKeys, "layout/activity_goal_detail_0",
          R.layout.activity_payment_mode, "layout/activity_payment_mode_0");
      putTwo(R.layout.activity_person, sKeys, "layout/activity_person_0",
          R.layout.activity_reminder, "layout/activity_reminder_0");
      putTwo(R.layout.activity_setting, sKeys, "layout/activity_setting_0",
          R.layout.activity_shopping_entry, "layout/activity_shopping_entry_0");
      putTwo(R.layout.activity_signature, sKeys, "layout/activity_signature_0",
          R.layout.activity_tags, "layout/activity_tags_0");
      putTwo(R.layout.activity_take_picture, sKeys, "layout/activity_take_picture_0",
          R.layout.add_category_dialog, "layout/add_category_dialog_0");
      putTwo(R.layout.add_payment_mode_dialog, sKeys, "layout/add_payment_mode_dialog_0",
          R.layout.add_reminder_layout, "layout/add_reminder_layout_0");
      putTwo(R.layout.add_tag_dialog, sKeys, "layout/add_tag_dialog_0",
          R.layout.add_transaction_layout, "layout/add_transaction_layout_0");
      putTwo(R.layout.add_transfer_layout, sKeys, "layout/add_transfer_layout_0",
          R.layout.app_version_item, "layout/app_version_item_0");
      putTwo(R.layout.backup_file_name_dialog, sKeys, "layout/backup_file_name_dialog_0",
          R.layout.backup_item_layout, "layout/backup_item_layout_0");
      putTwo(R.layout.backup_setting_item, sKeys, "layout/backup_setting_item_0",
          R.layout.budget_analysis_category_item, "layout/budget_analysis_category_item_0");
      putTwo(R.layout.budget_analysis_summary_item, sKeys, "layout/budget_analysis_summary_item_0",
          R.layout.budget_item, "layout/budget_item_0");
      putTwo(R.layout.category_color_item, sKeys, "layout/category_color_item_0",
          R.layout.category_filter_item, "layout/category_filter_item_0");
      putTwo(R.layout.category_item, sKeys, "layout/category_item_0",
          R.layout.category_wise_budget_item, "layout/category_wise_budget_item_0");
      putTwo(R.layout.currency_dialog, sKeys, "layout/currency_dialog_0",
          R.layout.currency_item, "layout/currency_item_0");
      putTwo(R.layout.custom_date_range_dialog, sKeys, "layout/custom_date_range_dialog_0",
          R.layout.custom_dialog, "layout/custom_dialog_0");
      putTwo(R.layout.date_range_dialog, sKeys, "layout/date_range_dialog_0",
          R.layout.divider_item, "layout/divider_item_0");
      putTwo(R.layout.empty_error_layout, sKeys, "layout/empty_error_layout_0",
          R.layout.empty_item, "layout/empty_item_0");
      putTwo(R.layout.expense_balance_item, sKeys, "layout/expense_balance_item_0",
          R.layout.expense_date_item, "layout/expense_date_item_0");
      putTwo(R.layout.expense_date_range_item, sKeys, "layout/expense_date_range_item_0",
          R.layout.expense_file_item, "layout/expense_file_item_0");
      putTwo(R.layout.expense_item, sKeys, "layout/expense_item_0",
          R.layout.expense_report_balance_item, "layout/expense_report_balance_item_0");
      putTwo(R.layout.expense_report_pie_chart_item, sKeys, "layout/expense_report_pie_chart_item_0",
          R.layout.expense_transaction_type_item, "layout/expense_transaction_type_item_0");
      putTwo(R.layout.fragment_backup, sKeys, "layout/fragment_backup_0",
          R.layout.fragment_budgets, "layout/fragment_budgets_0");
      putTwo(R.layout.fragment_expenses, sKeys, "layout/fragment_expenses_0",
          R.layout.fragment_goals, "layout/fragment_goals_0");
      putTwo(R.layout.fragment_google_drive_backup, sKeys, "layout/fragment_google_drive_backup_0",
          R.layout.fragment_navigation_drawer, "layout/fragment_navigation_drawer_0");
      putTwo(R.layout.fragment_shopping, sKeys, "layout/fragment_shopping_0",
          R.layout.goal_name_suggestion_item, "layout/goal_name_suggestion_item_0");
      putTwo(R.layout.goals_item, sKeys, "layout/goals_item_0",
          R.layout.heading_divider_item, "layout/heading_divider_item_0");
      putTwo(R.layout.heading_start_item, sKeys, "layout/heading_start_item_0",
          R.layout.image_option_dialog, "layout/image_option_dialog_0");
      putTwo(R.layout.light_dark_item, sKeys, "layout/light_dark_item_0",
          R.layout.navigation_drawer_backup_item, "layout/navigation_drawer_backup_item_0");
      putTwo(R.layout.navigation_drawer_company_item, sKeys, "layout/navigation_drawer_company_item_0",
          R.layout.navigation_drawer_item, "layout/navigation_drawer_item_0");
      putTwo(R.layout.no_company_item, sKeys, "layout/no_company_item_0",
          R.layout.no_internet_dialog, "layout/no_internet_dialog_0");
      putTwo(R.layout.open_dhan_account_item, sKeys, "layout/open_dhan_account_item_0",
          R.layout.open_investment_account_item, "layout/open_investment_account_item_0");
      putTwo(R.layout.payment_mode_item, sKeys, "layout/payment_mode_item_0",
          R.layout.permissionx_dialog, "layout/permissionx_dialog_0");
      putTwo(R.layout.person_item, sKeys, "layout/person_item_0",
          R.layout.pie_chart_item, "layout/pie_chart_item_0");
      putTwo(R.layout.pie_chart_legend_item, sKeys, "layout/pie_chart_legend_item_0",
          R.layout.reminder_item, "layout/reminder_item_0");
      putTwo(R.layout.repeat_custom_dialog, sKeys, "layout/repeat_custom_dialog_0",
          R.layout.select_company_dialog, "layout/select_company_dialog_0");
      putTwo(R.layout.select_company_item, sKeys, "layout/select_company_item_0",
          R.layout.shopping_entry_item, "layout/shopping_entry_item_0");
      putTwo(R.layout.shopping_item, sKeys, "layout/shopping_item_0",
          R.layout.tag_item, "layout/tag_item_0");
      putTwo(R.layout.transaction_file_item, sKeys, "layout/transaction_file_item_0",
          R.layout.transaction_person_item, "layout/transaction_person_item_0");
      // Final pair; layout/vertical_rv_item_0 resolves to the layout that getDataBinder turns into
      // a RecyclerBinding.
      putTwo(R.layout.transaction_tag_item, sKeys, "layout/transaction_tag_item_0",
          R.layout.vertical_rv_item, "layout/vertical_rv_item_0");
    }
  }
}
