/*
 * Transformation that also serves as a cache key: transform takes a context, a resource and two
 * ints, and returns an image resource.
 */
package unnamed;

public interface ResourceTransformation<T> extends CacheKey {
    ImageResource transform(com.bumptech.glide.c context, ImageResource resource, int i, int i2);
}
