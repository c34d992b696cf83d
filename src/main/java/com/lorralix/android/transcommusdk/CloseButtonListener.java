/*
 * Click listener that hands the click straight to TransCommuActivity.closeActivity for the
 * activity it was built with, ignoring the clicked view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The close button.
 */
final class CloseButtonListener implements View.OnClickListener {

  final TransCommuActivity activity;

  CloseButtonListener(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.closeActivity(activity);
  }
}
