package app.util

import android.os.RemoteException
import android.util.Log
import app.analytics.Event
import app.annotations.Annotations
import app.config.PrefKeys
import app.core2.NativeBridge
import app.core.misc.ReferrerKeys
import app.core.misc.ShowCooldown
import app.device.PrefsHelper
import app.names.FqName
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.sidesheet.SideSheetBehavior
import h.r_2
import app.types.FlexibleType as a0_2
import app.types.e1_2
import app.types.TypeRef as g0_2
import app.types.UnwrappedType as g1_2
import app.types.SimpleType as k0_2
import app.types.o0_2
import app.types.TypeConstructor as t0_2
import app.types.w0_2
import h7.v_2
import j4.x_2
import r5.f0_2
import s4.l_2
import s4.q0
import s4.u_2
import app.descriptors.TypeParameterDescriptor as x0_2
import s4.z_2
import java.io.BufferedWriter
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

class Holder(@JvmField var target: Any?, @JvmField var mode: Int) : app.waterfall.ShowCallback, u_2, b.c, j7.n_2 {

    constructor(size: Int) : this(ArrayList<Any?>(size), 18)

    constructor(behavior: SideSheetBehavior<*>) : this(behavior, 4)

    constructor(owner: l.b_2) : this(a5.r_2.v, 20)

    constructor(pp: s4.d_2) : this(pp, 19)

    constructor(uu: TimeUnit) : this(z6.g_2(uu), 27)

    constructor(i: Int, ignored: Int) : this(
        when (i) {
            23 -> Stack<Any?>()
            27 -> z6.g_2(TimeUnit.MINUTES)
            else -> LinkedHashMap<Any?, Any?>()
        },
        i
    )

    constructor(source: l.c) : this(23, 0)

    constructor(ll: MaterialButtonToggleGroup) : this(ll, 1)

    override fun A() {
        when (mode) {
            16 -> (target as p3.b_2).t.countDown()
            else -> {
                Log.d("AttributionParams", "No play store referral")
                (target as p3.b_2).t.countDown()
            }
        }
    }

