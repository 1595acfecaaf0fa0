/*
 * Static shared values for output text: a helper, the platform's line separator, and two strings
 * that x_2.m builds from it.
 */
package app.logging;

import A.x_2;

public abstract class OutputText {
    public static final HomeViewModel helper = new HomeViewModel(null);
    public static final String lineSeparator = System.getProperty("line.separator");
    public static final String doubleNewline = x_2.m(OutputText.lineSeparator, OutputText.lineSeparator);
    public static final String omittedMessage = x_2.m(OutputText.lineSeparator, "Output omitted because of Object size.");
}
