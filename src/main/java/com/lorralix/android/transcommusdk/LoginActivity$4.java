package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The create-account button.
 */
final class LoginActivity$4 implements View.OnClickListener {

  final LoginActivity activity;

  LoginActivity$4(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.openCreateAccount(activity);
  }
}
