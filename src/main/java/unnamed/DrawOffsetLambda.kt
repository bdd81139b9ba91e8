package unnamed

class DrawOffsetLambda(
    val offsetX: Float,
    val offsetY: Float
) : Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        info.properties.apply {
            // Records both offsets as Dp inspector properties.
            put(Dp(offsetX), "x")
            put(Dp(offsetY), "y")
        }
    }
}
