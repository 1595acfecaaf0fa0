/*
 * Function type whose renderFour takes scope, index, composer and changed arguments.
 */
package functions;

public interface ItemComposeSlot extends kotlin.Function {
    Object renderFour(Object scope, Object index, Object composer, Object changed);
}
