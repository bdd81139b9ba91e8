/*
 * Contract for supplying a timeout as a long value; the unit is left to implementers.
 */
package unnamed;

public interface TimeoutProvider
{
    long getTimeout();
}
