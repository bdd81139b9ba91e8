// Stands for the internals of Koin (its definition scope), under the other names that the code uses, which no
// served package exposes under these names. Only the members that the code calls.
package unnamed

import kotlin.reflect.KClass

interface FactoryScope {
    fun <T> get(qualifier: Any?, clazz: KClass<*>, parameters: Any?): T
}

interface io2 {
    val a: Any?
}
