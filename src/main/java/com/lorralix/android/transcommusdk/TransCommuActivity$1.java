package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The translate button.
 */
final class TransCommuActivity$1 implements View.OnClickListener {

  final TransCommuActivity activity;

  TransCommuActivity$1(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.requestTranslation(activity);
  }
}
