package unnamed

/** The preview's surface callback: each surface request the camera makes goes into the preview state. */
class SurfaceCallback(val state: MutableState) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        state.setValue(request)
        return null
    }
}
