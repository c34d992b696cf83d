/*
 * Unchecked exception that carries only a message, so code throwing it needs no throws clause and
 * callers need no catch.
 */
package com.lorralix.android.transcommusdk;

/**
 * Thrown when TransCommuActivity is started without an application code.
 */
public class MissingApplicationCodeException extends RuntimeException {

  public MissingApplicationCodeException(String message) {
    super(message);
  }
}
