package app.dialog

import dialog.ConfirmListener

/**
 * What an [AlertDialogBuilder] shows: icon, title, message and the positive button with its
 * [ConfirmListener]. The extra names are the same values under the names different callers use.
 */
class AlertParams {
    var icon: Int = 0
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var positiveListener: ConfirmListener? = null

    var iconRes: Int
        get() = icon
        set(value) { icon = value }

    var iconResId: Int
        get() = icon
        set(value) { icon = value }

    var positiveButtonText: String?
        get() = positiveText
        set(value) { positiveText = value }

    var positiveButton: String?
        get() = positiveText
        set(value) { positiveText = value }

    var positiveButtonListener: ConfirmListener?
        get() = positiveListener
        set(value) { positiveListener = value }

    var onPositiveClicked: ConfirmListener?
        get() = positiveListener
        set(value) { positiveListener = value }

    var listener: ConfirmListener?
        get() = positiveListener
        set(value) { positiveListener = value }

    var callback: ConfirmListener?
        get() = positiveListener
        set(value) { positiveListener = value }
}
