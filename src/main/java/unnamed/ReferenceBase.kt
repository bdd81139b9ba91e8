/*
 * Declares an open, empty subclass of ReferenceRoot for other classes to extend.
 */
package unnamed

open class ReferenceBase : ReferenceRoot() {}
