/*
 * Bundles three immutable int values with shared constants for checking style text: a regex
 * matching runs of one or more whitespace characters, and fixed immutable sets of accepted
 * keywords for auto or none, shape, fill and position.
 */
package app.subtitle;

import com.google.common.collect.ImmutableSet;

import java.util.regex.Pattern;

public final class TextStyleOptions {
  public static final Pattern whitespacePattern = Pattern.compile("\\s+");
  public static final ImmutableSet<String> autoOrNoneValues = ImmutableSet.of("auto", "none");
  public static final ImmutableSet<String> shapeValues = ImmutableSet.of("dot", "sesame", "circle");
  public static final ImmutableSet<String> fillValues = ImmutableSet.of("filled", "open");
  public static final ImmutableSet<String> positionValues = ImmutableSet.of("after", "before", "outside");
  /**
   * Set once in the constructor and never changed; the class gives no meaning or range to any of
   * the three.
   */
  public final int primaryValue;
  public final int secondaryValue;
  public final int tertiaryValue;
  
  public TextStyleOptions(int primaryValue, int secondaryValue, int tertiaryValue) {
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.tertiaryValue = tertiaryValue;
  }
}
