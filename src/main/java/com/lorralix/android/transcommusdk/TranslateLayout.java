/*
 * Builds the translation screen: an empty inner form with id 1 for the text rows, then the send
 * button with id 2, returned through scrollable().
 */
package com.lorralix.android.transcommusdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The translation screen's views: 1 holds a row for each text, 2 sends.
 */
final class TranslateLayout extends FormLayout {

  TranslateLayout(Context context) {
    super(context);
  }

  View createView() {
    add(this, 1, new FormLayout(getContext()), null);
    add(this, 2, new Button(getContext()), MessageProvider.getMessages().sendLabel());
    return scrollable();
  }
}
