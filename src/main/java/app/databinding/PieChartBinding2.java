/*
 * Binds a `PieChartViewModel` to a root `CoordinatorLayout` and the pie chart inside it.
 * `setVariable`, `invalidateAll` and `onFieldChange` set dirty bits under the object lock;
 * `executeBindings` takes and clears them, then updates visibility and the chart. Root visibility
 * follows the `hasData` flag. The chart is fully reconfigured and given new data from the title,
 * colour and entry fields whenever any of them or the view model changes.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.report.PieChartViewModel;
import app.util3.ChartValueSelectedListener;

import com.bajrangbali.bjmasc.graphs.animation.Easing;
import com.bajrangbali.bjmasc.graphs.charts.PieChart;
import com.bajrangbali.bjmasc.graphs.components.Legend;
import com.bajrangbali.bjmasc.graphs.data.PieData;
import com.bajrangbali.bjmasc.graphs.data.PieDataSet;
import com.bajrangbali.bjmasc.graphs.data.PieEntry;
import com.bajrangbali.bjmasc.graphs.formatter.PercentFormatter;

import com.lanvevan.myexpense.R;
import java.util.List;

/**
 * Bits mapped here: 0 `hasData`, 1 `totalText`, 2 `colors`, 3 `pieEntries`, 4 view model, 5 full
 * rebind.
 */
public final class PieChartBinding2 extends PieChartBinding {
   // Bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
   public long mDirtyFlags = -1L;
   /**
    * Despite its name, this is the root layout; its visibility is the only thing the visibility
    * branch changes.
    */
   @NonNull
   public final CoordinatorLayout editText;

