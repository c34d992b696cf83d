/*
 * Saves, reads and clears the TransCommu user name and password in a private SharedPreferences
 * file named "TransCommu". Each of the three methods works directly on that file, so every
 * instance sees the same stored pair.
 */
package com.lorralix.android.transcommusdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's TransCommu credentials in the app's SharedPreferences.
 */
public class TransCommuStorage {

  private final SharedPreferences preferences;

  public TransCommuStorage(Context context) {
    preferences = context.getSharedPreferences("TransCommu", Context.MODE_PRIVATE);
  }

  public void setUserCredentials(String username, String password) {
    // commit writes synchronously, so a read right after this call already sees the new pair.
    preferences.edit().putString("username", username).putString("password", password).commit();
  }

  /**
   * Null when no credentials are stored.
   */
  public UserCredentialsEntry getUserCredentials() {
    // Only the user name decides whether credentials exist; a stored user name without a password
    // gives an entry with a null password.
    String username = preferences.getString("username", null);
    return username == null ? null
        : new UserCredentialsEntry(username, preferences.getString("password", null));
  }

  public void deleteUserCredentials() {
    preferences.edit().remove("username").remove("password").commit();
  }
}
