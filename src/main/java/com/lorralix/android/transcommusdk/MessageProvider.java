/*
 * Creates one Messages instance when the class loads and returns that same instance on every call.
 */
package com.lorralix.android.transcommusdk;

/**
 * Gives the texts that the SDK shows.
 */
public final class MessageProvider {

  private static final Messages messages = new Messages();

  public static Messages getMessages() {
    return messages;
  }
}
