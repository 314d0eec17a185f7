package app.util3;

import android.content.Context;
import android.widget.Toast;

import com.bajrangbali.bjmasc.graphs.data.PieEntry;
import com.bajrangbali.bjmasc.graphs.listener.OnChartValueSelectedListener;

/**
 * Shows the tapped slice of the report pie chart (category and amount) as a toast.
 */
public final class ChartValueSelectedListener implements OnChartValueSelectedListener {
    public final Context context;

    public ChartValueSelectedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onValueSelected(PieEntry entry, int index) {
        Toast.makeText(context, entry.getLabel() + " : " + CurrencyFormatter.formatCurrency(entry.getValue()),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
    }
}
