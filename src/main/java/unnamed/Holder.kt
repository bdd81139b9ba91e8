/*
 * A marker interface that extends mk and declares no members of its own.
 */
package unnamed

interface Holder : mk
