/*
 * Function type whose renderSelectable takes a ComposableLambdaImpl as its third argument and
 * Integer flags last.
 */
package functions;

public interface SelectableComposeSlot extends kotlin.Function {
    Object renderSelectable(Object first, Object second, androidx.compose.runtime.internal.ComposableLambdaImpl content, Object fourth, Integer flags);
}
