/*
 * Tests the Settings screen, reached as the sixth ExpenseOptionBinding row of the dashboard
 * drawer. It covers the auto-backup switch, the currency dialog and the dark-mode switch, each
 * checked through the values AppPreferences stores. It also checks that the app's onCreate
 * reapplies the stored night mode. The investment-account card is tested online, where it opens
 * and shares a link, and offline, where it shows a dialog and starts nothing. A last test checks
 * how amounts are formatted when no symbol was saved.
 */
package backup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AccountLinkBinding;
import app.databinding.CategoryCardBinding;
import app.databinding.CurrencyDialogBinding;
import app.databinding.ExpenseOptionBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.SettingBinding;
import app.util3.CurrencyFormatter;
import prefs.AppPreferences;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings screen from the drawer (auto-backup switch, currency
 * symbol and side, dark mode) and its investment-account card; then the currency formatting and
 * the card's offline path.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        // Closes the database after every test, even a failing one.
        AppRun.closeDb();
    }

    private static RecyclerView openSettings() {
        // Index 5 counts only drawer rows bound with ExpenseOptionBinding; clicking that row
        // starts the Settings screen.
        Intent intent = Screens.drawerRow(AppRun.launchToDashboard(), ExpenseOptionBinding.class, 5);
        SettingActivity settings = AppRun.start(SettingActivity.class, intent).get();
        return settings.findViewById(R.id.recyclerView);
    }

    @Test
    public void settingsStoreAutoBackupCurrencyAndDarkMode() {
        RecyclerView list = openSettings();
        // The switch on the first SettingBinding row drives the stored isAutoBackup flag.
        Screens.row(list, SettingBinding.class, 0).switchToggle.performClick();
        assertTrue(AppPreferences.getBoolean("isAutoBackup"));

        // The first CategoryCardBinding row holds both the currency row and the dark-mode switch,
        // so it is reused below.
        CategoryCardBinding preferences = Screens.row(list, CategoryCardBinding.class, 0);
        preferences.currencyRow.performClick();
        Dialog dialog = Screens.latestDialog();
        // The currency dialog's binding is not its root, so the whole decor view tree is searched
        // for it.
        CurrencyDialogBinding form = Screens.bindingIn(dialog.getWindow().getDecorView(), CurrencyDialogBinding.class);
        form.amountEdit.setText("$");
        dialog.findViewById(R.id.currencyRightRadio).performClick();
        // Runs the form's pending bindings so the radio choice reaches the bound values before
        // save reads them.
        form.executePendingBindings();
        form.saveButton.performClick();
        assertFalse(dialog.isShowing());
        // The symbol is stored under currencySymbol; choosing the right side sets
        // currencySymbolRightSide and clears currencySymbolLeftSide.
        assertEquals("$", AppPreferences.prefs.getString("currencySymbol", null));
        assertTrue(AppPreferences.getBoolean("currencySymbolRightSide"));
        assertFalse(AppPreferences.getBoolean("currencySymbolLeftSide"));
        preferences.executePendingBindings();
        // After rebinding, the card shows the symbol, two spaces and the chosen side.
        assertEquals("$  (right side)", preferences.valueText.getText().toString());
        // With "$" saved, 1234.5 formats as "$ 1,234.50": two decimals, comma grouping, and the
        // symbol with a space before the number.
        assertEquals("$ 1,234.50", CurrencyFormatter.formatCurrency(1234.5));

        preferences.darkModeBinding.switchView.performClick();
        assertTrue(AppPreferences.getBoolean("isDarkMode"));
        // Turning the switch on also applies MODE_NIGHT_YES at once, not only at the next start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // At the next start AppController applies the stored mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Calling the application's onCreate again stands in for the next start; it must switch
        // the mode from NO back to YES using the stored flag.
        AppRun.app().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void investmentCardOpensTheReferralLinkAndSharesIt() {
        AccountLinkBinding card = Screens.row(openSettings(), AccountLinkBinding.class, 0);
        // The secondary button opens the link in a viewer through an ACTION_VIEW intent.
        card.getButtonSecondary().performClick();
        Intent open = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://zerodha.com/open-account?c=REFERRAL_CODE", open.getDataString());

        card.getButtonPrimary().performClick();
        Intent share = AppRun.nextStarted();
        // The primary button starts a chooser; the share intent it wraps is read from
        // EXTRA_INTENT.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the card's title, then a blank line, then the same link.
        assertEquals(card.titleView.getText() + "\n\nhttps://zerodha.com/open-account?c=REFERRAL_CODE",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void investmentCardOfflineShowsTheNoInternetDialogInstead() {
        AccountLinkBinding card = Screens.row(openSettings(), AccountLinkBinding.class, 0);
        ConnectivityManager connectivity = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the card treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        card.getButtonSecondary().performClick();
        Dialog dialog = Screens.latestDialog();
        assertNotNull(Screens.bindingIn(dialog.getWindow().getDecorView(), HeaderTextBinding.class));
        // Offline, the dialog replaces the viewer, and no activity is started at all.
        assertEquals(null, shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void amountsUseTheRupeeSymbolUntilAnotherIsSaved() {
        // Only launches the app; nothing saves a symbol first.
        AppRun.launchToDashboard();
        // With no saved symbol, the rupee sign is used, with the same spacing and number format as
        // a saved one.
        assertEquals("\u20b9 1,234.50", CurrencyFormatter.formatCurrency(1234.5));
    }
}
