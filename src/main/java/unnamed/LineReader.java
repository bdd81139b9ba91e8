package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A class for reading lines of text from a stream through an internal byte buffer.
 */
public final class LineReader implements Closeable {
  public final InputStream readable;
  public final Charset charset;
  public byte[] buf;
  public int cnt;
  public int pos;

  /**
   * Creates a new instance that will read lines from the given stream.
   */
  public LineReader(FileInputStream readable, Charset charset) {
    if (charset == null) {
      throw new NullPointerException();
    }
    // Only Charsets.DEFAULT is accepted; a null charset throws NullPointerException instead.
    if (!charset.equals(Charsets.DEFAULT)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.readable = readable;
    // Lines longer than these 8 KiB continue in a ByteArrayOutputStream below.
    buf = new byte[8*1024];
    this.charset = charset;
  }

  /**
   * Reads a line of text. A line is terminated by a line feed ({@code '\n'}); a carriage
   * return right before it is dropped.
   *
   * @return a {@code String} containing the contents of the line, not including
   *     any line-termination characters
   * @throws EOFException if the end of the stream is reached before a line feed
   * @throws IOException if the reader is closed or an I/O error occurs
   */
  public final String readLine() throws IOException {
    // Locking the stream serializes readLine with close. A null buf marks the reader as closed.
    synchronized (readable) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }
      // Try to read a line without going through the loop below.
      if (pos >= cnt) { // No stored characters
        int read = readable.read(buf, 0, buf.length);
        if (read == -1) {
          throw new EOFException();
        }
        pos = 0;
        cnt = read;
      }
      for (int i = pos; i != cnt; i++) {
        if (buf[i] == '\n') {
          int posTmp = pos;
          int newLineIndex;
          // The i != pos check limits the '\r' lookup to the current line. For buffered "ab\r\n"
          // with pos 0, the line is "ab" and pos becomes 4.
          if (i != posTmp && buf[i - 1] == '\r') {
            newLineIndex = i - 1;
          } else {
            newLineIndex = i;
          }
          String returnString = new String(buf, posTmp, newLineIndex - posTmp, charset.name());
          pos = i + 1;
          return returnString;
        }
      }

      // A line spanning the boundaries. Reserve 80 bytes in addition to the
      // number of bytes in the buffer at present.
      final ByteArrayOutputStream out =
          new ByteArrayOutputStream(80 + cnt - pos) {
            @Override
            public String toString() {
              int length = count;
              // A '\r' at the end of one buffer fill is only removed here, after the '\n' turns up
              // in the next fill.
              if (length > 0 && buf[length - 1] == '\r') {
                length--;
              }
              try {
                return new String(buf, 0, length, charset.name());
              } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e); // Can't happen
              }
            }
          };
      while (true) {
        out.write(buf, pos, cnt - pos);
        // If the read throws, pos >= cnt forces a fresh read next time, so bytes already copied to
        // out are not returned again.
        cnt = -1;
        int read = readable.read(buf, 0, buf.length);
        // At end of stream a partial line without '\n' is dropped.
        if (read == -1) {
          throw new EOFException();
        }
        pos = 0;
        cnt = read;
        for (int i = 0; i != cnt; i++) {
          if (buf[i] == '\n') {
            if (i != pos) {
              out.write(buf, pos, i - pos);
            }
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  /**
   * Closes the underlying stream.
   *
   * @throws IOException if an I/O error occurs
   */
  @Override
  public final void close() throws IOException {
    synchronized (readable) {
      if (buf != null) {
        // buf is cleared before the stream is closed, so a failed close still leaves the reader
        // closed and a repeat call does nothing.
        buf = null;
        readable.close();
      }
    }
  }
}
