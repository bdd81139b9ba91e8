/*
 * Configures ALPN on an Android SSLSocket through the platform SSLParameters API and reads back
 * the negotiated protocol. Constructor wiring is inherited from ReflectivePlatform, which receives
 * the socket class and four reflective methods.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter extends ReflectivePlatform {

  @Override
  public void configureTls(SSLSocket sslSocket, String str, List<AlpnProtocol> list) throws IOException {
    try {
      if (SSLSockets.isSupportedSocket(sslSocket)) {
        // For sockets that SSLSockets accepts, SslSocketsCompat.configure runs before the ALPN
        // parameters are set; other sockets skip that step.
        SslSocketsCompat.configure(sslSocket);
      }
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      List set = AlpnProtocols.names(list);
      String[] strArray = new String[] {};
      sslParameters.setApplicationProtocols(
          (String[]) set.toArray(strArray));
      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalArgumentException e) {
      throw new IOException("Android internal error", e);
    }
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    String str = sslSocket.getApplicationProtocol();
    // An empty name is treated like null, so a connection without a negotiated protocol yields
    // null.
    if (str != null && !str.isEmpty()) {
      return str;
    }
    return null;
  }

  public AndroidSocketAdapter(Class sslSocketClass,
      Method method, Method method2, Method method3, Method method4) {
    super(sslSocketClass, method, method2, method3, method4);
  }
}
