package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The send button.
 */
final class TranslateActivity$2 implements View.OnClickListener {

  final TranslateActivity activity;

  TranslateActivity$2(TranslateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TranslateActivity.send(activity);
  }
}
