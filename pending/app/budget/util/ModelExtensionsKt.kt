/*
 * Rebuilds the config with its source replaced by a new ReportSourceWrapper made from the current
 * source's key and label.
 */
package app.budget.util

import app.functional.ReportConfig

fun ReportConfig.withRefreshedSource(): ReportConfig {
    val configWithUpdatedSource = toBuilder()
    configWithUpdatedSource.source = source.run {
        ReportSourceWrapper(key(), label())
    }
    return configWithUpdatedSource.build()
}
