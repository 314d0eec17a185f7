package viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import recycler.ListItem;

/**
 * The "open an investment account" card (layout open_investment_account_item): title,
 * description and button text, the referral link it opens or shares (the default referral URL
 * when empty), and a free text others may fill in.
 */
public final class AccountLinkViewModel implements ListItem {
    public final Context context;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();
    public final ObservableField<String> text = new ObservableField<>();
    public String link;

    public AccountLinkViewModel(Context context) {
        this.context = context;
        title.set("Open a free investment account");
        description.set("Invest in stocks, mutual funds and more with a free demat and trading account.");
        buttonText.set("Open account");
    }
}
