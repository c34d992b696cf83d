/*
 * Click listener for the skip button that calls LoginActivity.skip with the held activity,
 * ignoring the view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The skip button.
 */
final class SkipButtonListener implements View.OnClickListener {

  final LoginActivity activity;

  SkipButtonListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity.skip(activity);
  }
}
