/*
 * Bundles many unrelated roles into one class: a codec adapter factory, a Gson instance-creator
 * lookup, a saved-state registry driver, a billing purchase launcher, media session and
 * notification callbacks, a pending-action queue, and lifecycle and audio-receiver helpers.
 * Constructors set kind and, per role, fill the untyped primary and secondary slots and the active
 * flag. Methods then cast those slots to the types their role expects, so a method called on an
 * instance built for another role hits a ClassCastException as soon as it casts a slot that holds
 * another type. Several roles use primary only as a monitor, which their queue and callback
 * methods share.
 */
package media.adaptive;

import access.Accessor;

import adclient.ClientFlags;
import adclient.ErrorInfo;

import adutil.AdExecutors;
import adutil.AdLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.fragment.app.I;
import androidx.fragment.app.z_2;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaNotification;
import state.Recreator;

import arch.EntryIterator;
import arch.IterableMap;

import audio.AudioListener;
import audio.AudioReceiver;

import base.Pool;
import base.PostTask;

import app.events.BillingConnection;
import app.events.TagMatcher;

import binder.RemoteConnection;

import app.callbacks.CallbackHub;

import codec.AsyncEnqueuer;
import codec.BufferEnqueuer;
import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;
import codec.HandlerThreadSupplier;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.solvaro.PaymentActivity;
import com.google.android.gms.internal.ads.CA;
import com.google.android.gms.internal.ads.D5_2;
import com.google.android.gms.internal.ads.E5;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.r7;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.internal.play_billing.P0_2;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.internal.d_2;
import com.google.gson.internal.e_2;
import com.google.gson.internal.l_2;
import com.google.gson.reflect.TypeToken;

import common.ImmutableSeq;
import common.ImmutableSeqs;

import creators.ReflectiveCreator;

import helpers.ErrorCreator;
import helpers.MailUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import mediatypes.MimeInfo;

import notification.NotificationProvider;

import products.SubscriptionProduct;

import queue.ActionTarget;
import queue.PendingAction;

import reflection.ReflectionSupport;

import session.ControllerRef;
import session.ResultTask;
import session.SessionHolder;
import session.SessionInfo;
import session.SessionManager;
import session.SessionResult;
import session.SessionService;

import state.RegistryObserver;
import state.StateOwner;
import state.StateProvider;
import state.StateRegistry;

import sync.DirectEnqueuer;

import updates.NotificationRequest;
import updates.PostNotificationTask;

import util.Debug;

// Multi-purpose holder; {@code kind} selects which role an instance plays.
public final class ComponentHolder implements CodecAdapterFactory, Kx, FutureCallback {
    /**
     * Never changes after construction; onSuccess, onFailure and toString branch on it, while
     * other methods assume the matching constructor built this instance.
     */
    public final int kind;
    /**
     * For kinds 3, 4 and 5 this is a bare Object used only as the lock that addCallback,
     * removeCallback, getActivity, registerLifecycle, enqueue and dispatchQueued synchronize on.
     */
    public Object primary;
    /**
     * Often created lazily under the primary lock, such as the action deque in enqueue or the D5_2
     * updater in addCallback.
     */
    public Object secondary;
    /**
     * Meaning depends on the role: it enables the API 34 enqueuer in createCodec and the
     * reflective fallback in createInstanceCreator, records that saved state was attached, makes
     * reportError fire once, marks the action queue as being drained, and silences the kind-15
     * bitmap callbacks.
     */
    public boolean active;

