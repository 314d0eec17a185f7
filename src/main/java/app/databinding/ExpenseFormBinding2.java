/*
 * Binds a payment-mode transaction form to a `PaymentModeTransactionAddViewModel` and writes edits
 * back to it. `executeBindings` reads the dirty bits that `setViewModel`, `invalidateAll` and
 * `onFieldChange` set under the object lock, then updates only the views those bits affect. The
 * bits, the registered observables and the four cached click listeners are shared state that every
 * pass reuses. The listeners are nested classes that take their view model from the latest bind.
 * They launch picker activities for payment mode, tags and person.
 */
package app.databinding;

import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.paymentmode.add.PaymentModeTransactionAddViewModel;
import app.expense.viewmodel.ItemListener;
import app.util3.IntentExtras;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity;
import com.lanvevan.myexpense.expense.person.PersonActivity;
import com.lanvevan.myexpense.expense.tags.TagsActivity;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view fields other than `editText` live in `CardListBinding`; this class fills them from the
 * mapped view array and keeps them in step with the view model.
 */
public final class ExpenseFormBinding2 extends CardListBinding {
   /**
    * Maps each layout view id to its slot in the array that `mapBindings` returns (slots 11–19);
    * the constructor reads slots 14, 18 and 19 from this group.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Each listener is created on the first bind that has a view model and is then reused; later
    * binds only swap the view model it points at.
    */
   public PaymentModeClickListener paymentModeListener;
   public TagsClickListener tagsListener;
   public PaymentModeAltClickListener paymentModeAltListener;
   public PersonClickListener personListener;
   // Writes the edited text back into the view model's payment mode name
   public final InverseBindingListener noteInverseListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         // Runs on each text edit once the text watcher is installed; if the view model or its
         // field is null, the edit is not stored anywhere.
         String textString = TextViewBindingAdapter.getTextString(ExpenseFormBinding2.this.editText);
         PaymentModeTransactionAddViewModel viewModel = ExpenseFormBinding2.this.viewModel;
         if (viewModel != null) {
            ObservableField<String> paymentModeName = viewModel.paymentModeName;
            if (paymentModeName != null) {
               paymentModeName.set(textString);
            }
         }
      }
   };
   // Bits 0-4: observed fields, bit 5: view model, bit 6: full rebind
   public long mDirtyFlags = -1L;
   /**
    * Bound both ways: its text comes from `paymentModeName`, and each edit goes back to that field
    * through `noteInverseListener`.
    */
   @NonNull
   public final CustomEditText editText;

   static {
      sViewsWithIds.put(R.id.attachmentTitle, 11);
      sViewsWithIds.put(R.id.addPersonIconTransfer, 12);
      sViewsWithIds.put(R.id.addTagIconTransfer, 13);
      sViewsWithIds.put(R.id.rvFileTransfer, 14);
      sViewsWithIds.put(R.id.tagAddIcon, 15);
      sViewsWithIds.put(R.id.personTitle, 16);
      sViewsWithIds.put(R.id.tagTitle, 17);
      sViewsWithIds.put(R.id.rvTagTransfer, 18);
      sViewsWithIds.put(R.id.rvPersonTransfer, 19);
   }

   public ExpenseFormBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
      // Asks for 20 slots so that every index from 0 to 19 used below and in `sViewsWithIds` has
      // room.
      this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds));
   }

   private ExpenseFormBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // The slot order matters: each index must match the view type it is cast to, or the cast
      // throws while the binding is built.
      super(component, view, (CustomTextView) bindings[2], (TextInputLayout) bindings[7], (MaterialCardView) bindings[1], (MaterialCardView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[6], (MaterialCardView) bindings[10], (RecyclerView) bindings[14], (RecyclerView) bindings[19], (RecyclerView) bindings[18], (MaterialCardView) bindings[9], (CustomTextView) bindings[5]);
      // Clears the data-binding tag on each bound view so the tag is not mistaken for user data
      // once the views are mapped.
      this.paymentModeLabel.setTag(null);
      ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
      this.editText = (CustomEditText) bindings[8];
      this.editText.setTag(null);
      this.paymentModeInputLayout.setTag(null);
      this.firstPaymentModeCard.setTag(null);
      this.secondPaymentModeCard.setTag(null);
      this.secondaryNameText.setTag(null);
      this.tertiaryNameText.setTag(null);
      this.personCard.setTag(null);
      this.tagsCard.setTag(null);
      this.statusLabel.setTag(null);
      this.setRootTag(view);
      // Sets only the full-rebind bit, replacing the initial -1. The first `executeBindings` then
      // runs every branch guarded by bit 6, which includes the text watcher.
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(@Nullable PaymentModeTransactionAddViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 5 (0x20) marks the view model as changed, so the next pass re-reads every field and
         // rebuilds every listener.
         this.mDirtyFlags |= 0x20L;
      }
      // Id 1 is the same variable id that `setVariable` accepts for the view model.
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes the flags and clears them in one locked step. A field change that arrives during
      // this pass then sets fresh bits and gets its own later pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PaymentModeTransactionAddViewModel viewModel = this.viewModel;
      float loadedTextSize = 0.0F;
      PaymentModeClickListener paymentModeListener;
      ItemListener searchHandler;
      TagsClickListener tagsListener;
      PaymentModeAltClickListener paymentModeAltListener;
      PersonClickListener personListener;
      String tertiaryName;
      String name;
      String secondaryName;
      float flagTextSize;
      // 0x7f covers bits 0–6. If none are set, every value keeps its default and the view updates
      // below are all skipped.
      if ((0x7fL & dirtyFlags) != 0L) {
         // With a null view model, every listener stays null; the 0x60 branch further down then
         // removes the click handlers from all five views.
         if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            paymentModeListener = this.paymentModeListener;
            if (paymentModeListener == null) {
               paymentModeListener = new PaymentModeClickListener();
               this.paymentModeListener = paymentModeListener;
            }
            paymentModeListener.value = viewModel;
            // The view model's `searchHandler` is used directly as the end-icon click listener of
            // `paymentModeInputLayout`.
            searchHandler = viewModel.searchHandler;
            tagsListener = this.tagsListener;
            if (tagsListener == null) {
               tagsListener = new TagsClickListener();
               this.tagsListener = tagsListener;
            }
            tagsListener.value = viewModel;
            paymentModeAltListener = this.paymentModeAltListener;
            if (paymentModeAltListener == null) {
               paymentModeAltListener = new PaymentModeAltClickListener();
               this.paymentModeAltListener = paymentModeAltListener;
            }
            paymentModeAltListener.value = viewModel;
            personListener = this.personListener;
            if (personListener == null) {
               personListener = new PersonClickListener();
               this.personListener = personListener;
            }
            personListener.value = viewModel;
         } else {
            paymentModeListener = null;
            searchHandler = null;
            tagsListener = null;
            paymentModeAltListener = null;
            personListener = null;
         }

         if ((dirtyFlags & 0x61L) != 0L) {
            ObservableField<String> paymentModeNameTertiary;
            if (viewModel != null) {
               paymentModeNameTertiary = viewModel.paymentModeNameTertiary;
            } else {
               paymentModeNameTertiary = null;
            }
            // Registers the observable under local id 0, so its changes reach `onFieldChange` case
            // 0 and set bit 0. Passing null drops any earlier registration.
            this.updateRegistration(0, paymentModeNameTertiary);
            if (paymentModeNameTertiary != null) {
               tertiaryName = paymentModeNameTertiary.get();
            } else {
               tertiaryName = null;
            }
         } else {
            tertiaryName = null;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            ObservableField<String> paymentModeName;
            if (viewModel != null) {
               paymentModeName = viewModel.paymentModeName;
            } else {
               paymentModeName = null;
            }
            this.updateRegistration(1, paymentModeName);
            if (paymentModeName != null) {
               name = paymentModeName.get();
            } else {
               name = null;
            }
         } else {
            name = null;
         }

         long flagMask = dirtyFlags & 0x64L;
         if (flagMask != 0L) {
            ObservableBoolean paymentModeFlag;
            if (viewModel != null) {
               paymentModeFlag = viewModel.paymentModeFlag;
            } else {
               paymentModeFlag = null;
            }
            this.updateRegistration(2, paymentModeFlag);
            boolean flag;
            if (paymentModeFlag != null) {
               flag = paymentModeFlag.get();
            } else {
               flag = false;
            }
            if (flagMask != 0L) {
               dirtyFlags |= flag ? 256L : 128L;
            }
            // `statusLabel` uses the loaded text size while `paymentModeFlag` is true, and the
            // empty size when it is false or missing.
            if (flag) {
               flagTextSize = this.statusLabel.getResources().getDimension(R.dimen.text_size_loaded);
            } else {
               flagTextSize = this.statusLabel.getResources().getDimension(R.dimen.text_size_empty);
            }
         } else {
            flagTextSize = 0.0F;
         }

         long loadedMask = dirtyFlags & 0x68L;
         if (loadedMask != 0L) {
            ObservableBoolean paymentModeLoaded;
            if (viewModel != null) {
               paymentModeLoaded = viewModel.paymentModeLoaded;
            } else {
               paymentModeLoaded = null;
            }
            this.updateRegistration(3, paymentModeLoaded);
            boolean loaded;
            if (paymentModeLoaded != null) {
               loaded = paymentModeLoaded.get();
            } else {
               loaded = false;
            }
            if (loadedMask != 0L) {
               dirtyFlags |= loaded ? 1024L : 512L;
            }
            Resources resources = this.paymentModeLabel.getResources();
            // The same size rule applied to `paymentModeLabel`, driven by `paymentModeLoaded`
            // instead.
            loadedTextSize = loaded ? resources.getDimension(R.dimen.text_size_loaded) : resources.getDimension(R.dimen.text_size_empty);
         }

         if ((dirtyFlags & 0x70L) != 0L) {
            ObservableField<String> paymentModeNameSecondary;
            if (viewModel != null) {
               paymentModeNameSecondary = viewModel.paymentModeNameSecondary;
            } else {
               paymentModeNameSecondary = null;
            }
            this.updateRegistration(4, paymentModeNameSecondary);
            if (paymentModeNameSecondary != null) {
               secondaryName = paymentModeNameSecondary.get();
            } else {
               secondaryName = null;
            }
         } else {
            secondaryName = null;
         }
      } else {
         loadedTextSize = 0.0F;
         flagTextSize = 0.0F;
         secondaryName = null;
         paymentModeListener = null;
         searchHandler = null;
         tagsListener = null;
         paymentModeAltListener = null;
         personListener = null;
         tertiaryName = null;
         name = null;
      }

      if ((dirtyFlags & 0x68L) != 0L) {
         TextViewBindingAdapter.setTextSize(this.paymentModeLabel, loadedTextSize);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         // Writing back through `noteInverseListener` marks bit 1 and brings the text back here.
         // `TextViewBindingAdapter.setText` leaves the view alone when the text is unchanged, so
         // the round trip does not loop.
         TextViewBindingAdapter.setText(this.editText, name);
      }

      if ((0x40L & dirtyFlags) != 0L) {
         // Installed only on a full rebind (bit 6), so the watcher is attached once and not again
         // each time the view model changes.
         TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.noteInverseListener);
      }

      if ((dirtyFlags & 0x60L) != 0L) {
         this.paymentModeInputLayout.setEndIconOnClickListener(searchHandler);
         // The first card gets the alt listener (`pendingCount` 1) and the second card gets the
         // plain one (`pendingCount` 2).
         this.firstPaymentModeCard.setOnClickListener(paymentModeAltListener);
         this.secondPaymentModeCard.setOnClickListener(paymentModeListener);
         this.personCard.setOnClickListener(personListener);
         this.tagsCard.setOnClickListener(tagsListener);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(this.secondaryNameText, secondaryName);
      }

      if ((dirtyFlags & 0x61L) != 0L) {
         TextViewBindingAdapter.setText(this.tertiaryNameText, tertiaryName);
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         TextViewBindingAdapter.setTextSize(this.statusLabel, flagTextSize);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Reports pending work while any bit is set, including bits that remain after a skipped
         // pass.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces the flags instead of OR-ing them; bit 6 alone still takes every branch,
         // because each mask includes 0x40.
         this.mDirtyFlags = 64L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids follow the `updateRegistration` calls: 0 tertiary name, 1 name, 2 flag, 3
      // loaded, 4 secondary name. Each id sets the matching bit from 1 to 0x10.
      switch (localFieldId) {
      case 0:
         // Field id 0 is the whole-object change that `ObservableField.set` and
         // `ObservableBoolean.set` report; other ids are ignored and return false, so no rebind
         // follows.
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
         return false;
      case 1:
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               return true;
            }
         }
         return false;
      case 2:
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 4L;
               return true;
            }
         }
         return false;
      case 3:
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 8L;
               return true;
            }
         }
         return false;
      case 4:
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x10L;
               return true;
            }
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Only variable id 1 is handled; other ids return false so the caller knows this binding did
      // not take the value.
      if (1 == variableId) {
         this.setViewModel((PaymentModeTransactionAddViewModel) variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * `value` must be assigned before the first click; `executeBindings` assigns it whenever a
    * non-null view model is bound.
    */
   public static final class PaymentModeClickListener implements View.OnClickListener {
      public PaymentModeTransactionAddViewModel value;

      @Override
      public final void onClick(View view) {
         PaymentModeTransactionAddViewModel viewModel = this.value;
         // Both payment-mode listeners start the same activity with request code 122; only the
         // `pendingCount` they write before launching differs.
         viewModel.pendingCount = 2;
         ComponentActivity activity = viewModel.activity;
         Intent intent = new Intent(activity, PaymentModeActivity.class);
         // Extra value 4 is passed under the `VALUE_PICK` key, as in the tags listener.
         intent.putExtra(IntentExtras.VALUE_PICK.getValue(), 4);
         activity.startActivityForResult(intent, 122);
      }
   }

   public static final class TagsClickListener implements View.OnClickListener {
      public PaymentModeTransactionAddViewModel value;

      @Override
      public final void onClick(View view) {
         // Starts `TagsActivity` under request code 123 with the same pick extra as the
         // payment-mode listeners.
         ComponentActivity activity = this.value.activity;
         Intent intent = new Intent(activity, TagsActivity.class);
         intent.putExtra(IntentExtras.VALUE_PICK.getValue(), 4);
         activity.startActivityForResult(intent, 123);
      }
   }

   public static final class PaymentModeAltClickListener implements View.OnClickListener {
      public PaymentModeTransactionAddViewModel value;

      @Override
      public final void onClick(View view) {
         PaymentModeTransactionAddViewModel viewModel = this.value;
         // Same launch as `PaymentModeClickListener`, but `pendingCount` is 1; this listener is
         // wired to the first card.
         viewModel.pendingCount = 1;
         ComponentActivity activity = viewModel.activity;
         Intent intent = new Intent(activity, PaymentModeActivity.class);
         intent.putExtra(IntentExtras.VALUE_PICK.getValue(), 4);
         activity.startActivityForResult(intent, 122);
      }
   }

   public static final class PersonClickListener implements View.OnClickListener {
      public PaymentModeTransactionAddViewModel value;

      @Override
      public final void onClick(View view) {
         ComponentActivity activity = this.value.activity;
         Intent intent = new Intent(activity, PersonActivity.class);
         // Unlike the other listeners, this one sends the `"isItemClick"` flag instead of the pick
         // extra, and uses request code 119.
         intent.putExtra("isItemClick", true);
         activity.startActivityForResult(intent, 119);
      }
   }
}
