/*
 * Wraps an e_2 instance in a Runnable, so each run calls f() on that instance's a field.
 */
package app.ui.snackbar;

import com.google.android.material.snackbar.e_2;

public final class SnackbarDismissTask implements Runnable {
    public final e_2 controller;

    public SnackbarDismissTask(e_2 snackbarController) {
        this.controller = snackbarController;
    }

    @Override
    public final void run() {
        // The a field is read when run executes, not when the task is built.
        controller.a.f();
    }
}