   public PieChartBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
      // Two slots: 0 is the root layout and 1 is the chart; no view-id map is passed.
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private PieChartBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (PieChart) bindings[1]);
      this.editText = (CoordinatorLayout) bindings[0];
      this.editText.setTag(null);
      this.chart.setTag(null);
      this.setRootTag(view);
      // Sets only bit 5, so the first pass takes both the visibility and the chart branches.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are taken and cleared under the lock, so a field change during the pass queues
      // another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PieChartViewModel viewModel = this.viewModel;
      int visibility;
      String title;
      List<Integer> colors;
      List<PieEntry> entries;
      if ((0x3fL & dirtyFlags) != 0L) {
         // 0x31 covers `hasData` (bit 0), the view model (bit 4) and a full rebind (bit 5).
         long visibleMask = dirtyFlags & 0x31L;
         if (visibleMask != 0L) {
            ObservableBoolean visible;
            if (viewModel != null) {
               visible = viewModel.hasData;
            } else {
               visible = null;
            }
            this.updateRegistration(0, visible);
            boolean isVisible;
            if (visible != null) {
               isVisible = visible.get();
            } else {
               isVisible = false;
            }
            if (visibleMask != 0L) {
               dirtyFlags |= isVisible ? 128L : 64L;
            }
            // A null view model or a missing flag counts as false, so the root is hidden (GONE).
            if (!isVisible) {
               visibility = View.GONE;
            } else {
               visibility = View.VISIBLE;
            }
         } else {
            visibility = 0;
         }

         // 0x3e covers bits 1–5. A change to any one of title, colours or entries re-reads all
         // three, so, for example, a colour-only change (bit 2) still rebuilds the chart from the
         // current entries and title.
         if ((dirtyFlags & 0x3eL) != 0L) {
            ObservableField<String> titleField;
            ObservableField<List<Integer>> colorsField;
            ObservableField<List<PieEntry>> entriesField;
            if (viewModel != null) {
               titleField = viewModel.totalText;
               colorsField = viewModel.colors;
               entriesField = viewModel.pieEntries;
            } else {
               entriesField = null;
               titleField = null;
               colorsField = null;
            }
            // All three fields are re-registered together under local ids 1, 2 and 3, matching
            // cases 1–3 in `onFieldChange`.
            this.updateRegistration(1, titleField);
            this.updateRegistration(2, colorsField);
            this.updateRegistration(3, entriesField);
            title = titleField != null ? titleField.get() : null;
            colors = colorsField != null ? colorsField.get() : null;
            if (entriesField != null) {
               entries = entriesField.get();
            } else {
               entries = null;
            }
         } else {
            entries = null;
            title = null;
            colors = null;
         }
      } else {
         visibility = 0;
         entries = null;
         title = null;
         colors = null;
      }

      if ((0x31L & dirtyFlags) != 0L) {
         this.editText.setVisibility(visibility);
      }

      if ((dirtyFlags & 0x3eL) != 0L) {
         PieChart pieChart = this.chart;
         // The chart is only rebuilt for a non-empty entry list and a non-empty title. Otherwise
         // the chart keeps whatever data it last showed. The title is drawn as the centre text.
         if (entries != null && entries.size() > 0 && !TextUtils.isEmpty(title)) {
            Context context = pieChart.getContext();
            // Every rebuild creates a new selection listener and loads both fonts from the assets
            // again.
            ChartValueSelectedListener valueSelectedListener = new ChartValueSelectedListener(context);
            pieChart.setUsePercentValues(false);
            pieChart.setDrawSliceText(false);
            pieChart.setDrawMarkers(false);
            pieChart.setDrawEntryLabels(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setExtraOffsets(16.0F, 10.0F, 16.0F, 10.0F);
            pieChart.setDragDecelerationFrictionCoef(0.95F);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Medium.ttf");
            pieChart.setCenterTextTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Bold.ttf"));
            pieChart.setCenterText(title);
            pieChart.setExtraOffsets(0.0F, 0.0F, 0.0F, 0.0F);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(ContextCompat.getColor(context, R.color.report_chart_hole));
            pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.report_chart_hole));
            pieChart.setTransparentCircleAlpha(110);
            pieChart.setEntryLabelTextSize(8.0F);
            // The hole takes 52 percent of the radius and the translucent ring reaches 55, leaving
            // a thin band drawn at alpha 110 around the centre text.
            pieChart.setHoleRadius(52.0F);
            pieChart.setTransparentCircleRadius(55.0F);
            pieChart.setDrawCenterText(true);
            pieChart.setRotationAngle(0.0F);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setOnChartValueSelectedListener(valueSelectedListener);
            pieChart.animateY(1400, Easing.EaseInOutQuad);
            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            // The legend is set up and then turned off, so no legend is drawn; slice colours alone
            // tell the categories apart.
            legend.setEnabled(false);
            PieDataSet set = new PieDataSet(entries, "");
            set.setSliceSpace(2.0F);
            set.setSelectionShift(2.0F);
            // Colours are assigned to slices in order; `colors` may be null if the view model's
            // colour field has not been set.
            set.setColors(colors);
            set.setValueLinePart1OffsetPercentage(80.0F);
            set.setValueLinePart1Length(0.2F);
            set.setValueLinePart2Length(0.4F);
            set.setYValuePosition(PieDataSet.ValuePosition.NONE);
            PieData data = new PieData(set);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(10.0F);
            data.setValueTextColor(ContextCompat.getColor(context, android.R.color.white));
            data.setValueTypeface(typeface);
            pieChart.setData(data);
            // Clears any highlighted slice left over from the previous data, then redraws the
            // chart.
            pieChart.highlightValues(null);
            pieChart.invalidate();
         }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces the flags with bit 5 alone; both masks include 0x20, so every branch runs.
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0:
         // Field id 0 is the whole-value change that `set` reports; any other id returns false and
         // requests no rebind.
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
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Variable id 2 is the view model. It is stored here directly, and bit 4 then forces
      // visibility and the chart to be recomputed.
      if (2 == variableId) {
         this.viewModel = (PieChartViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 0x10L;
         }
         this.notifyPropertyChanged(2);
         super.requestRebind();
         return true;
      }
      return false;
   }
}
