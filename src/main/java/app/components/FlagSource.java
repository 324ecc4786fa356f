/*
 * Bundles unrelated interface roles into one final class whose instances differ only by an int
 * mode: a flag reader, a media DRM that never opens a session, a pool item factory, a
 * component-list rewriter and a loader factory. Only get() reads mode. The public constants fix
 * modes 7 to 29, and get() switches on that value to read one flag and return it boxed. The DRM
 * methods either do nothing or throw. buildComponents and build work on whatever registrar or
 * registry they are handed and keep no state between calls.
 */
package app.components;

import options.KeyUpdater;

import core.PlayerTag;
import core.TaggedFactory;

import tasks.PooledItem;

import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest;
import drm.MediaDrmBridge;
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;

import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UrlModel;
import loaders.WrappingLoader;

import support.FlagDefaults;
import support.ValueSupplier;

import pools.InstanceFactory;

import events.DrmEventListener;

import codec.CryptoSetup;

import registry.ComponentSpec;

import android.media.MediaDrmException;

import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.firebase.components.ComponentRegistrar;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlagSource
    implements KeyUpdater, InstanceFactory, MediaDrmBridge, LoaderFactory, ValueSupplier {

  /**
   * Each constant fixes one mode for get(), and the type in its name matches what get() returns
   * for that mode: flagLong8 yields a Long, flagInt10 an Integer narrowed from a Long, and
   * flagBoolean29 a Boolean from the default branch.
   */
  public static final FlagSource flagBoolean7 =
      new FlagSource(7);
  public static final FlagSource flagLong8 =
      new FlagSource(8);
  public static final FlagSource flagString9 =
      new FlagSource(9);
  public static final FlagSource flagInt10 =
      new FlagSource(10);
  public static final FlagSource flagString11 =
      new FlagSource(11);
  public static final FlagSource flagLong12 =
      new FlagSource(12);
  public static final FlagSource flagLong13 =
      new FlagSource(13);
  public static final FlagSource flagLong14 =
      new FlagSource(14);
  public static final FlagSource flagLong15 =
      new FlagSource(15);
  public static final FlagSource flagLong16 =
      new FlagSource(16);
  public static final FlagSource flagLong17 =
      new FlagSource(17);
  public static final FlagSource flagLong18 =
      new FlagSource(18);
  public static final FlagSource flagInt19 =
      new FlagSource(19);
  public static final FlagSource flagBoolean20 =
      new FlagSource(20);
  public static final FlagSource flagLong21 =
      new FlagSource(21);
  public static final FlagSource flagInt22 =
      new FlagSource(22);
  public static final FlagSource flagLong23 =
      new FlagSource(23);
  public static final FlagSource flagString24 =
      new FlagSource(24);
  public static final FlagSource flagString25 =
      new FlagSource(25);
  public static final FlagSource flagInt26 =
      new FlagSource(26);
  public static final FlagSource flagInt27 =
      new FlagSource(27);
  public static final FlagSource flagInt28 =
      new FlagSource(28);
  public static final FlagSource flagBoolean29 =
      new FlagSource(29);
  /**
   * Set once in the constructor and read only by get(); any value without its own case, 29
   * included, takes the default branch, so an unexpected mode still returns a Boolean rather than
   * failing.
   */
  public final int mode;

  public FlagSource(int mode) {
    this.mode = mode;
  }

  /**
   * release, update, closeSession, setPlayerTag and setOnEventListener all have empty bodies, so
   * calling them on any instance has no effect and throws nothing.
   */
  @Override
  public final void release() {}

  // Each mode reads one configured flag value.
  @Override
  public final Object get() {
    switch (mode) {
      case 7:
        {
          l3_2 flags = (l3_2) k3_2.v.u.u;
          // Case 7 unboxes the value, so a null result throws NullPointerException here, and it
          // returns a fresh Boolean rather than the object read.
          boolean booleanValue = (Boolean) m3_2.b.b();
          return new Boolean(booleanValue);
        }
      case 8:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.b.b();
          // getClass() is called only for its null check: a null flag value throws
          // NullPointerException here instead of reaching the caller; the String cases 9, 11, 24
          // and 25 have no such step and can return null.
          value.getClass();
          return value;
        }
      case 9:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (String) g3_2.e.b();
        }
      case 10:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          // The Long is narrowed with a plain int cast that keeps the low 32 bits, so 4294967297L
          // comes back as the Integer 1, while values within int range pass unchanged; a null
          // value fails at longValue().
          return (int) ((Long) g3_2.o0.b()).longValue();
        }
      case 11:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (String) g3_2.u0.b();
        }
      case 12:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.T.b();
          value.getClass();
          return value;
        }
      case 13:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.L.b();
          value.getClass();
          return value;
        }
      case 14:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.S.b();
          value.getClass();
          return value;
        }
      case 15:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.f.b();
          value.getClass();
          return value;
        }
      case 16:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.E.b();
          value.getClass();
          return value;
        }
      case 17:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.V.b();
          value.getClass();
          return value;
        }
      case 18:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.t0.b();
          value.getClass();
          return value;
        }
      case 19:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (int) ((Long) g3_2.o.b()).longValue();
        }
      case 20:
        {
          List defaults = FlagDefaults.all;
          // Unlike the g3_2 cases, which call e3.v.get() first, cases 20 and 21 call O3_2.v.get()
          // and read from Q3_2.
          O3_2.v.get();
          Boolean value = (Boolean) Q3_2.a.b();
          value.getClass();
          return value;
        }
      case 21:
        {
          List defaults = FlagDefaults.all;
          O3_2.v.get();
          Long value = (Long) Q3_2.b.b();
          value.getClass();
          return value;
        }
      case 22:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (int) ((Long) g3_2.u.b()).longValue();
        }
      case 23:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          Long value = (Long) g3_2.e0.b();
          value.getClass();
          return value;
        }
      case 24:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (String) g3_2.c0.b();
        }
      case 25:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (String) g3_2.D.b();
        }
      case 26:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (int) ((Long) g3_2.r0.b()).longValue();
        }
      case 27:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (int) ((Long) g3_2.w.b()).longValue();
        }
      case 28:
        {
          List defaults = FlagDefaults.all;
          e3.v.get();
          return (int) ((Long) g3_2.B.b()).longValue();
        }
      default:
        {
          List defaults = FlagDefaults.all;
          // Serves mode 29 and any unlisted mode; the cast of w3_2.v.u.u to x3_2 throws
          // ClassCastException if that object has another type, before any value is read.
          x3_2 flags = (x3_2) w3_2.v.u.u;
          Boolean value = (Boolean) y3_2.c.b();
          value.getClass();
          return value;
        }
    }
  }

  /**
   * Like queryKeyStatus, provideKeyResponse, both provisioning calls, getKeyRequest,
   * createCryptoSetup and requiresSecureDecoder, restoring keys throws IllegalStateException
   * whatever the mode.
   */
  @Override
  public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

  @Override
  public final Map queryKeyStatus(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public final void update(
      byte[] keyBytes, Object value, MessageDigest messageDigest) {}

  @Override
  public final void closeSession(byte[] sessionId) {}

  @Override
  public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public final ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public final void provideProvisionResponse(byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public final KeyRequest getKeyRequest(
      byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
    throw new IllegalStateException();
  }

  /**
   * Fixed at 1 for every mode and, unlike most DRM queries here, does not throw.
   */
  @Override
  public final int getCryptoType() {
    return 1;
  }

  @Override
  public final void setPlayerTag(
      byte[] sessionId, PlayerTag playerTag) {}

  /**
   * Each call builds a new PooledItem; nothing is cached or reused, and mode plays no part.
   */
  @Override
  public final Object create() {
    return new PooledItem();
  }

  @Override
  public final void setOnEventListener(DrmEventListener listener) {}

  @Override
  public final CryptoSetup createCryptoSetup(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public final boolean requiresSecureDecoder(String mimeType, byte[] sessionId) {
    throw new IllegalStateException();
  }

  /**
   * The one DRM method with a checked exception: opening a session always fails with
   * MediaDrmException, which callers must catch or declare.
   */
  @Override
  public final byte[] openSession() throws MediaDrmException {
    throw new MediaDrmException(
        "Attempting to open a session using a dummy ExoMediaDrm.");
  }

  /**
   * Returns a new list in the registrar's order. Each spec with a non-null name is rebuilt with a
   * TaggedFactory(2, name, original spec) in place of its factory and all other fields copied.
   * Unnamed specs are added as the same object, and an empty registrar yields an empty list.
   */
  public final List buildComponents(ComponentRegistrar registrar) {
        // The unchecked cast assumes getComponents() holds only ComponentSpec elements; any other
        // element fails with ClassCastException when the loop assigns it.
        List<ComponentSpec> unwrappedComponents = (List<ComponentSpec>) registrar.getComponents();
        List<ComponentSpec> wrappedComponents = new ArrayList<>();
        for (ComponentSpec component : unwrappedComponents) {
            String componentId = component.name;
            if (componentId != null) {
                TaggedFactory retriever = new TaggedFactory(2, componentId, component);
                component = new ComponentSpec(
                        componentId,
                        component.interfaces,
                        component.dependencies,
                        component.instantiation,
                        component.kind,
                        retriever,
                        component.eventTypes);
            }
            wrappedComponents.add(component);
        }
        return wrappedComponents;
    }

  @Override
  public final Loader build(LoaderRegistry registry) {
    // Asks the registry for its UrlModel-to-InputStream loader and wraps it in a WrappingLoader
    // with the argument 1; a new wrapper is built on every call.
    return new WrappingLoader(
        registry.build(UrlModel.class,
            InputStream.class),
        1);
  }

}
