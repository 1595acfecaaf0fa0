/*
 * Fills a table, once at class initialization, that turns the ordinal() of a
 * GeneratedMessageLite.MethodToInvoke constant into a case number from 1 to 7. A slot for any
 * constant not listed below stays at the int default of 0.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The array length is read from MethodToInvoke.values().length when the class loads, so each
 * ordinal of the enum in use fits.
 */
public abstract class MethodSwitchMapOne {
  // Maps each method-to-invoke constant to its switch case index.
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

  static {
    // Each assignment sits in its own try, so a NoSuchFieldError for one absent constant leaves
    // only that slot at 0 while the rest are still filled.
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$b_2[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
