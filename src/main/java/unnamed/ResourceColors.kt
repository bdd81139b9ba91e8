package unnamed

/** A colour resource's value in a context's theme: the one lookup, under the name the degree form calls. */
typealias ResourceColors = ContextColors
