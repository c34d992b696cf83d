/*
 * A vertical LinearLayout that the SDK's screens subclass. They add views with fixed ids through
 * add, then wrap themselves in a ScrollView with scrollable.
 */
package com.lorralix.android.transcommusdk;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The vertical layout that the SDK's screens build their views in.
 */
class FormLayout extends LinearLayout {

  static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

  FormLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  /**
   * Adds the view to the parent with its id and, when given, its text.
   */
  static <T extends View> T add(LinearLayout parent, int id, T view, String text) {
    // Because of the cast below, non-null text may only go with a TextView or a subclass such as
    // EditText or Button. A Spinner or LinearLayout must get null.
    view.setId(id);
    if (text != null) {
      ((TextView) view).setText(text);
    }
    parent.addView(view);
    return view;
  }

  /**
   * Call once, after every view is added, because this layout becomes the scroll view's only child
   * and cannot take a second parent.
   */
  final View scrollable() {
    ScrollView scrollView = new ScrollView(getContext());
    scrollView.addView(this);
    return scrollView;
  }
}
