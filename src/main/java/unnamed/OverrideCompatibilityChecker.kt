/*
 * Vetoes overrides that would conflict, returning INCOMPATIBLE on a detected conflict and UNKNOWN
 * otherwise, so it never approves an override itself. checkOverride first applies rules to
 * non-builtin functions with special builtin names or special parameter names; these compare the
 * hidden-for-signature-clash state and, for Java classes, JVM descriptors. It then asks
 * OverrideHelper whether any parameter maps to a primitive on one side and to an object type on
 * the other.
 */
package unnamed

class OverrideCompatibilityChecker : OverridabilityCondition {
    override fun getContract(): OverridabilityCondition.Contract =
        OverridabilityCondition.Contract.CONFLICTS_ONLY

    override fun checkOverride(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        subClassDescriptor: ClassDescriptor?
    ): OverridabilityCondition.Result {
        // The special-name rules apply only when the super is a callable member and the sub is a
        // non-builtin function.
        if (superDescriptor is CallableMemberDescriptor) {
            if (subDescriptor is FunctionDescriptor && !BuiltIns.isBuiltIn(subDescriptor)) {
                val name = subDescriptor.getName()
                if (BuiltinSpecialNames.isSpecialName(name) ||
                    SpecialSignatures.specialParameterNames.contains(name)
                ) {
                    val overriddenBuiltin = BuiltinOverrides.findBuiltinOverridden(superDescriptor)
                    val superFunction = superDescriptor as? FunctionDescriptor
                    // This is false whenever the super is not a FunctionDescriptor, because the
                    // hidden state cannot be compared.
                    val sameHiddenState = superFunction != null &&
                        subDescriptor.isHiddenForSignatureClash() == superFunction.isHiddenForSignatureClash()
                    // A hidden-state mismatch, or a Java override of a special builtin
                    // with a different signature, cannot override
                    if (!sameHiddenState && (overriddenBuiltin == null || !subDescriptor.isHiddenForSignatureClash())
                        || subClassDescriptor is JavaClassDescriptor
                        && subDescriptor.getInitialSignature() == null
                        && overriddenBuiltin != null
                        && !BuiltinOverrides.isOverriddenInSuperClass(subClassDescriptor, overriddenBuiltin)
                        && (overriddenBuiltin !is FunctionDescriptor
                            || superFunction == null
                            || BuiltinSpecialNames.findSpecialOverride(overriddenBuiltin) == null
                            || JvmSignatures.computeDescriptor(subDescriptor, 2) !=
                            JvmSignatures.computeDescriptor(superFunction.getOriginal(), 2))
                    ) {
                        return OverridabilityCondition.Result.INCOMPATIBLE
                    }
                }
            }
        }
        // Reached whenever the special-name rules did not return, including for all non-special
        // names.
        return if (OverrideHelper.hasConflictingSignature(superDescriptor, subDescriptor)) {
            OverridabilityCondition.Result.INCOMPATIBLE
        } else {
            OverridabilityCondition.Result.UNKNOWN
        }
    }

    object OverrideHelper {
        fun hasConflictingSignature(
            superDescriptor: CallableDescriptor,
            subDescriptor: CallableDescriptor
        ): Boolean {
            // Only a Java method overriding a function is checked; every other pair is treated as
            // non-conflicting.
            if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
                subDescriptor.getValueParameters().size
                superDescriptor.getValueParameters().size
                // zip pairs the sub's original parameters (first) with the super's (second) and
                // stops at the shorter list. The first of each pair is mapped through the sub
                // function and the second through the super function.
                for ((superParameterType, subParameterType) in subDescriptor.getOriginal().getValueParameters()
                    .zip(superDescriptor.getOriginal().getValueParameters())
                ) {
                    val subType = (subDescriptor as FunctionDescriptor).mapRemoveType(superParameterType)
                    val superType = superDescriptor.mapRemoveType(subParameterType)
                    // A conflict is reported when exactly one side maps to a primitive; for
                    // example, int on the sub against java/lang/Integer on the super returns true.
                    if ((subType is TypeDescriptor.PrimitiveType) != superType is TypeDescriptor.PrimitiveType) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Maps a parameter type to its JVM type, but uses the nullable (boxed) form in two cases:
         * the remove case below, and a one-parameter function of a primitive builtin class taking
         * that same class.
         */
        fun FunctionDescriptor.mapRemoveType(
            result: ValueParameterDescriptor
        ): TypeDescriptor {
            // A remove(int) that overrides a builtin remove(Object) maps to the nullable type
            if (getName().asString() == "remove" && getValueParameters().size == 1 &&
                DescriptorLookup.findOverriddenRoot(this).getContainingDeclaration() !is JavaClassDescriptor &&
                !BuiltIns.isBuiltIn(this)
            ) {
                val value = JvmSignatures.mapType(getOriginal().getValueParameters().first().getType())
                // The special case applies only when the function's own original first parameter
                // maps to primitive int.
                if (value is TypeDescriptor.PrimitiveType && value.sort == PrimitiveKind.INT) {
                    val containingClass = BuiltinSpecialNames.findSpecialOverride(this)
                    if (containingClass != null) {
                        val valueMapped = JvmSignatures.mapType(
                            containingClass.getOriginal().getValueParameters().first().getType()
                        )
                        // The overridden function must be declared in MutableCollection and take a
                        // parameter that maps to java/lang/Object.
                        if (DescriptorNames.fqNameUnsafe(containingClass.getContainingDeclaration()) ==
                            StandardNames.FqNames.mutableCollection.toUnsafe()
                            && valueMapped is TypeDescriptor.ObjectType && valueMapped.internalName == "java/lang/Object"
                        ) {
                            // Making the type nullable makes a primitive such as Int map to its
                            // boxed class instead.
                            return JvmSignatures.mapType(TypeUtils.makeNullable(result.getType()))
                        }
                    }
                }
            }
            // The same-class rule below needs exactly one parameter.
            if (getValueParameters().size != 1) {
                return JvmSignatures.mapType(result.getType())
            }
            val receiverClass = getContainingDeclaration() as? ClassDescriptor
                ?: return JvmSignatures.mapType(result.getType())
            val otherClass = getValueParameters().first().getType().getConstructor()
                .getDeclarationDescriptor() as? ClassDescriptor
            // The receiver must be a primitive builtin class, and the parameter's type must
            // resolve to a class.
            if (otherClass == null || BuiltIns.primitiveTypeOf(receiverClass) == null) {
                return JvmSignatures.mapType(result.getType())
            }
            // Only when the parameter's class equals the receiver class, as with a primitive class
            // taking its own type, is the nullable form used.
            if (DescriptorLookup.fqNameOf(receiverClass) != DescriptorLookup.fqNameOf(otherClass)) {
                return JvmSignatures.mapType(result.getType())
            }
            return JvmSignatures.mapType(TypeUtils.makeNullable(result.getType()))
        }
    }
}
