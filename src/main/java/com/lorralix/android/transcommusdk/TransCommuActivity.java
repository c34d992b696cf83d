/*
 * The screen needs an application code extra, or onCreate throws. It loads the application in a
 * LoadApplicationWorker thread behind a progress dialog. Pressing translate opens LoginActivity
 * first (request 1) when no credentials are stored. Otherwise, or when login returns OK or skip,
 * it opens TranslateActivity (request 2) with the translation ids picked in the two spinners.
 * currentApplication and userCredentials are shared state that these steps read. onResume reloads
 * userCredentials from storage and refreshes the user panel.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorralix.android.transcommusdk.storage.TransCommuStorage;
import com.lorralix.android.transcommusdk.storage.UserCredentialsEntry;
import com.lorralix.java.transcommusdk.models.Application;
import com.lorralix.java.transcommusdk.models.Translation;

/**
 * Lets the user choose the source and target languages of the application whose code is
 * passed in {@link #APPLICATION_CODE_EXTRA} and starts the translation screen.
 */

public final class TransCommuActivity extends Activity {

public static final String APPLICATION_CODE_EXTRA = "ApplicationCode";
  
Spinner sourceSpinner;

Spinner targetSpinner;

TransCommuStorage storage;

 /**
  * Read without null checks by requestTranslation, startTranslation, populateSpinners and
  * checkTranslationsAvailable, so it must be set before any of them run.
  */
 Application currentApplication;
 
 /**
  * A cached copy of the stored credentials, reloaded by refreshUserLabel. Null means no user is
  * logged in, which makes requestTranslation ask for login.
  */
 UserCredentialsEntry userCredentials;

private Button translateButton;

private View userPanel;

private TextView userLabel;

private Button closeButton;

@Override
protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the login request (code 1) continues to translation, on either RESULT_OK or
    // RESULT_SKIP. A cancelled login stays on this screen, and results from TranslateActivity
    // (code 2) are ignored.
    if (requestCode == 1 && (resultCode == RESULT_OK ||
        resultCode == LoginActivity.RESULT_SKIP)) { // returning from login
      startTranslation();
    } 
}

/**
 * Besides updating the label, this also refreshes userCredentials, which requestTranslation reads.
 */
final void refreshUserLabel() {
    userCredentials = storage.getUserCredentials();
    if (userCredentials == null) {
        userPanel.setVisibility(View.GONE);
    } else {
        String username = userCredentials.getUsername();
        // For a stored user alice, the label reads the localized logged-in prefix, a space, then
        // alice.
        userLabel.setText(MessageProvider.getMessages().loggedInAsLabel() + " " + username);
        userPanel.setVisibility(View.VISIBLE);
    }
}

static void requestTranslation(TransCommuActivity activity) {
    if (activity.userCredentials == null) {
      Intent intent = new Intent(activity, LoginActivity.class);
      // login may only be skipped when the application accepts anonymous translations
      intent.putExtra(LoginActivity.LOGIN_REASON_EXTRA,
          activity.currentApplication.isAllowingAnonymousTranslations()
              ? LoginActivity.OPTIONAL_LOGIN_REASON : LoginActivity.REQUIRED_LOGIN_REASON);
      // Request code 1 is what onActivityResult uses to recognise the return from login.
      activity.startActivityForResult(intent, 1);
    } else {
      activity.startTranslation();
    }
}

/**
 * Adapter positions match array indices, which startTranslation relies on to map a selection back
 * to its Translation.
 */
final void populateSpinner(Translation[] translations, Spinner spinner) {
    int count = translations.length;
    String[] localLanguageNames = new String[count];
    for (int i = 0; i < count; i++) {
      localLanguageNames[i] = translations[i].getLocalLanguageName();
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
        android.R.layout.simple_spinner_dropdown_item, localLanguageNames);
    spinner.setAdapter(adapter);
  }

 final void startTranslation() {
   int sourceIndex = sourceSpinner.getSelectedItemPosition();
    // The selected position indexes the same source array that filled the spinner, so both must
    // come from currentApplication unchanged.
    final int sourceTranslationId = currentApplication.getSourceTranslations()[sourceIndex].getTranslationId();
   
    int targetIndex = targetSpinner.getSelectedItemPosition();
    final int targetTranslationId = currentApplication.getTargetTranslations()[targetIndex].getTranslationId();
    final Intent intent = new Intent(this, TranslateActivity.class);
    intent.putExtra("SourceTranslationId", sourceTranslationId);
    intent.putExtra("TargetTranslationId", targetTranslationId);
    // The translation screen gets the application code under the same key this activity reads from
    // its own intent.
    intent.putExtra(APPLICATION_CODE_EXTRA, currentApplication.getCode());
    startActivityForResult(intent, 2);
 }

static void logOut(TransCommuActivity activity) {
    // Deleting the credentials and then refreshing clears userCredentials and hides the panel, so
    // the next translate asks for login again.
    activity.storage.deleteUserCredentials();
    activity.refreshUserLabel();
}

static void checkTranslationsAvailable(TransCommuActivity activity) {
    // An empty source or target list means no pair can be chosen. The dialog's action is
    // CloseAfterNoTranslations instead of leaving the screen usable.
    if (activity.currentApplication.getSourceTranslations().length == 0
        || activity.currentApplication.getTargetTranslations().length == 0) {
      DialogHelper.showMessageWithAction(activity, MessageProvider.getMessages().noTranslationsAvailableMessage(),
          new CloseAfterNoTranslations(activity));
    }
}

static void populateSpinners(TransCommuActivity activity) {
    activity.populateSpinner(activity.currentApplication.getSourceTranslations(), activity.sourceSpinner);
    activity.populateSpinner(activity.currentApplication.getTargetTranslations(), activity.targetSpinner);
}

static void closeActivity(TransCommuActivity activity) {
    activity.setResult(RESULT_CANCELED);
    activity.finish();
}

static void abortActivity(TransCommuActivity activity) {
    activity.setResult(RESULT_CANCELED);
    activity.finish();
}
  
@Override
protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    storage = new TransCommuStorage(this);
    setContentView(new TransCommuLayout(this).createView());
    
    sourceSpinner = findViewById(2);
    targetSpinner = findViewById(4);
    translateButton = findViewById(5);
    userPanel = findViewById(6);
    userLabel = findViewById(7);
    closeButton = findViewById(8);
    
    translateButton.setOnClickListener(new TranslateButtonListener(this));
    
    closeButton.setOnClickListener(new CloseButtonListener(this));
    
  String applicationCode = getIntent().getStringExtra(APPLICATION_CODE_EXTRA);
  // A null or empty code throws at once, since the loader has nothing to fetch.
  if (applicationCode == null || applicationCode.equals("")) {
      throw new MissingApplicationCodeException("No application code found in the intent that started the TransCommu activity");
  }
      
  String title = MessageProvider.getMessages().loadingApplicationTitle();
  String message = MessageProvider.getMessages().loadingApplicationMessage();
  final ProgressDialog progressDialog = ProgressDialog.show(this, title, message);
  // The Handler is created on the UI thread so LoadApplicationWorker can post its result and
  // dismiss the dialog there.
  final Handler handler = new Handler();
 
  new Thread(new LoadApplicationWorker(this, applicationCode, handler, progressDialog)).start();
}

@Override
protected final void onResume() {
  // onResume runs after onCreate and after onActivityResult. So the panel shows credentials that
  // LoginActivity saved, or clears them after they were deleted.
  refreshUserLabel();
  super.onResume();
}

}
