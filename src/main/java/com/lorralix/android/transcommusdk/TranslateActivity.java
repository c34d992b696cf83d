/*
 * Shows a translation screen that lists each source text next to an editable field holding the
 * target text, and posts the edited ones. onCreate builds the layout, reads both translation ids
 * from the intent and starts ReadTextsWorker behind a progress dialog. showTexts fills the
 * parallel arrays keys, targetTexts and targetFields, which must stay index-aligned for send to
 * work. send compares each field with its loaded text and hands only the differences to
 * SendTextsWorker. openLogin reopens the login screen with the invalid-credentials reason.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorralix.android.transcommusdk.storage.TransCommuStorage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows each text of the source translation beside its text in the target translation, which the
 * user can edit, and sends the changed texts.
 */
public final class TranslateActivity extends Activity {

  /**
   * Target id from the intent, 0 when the extra is absent.
   */
  int targetTranslationId;

  private LinearLayout rows;

  /**
   * Starts empty, so send before any texts are shown loops zero times and posts an empty map.
   */
  String[] keys = new String[0];

  /**
   * Target texts as loaded, with missing ones as "", so send can tell which fields were edited.
   */
  private String[] targetTexts;

  EditText[] targetFields;

  static void showTexts(TranslateActivity activity, Map<String, String> sourceTexts,
      Map<String, String> targetTexts) {
    int count = sourceTexts.size();
    // Row order follows the iteration order of sourceTexts; index i of keys, targetTexts and
    // targetFields always refers to the same key.
    activity.keys = sourceTexts.keySet().toArray(new String[count]);
    activity.targetTexts = new String[count];
    activity.targetFields = new EditText[count];
    for (int i = 0; i < count; i++) {
      String targetText = targetTexts.get(activity.keys[i]);
      // Keys without a target text get "", so an untouched field holding "" counts as unchanged.
      activity.targetTexts[i] = targetText == null ? "" : targetText;
      // Each key gets a row holding the source TextView and then the EditText, so the row's child
      // 0 is the source text.
      LinearLayout row = FormLayout.add(activity.rows, View.NO_ID, new LinearLayout(activity), null);
      FormLayout.add(row, View.NO_ID, new TextView(activity), sourceTexts.get(activity.keys[i]));
      activity.targetFields[i] =
          FormLayout.add(row, View.NO_ID, new EditText(activity), activity.targetTexts[i]);
    }
  }

  /**
   * Sends the texts that the user changed with the stored credentials, if any.
   */
  static void send(TranslateActivity activity) {
    Map<String, String> changedTexts = new LinkedHashMap<String, String>();
    for (int i = 0; i < activity.keys.length; i++) {
      String text = activity.targetFields[i].getText().toString();
      // E.g. loaded "Bonjour" and field "Bonjour" is skipped, while "" edited to "Au revoir" is
      // included under its key.
      if (!text.equals(activity.targetTexts[i])) {
        changedTexts.put(activity.keys[i], text);
      }
    }
    Messages messages = MessageProvider.getMessages();
    ProgressDialog progressDialog =
        ProgressDialog.show(activity, messages.sendingTitle(), messages.sendingMessage());
    // The Handler is created on the UI thread, so the worker can post its outcome back to it; the
    // credentials are null when none are stored.
    new Thread(new SendTextsWorker(activity, changedTexts,
        new TransCommuStorage(activity).getUserCredentials(), new Handler(), progressDialog)).start();
  }

  static void openLogin(TranslateActivity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra(LoginActivity.LOGIN_REASON_EXTRA, LoginActivity.INVALID_CREDENTIALS_LOGIN_REASON);
    // Request code 1.
    activity.startActivityForResult(intent, 1);
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new TranslateLayout(this).createView());
    // Ids 1 and 2 are the row container and send button set by TranslateLayout.
    rows = findViewById(1);
    findViewById(2).setOnClickListener(new SendButtonListener(this));

    int sourceTranslationId = getIntent().getIntExtra("SourceTranslationId", 0);
    targetTranslationId = getIntent().getIntExtra("TargetTranslationId", 0);
    Messages messages = MessageProvider.getMessages();
    ProgressDialog progressDialog =
        ProgressDialog.show(this, messages.loadingTextsTitle(), messages.loadingTextsMessage());
    new Thread(new ReadTextsWorker(this, sourceTranslationId, targetTranslationId,
        new Handler(), progressDialog)).start();
  }
}
