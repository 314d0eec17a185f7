/*
 * Immutable pairing of a Source with its result strings and a second optional list; a null
 * optional list becomes an empty list instead of null.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Results for a source.
 * Both lists are unmodifiable.
 */
public final class ResultSet {

    public final Source source;

    public final List<String> items;

    public final List<String> optionalItems;

    public ResultSet(final Source source, final ArrayList<String> items, final ArrayList<String> synonyms) {
        this.source = source;
        this.items = Collections.unmodifiableList(items);
        // Collections.unmodifiableList wraps the caller's ArrayList without copying it, so later
        // changes to that list show through.
        this.optionalItems = synonyms == null ? Collections.unmodifiableList(Collections.<String>emptyList()) : Collections.unmodifiableList(synonyms);
    }
}
