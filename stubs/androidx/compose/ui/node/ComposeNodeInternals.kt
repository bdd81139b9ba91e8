// Stands for a class of Compose UI's node internals under the minified name that the code uses
// (`androidx.compose.ui.node.a`), which no served package exposes under this name. A declaration only.
package androidx.compose.ui.node

abstract class a
