/*
 * Supplies the fixed extra key "category_color_one" through the Producer interface's invoke.
 */
package app.util3;

import app.functions.Producer;
import app.keys.ExtraKey;

public final class CategoryColorOneKey implements Producer {
    @Override
    public final Object invoke() {
        ExtraKey companion = Keys.extraKey;
        return "category_color_one";
    }
}
