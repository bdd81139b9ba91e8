/*
 * Holds a resource type, its bytes and a compressed flag; the array reference is kept as passed.
 */
package unnamed;

public final class EncodedPayload {
  public final ResourceType resource;
  public final byte[] bytes;
  public final boolean compressed;

  public EncodedPayload(ResourceType resource, byte[] bytes, boolean compressed) {
    this.resource = resource;
    this.bytes = bytes;
    this.compressed = compressed;
  }
}
