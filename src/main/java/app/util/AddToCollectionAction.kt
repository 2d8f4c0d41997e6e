/*
 * Adds value to the LiveData's collection when invoked; throws if LiveData holds null.
 */
package app.util

import androidx.lifecycle.LiveData

internal class AddToCollectionAction<T>(
    val liveData: LiveData<MutableCollection<T>>,
    val value: T
) : () -> Boolean {
    override fun invoke() = liveData.value!!.add(value)
}
