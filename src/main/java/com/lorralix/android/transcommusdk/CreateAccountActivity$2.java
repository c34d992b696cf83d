package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The create button.
 */
final class CreateAccountActivity$2 implements View.OnClickListener {

  final CreateAccountActivity activity;

  CreateAccountActivity$2(CreateAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CreateAccountActivity.submit(activity);
  }
}
