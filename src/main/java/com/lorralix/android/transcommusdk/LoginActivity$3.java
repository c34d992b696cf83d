package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The log-in button.
 */
final class LoginActivity$3 implements View.OnClickListener {

  final LoginActivity activity;

  LoginActivity$3(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.logIn(activity);
  }
}
