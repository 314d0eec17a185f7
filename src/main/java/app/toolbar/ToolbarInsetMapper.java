/*
 * Two unrelated static helpers: one registers the contentInsetEnd integer property with a
 * view-inspector PropertyMapper and returns its id, and the other turns on TLS session tickets for
 * an SSLSocket through Android's SSLSockets.
 */
package app.toolbar;

import android.net.ssl.SSLSockets;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

public final class ToolbarInsetMapper {
   public static int mapContentInsetEnd(PropertyMapper mapper, int contentInsetEnd) {
      return mapper.mapInt("contentInsetEnd", contentInsetEnd);
   }

   public static void enableSessionTickets(SSLSocket socket) {
      SSLSockets.setUseSessionTickets(socket, true);
   }
}
