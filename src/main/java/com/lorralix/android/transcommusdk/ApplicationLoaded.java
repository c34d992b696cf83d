/*
 * Runs on the UI thread once LoadApplicationWorker has a non-null application, then refreshes the
 * screen's language choices.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

import com.lorralix.java.transcommusdk.models.Application;

/**
 * Shows the loaded application's languages.
 */
final class ApplicationLoaded implements Runnable {

  final LoadApplicationWorker owner;

  private final ProgressDialog progressDialog;

  private final Application application;

  ApplicationLoaded(LoadApplicationWorker owner, ProgressDialog progressDialog,
      Application application) {
    this.owner = owner;
    this.progressDialog = progressDialog;
    this.application = application;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    // This assignment comes first so the two helpers after it, which receive only the activity,
    // run against the new application.
    owner.activity.currentApplication = application;
    TransCommuActivity.populateSpinners(owner.activity);
    TransCommuActivity.checkTranslationsAvailable(owner.activity);
  }
}
