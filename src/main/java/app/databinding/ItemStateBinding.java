/*
 * Abstract binding base that only carries the bindable GoalCategoryItem itemState and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goals.add.GoalCategoryItem;

public abstract class ItemStateBinding extends ViewDataBinding {
    @Bindable
    public GoalCategoryItem itemState;

    public ItemStateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