    override fun B(shouldRetry: Int) {
        // Connection established, get referrer information
        if (shouldRetry == 0) {
            try {
                val referrer = (target as b.b_2).let {
                    val response = it.a() // Get the referrer response from the service

                    response.a.getString("install_referrer")
                }
                if (referrer != null) {
                    val key = ReferrerKeys.installReferrer
                    if (referrer != PrefsHelper.prefs.getString(key, null)) {
                        val event = Event(NativeBridge.decode(byteArrayOf()))
                        event.put(referrer, NativeBridge.decode(byteArrayOf()))
                        event.enabled = true
                        event.send()

                        PrefsHelper.editor().putString(key, referrer).commit()
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        if (shouldRetry == 0 || shouldRetry == 2) {
            (target as b.b_2).let {
                // End connection to Play Store
                it.a = 3
                if (it.d != null) {
                    v_2.W("Unbinding from service.")
                    it.b.unbindService(it.d)
                    it.d = null
                }
                it.c = null
            }
        }
    }

    fun size2() = (target as ArrayList<Any?>).size

    fun toArray2(hhh: Array<Any?>): Array<Any?> {
        return (target as ArrayList<Any?>).toArray(hhh)
    }

    override fun a(visibility: s4.p_2): u_2 {
        return this
    }

    override fun b(list: List<*>): u_2 {
        return this
    }

    override fun build(): s4.v_2? {
        return target as j6.a_2?
    }

    override fun c(annotations: Annotations): u_2 {
        return this
    }

    override fun onShown(success: Boolean) {
        if (success) {
            ShowCooldown.current.lastShown = System.currentTimeMillis()
            ShowCooldown.current.timer.cancel()
            ShowCooldown.current.timer.start()
            PrefsHelper.editor().putLong(PrefKeys.lastShownTime, ShowCooldown.current.lastShown).commit()
        }
    }

    override fun e(name: q5.f_2): u_2 {
        return this
    }

    override fun f(kind: s4.c): u_2 {
        return this
    }

    override fun g(modality: z_2): u_2 {
        return this
    }

    override fun h(owner: l_2): u_2 {
        return this
    }

    override fun i(): u_2 {
        return this
    }

    override fun j(): u_2 {
        return this
    }

    override fun k(): u_2 {
        return this
    }

    override fun l(): u_2 {
        return this
    }

    override fun m(substitution: q0): u_2 {
        return this
    }

    override fun n(): u_2 {
        return this
    }

    override fun o(returnType: g0_2): u_2 {
        return this
    }

    override fun p(): u_2 {
        return this
    }

    fun addElement(o: Any?) {
        (target as ArrayList<Any?>).add(o)
    }

    fun addAllElements(v: Any?) {
        if (v == null)
            return
        when (v) {
            is Array<*> -> if (v.isNotEmpty()) (target as ArrayList<Any?>).run {
                ensureCapacity(size + v.size)
                Collections.addAll(this, *v)
            }
            is Collection<*> -> {
                (target as ArrayList<Any?>).addAll(v)
            }
            is Iterable<*> -> {
                v.forEach {
                    (target as ArrayList<Any?>).add(it)
                }
            }
            is Iterator<*> -> {
                while (v.hasNext())
                    (target as ArrayList<Any?>).add(v.next())
            }
            else -> throw UnsupportedOperationException(v::class.java.toString())
        }
    }

    fun pushRope(rope: r5.g_2) {
        if (rope.h()) {
            val length = rope.size()
            val bins = f0_2.z
            var bin = Arrays.binarySearch(bins, length)
            if (bin < 0) {
                // Insertion point minus one: the bin just below the length
                bin = -(bin + 1) - 1
            }
            val minLength: Int = bins[bin + 1]
            if ((target as Stack<r5.g_2>).isEmpty()
                || (target as Stack<r5.g_2>).peek().size() >= minLength
            ) {
                (target as Stack<r5.g_2>).push(rope)
                return
            }
            val newLength = bins[bin]
            var newRope = (target as Stack<r5.g_2>).pop()
            while (!(target as Stack<r5.g_2>).isEmpty()) {
                if ((target as Stack<r5.g_2>).peek().size() >= newLength) {
                    break
                }
                newRope = f0_2((target as Stack<r5.g_2>).pop(), newRope)
            }
            var balanced = f0_2(newRope, rope)
            while (!(target as Stack<r5.g_2>).isEmpty()) {
                var depth = Arrays.binarySearch(bins, balanced.t)
                if (depth < 0) {
                    depth = -(depth + 1) - 1
                }
                if ((target as Stack<r5.g_2>).peek().size() >= bins[depth + 1]) {
                    break
                }
                balanced = f0_2((target as Stack<r5.g_2>).pop(), balanced)
            }
            (target as Stack<r5.g_2>).push(balanced)

        } else if (rope is f0_2) {
            with(rope) {
                pushRope(u)
                pushRope(v)
            }
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + rope.javaClass
            )
        }
    }

    @Throws(IOException::class)
    fun writeTo(r: r_2, baos: BufferedWriter) {
        val ee = (target as c1.d_2).let {
            c1.e_2(
                baos,
                it.a,
                it.b,
                it.c,
                it.d
            )
        }

        ee.f(r)
        ee.h()
        ee.b.flush()
    }

    fun enhanceSimpleType(
        type: k0_2,
        qualifiers: d4.b_2,
        index: Int,
        position: Int,
        isRawBound: Boolean,
        keepRawArguments: Boolean
    ): i5.d_2 {
        Intrinsics.checkNotNullParameter(position, "<this>")
        if (position == 3 && type.arguments.isEmpty()) {
            return i5.d_2(type, 1, false)
        }
        val classifier: s4.i_2 = type.constructor.declarationDescriptor as s4.i_2? ?: return i5.d_2(type, 1, false)
        val effective = qualifiers.invoke(index) as i5.e_2
        i5.z_2.a
        Intrinsics.checkNotNullParameter(position, "<this>")
        val classifierResult: i5.b_2 = run {
            if (position == 3) {
                return@run i5.b_2(classifier, null)
            }
            if (classifier !is s4.g_2) {
                return@run i5.b_2(classifier, null)
            }
            val mutability = effective.b
            val mutabilityCase = if (mutability == null) -1 else i5.y_2.`$SwitchMap$i5$f_2`[mutability.ordinal]
            if (mutabilityCase != 1) {
                if (mutabilityCase == 2 && position == 2) {
                    r4.d_2.a
                    val fqName = t5.g_2.g(classifier)
                    if (r4.d_2.k.containsKey(fqName)) {
                        return@run i5.b_2(a5.r_2.x0(classifier), i5.z_2.b)
                    }
                }
            } else if (position == 1) {
                if (a5.r_2.J0(classifier)) {
                    val fqName = t5.g_2.g(classifier)
                    val readOnly = r4.d_2.j.get(fqName) as FqName?
                        ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                    return@run i5.b_2(x5.e_2.e(classifier).j(readOnly), i5.z_2.b)
                }
            }
            i5.b_2(classifier, null)
        }
        val enhancedClassifier = classifierResult.a as s4.i_2
        val typeConstructor: t0_2 = enhancedClassifier.b()
        var nextIndex = index + 1
        val classifierAnnotations: Annotations? = classifierResult.b
        var wereChanges = classifierAnnotations != null
        val arguments: List<w0_2>
        if (keepRawArguments && isRawBound) {
            nextIndex = type.arguments.size + nextIndex
            arguments = type.arguments as List<w0_2>
        } else {
            val iterable = type.arguments as Iterable<*>
            val enhancedArguments = ArrayList<w0_2>(type.arguments.size)
            var argIndex = 0
            for (element in iterable) {
                val arg = element as w0_2
                val projection: o0_2
                if (arg.c()) {
                    val argQualifiers = qualifiers.invoke(nextIndex) as i5.e_2
                    nextIndex++
                    projection = if (argQualifiers.a == i5.h_2.NOT_NULL && !isRawBound) {
                        x_2.I(
                            e1_2.h(arg.type.unwrap()),
                            arg.a(),
                            typeConstructor.parameters.get(argIndex) as x0_2
                        )
                    } else {
                        e1_2.l(enhancedClassifier.b().parameters.get(argIndex) as x0_2)
                    }
                } else {
                    val enhancedArgument = enhanceType(arg.type.unwrap(), qualifiers, nextIndex, keepRawArguments)
                    wereChanges = wereChanges || enhancedArgument.c
                    nextIndex += enhancedArgument.b
                    projection = x_2.I(
                        enhancedArgument.a(),
                        arg.a(),
                        typeConstructor.parameters.get(argIndex) as x0_2
                    )
                }
                enhancedArguments.add(projection)
                argIndex++
            }
            arguments = enhancedArguments
        }
        Intrinsics.checkNotNullParameter(position, "<this>")
        val nullabilityResult: i5.b_2
        if (position == 3) {
            nullabilityResult = i5.b_2(type.isMarkedNullable, null)
        } else {
            val nullability = effective.a
            val nullabilityCase = if (nullability == null) -1 else i5.y_2.`$SwitchMap$i5$h_2`[nullability.ordinal]
            nullabilityResult = if (nullabilityCase == 1) {
                i5.b_2(true, i5.z_2.a)
            } else if (nullabilityCase == 2) {
                i5.b_2(false, i5.z_2.a)
            } else {
                i5.b_2(type.isMarkedNullable, null)
            }
        }
        val markedNullable = nullabilityResult.a as Boolean
        val nullabilityAnnotations: Annotations? = nullabilityResult.b
        val subtreeSize = nextIndex - index
        if (!wereChanges && nullabilityAnnotations == null) {
            return i5.d_2(type, subtreeSize, false)
        }
        val annotations = arrayOf<Annotations?>(type.annotations, classifierAnnotations, nullabilityAnnotations).filterNotNull()
        val count = annotations.size
        if (count == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val enhancedType: k0_2 = a5.r_2.R0(
            if (count != 1) t4.i_2(annotations.toList(), 1) else annotations.single(),
            typeConstructor,
            arguments,
            markedNullable,
            null
        )
        var result: g1_2 = enhancedType
        if (effective.c) {
            result = i5.g_2(enhancedType)
        }
        val wrapped = if (nullabilityAnnotations != null && effective.d) h6.c.y(type, result) else result
        return i5.d_2(wrapped as k0_2, subtreeSize, true)
    }

    fun enhanceType(type: g1_2, qualifiers: d4.b_2, index: Int, keepRawArguments: Boolean): i5.c {
        if (h6.c.i(type)) {
            return i5.c(type, 1, false)
        }
        val result: i5.c
        if (type is a0_2) {
            val isRaw = type is f5.g_2
            val lower = enhanceSimpleType(type.lowerBound, qualifiers, index, 1, isRaw, keepRawArguments)
            val upper = enhanceSimpleType(type.upperBound, qualifiers, index, 2, isRaw, keepRawArguments)
            val wereChanges = lower.c || upper.c
            val upperType = upper.d
            val upperEnhancement: g0_2? = h6.c.e(upperType)
            val lowerType = lower.d
            val lowerEnhancement: g0_2? = h6.c.e(lowerType)
            val enhancement: g0_2? = if (lowerEnhancement == null) {
                if (upperEnhancement == null) {
                    null
                } else {
                    a5.r_2.C0(h6.c.k(upperEnhancement), h6.c.w(upperEnhancement))
                }
            } else {
                if (upperEnhancement == null) {
                    lowerEnhancement
                } else {
                    a5.r_2.C0(h6.c.k(lowerEnhancement), h6.c.w(upperEnhancement))
                }
            }
            val enhanced: g1_2 = if (wereChanges) {
                h6.c.y(if (isRaw) f5.g_2(lowerType, upperType) else a5.r_2.C0(lowerType, upperType), enhancement)
            } else {
                type
            }
            result = i5.c(enhanced, lower.b, wereChanges)
        } else {
            if (type !is k0_2) {
                throw NoWhenBranchMatchedException()
            }
            result = enhanceSimpleType(type, qualifiers, index, 3, false, keepRawArguments)
        }
        return result
    }

    fun expandedOffset(): Int {
        val hidden = hiddenOffset()
        val behavior = target as SideSheetBehavior<*>
        return Math.max(0, hidden - behavior.l - behavior.n)
    }

    fun hiddenOffset(): Int {
        return (target as SideSheetBehavior<*>).m
    }

    override fun z(referrer: String?, firstTime: Long, secondTime: Long) {
        when (mode) {
            16 -> {
                Log.d("AttributionParams", "Retrieved referral from Huawei App Gallery - $referrer")
                val params = (target as p3.b_2).u
                i.j_2(r3.c.Huawei, referrer, firstTime, secondTime).f(params.n)
                (target as p3.b_2).t.countDown()
            }
            else -> {
                Log.d("AttributionParams", "Retrieved referral from Play Store - $referrer")
                val params = (target as p3.b_2).u
                i.j_2(r3.c.PlayStore, referrer, firstTime, secondTime).f(params.n)
                (target as p3.b_2).t.countDown()
            }
        }
    }

}
