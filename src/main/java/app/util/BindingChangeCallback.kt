/*
 * Adapts a lambda to a data-binding property-change callback, forwarding the sender and changed
 * property id.
 */
package app.util

import androidx.databinding.Observable

internal class BindingChangeCallback(
    val block: (Observable?, Int) -> Unit
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        block(sender, propertyId)
    }
}
