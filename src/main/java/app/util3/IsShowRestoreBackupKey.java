/*
 * Supplies the fixed extra key "isShowRestoreBackup" through the Producer interface's invoke.
 */
package app.util3;

import app.functions.Producer;
import app.keys.ExtraKey;

public final class IsShowRestoreBackupKey implements Producer {
    @Override
    public final Object invoke() {
        ExtraKey companion = Keys.extraKey;
        return "isShowRestoreBackup";
    }
}
