/*
 * Abstract random-number source whose shared INSTANCE forwards every call to a default generator
 * supplied by the platform.
 */
package unnamed

import java.io.Serializable

abstract class RandomSource {

    abstract fun nextInt(): Int


    abstract fun nextIntBounded(bound: Int): Int


    internal class DefaultRandom : RandomSource(), Serializable {

        /**
         * When this object is written to a stream, the Serialized marker is written in its place.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextInt(): Int {
            return DEFAULT.nextInt()
        }

        override fun nextIntBounded(bound: Int): Int {
            return DEFAULT.nextIntBounded(bound)
        }

        // Deserializes back to the shared default instance.
        private object Serialized : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = INSTANCE
        }
    }

    companion object {
        /**
         * Default instance; it delegates to [DEFAULT].
         */
        val INSTANCE: RandomSource = DefaultRandom()

        /**
         * DefaultRandom reads this only when called, so declaring it after INSTANCE causes no
         * initialization-order problem.
         */
        internal val DEFAULT: RandomSource = RandomCore.platform.defaultRandom()
    }
}
