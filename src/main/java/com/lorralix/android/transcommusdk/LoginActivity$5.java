package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The skip button.
 */
final class LoginActivity$5 implements View.OnClickListener {

  final LoginActivity activity;

  LoginActivity$5(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.skip(activity);
  }
}
