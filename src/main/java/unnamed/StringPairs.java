/*
 * Stores name and value strings alternately in one flat array, copied from a Builder's list at
 * construction, and prints them one pair per line.
 */
package unnamed;

import java.util.ArrayList;

/** An ordered list of alternating string names and values. */
public final class StringPairs {
  public final String[] entries;

  public StringPairs(Builder builder) {
    ArrayList nattrs = builder.names;
    this.entries = (String[]) nattrs.toArray(new String[nattrs.size()]);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    // Because size is length / 2, an odd-length array drops its final unpaired entry; for example,
    // five entries print two lines.
    for (int i = 0, size = entries.length / 2; i < size; i++) {
      String name = get(i * 2);
      String value = get(i * 2 + 1);
      sb.append(name).append(": ").append(value).append("\n");
    }
    return sb.toString();
  }

  private String get(int position) {
    // Out-of-range positions return null instead of throwing.
    return position >= 0 && position < entries.length ? entries[position] : null;
  }

  public static final class Builder {
    public final ArrayList names = new ArrayList(20);
  }
}
