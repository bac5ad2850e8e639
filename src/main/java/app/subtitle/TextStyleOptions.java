package app.subtitle;

import common.OptionSet;

import java.util.regex.Pattern;

/**
 * Holds three ints fixed at construction, with no range check. The option sets and whitespace
 * pattern are static and shared by every instance.
 */
public final class TextStyleOptions {
  public static final Pattern whitespacePattern = Pattern.compile("\\s+");
  // The first argument is the number of values that follow.
  public static final OptionSet autoOrNoneValues = OptionSet.create(2, "auto", "none");
  public static final OptionSet shapeValues = OptionSet.create(3, "dot", "sesame", "circle");
  public static final OptionSet fillValues = OptionSet.create(2, "filled", "open");
  public static final OptionSet positionValues = OptionSet.create(3, "after", "before", "outside");
  public final int primaryValue;
  public final int secondaryValue;
  public final int tertiaryValue;
  
  public TextStyleOptions(int primaryValue, int secondaryValue, int tertiaryValue) {
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.tertiaryValue = tertiaryValue;
  }
}
