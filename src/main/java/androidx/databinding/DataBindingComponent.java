package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for this app. All of the app's
 * binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
