/*
 * Kotlin suspend lambda that loads stations through MainActivity's static loadStations and then
 * calls openNextScreen on the held activity. invoke binds a new instance to the given continuation
 * through create and runs its body at once with Unit. The body has no suspension point, so one
 * call completes it and Unit is returned.
 */
package app.ui;

import com.solvaro.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StationsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StationsRefreshCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StationsRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StationsRefreshCoroutine stationsRefreshCoroutine = (StationsRefreshCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stationsRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the lambda was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        MainActivity.loadStations();
        mainActivity.openNextScreen();
        return Unit.INSTANCE;
    }
}
