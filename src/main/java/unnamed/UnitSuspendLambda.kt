/*
 * Its y step hands the result to qa0.p and returns it unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation

class UnitSuspendLambda(completion: Continuation<Any?>) :
    o25(completion) {
    override fun y(result: Any?): Any? {
        qa0.p(result)
        return result
    }
}
