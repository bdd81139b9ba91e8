/*
 * Extends ModuleDependencies with a single getter that returns a ProvidedModel.
 */
package unnamed;

public interface ValueProvider3 extends ModuleDependencies {

    ProvidedModel getModel();
}
