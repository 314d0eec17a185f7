package app.common.handler;

import android.view.View;

/**
 * Click listener of a list card: a click on the card is passed to the row binding that owns it.
 */
public final class CardClickHandler implements View.OnClickListener {

    /**
     * The row binding's click callback. Implementors override it under the name they use; the
     * handler calls onClick(), and each default passes the call on to the next name.
     */
    public interface ClickListener {
        default void onClick() {
            onCardClick();
        }

        default void onCardClick() {
            onItemClick();
        }

        default void onItemClick() {
        }
    }

    public final ClickListener listener;

    public CardClickHandler(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick();
    }
}
