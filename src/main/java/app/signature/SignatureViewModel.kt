package app.signature

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.bajrangbali.bjmasc.signaturepad.views.SignaturePad

/**
 * State of the signature screen: the pad the owner draws on and the key the signature is saved
 * under.
 */
class SignatureViewModel(
    @JvmField val context: Activity,
    @JvmField val recyclerView: RecyclerView?,
    @JvmField val signaturePad: SignaturePad,
    @JvmField val key: String
) {
    @JvmField
    val title = ObservableField("Draw your signature")
}
