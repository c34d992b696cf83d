/*
 * Immutable description of a service application: its code, whether anonymous translations are
 * allowed, and its source and target languages. The arrays are stored as passed in, and the
 * getters return those same arrays.
 */
package com.lorralix.java.transcommusdk.models;

/**
 * An application on the TransCommu service, with the languages it is translated from and into.
 */
public class Application {

  private final String code;

  private final boolean allowingAnonymousTranslations;

  private final Translation[] sourceTranslations;

  private final Translation[] targetTranslations;

  public Application(String code, boolean allowingAnonymousTranslations,
      Translation[] sourceTranslations, Translation[] targetTranslations) {
    this.code = code;
    this.allowingAnonymousTranslations = allowingAnonymousTranslations;
    this.sourceTranslations = sourceTranslations;
    this.targetTranslations = targetTranslations;
  }

  public String getCode() {
    return code;
  }

  public boolean isAllowingAnonymousTranslations() {
    return allowingAnonymousTranslations;
  }

  public Translation[] getSourceTranslations() {
    return sourceTranslations;
  }

  public Translation[] getTargetTranslations() {
    return targetTranslations;
  }
}
