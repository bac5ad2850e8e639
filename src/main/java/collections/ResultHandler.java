package collections;

import app.history.HistoryFragment;
import app.history.RecentReloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Observer body of the recent page: a change of the watched flag reloads the recent stations on IO. */
public final class ResultHandler extends Lambda implements Function1 {
    public final HistoryFragment fragment;
    public final int kind;

    public ResultHandler(HistoryFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        b6.y_2.l(b6.y_2.a(b6.G_2.b), new RecentReloader(fragment, null));
        return Unit.INSTANCE;
    }
}
