/*
 * Two screen states, idle and loaded, as singleton objects.
 */
package app.util

sealed class ScreenState {
    object IdleState : ScreenState()
    object LoadedState : ScreenState()
}
