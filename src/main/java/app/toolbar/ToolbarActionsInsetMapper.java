/*
 * Registers the contentInsetEndWithActions integer property with a view-inspector PropertyMapper
 * and returns the id the mapper assigns.
 */
package app.toolbar;

import android.view.inspector.PropertyMapper;

public final class ToolbarActionsInsetMapper {
   public static int mapContentInsetEndWithActions(PropertyMapper mapper, int contentInsetEndWithActions) {
      return mapper.mapInt("contentInsetEndWithActions", contentInsetEndWithActions);
   }
}
