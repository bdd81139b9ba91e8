/*
 * Adapts an InputStream to ByteSource by copying bytes straight into the sink's tail segment and
 * checking the timeout before each read. close and timeout forward to the stream and the stored
 * IoTimeout.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {

    public final IoTimeout timeout;

    public final InputStream input;

    public InputStreamSource(InputStream input, IoTimeout timeout) {
        this.timeout = timeout;
        this.input = input;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException(TextUtil.concat("byteCount < 0: ", byteCount));
        } else if (byteCount == 0L) {
            return 0L;
        } else {
            try {
                timeout.throwIfReached();
                BufferSegment segment = sink.writableSegment(1);
                // Reads at most the space left in the 8192-byte segment; with limit 8000 and
                // byteCount 1000, maxToCopy is 192, so a call may return fewer bytes than asked.
                int maxToCopy = (int) Math.min(byteCount, (long) (8192 - segment.limit));
                int bytesCopied = input.read(segment.data, segment.limit, maxToCopy);
                if (bytesCopied == -1) {
                    // At end of stream an empty tail segment is unlinked and recycled, so the sink
                    // keeps no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }
                    return -1L;
                } else {
                    segment.limit += bytesCopied;
                    sink.size += bytesCopied;
                    return bytesCopied;
                }
            } catch (AssertionError e) {
                String message;
                // Only an AssertionError with a cause and a message containing getsockname failed
                // is turned into an IOException; any other is rethrown unchanged.
                if (e.getCause() != null && (message = e.getMessage()) != null && message.contains("getsockname failed")) {
                    throw new IOException(e);
                } else {
                    throw e;
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    @Override
    public final String toString() {
        return "source(" + input + ')';
    }
}