    /**
     * Kind 7 stores the shared background executor and at once runs a task on it holding this
     * holder and the context; kind 14 keeps the context with a Pool(15); any other kind only gets
     * a fresh Object in secondary, which releaseResource locks on.
     */
    public ComponentHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                Executor executor = AdExecutors.background;
                this.secondary = executor;
                executor.execute(new com.google.android.gms.internal.ads.s_2(this, 2, context));
                return;
            }
            case 14:
                this.primary = context;
                this.secondary = new Pool(15);
                return;
            default:
                this.secondary = new Object();
                return;
        }
    }

    /**
     * Kind 9 pairs a dispatcher with one future; z becomes active, which decides whether B and i
     * also call the dispatcher's h after handing it the future.
     */
    public ComponentHolder(ut dispatcher, rt future, boolean z) {
        this.kind = 9;
        this.primary = dispatcher;
        this.secondary = future;
        this.active = z;
    }

    public static void releaseResource(ComponentHolder holder) {
        // Locking on secondary makes the disconnect and the clearing of primary happen once: a
        // second call sees null and does nothing.
        synchronized (holder.secondary) {
            RemoteConnection eVar = (a6_2) holder.primary;
            if (eVar != null) {
                eVar.disconnect();
                holder.primary = null;
                // Sends any Binder commands still queued on this thread to the driver right after
                // the disconnect.
                Binder.flushPendingCommands();
            }
        }
    }

    private void ignoreError(Throwable error) {}

    /**
     * The unused byte only keeps this signature apart from ComponentHolder(int trackType); kinds 3
     * and 5 get a lock object, kind 7 the background executor, kind 10 an empty list with CA.b,
     * and other kinds keep null slots and a false flag.
     */
    public ComponentHolder(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.primary = new Object();
                return;
            case 5:
                this.primary = new Object();
                this.secondary = null;
                this.active = false;
                return;
            case 7:
                this.secondary = AdExecutors.background;
                return;
            case 10:
                this.primary = new ArrayList();
                this.secondary = CA.b;
                this.active = false;
                return;
            default:
                return;
        }
    }

    /**
     * Kind-9 failure path: it acts only when the future's l() is true, giving the error to c and
     * false to d; then the future goes to the dispatcher's a, and h follows only if active.
     */
    @Override
    public void B(Throwable e) {
        rt future = (rt) this.secondary;
        if (future.l()) {
            future.c(e);
            future.d(false);
            ut dispatcher = (ut) this.primary;
            dispatcher.a(future);
            if (this.active) {
                dispatcher.h();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 15: {
                Bitmap bitmap = (Bitmap) result;
                // Once markReady has set active, a late bitmap is dropped and nothing is posted.
                if (!this.active) {
                    NotificationProvider np = (NotificationProvider) this.primary;
                    np.setBitmap(bitmap);
                    MediaNotification notification = new MediaNotification(1001, np.build());
                    NotificationRequest request = (NotificationRequest) this.secondary;
                    SessionService mediaController = (SessionService) request.service;
                    // The notification is built here but posted from the service's executor,
                    // tagged with the request id and session carried by the NotificationRequest.
                    mediaController.executor.execute(new PostNotificationTask(mediaController, request.requestId,
                            (SessionInfo) request.session, notification, 1));
                }
                return;
            }
            default: {
                SessionResult sessionResult = (SessionResult) result;
                SessionHolder mediaSession = ((SessionManager) this.secondary).holder;
                Handler handler = mediaSession.handler;
                ResultTask task = new ResultTask(this, sessionResult, this.active);
                // Util.postOrRun runs the task at once when already on the session handler's
                // thread and posts it otherwise, so the result is always handled on that thread.
                Util.postOrRun(handler, new PostTask(mediaSession, (ControllerRef) this.primary, task));
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Only kind 15 reacts, by logging a warning unless active; every other kind ignores the
        // failure.
        switch (this.kind) {
            case 15:
                if (!this.active) {
                    Debug.warn("NotificationProvider", "Failed to load bitmap: " + error.getMessage());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public CodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        // Kind-1 factory: opens the named codec, picks a BufferEnqueuer, wraps both in a
        // CodecAdapter whose callback thread comes from primary, and configures it; on any
        // exception it releases what was built and rethrows.
        String name = configuration.codecInfo.name;
        CodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            Debug.beginSection("createCodec:" + name);
            mediaCodec = MediaCodec.createByCodecName(name);
            int flags = 0;
            BufferEnqueuer asyncCallback;
            // The DirectEnqueuer with configure flag 4 is used only when active is set, the device
            // runs API 34 or later, and MimeInfo.matches accepts the format's MIME type; otherwise
            // an AsyncEnqueuer gets its thread from the secondary supplier.
            if (this.active && (Util.SDK_INT >= 34) && MimeInfo.matches(configuration.format.mimeType)) {
                asyncCallback = new DirectEnqueuer(mediaCodec, 12);
                flags = 4;
            } else {
                asyncCallback = new AsyncEnqueuer(mediaCodec, (HandlerThread) ((Supplier) this.secondary).get());
            }
            adapter = new CodecAdapter(mediaCodec, (HandlerThread) ((Supplier) this.primary).get(), asyncCallback);
            // The trace section covers codec and adapter creation only; configure runs outside it.
            Debug.endSection();
            CodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
            return adapter;
        } catch (Exception e) {
            // Cleanup follows how far creation got: if createByCodecName throws nothing is
            // released, if the adapter constructor throws the bare codec is released, and if
            // configure throws the adapter is released instead.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    public void markReady() {
        this.active = true;
    }

    /**
     * Kind-11 lookup returning the first creator found in a fixed order: enum-set and enum-map
     * creators, a no-argument constructor, a default collection or map, an error for interfaces
     * and abstract classes, then a reflective fallback when active or an error when not.
     */
    public l_2 createInstanceCreator(TypeToken type) {
        Type rawType = type.getType();
        Map map = (Map) this.primary;
        MailUtils.consume(map.get(rawType));
        Class<?> rawClass = type.getRawType();
        MailUtils.consume(map.get(rawClass));

        l_2 userCreator = null;
        // EnumSet and EnumMap are handled before the constructor path, and their e_2 creators
        // receive the full generic type rather than just the raw class.
        if (EnumSet.class.isAssignableFrom(rawClass)) {
            userCreator = new e_2(rawType, 0);
        } else if (rawClass == EnumMap.class) {
            userCreator = new e_2(rawType, 1);
        }
        if (userCreator != null) {
            return userCreator;
        }

        d_2.g((List) this.secondary);

        l_2 classCreator = null;
        // Interfaces also carry the abstract modifier, so they skip this path along with abstract
        // classes.
        if (!Modifier.isAbstract(rawClass.getModifiers())) {
            Constructor<?> constructor;
            try {
                // A null parameter-type array asks for the no-argument constructor; a class
                // without one falls through to the later steps.
                constructor = rawClass.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                // leave classCreator null
                constructor = null;
            }
            if (constructor != null) {
                Accessor accessor = ReflectionSupport.accessor;
                String accessError;
                try {
                    // setAccessible can throw, for example across module boundaries; the failure
                    // becomes an error creator that is returned, not an exception thrown from
                    // here.
                    constructor.setAccessible(true);
                    accessError = null;
                } catch (Exception e) {
                    accessError = "Failed making constructor '"
                            + ReflectionSupport.describe(constructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage()
                            + ReflectionSupport.troubleshootingHint(e);
                }
                if (accessError != null) {
                    classCreator = new ErrorCreator(accessError, false, 12);
                } else {
                    classCreator = new ReflectiveCreator(constructor, 11);
                }
            }
        }
        if (classCreator != null) {
            return classCreator;
        }

        // Types without a usable no-argument constructor reach here, such as the List interface,
        // which ends at I(5); subtypes are tested before supertypes, SortedSet before Set and
        // ConcurrentNavigableMap before ConcurrentMap and SortedMap.
        l_2 collectionCreator = null;
        if (Collection.class.isAssignableFrom(rawClass)) {
            if (SortedSet.class.isAssignableFrom(rawClass)) {
                collectionCreator = new z_2(4);
            } else if (Set.class.isAssignableFrom(rawClass)) {
                collectionCreator = new I(4);
            } else if (Queue.class.isAssignableFrom(rawClass)) {
                collectionCreator = new z_2(5);
            } else {
                collectionCreator = new I(5);
            }
        } else if (Map.class.isAssignableFrom(rawClass)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawClass)) {
                collectionCreator = new z_2(6);
            } else if (ConcurrentMap.class.isAssignableFrom(rawClass)) {
                collectionCreator = new I(6);
            } else if (SortedMap.class.isAssignableFrom(rawClass)) {
                collectionCreator = new z_2(7);
            } else if (rawType instanceof ParameterizedType
                    && !String.class.isAssignableFrom(TypeToken.get(
                            ((ParameterizedType) rawType).getActualTypeArguments()[0]).getRawType())) {
                collectionCreator = new I(7);
            } else {
                collectionCreator = new z_2(8);
            }
        }
        if (collectionCreator != null) {
            return collectionCreator;
        }

        // Reached by interfaces and abstract classes that are neither collections nor maps, and by
        // concrete classes lacking a no-argument constructor, for which this returns null.
        String unsatisfiable = describeUninstantiable(rawClass);
        if (unsatisfiable != null) {
            return new ErrorCreator(unsatisfiable, false, 11);
        }

        // The Map/List constructor sets active, so a holder built that way takes the reflective
        // fallback here.
        if (this.active) {
            return new ReflectiveCreator(rawClass, 10);
        } else {
            String exceptionMsg = "Unable to create instance of " + rawClass
                    + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
            // A class with no declared constructors at all gets an extra hint about keeping its
            // constructor under R8.
            if (rawClass.getDeclaredConstructors().length == 0) {
                exceptionMsg += " Or adjust your R8 configuration to keep the no-args constructor of the class.";
            }
            return new ErrorCreator(exceptionMsg, false, 10);
        }
    }

    /**
     * Returns null for concrete classes; the interface test comes first because interfaces are
     * abstract too and would otherwise get the abstract-class message.
     */
    public static String describeUninstantiable(Class rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    + rawType.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + rawType.getName() + "\nSee " + d_2.e("r8-abstract-class");
        }
        return null;
    }

    /**
     * Kind-2 attach step, allowed only while the owner's lifecycle is still INITIALIZED and only
     * once per registry: it adds the Recreator and RegistryObserver to that lifecycle and marks
     * both the registry and this holder attached.
     */
    public void initSavedState() {
        StateOwner owner = (StateOwner) this.primary;
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage"
                    .toString());
        }
        lifecycle.addObserver(new Recreator(owner));
        StateRegistry savedStateRegistry = (StateRegistry) this.secondary;
        // getClass() only raises a NullPointerException early if the registry is missing.
        savedStateRegistry.getClass();
        if (!(!savedStateRegistry.attached)) {
            throw new IllegalStateException("SavedStateRegistry was already attached.".toString());
        }
        lifecycle.addObserver(new RegistryObserver(savedStateRegistry));
        savedStateRegistry.attached = true;
        this.active = true;
    }

    /**
     * Success counterpart of B: it passes true to d without checking l() first, then hands the
     * future to the dispatcher and calls h only if active.
     */
    @Override
    public void i(Object value) {
        rt future = (rt) this.secondary;
        future.d(true);
        ut dispatcher = (ut) this.primary;
        dispatcher.a(future);
        if (this.active) {
            dispatcher.h();
        }
    }

    /**
     * Attaches on demand when initSavedState has not run; a null bundle, or one without the
     * registry key, leaves restoredState null but still marks the registry restored, so a second
     * restore throws.
     */
    public void restoreState(Bundle savedState) {
        if (!this.active) {
            initSavedState();
        }
        StateOwner owner = (StateOwner) this.primary;
        Lifecycle registry = owner.getLifecycle();
        // compareTo >= 0 rejects STARTED and RESUMED; every earlier state passes.
        if (registry.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + registry.getCurrentState()).toString());
        }
        StateRegistry savedStateRegistry = (StateRegistry) this.secondary;
        if (!savedStateRegistry.attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle)."
                    .toString());
        }
        if (!(!savedStateRegistry.restored)) {
            throw new IllegalStateException("SavedStateRegistry was already restored.".toString());
        }
        savedStateRegistry.restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        savedStateRegistry.restored = true;
    }

    @Override
    public String toString() {
        // Kind 11 prints its map's contents; other kinds use Object's identity form.
        switch (this.kind) {
            case 11:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Merges the state restored earlier with a fresh bundle from each registered provider and
     * writes the result under the registry key only when non-empty, so outBundle is untouched when
     * there is nothing to save.
     */
    public void saveState(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        StateRegistry savedStateRegistry = (StateRegistry) this.secondary;
        savedStateRegistry.getClass();
        Bundle b1 = new Bundle();
        Bundle savedState = (Bundle) savedStateRegistry.restoredState;
        if (savedState != null) {
            b1.putAll(savedState);
        }
        IterableMap components = (IterableMap) savedStateRegistry.components;
        components.getClass();
        EntryIterator iterator = new EntryIterator(components);
        components.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Providers are written after putAll, so a provider's fresh bundle replaces a restored
            // one with the same key; e.g. restored key "a" plus a live provider "a" keeps only the
            // provider's new state.
            b1.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        if (!b1.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", b1);
        }
    }

    /**
     * Kind 8 starts with active false, so reportError sends at most one error for this holder.
     */
    public ComponentHolder(oo adapter, Jd events) {
        this.kind = 8;
        this.primary = adapter;
        this.secondary = events;
        this.active = false;
    }

    public void unregister() {
        // Context.unregisterReceiver throws for a receiver that is not registered; the guard skips
        // the call unless active, and clearing the flag makes a repeat call a no-op.
        if (this.active) {
            ((Context) this.primary).unregisterReceiver((AudioReceiver) this.secondary);
            this.active = false;
        }
    }

    /**
     * Kind-13 purchase launcher: returns silently when the SKU is unknown or no loaded product
     * matches it, builds ProductDetailsParams with an offer token, checks the product list, and
     * asks the billing client to open the purchase flow for the activity.
     */
    public void launchPurchaseFlow(PaymentActivity activity, String sku) {
        BillingConnection billingConnection = (BillingConnection) this.primary;
        if (!billingConnection.hasProduct(sku)) {
            return;
        }
        Optional product = billingConnection.products.stream().filter(new TagMatcher(sku, 0)).findFirst();
        if (!product.isPresent()) {
            return;
        }
        ImmutableSeq buildProductParams;
        ProductDetails productDetails = ((SubscriptionProduct) product.get()).details;
        // A subscription with an offer list always uses the first offer's token, overriding one
        // taken from a(), and an empty list throws IndexOutOfBoundsException; other products rely
        // on a().d, so a null a() leaves the token null and throws below.
        if (productDetails.d.equals("subs") && productDetails.h != null) {
            List offers = productDetails.h;
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(0);
            paramsBuilder.a = productDetails;
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                paramsBuilder.b = productDetails.a().d;
            }
            paramsBuilder.b = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).c;
            if (paramsBuilder.a == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (paramsBuilder.b == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            buildProductParams = ImmutableSeqs.of(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        } else {
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(0);
            paramsBuilder.a = productDetails;
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                paramsBuilder.b = productDetails.a().d;
            }
            if (paramsBuilder.a == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (paramsBuilder.b == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            buildProductParams = ImmutableSeqs.of(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        }
        BillingFlowParams.Builder builder = new BillingFlowParams.Builder(0);
        BillingFlowParams.SubscriptionUpdateParams.Builder paramsBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder(0);
        // Setting a on the update builder is what lets the old-purchase check further down pass
        // when no old purchase details are given.
        paramsBuilder.a = true;
        builder.b = paramsBuilder;
        builder.a = new ArrayList<>(buildProductParams);
        // The list built above holds exactly one element, so this check and the loops below see a
        // single product.
        boolean isNotEmpty = !builder.a.isEmpty();
        if (!isNotEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams.ProductDetailsParams firstPdParams = (BillingFlowParams.ProductDetailsParams) builder.a.get(0);
        for (int index = 0; index < builder.a.size(); index++) {
            BillingFlowParams.ProductDetailsParams pdParams = (BillingFlowParams.ProductDetailsParams) builder.a.get(index);
            if (pdParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (index != 0) {
                ProductDetails pd1 = pdParams.a;
                // Products after the first must share its product type, with "play_pass_subs"
                // exempt.
                if (!pd1.d.equals(firstPdParams.a.d) && !pd1.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstPdParams.a.b.optString("packageName");
        for (BillingFlowParams.ProductDetailsParams pdParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) builder.a) {
            if (!firstPdParams.a.d.equals("play_pass_subs")
                    && !pdParams.a.d.equals("play_pass_subs")
                    && !packageName.equals(pdParams.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        BillingFlowParams result = new BillingFlowParams(0);
        // result.a is true only when the first product carries a non-empty packageName value.
        result.a = isNotEmpty && !((BillingFlowParams.ProductDetailsParams) builder.a.get(0)).a.b
                .optString("packageName").isEmpty();
        result.b = null;
        result.c = null;

        BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = builder.b;
        updateBuilder.getClass();
        // Both old-purchase inputs are null literals, so hasOldSku and hasOldTxn are false: the
        // either-or check never fires, and the required check passes only because a was set above.
        boolean hasOldSku = (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null));
        boolean hasOldTxn = !TextUtils.isEmpty(null);
        if ((hasOldSku && hasOldTxn)) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!updateBuilder.a && !(hasOldSku || hasOldTxn)) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }

        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams(0);
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;

        result.d = updateParams;
        result.f = new ArrayList<>();
        result.g = false;

        ArrayList paramsList = builder.a;
        P0_2 productDetailsList;
        if (paramsList != null) {
            productDetailsList = P0_2.w(paramsList);
        } else {
            N0_2 emptyMarker = P0_2.C;
            productDetailsList = com.google.android.gms.internal.play_billing.b_2.F;
        }
        result.e = productDetailsList;

        billingConnection.billingClient.launchBillingFlow(activity, result);
    }

    /**
     * Kind 2 owns a fresh StateRegistry; active stays false until initSavedState, which
     * restoreState calls on demand.
     */
    public ComponentHolder(StateOwner owner) {
        this.kind = 2;
        this.primary = owner;
        this.secondary = new StateRegistry();
    }

    /**
     * Creates the updater on first use under the primary lock, then adds under the updater's own D
     * lock; removeCallback takes the locks in the same order, primary then D.
     */
    public void addCallback(E5 callback) {
        synchronized (this.primary) {
            if (((D5_2) this.secondary) == null) {
                this.secondary = new D5_2();
            }
            D5_2 updater = (D5_2) this.secondary;
            synchronized (updater.D) {
                updater.G.add(callback);
            }
        }
    }

    /**
     * Kind 11 for createInstanceCreator: cache is looked up first, frozen is passed to d_2.g, and
     * active starts true to allow the reflective fallback.
     */
    public ComponentHolder(Map cache, List frozen) {
        this.kind = 11;
        this.primary = cache;
        this.active = true;
        this.secondary = frozen;
    }

    /**
     * Lets one caller at a time drain the queue, running each action outside the lock so it can
     * enqueue more; e.g. A enqueues B while running, the loop then polls and runs B, finds the
     * deque empty and clears active.
     */
    public void dispatchQueued(ActionTarget signature) {
        synchronized (this.primary) {
            // Returns early when nothing was ever enqueued or another thread is already draining.
            if (((ArrayDeque) this.secondary) == null || this.active) {
                return;
            }
            this.active = true;
        }
        while (true) {
            PendingAction runnable;
            synchronized (this.primary) {
                runnable = (PendingAction) ((ArrayDeque) this.secondary).poll();
                if (runnable == null) {
                    // active is cleared under the same lock that saw the empty deque, so an action
                    // enqueued afterwards waits for the next dispatchQueued.
                    this.active = false;
                    return;
                }
            }
            runnable.run(signature);
        }
    }

    public ComponentHolder(Context context, Handler handler, AudioListener volumeProvider) {
        this.kind = 12;
        // Kind 12 keeps the application context rather than the caller's, and gives the
        // AudioReceiver this holder, the handler and the volume listener.
        this.primary = context.getApplicationContext();
        this.secondary = new AudioReceiver(this, handler, volumeProvider);
    }

    /**
     * The deque is created lazily; ArrayDeque rejects null, so a null action throws
     * NullPointerException here.
     */
    public void enqueue(PendingAction runnable) {
        synchronized (this.primary) {
            if (((ArrayDeque) this.secondary) == null) {
                this.secondary = new ArrayDeque<>();
            }
            ((ArrayDeque) this.secondary).add(runnable);
        }
    }

    /**
     * Shares this holder's monitor with reportError; the J4 flag picks the first po argument, 3
     * when true and 1 otherwise, and the payload goes to the Jd object from the kind-8
     * constructor.
     */
    public synchronized void dispatchError(ErrorInfo error) {
        r7 monitor = u7.J4;
        int i11 = ((Boolean) ClientFlags.instance.flags.get(monitor)).booleanValue() ? 3 : 1;
        po payload = new po(i11, error);
        ((Jd) this.secondary).c(payload);
    }

    /**
     * Only the first call reports and later codes are dropped; e.g. reportError(3) sends an
     * ErrorInfo with code 3 whose message is "Error from: " plus the adapter's a field and ",
     * code: 3".
     */
    public synchronized void reportError(int errorCode) {
        if (this.active) {
            return;
        }
        this.active = true;
        String msg = "Error from: " + ((oo) this.primary).a + ", code: " + errorCode;
        dispatchError(new ErrorInfo(errorCode, msg, "undefined", null, null));
    }

    /**
     * Does nothing if addCallback never created the updater; otherwise removes under the same
     * primary-then-D lock order.
     */
    public void removeCallback(tg callback) {
        synchronized (this.primary) {
            D5_2 updater = (D5_2) this.secondary;
            if (updater == null) {
                return;
            }
            synchronized (updater.D) {
                updater.G.remove(callback);
            }
        }
    }

    /**
     * Kind 13 builds and starts a billing connection for the product ids "yearly" and "monthly",
     * stores it in primary and only then sets its callbackHub; secondary is an empty list.
     */
    public ComponentHolder(Activity activity) {
        this.kind = 13;
        Intrinsics.checkNotNullParameter(activity, "context");
        this.secondary = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        items.add("yearly");
        items.add("monthly");
        BillingConnection connection = new BillingConnection(activity);
        connection.productIds = items;
        connection.enabled = true;
        connection.start();
        this.primary = connection;
        connection.callbackHub = new CallbackHub(this, 18);
    }

    /**
     * Returns null until an updater exists, otherwise its B field, read under the primary lock.
     */
    public Activity getActivity() {
        synchronized (this.primary) {
            D5_2 holder = (D5_2) this.secondary;
            Activity activity = null;
            if (holder != null) {
                activity = holder.B;
            }
            return activity;
        }
    }

    /**
     * Kind 4 keeps neither argument; it only gets a lock object and an empty list.
     */
    public ComponentHolder(androidx.activity.j owner, androidx.activity.d_2 onBackPressedCallback) {
        this.kind = 4;
        this.primary = new Object();
        this.secondary = new ArrayList();
    }

    /**
     * Registers the updater for activity lifecycle callbacks at most once per holder; when the
     * application context is not an Application it logs and returns without setting active, so a
     * later call can try again.
     */
    public void registerLifecycle(Context context) {
        synchronized (this.primary) {
            if (this.active) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            Application app = applicationContext instanceof Application ? (Application) applicationContext : null;
            if (app == null) {
                AdLog.log("Can not cast Context to Application");
                return;
            }
            if ((D5_2) this.secondary == null) {
                this.secondary = new D5_2();
            }
            D5_2 updater = (D5_2) this.secondary;
            // J guards the updater itself, so it is registered with the Application once; an
            // Activity context is also passed to a, and C and K are filled before J is set.
            if (!updater.J) {
                app.registerActivityLifecycleCallbacks(updater);
                if (context instanceof Activity) {
                    updater.a((Activity) context);
                }
                updater.C = app;
                r7 flag = u7.I0;
                updater.K = (Long) ClientFlags.instance.flags.get(flag);
                updater.J = true;
            }
            this.active = true;
        }
    }

    /**
     * Kind 1 for createCodec: selector 0 supplies the callback thread kept in primary and selector
     * 1 the queueing thread in secondary; active starts true, so the API 34 enqueuer path is
     * allowed by default.
     */
    public ComponentHolder(int trackType) {
        this.kind = 1;
        HandlerThreadSupplier callbackThread = new HandlerThreadSupplier(trackType, 0);
        HandlerThreadSupplier queueingThread = new HandlerThreadSupplier(trackType, 1);
        this.primary = callbackThread;
        this.secondary = queueingThread;
        this.active = true;
    }

    /**
     * Kind 15 for the bitmap callback: the provider builds the notification, and the request says
     * which service and session it is posted for.
     */
    public ComponentHolder(NotificationProvider provider, NotificationRequest request) {
        this.kind = 15;
        this.primary = provider;
        this.secondary = request;
    }

    /**
     * Kind 16 for SessionResult callbacks; z becomes active and is passed into each ResultTask.
     */
    public ComponentHolder(SessionManager manager, ControllerRef controller, boolean z) {
        this.kind = 16;
        this.secondary = manager;
        this.primary = controller;
        this.active = z;
    }
}
