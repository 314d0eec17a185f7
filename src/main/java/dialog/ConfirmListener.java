package dialog;

/**
 * Callback run when the user confirms an AlertDialogBuilder dialog. Implementors override the
 * one method under the name they use; the dialog calls onConfirm(), and each default passes the
 * call on to the next name, so the overridden one runs.
 */
public interface ConfirmListener {
    default void onConfirm() {
        confirmDelete();
    }

    default void confirmDelete() {
        execute();
    }

    default void execute() {
        run();
    }

    default void run() {
        onDeleteConfirmed();
    }

    default void onDeleteConfirmed() {
        onRestore();
    }

    default void onRestore() {
    }
}
