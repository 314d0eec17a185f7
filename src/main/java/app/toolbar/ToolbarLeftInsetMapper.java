/*
 * Registers the contentInsetLeft integer property with a view-inspector PropertyMapper and returns
 * its assigned id.
 */
package app.toolbar;

import android.view.inspector.PropertyMapper;

public final class ToolbarLeftInsetMapper {
   public static int mapContentInsetLeft(PropertyMapper mapper, int contentInsetLeft) {
      return mapper.mapInt("contentInsetLeft", contentInsetLeft);
   }
}
