/*
 * Holder wraps one `target` object and an integer `mode`, and each method casts `target` to the
 * type it needs. An instance therefore only supports the methods that match the constructor that
 * built it. Its roles are a referrer and attribution callback, a no-op function-descriptor copy
 * builder, a show callback that restarts a cooldown, a growable list, a stack that keeps rope
 * pieces balanced, a JSON writer, a side-sheet offset helper, and a qualifier-driven type
 * enhancer. The two enhancement methods call each other recursively, stepping through one flat
 * qualifier index.
 */
package app.util

import android.os.RemoteException
import android.util.Log
import app.analytics.Event
import app.annotations.Annotations
import app.config.PrefKeys
import app.core.misc.ReferrerKeys
import app.core.misc.ShowCooldown
import app.core2.NativeBridge
import app.descriptors.TypeParameterDescriptor
import app.device.PrefsHelper
import app.names.FqName
import app.types.FlexibleType
import app.types.SimpleType
import app.types.TypeConstructor
import app.types.TypeProjection
import app.types.TypeProjectionImpl
import app.types.TypeRef
import app.types.TypeUtils
import app.types.UnwrappedType
import attribution.AttributionRequest
import attribution.Referral
import attribution.ReferralSource
import attribution.ReferrerListener
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.sidesheet.SideSheetBehavior
import encoders.JsonDataEncoder
import encoders.JsonValueObjectEncoderContext
import h.r_2
import installreferrer.InstallReferrerClient
import installreferrer.InstallReferrerCommons
import installreferrer.InstallReferrerStateListener
import protobuf.ByteString
import protobuf.RopeByteString
import reflect.CallableKind
import reflect.ClassDescriptor
import reflect.ClassifierDescriptor
import reflect.CompositeAnnotations
import reflect.CopyBuilder
import reflect.DeclarationDescriptor
import reflect.DescriptorUtils
import reflect.EnhancedTypeAnnotations
import reflect.EnhancementResult
import reflect.FunctionDescriptor
import reflect.FunctionDescriptorImpl
import reflect.IndexedQualifiers
import reflect.JavaToKotlinClassMap
import reflect.JavaTypeQualifiers
import reflect.KotlinBuiltIns
import reflect.Modality
import reflect.Name
import reflect.NotNullTypeParameter
import reflect.NullabilityQualifier
import reflect.Projections
import reflect.RawTypeImpl
import reflect.Result
import reflect.SimpleResult
import reflect.SimpleTypeImpl
import reflect.SimpleTypeWithEnhancement
import reflect.TypeSubstitution
import reflect.Visibility
import reflect.WhenMappings
import java.io.BufferedWriter
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 * The secondary constructors pick both `target` and `mode`; for example, the capacity constructor
 * gives an ArrayList with mode 18. The two attribution callbacks branch only on whether `mode` is
 * 16.
 */
class Holder(@JvmField var target: Any?, @JvmField var mode: Int) : app.waterfall.ShowCallback, CopyBuilder, InstallReferrerStateListener, ReferrerListener {

    /**
     * Creates an empty ArrayList with the given initial capacity; `size`, `toArray`, `addElement`
     * and `addAllElements` need this form.
     */
    constructor(size: Int) : this(ArrayList<Any?>(size), 18)

    /**
     * Creates the side-sheet form read by `expandedOffset` and `hiddenOffset`.
     */
    constructor(behavior: SideSheetBehavior<*>) : this(behavior, 4)

    /**
     * Ignores `owner` and stores `SimpleTypeImpl.v` with mode 20.
     */
    constructor(owner: l.b_2) : this(SimpleTypeImpl.v, 20)

    constructor(descriptor: s4.d_2) : this(descriptor, 19)

    /**
     * Stores whatever `z6.g_2` returns for `unit`, with mode 27; the (Int, Int) constructor builds
     * the same kind of target for 27, fixed to minutes.
     */
    constructor(unit: TimeUnit) : this(z6.g_2(unit), 27)

