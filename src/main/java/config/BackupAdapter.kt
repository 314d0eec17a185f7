package config

/**
 * Global switch that AppController turns off at start-up (only the flag is used).
 */
object BackupAdapter {
    @JvmField
    var enabled: Boolean = true
}
