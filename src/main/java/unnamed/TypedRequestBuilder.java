package unnamed;

public final class TypedRequestBuilder<TranscodeType> extends BaseTransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
    @Override // unnamed.BaseTransitionOptions
    public final boolean equals(Object obj) {
        // Requires the same class on top of the superclass check; hashCode is unchanged, so equal
        // objects still hash equally.
        return (obj instanceof TypedRequestBuilder) && super.equals(obj);
    }

    @Override // unnamed.BaseTransitionOptions
    public final int hashCode() {
        return super.hashCode();
    }
}
