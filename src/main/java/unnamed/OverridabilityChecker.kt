/*
 * Decides whether a method without type parameters overrides a generic super declaration once that
 * declaration is raw-substituted. Any early problem, any non-raw generic type in the signature, or
 * a failed substitution gives UNKNOWN. Otherwise the erased super declaration is stripped of its
 * type parameters and run through the default override check, and only an OVERRIDABLE verdict is
 * passed on.
 */
package unnamed

/**
 * Reports a method without type parameters as overridable only when it still overrides the
 * super declaration after raw substitution; otherwise the result is unknown.
 */
internal class OverridabilityChecker : OverridabilityCondition {
    override fun getContract(): OverridabilityCondition.Contract {
        return OverridabilityCondition.Contract.SUCCESS_ONLY
    }

    override fun isOverridable(
        superDescriptor: CallableDeclaration,
        subDescriptor: CallableDeclaration,
        subClass: ClassDeclaration?
    ): OverridabilityCondition.Result {
        // Methods with their own type parameters are never judged here and fall through to
        // UNKNOWN.
        if (subDescriptor is MethodDeclaration && subDescriptor.typeParameters.isEmpty()) {
            val overriding = OverridingChecks.basicOverridabilityProblem(superDescriptor, subDescriptor)
            // Any non-null basic problem result ends the check as UNKNOWN.
            if (overriding?.getResult() != null) return OverridabilityCondition.Result.UNKNOWN

            // Parameter types, then the return type, then the extension receiver type if present
            val parameterTypes = subDescriptor.getValueParameters().asSequence().map { it.getType() }
            // A null return type throws NullPointerException here.
            val withReturnType = sequenceOf(parameterTypes, sequenceOf(subDescriptor.returnType!!)).flatten()
            val receiver = subDescriptor.extensionReceiver
            val typesToCheck = sequenceOf(
                withReturnType,
                listOfNotNull(receiver?.getType()).asSequence()
            ).flatten()

            for (type in typesToCheck) {
                // A signature type with arguments that is not raw, such as List<String>, ends the
                // check; a raw List passes.
                if (type.getArguments().isNotEmpty() && type.unwrap() !is RawType) {
                    return OverridabilityCondition.Result.UNKNOWN
                }
            }

            // A null substitution result also means UNKNOWN.
            val erasedOverridden = (superDescriptor.substitute(TypeSubstitutor.create(RawSubstitution()))
                ?: return OverridabilityCondition.Result.UNKNOWN).let {
                if (it !is GenericFunction || it.typeParameters.isEmpty()) {
                    it
                } else {
                    // The erased copy drops its type parameters so that it can be compared with
                    // the non-generic sub method.
                    val nonGeneric = it.newCopyBuilder().withoutTypeParameters()
                        .build()

                    nonGeneric!!
                }
            }

            // Check without substitution
            val result =
                OverridingChecks.DEFAULT.isOverridableBy(erasedOverridden, subDescriptor, /* allowAllOverrides = */ false)

            // Every result other than OVERRIDABLE is reported as UNKNOWN.
            return when (result.getResult()) {
                OverridingChecks.OverrideInfo.Result.OVERRIDABLE -> OverridabilityCondition.Result.OVERRIDABLE
                else -> OverridabilityCondition.Result.UNKNOWN
            }
        }

        return OverridabilityCondition.Result.UNKNOWN
    }
}
