package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The close button.
 */
final class TransCommuActivity$2 implements View.OnClickListener {

  final TransCommuActivity activity;

  TransCommuActivity$2(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.closeActivity(activity);
  }
}