    /**
     * The second argument is unused; `i` becomes the mode and chooses the target: 23 gives an
     * empty Stack for `pushRope`, 27 the minutes form, and any other value an empty LinkedHashMap.
     */
    constructor(i: Int, ignored: Int) : this(
        when (i) {
            23 -> Stack<Any?>()
            27 -> z6.g_2(TimeUnit.MINUTES)
            else -> LinkedHashMap<Any?, Any?>()
        },
        i
    )

    /**
     * Ignores `source` and delegates to `Holder(23, 0)`, so the result starts as an empty stack
     * ready for `pushRope`.
     */
    constructor(source: l.c) : this(23, 0)

    constructor(group: MaterialButtonToggleGroup) : this(group, 1)

    /**
     * Here `target` must be an AttributionRequest. Both branches count down its latch, so a thread
     * waiting for referral data is released even when no referral arrives; only the non-16 branch
     * logs.
     */
    override fun onInstallReferrerServiceDisconnected() {
        when (mode) {
            16 -> (target as AttributionRequest).latch.countDown()
            else -> {
                Log.d("AttributionParams", "No play store referral")
                (target as AttributionRequest).latch.countDown()
            }
        }
    }

    /**
     * Only response 0 reads the referrer; responses 0 and 2 both end the connection, and any other
     * code leaves the client untouched.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Connection established, get referrer information
        if (responseCode == 0) {
            // A RemoteException from the service is printed and swallowed, so the disconnect step
            // below still runs for response 0.
            try {
                val referrer = (target as InstallReferrerClient).let {
                    val response = it.getInstallReferrer() // Get the referrer response from the service

                    // The bundle may lack this key, giving null, in which case nothing is sent or
                    // stored.
                    response.bundle.getString("install_referrer")
                }
                if (referrer != null) {
                    val key = ReferrerKeys.installReferrer
                    // The stored value starts as null, so the first non-null referrer always sends
                    // an event; after that, only a referrer that differs from the stored one does.
                    if (referrer != PrefsHelper.prefs.getString(key, null)) {
                        val event = Event(NativeBridge.decode(byteArrayOf()))
                        event.put(referrer, NativeBridge.decode(byteArrayOf()))
                        event.enabled = true
                        event.send()

                        // The new referrer is saved synchronously only after the event is sent, so
                        // a later callback with the same referrer is skipped.
                        PrefsHelper.editor().putString(key, referrer).commit()
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        if (responseCode == 0 || responseCode == 2) {
            (target as InstallReferrerClient).let {
                // End connection to Play Store
                it.clientState = 3
                if (it.serviceConnection != null) {
                    InstallReferrerCommons.logVerbose("Unbinding from service.")
                    it.context.unbindService(it.serviceConnection)
                    it.serviceConnection = null
                }
                it.service = null
            }
        }
    }

    /**
     * This and the list methods below need the ArrayList target from the capacity constructor; any
     * other target throws ClassCastException.
     */
    fun size() = (target as ArrayList<Any?>).size

    /**
     * Delegates to ArrayList.toArray: a large enough `array` is filled and returned, with the slot
     * after the last element set to null; otherwise a new array of the same runtime type is
     * returned.
     */
    fun toArray(array: Array<Any?>): Array<Any?> {
        return (target as ArrayList<Any?>).toArray(array)
    }

    /**
     * The CopyBuilder setters in this class ignore their argument and return `this` only so calls
     * can be chained; none of them alters what `build` returns.
     */
    override fun setVisibility(visibility: Visibility): CopyBuilder {
        return this
    }

    override fun b(list: List<*>): CopyBuilder {
        return this
    }

    /**
     * Returns `target` unchanged as the built descriptor; a null target gives null and a target of
     * any other type throws ClassCastException.
     */
    override fun build(): FunctionDescriptor? {
        return target as FunctionDescriptorImpl?
    }

    override fun setAdditionalAnnotations(annotations: Annotations): CopyBuilder {
        return this
    }

    /**
     * A failed show changes nothing. A successful one stamps the time, restarts the cooldown timer
     * from zero, and persists the same timestamp so the cooldown can be rebuilt later.
     */
    override fun onShown(success: Boolean) {
        if (success) {
            ShowCooldown.current.lastShown = System.currentTimeMillis()
            ShowCooldown.current.timer.cancel()
            ShowCooldown.current.timer.start()
            PrefsHelper.editor().putLong(PrefKeys.lastShownTime, ShowCooldown.current.lastShown).commit()
        }
    }

