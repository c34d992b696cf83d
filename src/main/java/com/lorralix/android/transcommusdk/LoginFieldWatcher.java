/*
 * Text watcher that calls LoginActivity.updateLoginButtonState after each edit, while the other
 * two callbacks are empty. The class is not final, so LoginPasswordWatcher can extend it, but
 * every callback is final.
 */
package com.lorralix.android.transcommusdk;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the log-in button after an edit of the username.
 */
class LoginFieldWatcher implements TextWatcher {

  final LoginActivity activity;

  LoginFieldWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable text) {
    LoginActivity.updateLoginButtonState(activity);
  }
}
