/*
 * Stores the JVM name of the runtime class, read once at construction.
 */
package app.util

internal class ClassNameHolder {
    val className: String = javaClass.name
}
