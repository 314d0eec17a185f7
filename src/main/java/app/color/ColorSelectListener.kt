package app.color

/**
 * Told which colour a swatch row picked (the palette index, also stored as colorType).
 * Screens name their handler differently, so each name is an alias that hands on to the next;
 * an implementor overrides the one it uses and the swatch's call to onColorSelected reaches it.
 */
interface ColorSelectListener {
    fun onColorSelected(colorType: Int) {
        onColorTypeChanged(colorType)
    }

    fun onColorTypeChanged(colorType: Int) {
        reloadRows(colorType)
    }

    fun reloadRows(colorType: Int) {
        refreshItems(colorType)
    }

    fun refreshItems(colorType: Int) {
    }
}
