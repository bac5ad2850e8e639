/*
 * Suspend lambda that runs MainActivity's static loadStations and then openNextScreen on the held
 * activity. invoke creates a copy tied to the supplied continuation and drives it to completion in
 * one call, since the body never suspends. Every call returns Unit.
 */
package app.ui;

import com.solvaro.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StationsReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StationsReloadCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StationsReloadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StationsReloadCoroutine stationsReloadCoroutine = (StationsReloadCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stationsReloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so neither step runs.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        MainActivity.loadStations();
        mainActivity.openNextScreen();
        return Unit.INSTANCE;
    }
}
