package util;

/**
 * String helper of the data-binding mapper: builds its "invalid tag" messages.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Returns [prefix] followed by [value] (value first, as the mapper passes them). */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
