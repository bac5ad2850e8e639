package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Observer body of the favourites page: a change of the watched flag reloads the favourites on IO. */
public final class FavoritesChangeObserver extends Lambda implements Function1 {
    public final FavoritesFragment fragment;
    public final int kind;

    public FavoritesChangeObserver(FavoritesFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoritesReloader(fragment, null));
        return Unit.INSTANCE;
    }
}
