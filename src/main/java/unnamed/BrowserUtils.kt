/*
 * Gathers static helpers that share no state beyond the chromePackages array; the only instance
 * behavior is calling d() on the storage manager at construction. The largest path is
 * mapKotlinType, which turns a Kotlin type into a JVM type descriptor by recursing through
 * alternative, array element, inline and upper-bound types, and names classes through
 * getInternalName. Permission checks flow from checkCallingPermission or checkSelfPermission into
 * checkPermissionOp, which combines the plain permission result with the matching app op. Other
 * helpers classify HTTP method names and change objects, guard ad session state, register the
 * Android Context with Koin, create view models, hide the keyboard, find a Custom Tabs service,
 * and search the paired c and d arrays of an hq that initArrays sets up.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.Shape
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Date
import org.koin.core.definition.Kind
import org.koin.core.logger.Level
import org.koin.core.qualifier.Qualifier

class BrowserUtils(storageManager: mw5) : h95 {

    init {
        storageManager.d()
    }

    companion object {
        /**
         * Read by findCustomTabsPackage on every call; it is a public mutable array, so changing
         * its entries changes which services match.
         */
        @JvmField
        val chromePackages = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")

        // Returned when the permission is granted but the matching app op is not allowed
        private const val PERMISSION_DENIED_APP_OP = -2

        /**
         * Exact, case-sensitive match against five names, so "post" returns false; GET and HEAD
         * are not included.
         */
        @JvmStatic
        fun isBodyMethod(string: String)
                = string == "POST" || string == "PATCH" || string == "PUT" || string == "DELETE" || string == "MOVE"

        /**
         * True when either component read from change.c (s54.e, s54.f) is negative or greater than
         * the matching int from bitmap (ep2.c, ep2.b); a value exactly on the bound counts as
         * inside. Example: components (10, 5) against bounds (10, 4) give false for the first and
         * true for the second, so the result is true.
         */
        @JvmStatic
        fun isPointOutside(change: ai4, bitmap: Long) : Boolean {
            val f10: Float = s54.e(change.c)
            val f11: Float = s54.f(change.c)
            val f12: Int = ep2.c(bitmap)
            val f13: Int = ep2.b(bitmap)
            return f10 < 0.0f || f10 > f12 || f11 < 0.0f || f11 > f13
        }

        /**
         * When ki4.g(change.i, 1) is false the slop in longs is ignored and isPointOutside
         * decides; otherwise each bound is widened on both sides, the first axis by un5.e(longs)
         * and the second by un5.c(longs). Example: a first bound of 100 with un5.e = 8 accepts
         * first components from -8 to 108.
         */
        @JvmStatic
        fun isPointOutsideWithSlop(change: ai4, bitmap: Long, longs: Long): Boolean {
            var z = false
            return if (!ki4.g(change.i, 1)) {
                isPointOutside(change, bitmap)
            } else {
                val f10: Float = s54.e(change.c)
                val f11: Float = s54.f(change.c)
                val f12 = -un5.e(longs)
                val f13: Float = ep2.c(bitmap) + un5.e(longs)
                val f14 = -un5.c(longs)
                val f15: Float = ep2.b(bitmap) + un5.c(longs)
                if (f10 < f12) {
                    z = true
                } else if (f10 > f13) {
                    z = true
                } else if (f11 < f14) {
                    z = true
                } else {
                    z = f11 > f15
                }
                z
            }
        }

        @JvmStatic
        fun wrapArray(ts: Array<Any?>) : vp<Any?> {
            return vp(ts)
        }

        /**
         * Recursive mapping from a Kotlin type to a JVM type descriptor. Results found as
         * built-ins, annotation class references or ordinary classes are reported to
         * writeGenericType.j before returning; array results and the error type are returned
         * without that call.
         */
        @JvmStatic
        fun mapKotlinType(kotlinType: x43, mode: dd6,
                          writeGenericType: g62): Any? {
            val typeFactory = p03.a_4
            val defaultConfiguration = td1.b
            // When d72.i holds, the type is rebuilt through d72.b with its parameter types
            // combined with one extra type built by z43.e from v06.a.i() and pk0.Q of the type
            // arguments, then mapped again with the original mode.
            if (d72.i(kotlinType)) {
                d72.i(kotlinType)
                val builtIns = mc2.f(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = d72.f(kotlinType)
                val contextReceiverTypes = d72.d(kotlinType)
                val projections: Iterable<nd6> = d72.g(kotlinType)
                val parameterTypes = ArrayList<x43>(jk0.s(projections, 10))
                for (projection in projections) {
                    parameterTypes.add(projection.type)
                }
                val attributes = ic6.e
                val continuationConstructor = v06.a.i()
                d72.h(kotlinType)
                return mapKotlinType(
                    d72.b(builtIns, annotations, receiverType, contextReceiverTypes,
                        pk0.X(z43.e(attributes, continuationConstructor,
                            Collections.singletonList(mc2.a(pk0.Q(kotlinType.O0()).type)), false, null),
                            parameterTypes),
                        mc2.f(kotlinType).o(), false).X0_2(kotlinType.R0()),
                    mode, writeGenericType)
            }

            // Tries th0.a.h, then th0.a.g passed through th0.a.U; if both give null, the final h
            // call with !! throws NullPointerException.
            val simpleType: sm5 = th0.a.h(kotlinType)
                ?: th0.a.g(kotlinType)?.let { th0.a.U(it) }
                ?: th0.a.h(kotlinType)!!
            val typeConstructor: nc6 = th0.a.e0(simpleType)

            // Built-in types: primitives, primitive arrays and mapped Kotlin classes
            var jvmType: TypeDescriptor? = null
            if (th0.a.E(typeConstructor)) {
                val primitiveType: vl4? = th0.a.r(typeConstructor)
                if (primitiveType != null) {
                    val primitive: TypeDescriptor.PrimitiveType = typeFactory.c(primitiveType)
                    jvmType = primitive
                    // When th0.a.N or th0.a.A(kotlinType, ez2.p) holds, the primitive descriptor
                    // is replaced by the object type named by its wrapperFqName.
                    val boxed = th0.a.N(kotlinType) || th0.a.A(kotlinType, ez2.p)
                    if (boxed) {
                        val jvmPrimitiveType: PrimitiveKind? = primitive.sort
                        if (jvmPrimitiveType != null) {
                            jvmType = TypeDescriptor.ObjectType(a03.c(jvmPrimitiveType.wrapperFqName).e())
                        }
                    }
                } else {
                    val arrayElementType: vl4? = th0.a.q(typeConstructor)
                    if (arrayElementType != null) {
                        jvmType = p03.a("[" + PrimitiveKind.get(arrayElementType).desc)
                    } else if (th0.a.T(typeConstructor)) {
                        val classId: fh0? = ov2.e(th0.a.o(typeConstructor))
                        // The class is mapped here only when mode.g is set or classId matches no a
                        // value in ov2.n; otherwise jvmType stays null and mapping continues
                        // below.
                        if (classId != null && (mode.g || ov2.n.none { it.a == classId })) {
                            jvmType = typeFactory.b(a03.b(classId).e())
                        }
                    }
                }
            }
            if (jvmType != null) {
                // mode.a forces any primitive result to its wrapper object type, the same
                // substitution as the boxed case above.
                if (mode.a && jvmType is TypeDescriptor.PrimitiveType) {
                    val jvmPrimitiveType: PrimitiveKind? = jvmType.sort
                    if (jvmPrimitiveType != null) {
                        jvmType = TypeDescriptor.ObjectType(a03.c(jvmPrimitiveType.wrapperFqName).e())
                    }
                }
                writeGenericType.j(kotlinType, jvmType, mode)
                return jvmType
            }

            val constructor: nc6 = kotlinType.Q0()
            // tr2 constructors are mapped through their a_4 type; when that is null,
            // defaultConfiguration.h is called with constructor.b and a NullPointerException is
            // thrown.
            if (constructor is tr2) {
                val alternative: x43? = constructor.a_4
                if (alternative == null) {
                    defaultConfiguration.h(constructor.b)
                    throw NullPointerException()
                }
                return mapKotlinType(mc2.k(alternative), mode, writeGenericType)
            }
            val descriptor: wh0 = constructor.c()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // When tm1.f holds, the fixed name error/NonExistentClass is returned without calling
            // writeGenericType; the cast afterwards throws ClassCastException if the descriptor is
            // not an ah0.
            if (tm1.f(descriptor)) {
                val errorType: TypeDescriptor.ObjectType = typeFactory.b("error/NonExistentClass")
                descriptor as ah0
                return errorType
            }
            val isClass = descriptor is ah0
            val forAnnotation = mode.c
            // Array types must have exactly one type argument. An IN_VARIANCE argument maps to
            // java/lang/Object; otherwise the element is mapped with mode.i for INVARIANT and
            // mode.f for other variances (each falling back to mode), or with mode itself when
            // mode.c is set. The result is "[" plus typeFactory.f of the element.
            if (isClass && j43.y(kotlinType)) {
                if (kotlinType.O0().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val argument: nd6 = kotlinType.O0()[0]
                val elementType: x43 = argument.type
                val elementJvmType: Any? = if (argument.c() == fk6.IN_VARIANCE) {
                    typeFactory.b("java/lang/Object")
                } else {
                    val variance: fk6 = argument.c()
                    val elementMode: dd6 = if (!forAnnotation) {
                        when (variance) {
                            fk6.IN_VARIANCE -> mode.h ?: mode
                            fk6.INVARIANT -> mode.i ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                    mapKotlinType(elementType, elementMode, writeGenericType)
                }
                return p03.a("[" + typeFactory.f(elementJvmType))
            }
            if (isClass) {
                // When in2.b holds and mode.b is unset, the type from vo2.f is mapped with a copy
                // of mode that passes true where mode.b goes and false where mode.j goes, so this
                // branch is not taken again for that type and zb6 expansion is disabled below it.
                if (in2.b(descriptor) && !mode.b) {
                    val inlineClassType = vo2.f(kotlinType, HashSet()) as x43?
                    if (inlineClassType != null) {
                        return mapKotlinType(inlineClassType,
                            dd6(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                            writeGenericType)
                    }
                }
                // With mode.c set, a class for which j43.b(annotationClass, wt5.a.P) holds maps to
                // typeFactory.d() instead of a name built from the class.
                if (forAnnotation) {
                    val annotationClass = descriptor as ah0
                    if (j43.b(annotationClass, wt5.a.P)) {
                        val classType: TypeDescriptor.ObjectType = typeFactory.d()
                        writeGenericType.j(kotlinType, classType, mode)
                        return classType
                    }
                }
                var classDescriptor = descriptor as ah0
                classDescriptor.a()
                // An enum entry is replaced by its container from e_4(), so every entry maps to
                // the same internal name as its enum class.
                if (classDescriptor.kind == gh0.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.e_4() as ah0
                }
                val objectType: TypeDescriptor.ObjectType = typeFactory.b(getInternalName(classDescriptor.a(), defaultConfiguration))
                writeGenericType.j(kotlinType, objectType, mode)
                return objectType
            }
            // An ed6 maps to its upper bound from mc2.g, passed through de6.j first when
            // kotlinType.R0() is true; the recursion uses h72.d instead of the caller's
            // writeGenericType.
            if (descriptor is ed6) {
                val upperBound: x43 = mc2.g(descriptor)
                return mapKotlinType(if (kotlinType.R0()) de6.j(upperBound) else upperBound, mode, h72.d)
            }
            // Any other descriptor throws unless it is a zb6 and mode.j is set, in which case its
            // H() type is mapped with the same mode and callback.
            if (descriptor !is zb6 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            val expandedType: sm5 = descriptor.H()
            try {
                return mapKotlinType(expandedType, mode, writeGenericType)
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * Every string except exact GET or HEAD returns true, including lowercase "get".
         */
        @JvmStatic
        fun isUnsafeMethod(string: String): Boolean = string != "GET" && string != "HEAD"

        /**
         * Returns s54.b only when flag is false and change.b() holds; passing true always combines
         * change.c and change.g through s54.h.
         */
        @JvmStatic
        fun resolveOffset(change: ai4, flag: Boolean): Long {
            return if (!flag && change.b()) {
                s54.b
            } else {
                s54.h(change.c, change.g)
            }
        }

        /**
         * Logs one screen_view event carrying only the screen name under
         * FirebaseAnalytics.Param.SCREEN_NAME.
         */
        @JvmStatic
        fun logScreenName(firebaseAnalytics: FirebaseAnalytics, screenName: String) {
            val screenView = ParametersBuilder()
            screenView.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)

            firebaseAnalytics.logEvent("screen_view", screenView.bundle)
        }

        @JvmStatic
        fun createDefaultFloatSpec(): it5<Any?> = it5(1.0f, 1500.0f, null)

        /**
         * An attachment, when given, becomes a one-element set and otherwise null; includeCurrent
         * is passed as qv2's second argument and isDebug as its third.
         */
        @JvmStatic
        fun createDefaultFlow(
            createSnapshot: ce6,
            isDebug: Boolean = false,
            includeCurrent: Boolean = false,
            sentryAttachment: l4? = null
        ) = qv2(createSnapshot, includeCurrent, isDebug, sentryAttachment?.let(::setOf), 34)

        /**
         * By default the buffer gets a capacity of 300 and si1.a as its overflow setting, with 0
         * passed as the second rb6 argument.
         */
        @JvmStatic
        fun createDefaultBuffer(capacity: Int = 300, onBufferOverflow: BufferOverflow = si1.a)
                = rb6<Any?>(capacity, 0, onBufferOverflow)

        /**
         * Only objects whose class carries a d03 annotation are unwrapped: the first declared
         * primitive field is read reflectively and its value returned boxed, while any other
         * object, and null, comes back unchanged. first throws NoSuchElementException if an
         * annotated class declares no primitive field.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun unwrapPrimitiveField(obj: Any?): Any? {
            if (obj != null && obj::class.java.annotations.any { it is d03 }) {
                val name = obj::class.java.declaredFields.first { it.type.isPrimitive }.name
                val valueField = obj::class.java.getDeclaredField(name)
                valueField.isAccessible = true
                return valueField.get(obj)
            }
            return obj
        }

        @JvmStatic
        fun requireNonNull(t: Any?, message: String) {
            if (t == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNotEmpty(text: String?, message: String) {
            // TextUtils.isEmpty treats both null and zero-length text as empty; whitespace-only
            // text passes.
            if (TextUtils.isEmpty(text)) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Allocates c and d with the same length so indexOfValue can read c[k] and d[k] as a pair;
         * old contents are dropped and e is left as it was.
         */
        @JvmStatic
        fun initArrays(map: hq, initSize: Int) {
            map.c = IntArray(initSize)
            map.d = arrayOfNulls(initSize)
        }

        /**
         * Registers androidContext with the Koin instance a and loads the result with the second
         * flag true. An Application goes in through jn.i(b43(...)); any other Context is bound in
         * a new module as a singleton definition of type Context in the mb5.c scope.
         */
        @JvmStatic
        fun y33.setupAndroidContext(androidContext: Context) {
            val koin = a
            val level = Level.INFO
            // Logs only when the logger accepts INFO and its own level a is at or below INFO; the
            // cast throws ClassCastException if the logger is not an hk1.
            if (koin.c.b(level)) {
                val logger = koin.c as hk1
                if (logger.a.compareTo(level) <= 0) {
                    logger.c(level, "[init] declare Android Context")
                }
            }
            if (androidContext is Application) {
                koin.a(Collections.singletonList(jn.i(b43(androidContext))), true)
            } else {
                val module = rr3(false)
                val definition = c43(androidContext)
                val kind = Kind.Singleton
                val type = yw4.a(Context::class.java)
                val scopeQualifier = mb5.c
                val beanDefinition = wx(scopeQualifier, type, definition, kind)
                val mapping = tp5.t(type, null, scopeQualifier)
                val factory = dn5(beanDefinition)
                module.a(mapping, factory, false)
                // The factory is also added to module.b only when module.a is true.
                if (module.a) {
                    module.b.add(factory)
                }
                koin.a(Collections.singletonList(module), true)
            }
        }

        @JvmStatic
        fun checkNotFinished(session: a17) {
            // session.g is the finished flag; a set flag throws regardless of f.
            if (session.g) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * The not-started check runs first, so a session with neither f nor g set reports "not
         * started"; passing requires f set and g unset.
         */
        @JvmStatic
        fun checkStarted(session: a17) {
            if (!session.f) {
                throw IllegalStateException("AdSession is not started")
            } else {
                checkNotFinished(session)
            }
        }

        /**
         * These three helpers read change.h and change.d: isPending needs d without h,
         * isWaitingToStart needs h without d, and isFinishedNotPending adds change.b() being false
         * to the isWaitingToStart condition. Example: h = true, d = false, b() = true gives
         * isWaitingToStart true and the other two false.
         */
        @JvmStatic
        fun isPending(change: ai4) : Boolean {
            return !change.h && change.d
        }

        @JvmStatic
        fun isFinishedNotPending(change: ai4) : Boolean {
            return !change.b() && change.h && !change.d
        }

        @JvmStatic
        fun isWaitingToStart(change: ai4) : Boolean {
            return change.h && !change.d
        }

        /**
         * The context's package name is passed only when the caller runs in this process;
         * otherwise null is passed, and checkPermissionOp looks the package up from the calling
         * uid.
         */
        @JvmStatic
        fun Context.checkCallingPermission(permission: String): Int {
            val packageName = takeIf {
                Binder.getCallingPid() == Process.myPid()
            }?.packageName
            return checkPermissionOp(permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName)
        }

        @JvmStatic
        fun Context.checkSelfPermission(permission: String): Int {
            return checkPermissionOp(permission, Process.myPid(), Process.myUid(), packageName)
        }

        /**
         * Returns PERMISSION_GRANTED, PERMISSION_DENIED or PERMISSION_DENIED_APP_OP. A plain
         * permission denial is returned first; once the permission check passes, a permission with
         * no app op from bp.d, and every permission before API 23, is granted.
         */
        @JvmStatic
        fun Context.checkPermissionOp(
            permission: String, pid: Int, uid: Int, packageName: String?): Int {
            if (checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }

            val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bp.d(permission)
            } else {
                null
            } ?: return PackageManager.PERMISSION_GRANTED

            // Without a package name, the first package listed for the uid is used; a uid with no
            // packages is denied.
            val resolvedPackageName = packageName ?: run {
                val packages = packageManager.getPackagesForUid(uid)
                if (packages != null && packages.size > 0) packages[0] else return PackageManager.PERMISSION_DENIED
            }

            // When uid is this process's uid and t44.a holds for this.packageName and
            // resolvedPackageName, API 29 and above check the op for the calling uid first and,
            // only if that is allowed, again for uid with cp.b(this); API 23 to 28, and any other
            // caller, get a single bp.c check.
            val mode = if (Process.myUid() == uid && t44.a(this.packageName, resolvedPackageName)) {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val manager = cp.c(this)
                        var status = cp.a(manager, op, Binder.getCallingUid(), resolvedPackageName)
                        if (status == android.app.AppOpsManager.MODE_ALLOWED) {
                            status = cp.a(manager, op, uid, cp.b(this))
                        }
                        status
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        val manager: AppOpsManager = bp.a(this, AppOpsManager::class.java)
                        bp.c(manager, op, resolvedPackageName)
                    }
                    else -> return PERMISSION_DENIED_APP_OP
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager: AppOpsManager = bp.a(this, AppOpsManager::class.java)
                bp.c(manager, op, resolvedPackageName)
            } else {
                return PERMISSION_DENIED_APP_OP
            }

            // Any app-op mode other than MODE_ALLOWED, such as MODE_IGNORED, maps to
            // PERMISSION_DENIED_APP_OP.
            return if (mode == android.app.AppOpsManager.MODE_ALLOWED) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PERMISSION_DENIED_APP_OP
            }
        }

        @JvmStatic
        fun hr3.withBackground(shape: Shape): hr3 {
            return androidx.compose.ui.graphics.a.b(this, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        /**
         * Builds the internal name by walking up containers. typeMappingConfiguration.b runs for
         * the class and c for each enclosing class. A name that is null or has d set becomes
         * ks5.c. A package container adds its fq name with dots changed to slashes, or nothing
         * when fqName.d() holds, and an enclosing class adds its own internal name joined with $.
         * Example: B inside A in package com.x gives com/x/A$B. Any other container throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun getInternalName(
            klass: ah0,
            typeMappingConfiguration: cd6): String {
            typeMappingConfiguration.b(klass)
            val container = klass.e_4()
            var name: tv3? = klass.name
            if (name == null || name.d) {
                name = ks5.c
            }
            val identifier = name.c()
            return when (container) {
                is xa4 -> {
                    val fqName = container.c()
                    if (fqName.d()) identifier
                    else {
                        fqName.b().replace('.', '/') + "/" + identifier
                    }
                }
                is ah0 -> {
                    typeMappingConfiguration.c(container)
                    getInternalName(
                        container,
                        typeMappingConfiguration) + "$" + identifier
                }

                else -> throw IllegalArgumentException("Unexpected container: $container for $klass")
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>) = rl1(entries)

        @JvmStatic
        fun checkImpression(session: a17) {
            // Passes only when session.b.a is t07.NATIVE; any other value throws
            // IllegalStateException.
            if (t07.NATIVE != session.b.a) {
                throw IllegalStateException(
                    "Impression event is not expected from the Native AdSession")
            }
        }

        /**
         * Queries services for the Custom Tabs service action and returns the first one, in query
         * order, whose package is in chromePackages. Entries without serviceInfo are skipped, and
         * null means no match.
         */
        @JvmStatic
        fun findCustomTabsPackage(): String? {
            val context = xp1.a()
            val activityIntent = Intent("android.support.customtabs.action.CustomTabsService")
            val resolvedActivityList =
                context.packageManager.queryIntentServices(activityIntent, 0)
            val packagesSupportingCustomTabs = HashSet<String>(sh4.v(3))
            mq.m0(packagesSupportingCustomTabs, chromePackages)

            for (info in resolvedActivityList) {
                val serviceInfo = info.serviceInfo ?: continue
                if (packagesSupportingCustomTabs.contains(serviceInfo.packageName)) {
                    return serviceInfo.packageName
                }
            }

            return null
        }

        @JvmStatic
        fun getMlDirectory(): File? {
            val context = xp1.a()
            val mlDir = File(context.filesDir, "facebook_ml/")
            // Creates the folder under filesDir when absent; null only when it neither exists nor
            // can be created.
            return if (mlDir.exists() || mlDir.mkdirs()) mlDir else null
        }

        @JvmStatic
        fun resolveRedirectUri(developerDefinedRedirectURI: String): String {
            return when {
                com.facebook.internal.i0.a(xp1.a(), developerDefinedRedirectURI) -> developerDefinedRedirectURI
                com.facebook.internal.i0.a(xp1.a(), gs2.j(xp1.a().packageName, "fbconnect://cct.")) ->
                    gs2.j(xp1.a().packageName, "fbconnect://cct.")
                else -> ""
            }
        }

        /**
         * Builds a vm6 factory from the class, qualifier, parameters, the owner's store and
         * owner.b, wraps it with this scope in t51, and gets the model from an
         * androidx.lifecycle.x over that store. With a qualifier, b is called with
         * qualifier.toString() as its second argument; without one, a is used.
         */
        @JvmStatic
        fun <T : ViewModel> jb5.createViewModel(
            qualifier: Qualifier?,
            stateHandle: o52<um6>,
            clazz: y03<T>,
            parameters: o52<rc4>?
        ): T {
            val owner = stateHandle.b()
            val store: ViewModelStore = owner.a
            val factory = vm6(clazz, qualifier, parameters, null, store, owner.b)
            val provider = androidx.lifecycle.x(store, t51(this, factory))
            val modelClass = lx5.k(clazz)
            return if (qualifier != null) {
                provider.b(modelClass, qualifier.toString())
            } else {
                provider.a(modelClass)
            }
        }

        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Does nothing when the fragment has no view or is not attached to an activity.
         */
        @JvmStatic
        fun hideKeyboardFromFragment(fragment: Fragment) {
            val view = fragment.view ?: return
            val context = fragment.activity ?: return

            hideKeyboard(context, view)
        }

        /**
         * Looks for the position whose key in c equals i and whose value in d equals value. sh4.e
         * searches the first e keys; from its hit, the code scans forward and then backward only
         * through the neighbouring run of keys equal to i. A negative search result is returned as
         * is, and an IndexOutOfBoundsException from the search becomes
         * ConcurrentModificationException. Example: keys [3,5,5,5], values [w,a,b,c], i = 5, value
         * c, search landing on 1: d[1] misses, the forward scan hits d[3], so 3 is returned. A
         * failed scan returns o.inv(), for example -5 when o reaches 4.
         */
        @JvmStatic
        fun indexOfValue(map: hq, value: Any?, i: Int): Int {
            val n: Int = map.e
            if (n == 0) return -1
            val index: Int = try {
                sh4.e(map.e, i, map.c)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            if (index < 0) return index
            if (value == map.d[index]) return index
            var o = index + 1
            while (o < n && map.c[o] == i) {
                if (value == map.d[o]) {
                    return o
                }
                ++o
            }
            var p = index - 1
            while (p >= 0 && map.c[p] == i) {
                if (value == map.d[p]) return p
                --p
            }
            return o.inv()
        }
    }
}
