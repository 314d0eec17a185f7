/*
 * Holds the CLIENT_TELEMETRY feature at version 1 and a one-element array of it. The field
 * initializer runs before the static block, so the array never holds null.
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] features;
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

    static {
        Feature feature = clientTelemetry;
        features = new Feature[]{feature};
    }
}
