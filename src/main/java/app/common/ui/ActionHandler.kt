package app.common.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Model of the empty-state / header block (layout empty_error_layout): an icon, a title, a
 * message shown under it and whether the block is shown. The other names are the same fields
 * under the names different screens use (image = icon; description, subtitle = message;
 * value, flag = visible).
 */
class ActionHandler {
    @JvmField
    val icon = ObservableField<Int>()

    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val message = ObservableField<String>()

    @JvmField
    val visible = ObservableBoolean()

    @JvmField
    val image: ObservableField<Int> = icon

    @JvmField
    val description: ObservableField<String> = message

    @JvmField
    val subtitle: ObservableField<String> = message

    @JvmField
    val value: ObservableBoolean = visible

    @JvmField
    val flag: ObservableBoolean = visible
}
