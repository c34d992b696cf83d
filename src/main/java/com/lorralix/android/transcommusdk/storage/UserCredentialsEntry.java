/*
 * Immutable pair of a user name and password, as built by TransCommuStorage.getUserCredentials.
 */
package com.lorralix.android.transcommusdk.storage;

/**
 * The stored TransCommu user name and password.
 */
public class UserCredentialsEntry {

  private final String username;

  private final String password;

  public UserCredentialsEntry(String username, String password) {
    this.username = username;
    this.password = password;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}
