package app.web

import app.content.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import model.ContentEntry
import model.ContentWrapper

class WebContentViewModel(scope: CoroutineScope) {
    /**
     * The loaded content; null once cleared.
     */
    val contentState = MutableStateFlow<ContentWrapper?>(null)

    /**
     * True once data is cleared or the user signed out.
     */
    val loginState = MutableStateFlow(false)

    val activeContent: StateFlow<ContentEntry?> = MappedFlow(contentState).stateIn(scope, SharingStarted.Eagerly, null)
}
