package app.core;

import app.feature.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature[] features;
    /**
     * Declared before the static block, so it is already set when the array reads it.
     */
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY", 1L);

    static {
        ApiFeature feature = clientTelemetry;
        features = new ApiFeature[]{feature};
    }
}
