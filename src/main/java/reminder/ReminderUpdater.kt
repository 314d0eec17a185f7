/*
 * A Runnable that, for kind 0, replaces the ReminderActivity adapter's rows with the list in
 * argument and has every row redrawn.
 */
package reminder

import androidx.camera.lifecycle.ProcessCameraProvider
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import com.google.common.util.concurrent.ListenableFuture as ResultFuture
import java.util.concurrent.ExecutionException

@Suppress("Unchecked_CAST")
class ReminderUpdater(val kind: Int, val receiver: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The adapter must be a ReminderAdapter and argument an ArrayList; other types
                // throw ClassCastException.
                val adapter = (receiver as ReminderActivity).adapter as ReminderAdapter
                adapter.items = argument as ArrayList<Any>
                // notifyDataSetChanged rebinds every visible row because no per-item changes are
                // computed, and it needs the UI thread, so this runnable belongs there.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val cameraProvider: ProcessCameraProvider
                try {
                    cameraProvider = (receiver as ResultFuture<*>).get() as ProcessCameraProvider
                    throw UnsupportedOperationException("CameraProviderReadyCallbacksImpl.imageCaptureUseCaseBound")
                } catch (ignore: ExecutionException) {
                } catch (ignore: InterruptedException) {
                }
            }
        }
    }
}
