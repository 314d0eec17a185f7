package app.functional;

import androidx.room.SharedSQLiteStatement;

import app.function.Producer;

import java.util.List;

/**
 * Any kind other than 0 casts value to SharedSQLiteStatement, so a mismatched pair fails with
 * ClassCastException only when invoked.
 */
public final class DelegatingProducer implements Producer {
    // 0: the value is a list returned as is; otherwise it is a statement
    public final int kind;
    public final Object value;

    public DelegatingProducer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (List) this.value;
            default:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.value);
        }
    }
}
