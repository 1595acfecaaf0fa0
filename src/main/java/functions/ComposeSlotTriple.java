/*
 * Function type with one three-argument method, renderThree, that returns an Object.
 */
package functions;

public interface ComposeSlotTriple extends kotlin.Function {
    Object renderThree(Object first, Object second, Object third);
}
