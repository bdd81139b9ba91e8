package unnamed

/**
 * A flag that a form's watchers share: each sets its own field's state and reads the other's.
 */
class FlagState {
    var value: Boolean = false
}

typealias BooleanHolder = FlagState
