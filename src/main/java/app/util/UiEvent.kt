/*
 * Sealed set of UI events: a tap or a dismissal.
 */
package app.util

sealed class UiEvent {
    object TapEvent : UiEvent()
    object DismissEvent : UiEvent()
}
