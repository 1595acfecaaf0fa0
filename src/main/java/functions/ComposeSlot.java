/*
 * Marker type over kotlin.Function; it declares no methods of its own.
 */
package functions;

public interface ComposeSlot extends kotlin.Function {
}
