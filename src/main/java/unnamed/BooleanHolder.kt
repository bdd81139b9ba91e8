package unnamed

/** A flag that a form's text watchers share. */
class BooleanHolder {
    var value: Boolean = false
}

typealias FlagState = BooleanHolder
