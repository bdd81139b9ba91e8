/*
 * Collects companion helpers for starting a suspend block, checking the main thread, finding a
 * superclass scope, copying value parameters and a saveable remember, plus a no-op font callback.
 * The helpers keep no mutable state and work only from their arguments.
 */
package unnamed

import android.os.Looper

class AppUtils : OnFontCallback {

	// No-op.
	override fun onResult(value: fh0) {}

	companion object {
		@JvmField
		val noDecision: e16 = e16("NO_DECISION")

		@JvmStatic
		fun runSuspending(block: e62<Any?, gv0<Any?>, Any?>, receiver: Any?, completion: gv0<Any?>) {
			// If starting the block throws, the completion is first resumed with the value qa0.g
			// builds from the exception, and the exception is then rethrown to the caller.
			try {
				lx5.t(ww0.g(ww0.b(block, receiver, completion)), yg6.a, null)
			} catch (e1: Throwable) {
				completion.l(qa0.g(e1))
				throw e1
			}
		}

		@JvmStatic
		fun assertMainThread() {
			// Passes whether the current thread is the main looper's thread, together with the
			// message, to cx5.k.
			cx5.k(Looper.getMainLooper().thread == Thread.currentThread(), "Not in application's main thread")
		}

		@JvmStatic
		fun findContainingClassScope(classDescriptor: ah0): q83? {
			// Takes the first supertype whose descriptor is a class or enum class, skipping any
			// that j43.x accepts; returns its q0 scope when that is a q83, otherwise recurses into
			// that superclass, and returns null once a level has no such supertype.
			var superClass: ah0? = null
			for (supertype in classDescriptor.q().Q0().h()) {
				if (j43.x(supertype)) {
					continue
				}
				val descriptor = supertype.Q0().c()
				if (r81.n(descriptor, gh0.CLASS) || r81.n(descriptor, gh0.ENUM_CLASS)) {
					superClass = descriptor as ah0
					break
				}
			}
			if (superClass == null) {
				return null
			}
			val scope = superClass.q0() as? q83
			return scope ?: findContainingClassScope(superClass)
		}

		@JvmStatic
		fun copyValueParameters(
			list: ArrayList<*>,
			oldValueParameters: Collection<*>,
			newOwner: z50,
		): ArrayList<ak6> {
			list.size
			oldValueParameters.size
			// zip pairs by position and stops at the shorter collection, so any surplus types or
			// old parameters are dropped.
			val pairs = list.zip(oldValueParameters)
			val arrayList = ArrayList<ak6>(pairs.size)
			for ((first, second) in pairs) {
				val newType = first as x43
				val oldParameter = second as yj6
				arrayList.add(
					ak6(
						newOwner,
						null,
						oldParameter.index,
						oldParameter.annotations,
						oldParameter.name,
						newType,
						oldParameter.E0(),
						oldParameter.w0(),
						oldParameter.u0(),
						if (oldParameter.z0() != null) {
							// This extra type is rebuilt from the new type only when the old
							// parameter had one.
							r81.d(newOwner).m().f(newType)
						} else {
							null
						},
						oldParameter.source,
					)
				)
			}
			return arrayList
		}

		@JvmStatic
		fun rememberSaveable(
			inputs: Array<Any?>,
			saver: x95<Any?, Any>?,
			init: o52<*>,
			composer: fp0,
			defaults: Int,
		): Any? {
			composer.p(441892779)
			var activeSaver = saver
			// Bit 2 of defaults replaces the given saver with w95.a_4, so defaults of 2 or 3
			// ignore the argument.
			if (defaults and 2 != 0) {
				@Suppress("UNCHECKED_CAST")
				activeSaver = w95.a_4 as x95<Any?, Any>
			}
			// The key is composer.z() in base 36; for example, 1295 becomes zz.
			val key = composer.z().toString(36)
			val nonNullSaver = activeSaver as x95<Any?, Any>
			val registry = composer.A(n95.a_4) as k95?
			composer.p(-492369756)
			var remembered = composer.q()
			// A holder is built only when the slot holds the fp0.a.a sentinel, preferring a value
			// restored from the registry under the key over init.
			if (remembered === fp0.a.a) {
				val restored = registry?.d(key)?.let { nonNullSaver.b(it) }
				remembered = j95(nonNullSaver, registry, key, restored ?: init.b(), inputs)
				composer.j(remembered)
			}
			composer.B()
			val holder = remembered as j95<*>
			// A stored value is kept only while inputs match the holder's array element by
			// element; changed inputs or a null value run init again.
			var value: Any? = if (inputs.contentEquals(holder.e)) holder.d else null
			if (value == null) {
				value = init.b()
			}
			val sideEffect = zx4(holder, nonNullSaver, registry, key, value, inputs)
			composer.y(sideEffect)
			composer.B()
			return value
		}
	}
}