    override fun setName(name: Name): CopyBuilder {
        return this
    }

    override fun setKind(kind: CallableKind): CopyBuilder {
        return this
    }

    override fun setModality(modality: Modality): CopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationDescriptor): CopyBuilder {
        return this
    }

    override fun i(): CopyBuilder {
        return this
    }

    override fun j(): CopyBuilder {
        return this
    }

    override fun k(): CopyBuilder {
        return this
    }

    override fun l(): CopyBuilder {
        return this
    }

    override fun setSubstitution(substitution: TypeSubstitution): CopyBuilder {
        return this
    }

    override fun n(): CopyBuilder {
        return this
    }

    override fun setReturnType(returnType: TypeRef): CopyBuilder {
        return this
    }

    override fun p(): CopyBuilder {
        return this
    }

    fun addElement(o: Any?) {
        (target as ArrayList<Any?>).add(o)
    }

    /**
     * Null is ignored, and unsupported kinds throw with their class name. Collection must be
     * tested before Iterable, because every Collection is also Iterable and should take the bulk
     * `addAll` path. An Iterator is consumed.
     */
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

    /**
     * Keeps a stack of balanced pieces whose sizes fall from bottom to top. A new piece either
     * sits on a top piece that is large enough, or absorbs the smaller pieces above it into one
     * concatenation. `minLengthByDepth` must be sorted ascending for the binary searches.
     */
    fun pushRope(rope: ByteString) {
        if (rope.isBalanced()) {
            val length = rope.size()
            val bins = RopeByteString.minLengthByDepth
            var bin = Arrays.binarySearch(bins, length)
            // For sorted bins such as {1, 2, 3, 5, 8}, length 6 returns -5 (insertion point 4), so
            // `bin` becomes 3 (value 5) and `minLength` becomes bins[4] = 8. An exact match keeps
            // its own index.
            if (bin < 0) {
                // Insertion point minus one: the bin just below the length
                bin = -(bin + 1) - 1
            }
            val minLength: Int = bins[bin + 1]
            // When the stack is empty, or the top is at least the next bin size, the piece can sit
            // directly above it without breaking the size order.
            if ((target as Stack<ByteString>).isEmpty()
                || (target as Stack<ByteString>).peek().size() >= minLength
            ) {
                (target as Stack<ByteString>).push(rope)
                return
            }
            // Smaller pieces are popped and joined with each older piece on the left, so byte
            // order is kept; popping stops at the first piece of at least `newLength`.
            val newLength = bins[bin]
            var newRope = (target as Stack<ByteString>).pop()
            while (!(target as Stack<ByteString>).isEmpty()) {
                if ((target as Stack<ByteString>).peek().size() >= newLength) {
                    break
                }
                newRope = RopeByteString((target as Stack<ByteString>).pop(), newRope)
            }
            // After the new rope is appended, the combined piece keeps absorbing the top piece
            // while that piece is below the bin that follows the combined length. This restores
            // the size order before the push.
            var balanced = RopeByteString(newRope, rope)
            while (!(target as Stack<ByteString>).isEmpty()) {
                var depth = Arrays.binarySearch(bins, balanced.totalLength)
                if (depth < 0) {
                    depth = -(depth + 1) - 1
                }
                if ((target as Stack<ByteString>).peek().size() >= bins[depth + 1]) {
                    break
                }
                balanced = RopeByteString((target as Stack<ByteString>).pop(), balanced)
            }
            (target as Stack<ByteString>).push(balanced)

        } else if (rope is RopeByteString) {
            with(rope) {
                pushRope(left)
                pushRope(right)
            }
        } else {
            // Any unbalanced ByteString that is not a RopeByteString cannot be split here, so it
            // is rejected.
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + rope.javaClass
            )
        }
    }

    /**
     * Builds a fresh encoder context per call from the encoder's four settings. It closes the
     * context before flushing so the closing output reaches the writer. The writer itself stays
     * open for the caller.
     */
    @Throws(IOException::class)
    fun writeTo(value: r_2, writer: BufferedWriter) {
        val context = (target as JsonDataEncoder).let {
            JsonValueObjectEncoderContext(
                writer,
                it.a,
                it.b,
                it.c,
                it.d
            )
        }

        context.add(value)
        context.close()
        context.writer.flush()
    }

    /**
     * `position` is 1 for a flexible lower bound, 2 for an upper bound and 3 for a plain simple
     * type. `qualifiers` is read by a flat index that walks the type tree in pre-order. The
     * result's subtree size tells the caller how many slots this type and its arguments used.
     */
    fun enhanceSimpleType(
        type: SimpleType,
        qualifiers: IndexedQualifiers,
        index: Int,
        position: Int,
        isRawBound: Boolean,
        keepRawArguments: Boolean
    ): SimpleResult {
        // A plain type with no arguments is returned unchanged after using one slot, and so is any
        // type without a classifier descriptor.
        if (position == 3 && type.arguments.isEmpty()) {
            return SimpleResult(type, 1, false)
        }
        val classifier: ClassifierDescriptor = type.constructor.declarationDescriptor as ClassifierDescriptor? ?: return SimpleResult(type, 1, false)
        val effective = qualifiers.invoke(index) as JavaTypeQualifiers
        val classifierResult: EnhancementResult = run {
            // Mutability is adjusted only for flexible bounds that are classes; plain types and
            // other classifiers keep their classifier.
            if (position == 3) {
                return@run EnhancementResult(classifier, null)
            }
            if (classifier !is ClassDescriptor) {
                return@run EnhancementResult(classifier, null)
            }
            val mutability = effective.mutability
            // A null mutability maps to -1. Mapping case 1 on a lower bound turns a mutable
            // collection into its read-only built-in, and case 2 on an upper bound turns a
            // read-only class into its mutable form when a mapping exists.
            val mutabilityCase = if (mutability == null) -1 else WhenMappings.MUTABILITY[mutability.ordinal]
            if (mutabilityCase != 1) {
                if (mutabilityCase == 2 && position == 2) {
                    val fqName = DescriptorUtils.getFqName(classifier)
                    if (JavaToKotlinClassMap.readOnlyToMutable.containsKey(fqName)) {
                        return@run EnhancementResult(SimpleTypeImpl.convertReadOnlyToMutable(classifier), EnhancedTypeAnnotations.ENHANCED_MUTABILITY)
                    }
                }
            } else if (position == 1) {
                if (SimpleTypeImpl.isMutable(classifier)) {
                    val fqName = DescriptorUtils.getFqName(classifier)
                    // `isMutable` was true, so a missing read-only mapping means inconsistent maps
                    // and fails loudly.
                    val readOnly = JavaToKotlinClassMap.mutableToReadOnly.get(fqName) as FqName?
                        ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                    return@run EnhancementResult(KotlinBuiltIns.getBuiltIns(classifier).getBuiltInClassByFqName(readOnly), EnhancedTypeAnnotations.ENHANCED_MUTABILITY)
                }
            }
            EnhancementResult(classifier, null)
        }
        val enhancedClassifier = classifierResult.result as ClassifierDescriptor
        val typeConstructor: TypeConstructor = enhancedClassifier.typeConstructor
        var nextIndex = index + 1
        val classifierAnnotations: Annotations? = classifierResult.enhancementAnnotations
        var wereChanges = classifierAnnotations != null
        val arguments: List<TypeProjection>
        // Raw arguments are kept as they are, but one slot per argument is still skipped. With
        // index 5 and two arguments, `nextIndex` becomes 8.
        if (keepRawArguments && isRawBound) {
            nextIndex = type.arguments.size + nextIndex
            arguments = type.arguments as List<TypeProjection>
        } else {
            val iterable = type.arguments as Iterable<*>
            val enhancedArguments = ArrayList<TypeProjection>(type.arguments.size)
            var argIndex = 0
            for (element in iterable) {
                val arg = element as TypeProjection
                val projection: TypeProjectionImpl
                // A star projection uses exactly one slot. NOT_NULL on a non-raw bound turns it
                // into a not-null projection of the same kind; otherwise it is rebuilt as a star
                // for the matching parameter. Neither path sets `wereChanges`.
                if (arg.isStarProjection) {
                    val argQualifiers = qualifiers.invoke(nextIndex) as JavaTypeQualifiers
                    nextIndex++
                    projection = if (argQualifiers.nullability == NullabilityQualifier.NOT_NULL && !isRawBound) {
                        Projections.createProjection(
                            TypeUtils.makeNotNullable(arg.type.unwrap()),
                            arg.projectionKind,
                            typeConstructor.parameters.get(argIndex)
                        )
                    } else {
                        TypeUtils.makeStarProjection(enhancedClassifier.typeConstructor.parameters.get(argIndex) as TypeParameterDescriptor)
                    }
                } else {
                    // Advancing by the child's subtree size keeps siblings aligned. At index 0,
                    // the first argument starts at 1; if it has one argument of its own, its size
                    // is 2, so the second argument reads slot 3.
                    val enhancedArgument = enhanceType(arg.type.unwrap(), qualifiers, nextIndex, keepRawArguments)
                    wereChanges = wereChanges || enhancedArgument.wereChanges
                    nextIndex += enhancedArgument.subtreeSize
                    projection = Projections.createProjection(
                        enhancedArgument.type,
                        arg.projectionKind,
                        typeConstructor.parameters.get(argIndex)
                    )
                }
                enhancedArguments.add(projection)
                argIndex++
            }
            arguments = enhancedArguments
        }
        val nullabilityResult: EnhancementResult
        // Plain types keep their declared nullability. For bounds, case 1 forces nullable and case
        // 2 forces not-null, each adding a marker annotation; anything else keeps the declared
        // value.
        if (position == 3) {
            nullabilityResult = EnhancementResult(type.isMarkedNullable, null)
        } else {
            val nullability = effective.nullability
            val nullabilityCase = if (nullability == null) -1 else WhenMappings.NULLABILITY[nullability.ordinal]
            nullabilityResult = if (nullabilityCase == 1) {
                EnhancementResult(true, EnhancedTypeAnnotations.ENHANCED_NULLABILITY)
            } else if (nullabilityCase == 2) {
                EnhancementResult(false, EnhancedTypeAnnotations.ENHANCED_NULLABILITY)
            } else {
                EnhancementResult(type.isMarkedNullable, null)
            }
        }
        val markedNullable = nullabilityResult.result as Boolean
        val nullabilityAnnotations: Annotations? = nullabilityResult.enhancementAnnotations
        // Counts every slot consumed from `index`; with `index` 0 and `nextIndex` 4, the size is
        // 4.
        val subtreeSize = nextIndex - index
        // When nothing changed, the original instance is returned, so `enhanceType` can keep the
        // original flexible type.
        if (!wereChanges && nullabilityAnnotations == null) {
            return SimpleResult(type, subtreeSize, false)
        }
        // The non-null annotation sets are merged: a single one is used directly, and two or three
        // are combined into a CompositeAnnotations.
        val annotations = arrayOf<Annotations?>(type.annotations, classifierAnnotations, nullabilityAnnotations).filterNotNull()
        val count = annotations.size
        if (count == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val enhancedType: SimpleType = SimpleTypeImpl.simpleType(
            if (count != 1) CompositeAnnotations(annotations.toList(), 1) else annotations.single(),
            typeConstructor,
            arguments,
            markedNullable,
            null
        )
        var result: UnwrappedType = enhancedType
        // A definitely-not-null qualifier wraps the rebuilt type as a not-null type parameter.
        if (effective.definitelyNotNull) {
            result = NotNullTypeParameter(enhancedType)
        }
        // For warning-level nullability, the original type is returned carrying the enhanced type
        // as its enhancement instead of replacing it.
        val wrapped = if (nullabilityAnnotations != null && effective.isNullabilityQualifierForWarning) SimpleTypeWithEnhancement.wrapEnhancement(type, result) else result
        return SimpleResult(wrapped as SimpleType, subtreeSize, true)
    }

    /**
     * Error types are returned untouched and use one slot. Flexible types enhance both bounds, and
     * any other simple type is enhanced as position 3.
     */
    fun enhanceType(type: UnwrappedType, qualifiers: IndexedQualifiers, index: Int, keepRawArguments: Boolean): Result {
        if (SimpleTypeWithEnhancement.isError(type)) {
            return Result(type, 1, false)
        }
        val result: Result
        if (type is FlexibleType) {
            val isRaw = type is RawTypeImpl
            val lower = enhanceSimpleType(type.lowerBound, qualifiers, index, 1, isRaw, keepRawArguments)
            // Both bounds start at the same index and so read the same qualifier slots; the
            // result's subtree size is taken from the lower bound.
            val upper = enhanceSimpleType(type.upperBound, qualifiers, index, 2, isRaw, keepRawArguments)
            val wereChanges = lower.wereChanges || upper.wereChanges
            val upperType = upper.simpleType
            val upperEnhancement: TypeRef? = SimpleTypeWithEnhancement.getEnhancement(upperType)
            val lowerType = lower.simpleType
            val lowerEnhancement: TypeRef? = SimpleTypeWithEnhancement.getEnhancement(lowerType)
            // If only one bound has an enhancement, that one is used, with the upper one rebuilt
            // as flexible from its own bounds. If both have one, they are joined as a flexible
            // type from the lower one's lower bound and the upper one's upper bound.
            val enhancement: TypeRef? = if (lowerEnhancement == null) {
                if (upperEnhancement == null) {
                    null
                } else {
                    SimpleTypeImpl.flexibleType(SimpleTypeWithEnhancement.lowerIfFlexible(upperEnhancement), SimpleTypeWithEnhancement.upperIfFlexible(upperEnhancement))
                }
            } else {
                if (upperEnhancement == null) {
                    lowerEnhancement
                } else {
                    SimpleTypeImpl.flexibleType(SimpleTypeWithEnhancement.lowerIfFlexible(lowerEnhancement), SimpleTypeWithEnhancement.upperIfFlexible(upperEnhancement))
                }
            }
            // Raw types are rebuilt as raw and others as flexible, and any enhancement is
            // attached. An unchanged type keeps its original instance.
            val enhanced: UnwrappedType = if (wereChanges) {
                SimpleTypeWithEnhancement.wrapEnhancement(if (isRaw) RawTypeImpl(lowerType, upperType) else SimpleTypeImpl.flexibleType(lowerType, upperType), enhancement)
            } else {
                type
            }
            result = Result(enhanced, lower.subtreeSize, wereChanges)
        } else {
            // Only flexible and simple unwrapped types are handled; anything else throws.
            if (type !is SimpleType) {
                throw NoWhenBranchMatchedException()
            }
            result = enhanceSimpleType(type, qualifiers, index, 3, false, keepRawArguments)
        }
        return result
    }

    /**
     * The open position is the parent width minus the child width and inner margin, clamped at 0.
     * For example, 1080 - 300 - 16 = 764, while a sheet wider than its parent gives 0.
     */
    fun expandedOffset(): Int {
        val hidden = hiddenOffset()
        val behavior = target as SideSheetBehavior<*>
        return Math.max(0, hidden - behavior.childWidth - behavior.innerMargin)
    }

    /**
     * The hidden position is the parent's full width, just past its edge.
     */
    fun hiddenOffset(): Int {
        return (target as SideSheetBehavior<*>).parentWidth
    }

    /**
     * Mode 16 tags the referral as Huawei and other modes tag it as Play Store. In both cases the
     * referral is stored in the request's values before the latch is counted down, so a released
     * waiter finds the data already there.
     */
    override fun onReferrerRetrieved(referrer: String?, firstTime: Long, secondTime: Long) {
        when (mode) {
            16 -> {
                Log.d("AttributionParams", "Retrieved referral from Huawei App Gallery - $referrer")
                val params = (target as AttributionRequest).params
                Referral(ReferralSource.Huawei, referrer, firstTime, secondTime).putInto(params.values)
                (target as AttributionRequest).latch.countDown()
            }
            else -> {
                Log.d("AttributionParams", "Retrieved referral from Play Store - $referrer")
                val params = (target as AttributionRequest).params
                Referral(ReferralSource.PlayStore, referrer, firstTime, secondTime).putInto(params.values)
                (target as AttributionRequest).latch.countDown()
            }
        }
    }

}
