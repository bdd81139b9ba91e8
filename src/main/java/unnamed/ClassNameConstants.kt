/*
 * Holds one shared QualifiedName for java.lang.Class, built on first access.
 */
package unnamed

internal object ClassNameConstants {
    val javaClassName = QualifiedName("java.lang.Class")
}
