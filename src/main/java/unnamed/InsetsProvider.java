/*
 * Declares a single source of an InsetsValue, read through getInsets.
 */
package unnamed;

public interface InsetsProvider {
    InsetsValue getInsets();
}
