/*
 * List supplier that also exposes a SourceType through provideSource.
 */
package unnamed

interface SourceProvider: ListSupplier {
    fun provideSource(): SourceType
}
