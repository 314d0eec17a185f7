/*
 * Builds the settings screen: it binds the activity layout, fills a vertical list with setting,
 * preference, account-link, app-info and divider entries, and gives the toolbar a back arrow. The
 * entries are created once in onCreate and handed to a single adapter, so the list shows them in
 * the order they are added.
 */
package com.lanvevan.myexpense.setting;

import app.databinding.ActivitySettingBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;

import java.util.ArrayList;

import base.BaseActivity;
import navigation.NavigationClickListener;

import settings.SettingItem;
import settings.PreferenceItem;
import settings.BackupAdapter;

import viewmodel.AccountLinkViewModel;

import app.common.viewmodel.AppInfoViewModel;
import listitem.DividerItem;

public class SettingActivity extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public final Fragment createFragment() {
        // Returns no fragment because this screen builds its whole content itself in onCreate.
        return null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before the list and the toolbar below, since both views are
        // read from it.
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        RecyclerView recyclerView = binding.recyclerView;

        // Raw list so entries of unrelated types can share one adapter; the order of the add calls
        // is the order shown on screen.
        ArrayList viewModels = new ArrayList<>();

        viewModels.add(new SettingItem(this));
        viewModels.add(new PreferenceItem(this));
        viewModels.add(new AccountLinkViewModel(this));
        viewModels.add(new AppInfoViewModel());
        viewModels.add(new DividerItem());

        BackupAdapter adapter = new BackupAdapter(viewModels);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        // The listener gets this activity and the fixed value 2, which decide what the back arrow
        // does.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 2));
    }
}
