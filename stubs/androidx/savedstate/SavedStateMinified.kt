// Stands for the saved-state registry under the minified name that unnamed/FragmentLifecycleOwner.java uses
// (`androidx.savedstate.a`), which no served savedstate has. A declaration only.
package androidx.savedstate

abstract class a
