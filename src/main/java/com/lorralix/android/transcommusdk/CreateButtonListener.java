/*
 * Click listener that forwards any click to CreateAccountActivity.submit for the activity it
 * holds, ignoring which view was clicked.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The create button.
 */
final class CreateButtonListener implements View.OnClickListener {

  final CreateAccountActivity activity;

  CreateButtonListener(CreateAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CreateAccountActivity.submit(activity);
  }
}
