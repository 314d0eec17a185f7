/*
 * Supplies the fixed extra key "goal_id" through the Producer interface's invoke.
 */
package app.util3;

import app.functions.Producer;
import app.keys.ExtraKey;

public final class GoalIdKey implements Producer {
    @Override
    public final Object invoke() {
        ExtraKey companion = Keys.extraKey;
        return "goal_id";
    }
}
