/*
 * Marker over kotlin.Function with no methods, so it adds only a type.
 */
package functions;

public interface EmptyComposeSlot extends kotlin.Function {
}
