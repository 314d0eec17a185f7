/*
 * Final SourceBase subclass that adds no members and relies entirely on inherited behaviour.
 */
package app.callbacks;

import base.SourceBase;

public final class DefaultSource extends SourceBase {
}
