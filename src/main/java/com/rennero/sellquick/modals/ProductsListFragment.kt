package com.rennero.sellquick.modals

import android.widget.CheckBox

/**
 * The flag is read before toggle(), so it ends equal to the new checked state.
 */
private fun CheckBox.toggleWithUpdate(product: HashMap<String, Any>) {
    product["checked"] = !isChecked
    toggle()
}
