/*
 * Click listener that forwards the log-in click to LoginActivity.logIn for the held activity,
 * without looking at the view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The log-in button.
 */
final class LoginButtonListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginButtonListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.logIn(activity);
  }
}
