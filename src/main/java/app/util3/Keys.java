package app.util3;

import app.keys.ExtraKey;

/**
 * Gives the key producers of this package the key holder object (Keys.extraKey); the names of
 * the extras are in IntentExtras.
 */
public final class Keys {
    public static final ExtraKey extraKey = ExtraKey.INSTANCE;

    private Keys() {
    }
}
