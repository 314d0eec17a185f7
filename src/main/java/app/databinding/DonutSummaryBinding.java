/*
 * Binds a layout holding the donut progress view and a summary text, and accepts a
 * CategoryViewHolder as variable 2. setVariable and onFieldChange OR bits into dirtyFlags under
 * the object's lock and request a rebind, and invalidateAll sets the full-rebind bit.
 * executeBindings takes and clears the flags under the same lock before acting on them.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.donutpie.DonutProgressView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import category.CategoryViewHolder;

public final class DonutSummaryBinding extends DonutBinding {

	/**
	 * Bits 0x01 to 0x04 mark observable slots 0 to 2, 0x08 a new variable and 0x10 a full rebind;
	 * the field holds -1 until the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final CustomTextView summaryView;

	public DonutSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
   
        // Three slots are mapped and no id table is passed, so only tagged views are found: 0 is
        // the root, 1 the progress view and 2 the summary text.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

	// Receives the views mapped once by the public constructor.
	private DonutSummaryBinding(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
   
        super(bindingComponent, root, (DonutProgressView)mapBindings[1]);
       
		// Clearing the mapping tags frees the views' tags for other use.
		this.progressView.setTag(null);
       
		((ConstraintLayout)mapBindings[0]).setTag(null);
		
        this.summaryView = (CustomTextView)mapBindings[2];
        this.summaryView.setTag(null);
		
        this.setRootTag(root);
        this.invalidateAll();
    }

	@Override
	public final void executeBindings() {
	
        long dirtyFlags = 0L;
        // Taking and resetting the flags under the lock lets bits set during binding wait for the
        // next pass.
        synchronized (this) {
           
			dirtyFlags = this.dirtyFlags;
			
            this.dirtyFlags = 0L;
        }
			
		// 0x1F covers every bit. 0x1D groups slots 0 and 2, and 0x1A holds slot 1; both also
		// include the variable and full-rebind bits, so either of those refreshes both groups.
		if ((dirtyFlags & 0x1FL) != 0) {
			   
            if ((dirtyFlags & 0x1DL) != 0) {
				
                updateRegistration(0, (Observable) null);
                this.updateRegistration(2, (Observable) null);
                safeUnbox((Float) null);
            }

            if ((dirtyFlags & 0x1AL) != 0) {
				
                updateRegistration(1, (Observable) null);
            }
        }
       
		if ((dirtyFlags & 0x1AL) != 0) {
			
            final TextView summaryView = this.summaryView;
            if (!TextUtils.isEmpty((CharSequence) null)) {
				
                summaryView.setText((CharSequence) null, TextView.BufferType.SPANNABLE);
            }
        }
		
    }

	@Override
    public final boolean hasPendingBindings() {
		
        synchronized (this) {
			
            return this.dirtyFlags != 0L;
        }
		
    }

	@Override
    public final void invalidateAll() {
	
        synchronized (this) {
		
            // 16 is bit 0x10, which every mask in executeBindings includes.
            this.dirtyFlags = 16L;
        }
		
        this.requestRebind();
    }

	@Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
		
        // n is the registration slot and n2 the property id; only id 0, a whole-value change, sets
        // the slot's bit and returns true so that a rebind is scheduled.
        switch (n) {
		
            case 0: {
				
                final ObservableField field = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
			
            case 1: {
				
                final ObservableField field = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
			
            case 2: {
				
                final ObservableField field = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
			
            default: {
                return false;
            }
			
        }
		
    }

	@Override
	public final boolean setVariable(final int n, @Nullable final Object o) {
		if (2 == n) {

			// Marks bit 0x08, which falls in masks 0x1D and 0x1A, and announces id 2 before
			// requesting a rebind.
			final CategoryViewHolder categoryViewModel = (CategoryViewHolder) o;
			synchronized (this) {

				this.dirtyFlags |= 0x8L;
			}

			this.notifyPropertyChanged(2);
			super.requestRebind();

			return true;
		}
		return false;
	}
}
