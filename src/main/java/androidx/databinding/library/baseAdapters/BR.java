package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids, as the data-binding compiler generates them for this module: 0 is
 * "all properties", 2 is the viewModel variable every row layout uses.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 2;
}
