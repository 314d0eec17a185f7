/*
 * Drives the add-transaction form from a TransactionAddViewModel. It shows category, payment-mode,
 * date, amount and note state, wires the header cards to picker screens, and writes note edits
 * back into the view model's searchQuery. Each observable field the form reads sits in listener
 * slot 0–6, and a change in slot n sets bit 1 << n in dirtyFlags; setViewModel sets 0x80 and
 * invalidateAll sets 0x100. executeBindings snapshots the bits and recomputes only the values
 * whose mask (0x180 plus the field's own bit) is hit. It then writes each value under that same
 * mask. The four nested click handlers are created once, retargeted at the current view model on
 * each bind, and open activities for a result.
 */
package app.databinding;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.addtransaction2.TransactionAddViewModel;
import app.expense.viewmodel.ItemListener;
import app.util3.ColorUtils;
import app.util3.IntentExtras;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.category.CategoryActivity;
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity;
import com.lanvevan.myexpense.expense.person.PersonActivity;
import com.lanvevan.myexpense.expense.tags.TagsActivity;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ExpenseFormBindingImpl extends HomeBinding {

  /**
   * Gives views that have no binding expression fixed slots 14–21 in the 22-slot array that
   * mapBindings fills; the bound views occupy the lower slots cast in the private constructor.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.attachmentTitle, 14);
    viewIdMap.put(R.id.fileRecyclerView, 15);
    viewIdMap.put(R.id.addPersonIcon, 16);
    viewIdMap.put(R.id.tagAddIcon, 17);
    viewIdMap.put(R.id.personTitle, 18);
    viewIdMap.put(R.id.tagTitle, 19);
    viewIdMap.put(R.id.tagRecyclerView, 20);
    viewIdMap.put(R.id.personRecyclerView, 21);
  }

  /**
   * Held between binds and null until the first bind that has a non-null view model.
   */
  public TagsClickHandler tagsClickHandler;
  public CategoryClickHandler categoryClickHandler;
  public PaymentModeClickHandler paymentModeClickHandler;
  public PersonClickHandler personClickHandler;

  /**
   * This is the write-back half of the note field. Every text change in noteInput is pushed into
   * viewModel.searchQuery. That set() fires slot 1, marks 0x2 and schedules a rebind. The setText
   * that follows leaves noteInput alone because TextViewBindingAdapter skips text that already
   * matches, so the loop ends there.
   */
  public final InverseBindingListener inverseBindingListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of viewModel.searchQuery.get()
      //         is viewModel.searchQuery.set(noteText)
      String noteText = TextViewBindingAdapter.getTextString(noteInput);
      TransactionAddViewModel viewModel = mViewModel;
      // With no view model, or a view model whose searchQuery is null, the typed text is not
      // stored anywhere.
      if (viewModel != null) {
        ObservableField<String> viewModelSearchQuery = viewModel.searchQuery;
        if (viewModelSearchQuery != null) {
          viewModelSearchQuery.set(noteText);
        }
      }
    }
  };

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100, which
   * every mask in executeBindings contains, so the first bind writes every view.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final CustomEditText noteInput;

  /**
   * mapBindings walks the inflated tree once and returns the views it finds, by binding tag or
   * through viewIdMap, in a 22-slot array.
   */
  public ExpenseFormBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
  }

  private ExpenseFormBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (CustomImageView) bindings[6], (CustomTextView) bindings[5],
        (MaterialCardView) bindings[1], (RecyclerView) bindings[15], (CustomImageView) bindings[3],
        (TextInputLayout) bindings[7], (CustomTextView) bindings[11], (MaterialCardView) bindings[9],
        (MaterialCardView) bindings[13], (RecyclerView) bindings[21], (CustomTextView) bindings[4],
        (ConstraintLayout) bindings[2], (CustomTextView) bindings[10], (RecyclerView) bindings[20],
        (MaterialCardView) bindings[12]);
    // Clears the binding tags left on the bound views by layout processing now that they have been
    // mapped.
    this.backIcon.setTag(null);
    this.categoryTitle.setTag(null);
    this.categoryHeader.setTag(null);
    this.categoryTypeIcon.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    // noteInput is declared here rather than in the superclass, so it is assigned from slot 8
    // separately.
    this.noteInput = ((CustomEditText) bindings[8]);
    this.noteInput.setTag(null);
    this.noteInputLayout.setTag(null);
    this.paymentInputHint.setTag(null);
    this.paymentModeHeader.setTag(null);
    this.personHeader.setTag(null);
    this.totalAmount.setTag(null);
    this.transactionMetaCard.setTag(null);
    this.txtDate.setTag(null);
    this.transactionToolbarSpread.setTag(null);
    // invalidateAll must come after every view field is assigned and the root is tagged, because
    // the bind it schedules writes to those fields.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x100 is the full-refresh bit; replacing any pending bits with it loses nothing, since
      // every block in executeBindings also tests 0x100.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 1 is the view model; any other id returns false so the caller knows nothing was
    // applied.
    if (1 == variableId) {
      setViewModel((TransactionAddViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable TransactionAddViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x80 makes every block that reads from the view model re-read and re-register, because all
      // the old view model's observable fields may differ from the new one's.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 categoryLoaded, 1
    // searchQuery, 2 paymentModeName, 3 paymentModeLoaded, 4 category, 5 categoryType, 6 colorOne;
    // each handler ORs in bit 1 << slot.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCategoryLoaded((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelSearchQuery((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPaymentModeName((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelPaymentModeLoaded((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelCategory((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelCategoryType((ObservableField<Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelColorOne((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCategoryLoaded(ObservableBoolean ViewModelCategoryLoaded, int fieldId) {
    // Field id 0 is the whole-value notice that ObservableBoolean and ObservableField send on
    // set(); a true return lets the base class schedule the rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchQuery(ObservableField<String> ViewModelSearchQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentModeName(ObservableField<String> ViewModelPaymentModeName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentModeLoaded(ObservableBoolean ViewModelPaymentModeLoaded, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCategory(ObservableField<String> ViewModelCategory, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCategoryType(ObservableField<Integer> ViewModelCategoryType, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelColorOne(ObservableField<String> ViewModelColorOne, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving while views are written set new
      // bits and cause another pass rather than being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TransactionAddViewModel viewModel = mViewModel;
    float txtDateTextSize = 0.0F;
    int totalAmountColor = 0;
    float totalAmountTextSize = 0.0F;
    boolean viewModelCategoryLoadedGet = false;
    Drawable categoryTypeDrawable = null;
    int categoryTitleColor = 0;
    int categoryTypeIconVisibility = 0;
    ItemListener noteEndIconListener = null;
    CategoryClickHandler categoryClickHandler = null;
    PersonClickHandler personClickHandler = null;
    Drawable backIconDrawable = null;
    PaymentModeClickHandler paymentModeClickHandler = null;
    String viewModelCategoryGet = null;
    TagsClickHandler tagsClickHandler = null;
    String viewModelSearchQueryGet = null;
    String viewModelPaymentModeNameGet = null;

    // 0x1ff is the union of all nine bits; when none is set, no value is recomputed, and the view
    // writes below are skipped by their own masks too.
    if ((dirtyFlags & 0x1ffL) != 0L) {

        // With a null view model, every handler local stays null, so the writes further down set
        // null listeners on the headers and the note end icon.
        if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
            // the click handlers are created once and then pointed at the current view model
            tagsClickHandler = this.tagsClickHandler;
            if (tagsClickHandler == null) {
                tagsClickHandler = new TagsClickHandler();
                this.tagsClickHandler = tagsClickHandler;
            }
            tagsClickHandler.value = viewModel;
            categoryClickHandler = this.categoryClickHandler;
            if (categoryClickHandler == null) {
                categoryClickHandler = new CategoryClickHandler();
                this.categoryClickHandler = categoryClickHandler;
            }
            categoryClickHandler.value = viewModel;
            paymentModeClickHandler = this.paymentModeClickHandler;
            if (paymentModeClickHandler == null) {
                paymentModeClickHandler = new PaymentModeClickHandler();
                this.paymentModeClickHandler = paymentModeClickHandler;
            }
            paymentModeClickHandler.value = viewModel;
            // searchHandler belongs to the view model and is attached unchanged as the note
            // field's end-icon click listener.
            noteEndIconListener = viewModel.searchHandler;
            personClickHandler = this.personClickHandler;
            if (personClickHandler == null) {
                personClickHandler = new PersonClickHandler();
                this.personClickHandler = personClickHandler;
            }
            personClickHandler.value = viewModel;
        }

        // Mask 0x1c1 includes the colorOne bit 0x40, so a colour change alone still re-reads
        // categoryLoaded; that value decides whether colorOne is used at all.
        if ((dirtyFlags & 0x1c1L) != 0L) {

            // read viewModel.categoryLoaded
            ObservableBoolean viewModelCategoryLoaded = viewModel != null ? viewModel.categoryLoaded : null;
            // Points slot 0 at the current categoryLoaded field; a null view model leaves
            // viewModelCategoryLoadedGet false, so the form shows its not-loaded look.
            updateRegistration(0, viewModelCategoryLoaded);

            if (viewModelCategoryLoaded != null) {
                // read viewModel.categoryLoaded.get()
                viewModelCategoryLoadedGet = viewModelCategoryLoaded.get();
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                dirtyFlags |= viewModelCategoryLoadedGet ? 4539392L : 2269696L;
            }
            // 0x100000 is set only when categoryLoaded is true, and it is the bit the card-colour
            // step tests before reading colorOne.
            if ((dirtyFlags & 0x1c1L) != 0L) {
                if (viewModelCategoryLoadedGet) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // These values depend only on categoryLoaded, the view model or a full refresh
            // (0x181), so a colorOne change alone leaves them and their view writes untouched.
            if ((dirtyFlags & 0x181L) != 0L) {
                // Loaded: type icon visible, ic_category_loaded, white amount and title text,
                // text_size_loaded. Not loaded: type icon GONE, ic_category_empty, secondary and
                // primary text colours, text_size_empty.
                categoryTypeIconVisibility = viewModelCategoryLoadedGet ? View.VISIBLE : View.GONE;
                totalAmountColor = viewModelCategoryLoadedGet
                        ? ViewDataBinding.getColorFromResource(this.totalAmount, android.R.color.white)
                        : ViewDataBinding.getColorFromResource(this.totalAmount, R.color.colorTextSecondary);
                backIconDrawable = viewModelCategoryLoadedGet
                        ? AppCompatResources.getDrawable(this.backIcon.getContext(), R.drawable.ic_category_loaded)
                        : AppCompatResources.getDrawable(this.backIcon.getContext(), R.drawable.ic_category_empty);
                Resources totalAmountResources = this.totalAmount.getResources();
                // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies its
                // float in pixels, so no density conversion is needed.
                totalAmountTextSize = viewModelCategoryLoadedGet
                        ? totalAmountResources.getDimension(R.dimen.text_size_loaded)
                        : totalAmountResources.getDimension(R.dimen.text_size_empty);
                categoryTitleColor = ViewDataBinding.getColorFromResource(this.categoryTitle,
                        viewModelCategoryLoadedGet ? android.R.color.white : R.color.colorTextPrimary);
            }
        }
        if ((dirtyFlags & 0x182L) != 0L) {

            // read viewModel.searchQuery
            ObservableField<String> viewModelSearchQuery = viewModel != null ? viewModel.searchQuery : null;
            // Registering slot 1 means values set on searchQuery from code also reach noteInput,
            // not only text typed by the user.
            updateRegistration(1, viewModelSearchQuery);

            if (viewModelSearchQuery != null) {
                // read viewModel.searchQuery.get()
                viewModelSearchQueryGet = viewModelSearchQuery.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0L) {

            // read viewModel.paymentModeName
            ObservableField<String> paymentModeName = viewModel != null ? viewModel.paymentModeName : null;
            // paymentModeName feeds the payment hint text; a null field or view model leaves the
            // hint set to null.
            updateRegistration(2, paymentModeName);

            if (paymentModeName != null) {
                // read viewModel.paymentModeName.get()
                viewModelPaymentModeNameGet = paymentModeName.get();
            }
        }
        // The date text size follows paymentModeLoaded rather than categoryLoaded, and it has its
        // own block and its own write at the end.
        if ((dirtyFlags & 0x188L) != 0L) {

            // read viewModel.paymentModeLoaded
            ObservableBoolean paymentModeLoaded = viewModel != null ? viewModel.paymentModeLoaded : null;
            updateRegistration(3, paymentModeLoaded);

            boolean viewModelPaymentModeLoadedGet = false;
            if (paymentModeLoaded != null) {
                // read viewModel.paymentModeLoaded.get()
                viewModelPaymentModeLoadedGet = paymentModeLoaded.get();
            }
            dirtyFlags |= viewModelPaymentModeLoadedGet ? 16777216L : 8388608L;

            txtDateTextSize = viewModelPaymentModeLoadedGet
                    ? this.txtDate.getResources().getDimension(R.dimen.text_size_loaded)
                    : this.txtDate.getResources().getDimension(R.dimen.text_size_empty);
        }
        if ((dirtyFlags & 0x190L) != 0L) {

            // read viewModel.category
            ObservableField<String> category = viewModel != null ? viewModel.category : null;
            // The category name goes to categoryTitle, whose colour is set separately by the
            // categoryLoaded block.
            updateRegistration(4, category);

            if (category != null) {
                // read viewModel.category.get()
                viewModelCategoryGet = category.get();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {

            // read viewModel.categoryType
            ObservableField<Integer> categoryType = viewModel != null ? viewModel.categoryType : null;
            // safeUnbox turns a null Integer into 0. A missing categoryType therefore shows
            // ic_type_expense, like any value other than 2; only 2 shows ic_type_income.
            updateRegistration(5, categoryType);

            // read ViewDataBinding.safeUnbox(viewModel.categoryType.get()) == 2
            boolean categoryTypeIsTwo =
                    ViewDataBinding.safeUnbox(categoryType != null ? categoryType.get() : null) == 2;
            dirtyFlags |= categoryTypeIsTwo ? 4096L : 2048L;

            categoryTypeDrawable = categoryTypeIsTwo
                    ? AppCompatResources.getDrawable(this.categoryTypeIcon.getContext(), R.drawable.ic_type_income)
                    : AppCompatResources.getDrawable(this.categoryTypeIcon.getContext(), R.drawable.ic_type_expense);
        }
    }
    // the card takes viewModel.colorOne once the category is loaded and is transparent otherwise
    int transactionMetaCardColor;
    // Worked case: categoryLoaded is true and colorOne changes. Slot 6 sets 0x40, which hits
    // 0x1c1, so categoryLoaded is re-read as true and 0x100000 is set. colorOne is then parsed
    // here. While categoryLoaded is false, this read and its slot 6 registration are skipped.
    if ((dirtyFlags & 0x100000L) != 0L) {

        // read viewModel.colorOne
        ObservableField<String> colorOne = viewModel != null ? viewModel.colorOne : null;
        // Slot 6 is refreshed only on passes where the category is loaded.
        updateRegistration(6, colorOne);

        // read ColorUtils.parseColorOrDefault(viewModel.colorOne.get())
        transactionMetaCardColor = ColorUtils.parseColorOrDefault(colorOne != null ? colorOne.get() : null);
    } else {
        transactionMetaCardColor = 0;
    }
    // When categoryLoaded is dirty and false, the card colour becomes transparent; when it is not
    // dirty, the 0 assigned below is never written, since the background is set only under the
    // same condition.
    boolean categoryLoadedDirty = (dirtyFlags & 0x1c1L) != 0L;
    if (categoryLoadedDirty) {
        if (!viewModelCategoryLoadedGet) {
            transactionMetaCardColor = ViewDataBinding.getColorFromResource(this.transactionMetaCard, android.R.color.transparent);
        }
    } else {
        transactionMetaCardColor = 0;
    }
        // Each view write is guarded by the same mask as the value it writes, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0x181L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            this.categoryTitle.setTextColor(categoryTitleColor);
            this.categoryTypeIcon.setVisibility(categoryTypeIconVisibility);
            this.totalAmount.setTextColor(totalAmountColor);
            TextViewBindingAdapter.setTextSize(this.totalAmount, totalAmountTextSize);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryTitle, viewModelCategoryGet);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // Header-to-handler pairs: categoryHeader opens categories, paymentModeHeader opens
            // payment modes, personHeader opens people, and transactionToolbarSpread opens tags.
            this.categoryHeader.setOnClickListener(categoryClickHandler);
            this.noteInputLayout.setEndIconOnClickListener(noteEndIconListener);
            this.paymentModeHeader.setOnClickListener(paymentModeClickHandler);
            this.personHeader.setOnClickListener(personClickHandler);
            this.transactionToolbarSpread.setOnClickListener(tagsClickHandler);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.categoryTypeIcon, categoryTypeDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.noteInput, viewModelSearchQueryGet);
        }
        // The text watcher carrying inverseBindingListener is installed only on the 0x100 full
        // refresh, which the constructor triggers, so ordinary note or view-model changes do not
        // re-add it.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.noteInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.paymentInputHint, viewModelPaymentModeNameGet);
        }
        if (categoryLoadedDirty) {
            // convertColorToDrawable wraps the int colour in a drawable so it can be passed to
            // setBackground.
            ViewBindingAdapter.setBackground(this.transactionMetaCard, Converters.convertColorToDrawable(transactionMetaCardColor));
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setTextSize(this.txtDate, txtDateTextSize);
        }
    }


    // Listener Stub Implementations
    public static final class TagsClickHandler implements View.OnClickListener {
        /**
         * Set by executeBindings before the handler is attached to any view, so onClick always
         * works against the view model of the latest bind.
         */
        public TransactionAddViewModel value;

        @Override
        public final void onClick(View view) {
            // Opens the tags screen for a result with request code 123 and an extra of 4 under
            // IntentExtras.Keys.extraKey(); the result returns to the view model's activity under
            // that code.
            ComponentActivity activity = value.activity;
            Intent intent = new Intent(activity, TagsActivity.class);
            Object keyHolder = IntentExtras.keyHolder;
            intent.putExtra(IntentExtras.Keys.extraKey(), 4);
            activity.startActivityForResult(intent, 123);
        }
    }
    public static final class CategoryClickHandler implements View.OnClickListener {
        public TransactionAddViewModel value;

        @Override
        public final void onClick(View view) {
            // Same pattern as the tags handler, using request code 121 for the category screen.
            ComponentActivity activity = value.activity;
            Intent intent = new Intent(activity, CategoryActivity.class);
            Object keyHolder = IntentExtras.keyHolder;
            intent.putExtra(IntentExtras.Keys.extraKey(), 4);
            activity.startActivityForResult(intent, 121);
        }
    }
    public static final class PaymentModeClickHandler implements View.OnClickListener {
        public TransactionAddViewModel value;

        @Override
        public final void onClick(View view) {
            // Same pattern again, using request code 122 for the payment-mode screen.
            ComponentActivity activity = value.activity;
            Intent intent = new Intent(activity, PaymentModeActivity.class);
            Object keyHolder = IntentExtras.keyHolder;
            intent.putExtra(IntentExtras.Keys.extraKey(), 4);
            activity.startActivityForResult(intent, 122);
        }
    }
    public static final class PersonClickHandler implements View.OnClickListener {
        public TransactionAddViewModel value;

        @Override
        public final void onClick(View view) {
            // Unlike the other three handlers, this one sends an isItemClick flag instead of the
            // keyed extra, and uses request code 119.
            ComponentActivity activity = value.activity;
            Intent intent = new Intent(activity, PersonActivity.class);
            intent.putExtra("isItemClick", true);
            activity.startActivityForResult(intent, 119);
        }
    }
}
