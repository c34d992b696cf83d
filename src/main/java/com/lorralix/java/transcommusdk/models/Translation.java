/*
 * Immutable language of an application: the service's translation id, used for text requests, and
 * the language's name as its speakers write it.
 */
package com.lorralix.java.transcommusdk.models;

/**
 * One language of an application on the TransCommu service.
 */
public class Translation {

  private final int translationId;

  private final String localLanguageName;

  public Translation(int translationId, String localLanguageName) {
    this.translationId = translationId;
    this.localLanguageName = localLanguageName;
  }

  public int getTranslationId() {
    return translationId;
  }

  public String getLocalLanguageName() {
    return localLanguageName;
  }
}
