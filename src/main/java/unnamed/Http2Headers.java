/*
 * Holds prebuilt nc2 header pairs for HTTP/2 gRPC requests: scheme, method, content type and te.
 * The first five take their header name from a shared static of nc2 or ib2.h, while TE_TRAILERS is
 * built from the plain string "te".
 */
package unnamed;

public final class Http2Headers {
    public static final nc2 CONTENT_TYPE_GRPC;
    public static final nc2 METHOD_GET;
    public static final nc2 METHOD_POST;
    public static final nc2 SCHEME_HTTP;
    public static final nc2 SCHEME_HTTPS;
    public static final nc2 TE_TRAILERS;

    static {
        c40 byteString = nc2.g;
        SCHEME_HTTPS = new nc2(byteString, "https");
        SCHEME_HTTP = new nc2(byteString, "http");
        c40 byteString2 = nc2.e;
        METHOD_POST = new nc2(byteString2, "POST");
        METHOD_GET = new nc2(byteString2, "GET");
        CONTENT_TYPE_GRPC = new nc2(ib2.h.a, "application/grpc");
        TE_TRAILERS = new nc2("te", "trailers");
    }
}
