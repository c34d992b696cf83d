package com.lorralix.android.transcommusdk;

/**
 * Re-evaluates the log-in button after an edit of the password.
 */
final class LoginActivity$2 extends LoginActivity$1 {

  LoginActivity$2(LoginActivity activity) {
    super(activity);
  }
}
