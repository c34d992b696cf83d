/*
 * Click listener for the create-account button on the login screen. It calls
 * LoginActivity.openCreateAccount with the held activity and ignores the view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The create-account button.
 */
final class OpenCreateAccountListener implements View.OnClickListener {

  final LoginActivity activity;

  OpenCreateAccountListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.openCreateAccount(activity);
  }
}
