/*
 * Builds the language-choice screen in code inside a scroll view. Ids 1 to 4 are the source label
 * and spinner, then the target label and spinner, and id 5 is the translate button. Id 6 is a
 * nested user panel and id 8 the close button.
 */
package com.lorralix.android.transcommusdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The language choice screen's views, with the ids that TransCommuActivity looks up.
 */
final class TransCommuLayout extends FormLayout {

  private final TransCommuActivity activity;

  TransCommuLayout(TransCommuActivity activity) {
    super(activity);
    this.activity = activity;
  }

  View createView() {
    Context context = getContext();
    Messages messages = MessageProvider.getMessages();
    add(this, 1, new TextView(context), messages.sourceLanguageLabel());
    // Spinners get null text because add's TextView cast would fail on them.
    add(this, 2, new Spinner(context), null);
    add(this, 3, new TextView(context), messages.targetLanguageLabel());
    add(this, 4, new Spinner(context), null);
    add(this, 5, new Button(context), messages.translateLabel());
    LinearLayout userPanel = add(this, 6, new LinearLayout(context), null);
    // The panel holds the logged-in text at 7 and the log-out button at 9, and each id is still
    // unique across the whole tree.
    add(userPanel, 7, new TextView(context), null);
    // Only the log-out button gets its listener here, which is why the layout keeps the activity.
    // The other buttons get none in this class.
    add(userPanel, 9, new Button(context), messages.logOutLabel())
        .setOnClickListener(new LogOutButtonListener(activity));
    add(this, 8, new Button(context), messages.closeLabel());
    return scrollable();
  }
}
