/*
 * Click listener for the log-out button in the user panel. It passes the held activity to
 * TransCommuActivity.logOut and ignores the view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The log-out button of the user panel.
 */
final class LogOutButtonListener implements View.OnClickListener {

  final TransCommuActivity activity;

  LogOutButtonListener(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.logOut(activity);
  }
}
