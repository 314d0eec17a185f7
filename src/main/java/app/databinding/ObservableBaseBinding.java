/*
 * Adds a bindable TitleViewModel slot to ViewDataBinding. The third argument is the count of
 * observable slots; TitleTextBinding passes 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import title.TitleViewModel;

public abstract class ObservableBaseBinding extends ViewDataBinding {
    @Bindable
    public TitleViewModel viewModel;

    public ObservableBaseBinding(Object bindingrComponent, View root, int localLayoutId) {
        super(bindingrComponent, root, localLayoutId);
    }
}
