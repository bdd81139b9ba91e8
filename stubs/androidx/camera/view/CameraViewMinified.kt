// Stands for two classes of CameraX's view internals under the minified names that unnamed/DispatchRunnable.java
// uses (`androidx.camera.view.c`, `d`), which no served camera-view has. Declarations only.
package androidx.camera.view

abstract class c {
    interface a
}

abstract class d {
    @JvmField
    var f: c.a? = null
}
