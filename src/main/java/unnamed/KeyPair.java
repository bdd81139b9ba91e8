/*
 * AutoValue type holding two strings, first and second, with generated value equality.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class KeyPair {
    public abstract String first();

    public abstract String second();
}
