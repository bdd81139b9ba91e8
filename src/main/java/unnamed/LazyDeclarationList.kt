/*
 * Lazily built declaration package that always reports itself non-empty without calling the
 * getter.
 */
package unnamed

public class LazyDeclarationList(
    storageManager: StorageManager,
    getter: () -> List<Declaration>
) : LazyPackageBase(storageManager, getter) {
    override fun isEmpty(): Boolean = false
}
