/*
 * Registers two view-inspector properties with a PropertyMapper and returns each assigned id: the
 * baselineAligned boolean, keyed by the platform attribute, and the contentInsetRight integer.
 */
package app.toolbar;

import android.view.inspector.PropertyMapper;

public final class ToolbarRightInsetMapper {
   public static int mapBaselineAligned(PropertyMapper mapper) {
      return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
   }

   public static int mapContentInsetRight(PropertyMapper mapper, int contentInsetRight) {
      return mapper.mapInt("contentInsetRight", contentInsetRight);
   }
}
