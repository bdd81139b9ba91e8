/*
 * Glide key for a URL given either as a URL object or as a non-empty string with headers.
 * Equality, hash code and the disk-cache digest all derive from the cache-key text, and equality
 * and hash also use the headers. toSafeUrl percent-encodes that text, keeping the listed
 * characters, and caches both the encoded string and the parsed URL. Every cache fills on first
 * use without locking.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class GlideUrl implements Key {
    /**
     * Key text as bytes in Key.CHARSET, built once by updateDiskCacheKey; volatile makes a filled
     * array visible to other threads.
     */
    public volatile byte[] cacheKeyBytes;
    public final Headers headers;
    public int hashCodeCache;
    public String encodedUrl;
    public URL parsedUrl;
    public final URL urlObject;
    public final String urlString;

    public GlideUrl(URL url) {
        // The URL-object constructor always uses Headers.DEFAULT.
        Headers headers = Headers.DEFAULT;
        Preconditions.checkNotNull(url);
        this.urlObject = url;
        this.urlString = null;
        Preconditions.checkNotNull(headers);
        this.headers = headers;
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getCacheKey().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public final String getCacheKey() {
        // Uses the string given at construction when there is one, and otherwise the URL object's
        // text.
        String str = this.urlString;
        if (str == null) {
            URL url = this.urlObject;
            Preconditions.checkNotNull(url);
            str = url.toString();
        }
        return str;
    }

    public final URL toSafeUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            // An encodedUrl already set is reused as it is. Otherwise the key text is encoded, so
            // a space becomes %20 while '/', ':' and '%' are kept, which leaves existing escapes
            // such as %20 untouched.
            if (TextUtils.isEmpty(this.encodedUrl)) {
                String str = this.urlString;
                if (TextUtils.isEmpty(str)) {
                    URL url = this.urlObject;
                    Preconditions.checkNotNull(url);
                    str = url.toString();
                }
                this.encodedUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.parsedUrl = new URL(this.encodedUrl);
        }
        return this.parsedUrl;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof GlideUrl)) {
            return false;
        }
        GlideUrl glideUrl = (GlideUrl) obj;
        return getCacheKey().equals(glideUrl.getCacheKey()) && this.headers.equals(glideUrl.headers);
    }

    @Override // com.bumptech.glide.load.Key
    public final int hashCode() {
        // Zero means "not computed", so a combined hash that comes out as zero is recomputed on
        // every call. The result is the key's hash times 31 plus the headers' hash.
        if (this.hashCodeCache == 0) {
            int hashCode = getCacheKey().hashCode();
            this.hashCodeCache = hashCode;
            this.hashCodeCache = (hashCode * 31) + this.headers.hashCode();
        }
        return this.hashCodeCache;
    }

    public final String toString() {
        return getCacheKey();
    }

    public GlideUrl(String str, LazyHeaders lazyHeaders) {
        this.urlObject = null;
        // A null or empty string is rejected here, while the URL constructor only checks for null.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.urlString = str;
        Preconditions.checkNotNull(lazyHeaders);
        this.headers = lazyHeaders;
    }
}
