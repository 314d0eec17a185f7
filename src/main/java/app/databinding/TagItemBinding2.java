/*
 * Abstract binding base holding only the bindable TagItem tagState, which TagChipBinding writes in
 * setVariable and reads in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.addtransaction.TagItem;

public abstract class TagItemBinding2 extends ViewDataBinding {
    @Bindable
    public TagItem tagState;

    public TagItemBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
