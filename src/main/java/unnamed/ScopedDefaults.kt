/*
 * Scope element that exposes a source and a config, with DEFAULT bound to the default source.
 */
package unnamed

import unnamed.PlainSource as Source

interface ScopedDefaults : ScopeElement {
    fun getSource(): Source

    fun getConfig(): Config

    companion object {
        @JvmField
        val DEFAULT = SourceBinding(Source.Default)
    }
}
