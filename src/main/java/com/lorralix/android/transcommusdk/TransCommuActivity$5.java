package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The log-out button of the user panel.
 */
final class TransCommuActivity$5 implements View.OnClickListener {

  final TransCommuActivity activity;

  TransCommuActivity$5(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.logOut(activity);
  }
}
