/*
 * Abstract binding for the main screen layout. It keeps final references to the drawer, bottom
 * navigation, floating add button, title text, avatar and logo views, and holds a bindable
 * DashboardViewModel in mNavigationState. Apart from the constructor it has no code:
 * setNavigationState is abstract, so how the model reaches these views is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dashboard.DashboardViewModel;
import com.lanvevan.sharedcode.widgets.CircleImageView;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final CustomImageView logoImage;
    @Bindable
    public DashboardViewModel mNavigationState;

    /**
     * The 2 passed to ViewDataBinding is the number of observable fields this binding may listen
     * to; the six views are stored exactly as passed.
     */
    public MainScreenBinding(DataBindingComponent dataBindingComponent, View view, BottomNavigationView bottomNavigationView, CustomTextView customTextView, CircleImageView circleImageView, DrawerLayout drawerLayout2, FloatingActionButton floatingActionButton, CustomImageView customImageView) {
        super((Object) dataBindingComponent, view, 2);
        this.bottomNavigation = bottomNavigationView;
        this.titleText = customTextView;
        this.avatarImage = circleImageView;
        this.drawerLayout = drawerLayout2;
        this.addButton = floatingActionButton;
        this.logoImage = customImageView;
    }

    public abstract void setNavigationState(@Nullable DashboardViewModel dashboardViewModel);
}
