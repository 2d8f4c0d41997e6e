package app.util

import androidx.lifecycle.LiveData

internal class RemoveFirstAction<T>(val liveData: LiveData<MutableList<T>>) : () -> T? {
    /**
     * Removes and returns the first element; null when the list is empty.
     */
    override fun invoke() = liveData.value!!.run {
        if (isEmpty()) {
            null
        } else {
            removeAt(0)
        }
    }
}
