/*
 * Behaves exactly like LoginFieldWatcher, whose callbacks are all final, and adds nothing.
 */
package com.lorralix.android.transcommusdk;

/**
 * Re-evaluates the log-in button after an edit of the password.
 */
final class LoginPasswordWatcher extends LoginFieldWatcher {

  LoginPasswordWatcher(LoginActivity activity) {
    super(activity);
  }
}
