/*
 * Marker interface with a type parameter R and no methods.
 */
package unnamed;

public interface GenericListener<R>
{
}
