/*
 * Function type with one method, renderSix, that takes six untyped arguments.
 */
package functions;

public interface SixArgComposeSlot extends kotlin.Function {
    Object renderSix(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
