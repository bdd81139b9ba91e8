/*
 * Three ways to turn a classifier into a type name. Type parameters always render as their bare
 * name. SimpleNameRenderer renders the full qualified name through the given renderer.
 * SegmentedNameRenderer uses only the chain of enclosing classes. QualifiedNameRenderer ignores
 * the renderer and builds a dotted package-and-class path itself.
 */
package unnamed

import java.util.ArrayList

internal fun interface TypeNameRenderer {
    fun render(classifier: Classifier, renderer: DeclarationRenderer): String

    object SimpleNameRenderer : TypeNameRenderer {
        override fun render(classifier: Classifier, renderer: DeclarationRenderer): String {
            return if (classifier is TypeParameter) {
                renderer.renderName(
                    classifier.getName(),
                    false
                )
            } else {
                renderer.renderFqName(Descriptors.getFqName(classifier))
            }
        }
    }

    object SegmentedNameRenderer : TypeNameRenderer {
        override fun render(classifier: Classifier, renderer: DeclarationRenderer): String {
            return if (classifier is TypeParameter) {
                renderer.renderName(
                    classifier.getName(),
                    false
                )
            } else {
                // Names are gathered from the inside out, stopping at the first container that is
                // not a class, so the package is left out. For Inner in Outer, the list [Inner,
                // Outer] is reversed to give Outer.Inner.
                val segments = ArrayList<Name>()
                var current: Declaration = classifier

                do {
                    segments.add(current.getName())
                    current = current.getContainingDeclaration()
                } while (current is ClassDeclaration)

                NameRendering.renderFqName(
                    ReversedList(segments)
                )
            }
        }
    }

    object QualifiedNameRenderer : TypeNameRenderer {
        fun qualify(classifier: Classifier): String {
            val name = NameRendering.render(
                classifier.getName()
            )

            return if (classifier is TypeParameter) {
                name
            } else {
                val parent = classifier.getContainingDeclaration()
                // A parent class is qualified by recursion, a package fragment is rendered from
                // its path segments, and any other parent gives null. For Inner in Outer in
                // package a.b, the result is a.b.Outer.Inner.
                val parentName = when (parent) {
                    is ClassDeclaration -> qualify(parent)
                    is PackageFragment -> NameRendering.renderFqName(
                        parent.getQualifiedName().toUnsafe()
                            .pathSegments()
                    )

                    else -> null
                }

                // A null or empty parent name, as for the root package, leaves just the simple
                // name.
                if (parentName.isNullOrEmpty()) {
                    name
                } else {
                    "$parentName.$name"
                }
            }
        }

        override fun render(
            classifier: Classifier,
            renderer: DeclarationRenderer
        ): String {
            return qualify(classifier)
        }
    }
}
