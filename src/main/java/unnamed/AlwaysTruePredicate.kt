/*
 * Supplies a candidate filter that accepts every Candidate unconditionally.
 */
package unnamed

internal val AlwaysTruePredicate: (Candidate) -> Boolean = { true }
