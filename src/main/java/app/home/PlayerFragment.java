package app.home;

import playback.ModeAction;
import playback.PlayerBuilder;
import playback.PlayerEngine;
import playback.RendererSetup;

import app.misc.Id;
import app.misc.Layout;
import app.misc.MainMenuHandler;

import support.Providers;

import sources.StreamSource;

import bindings.FragmentViews;
import cache.EvictionPolicy;
import cache.MediaCache;
import caching.CachedSourceFactory;
import data.PlaylistStore;
import database.InternalDatabase;
import datasource.FileSourceFactory;
import drm.SessionManager;
import extractors.ExtractorSet;
import factories.ContextFactory;
import media.DrmSettings;
import media.MediaEntry;
import util.Factories;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.H_2;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.internal.measurement.K1_2;
import com.dalvorio.live.MainActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Plays one stream into a PlayerView, with a link button and a skip button; release() tears down
 * the player and removes the fragment.
 */
public class PlayerFragment extends androidx.fragment.app.t_2 {
  public FragmentViews binding;
  public String mediaUrls;
  public String externalUrl;
  public MainMenuHandler activityHost;
  public PlayerEngine player;
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Skipping is blocked while this is above zero; the posted state 3 job is the only code here
   * that reads it as a countdown.
   */
  public int retriesLeft = 3;

  @Override
  public final void D() {
    // A null or empty URL closes the fragment before any listener or player is set up.
    if (mediaUrls == null
        || TextUtils.isEmpty(mediaUrls)) {
      release();
      return;
    }
    ((View) binding.fifthView)
        .setOnClickListener(
            new PlayerClickListener(this, 0));
    ((AppCompatButton) binding.fourthView)
        .setOnClickListener(
            new PlayerClickListener(this, 1));
    String[] urls =
        mediaUrls.split("\\|");
    // With several pipe-separated entries only the first is kept and it is resolved
    // asynchronously; no player is built on this path.
    if (urls.length > 1) {
      mediaUrls = urls[0];
      PlaylistStore.resolveStream(
          G(),
          mediaUrls,
          new ModeAction(15, this));
    } else {
      Context context = H();
      RendererSetup
          renderersFactory =
              new RendererSetup(context);
      renderersFactory
          .fallbackEnabled = true;
      renderersFactory
          .extensionMode = 1;
      context = H();
      PlayerBuilder playerBuilder =
          new PlayerBuilder(context);
      playerBuilder.setRenderers(
          renderersFactory);
      PlayerEngine engine =
          playerBuilder.build();
      player = engine;
      ((PlayerView)
              binding.thirdView)
          .setPlayer(engine);
      ((PlayerView) binding.thirdView)
          .setControllerAutoShow(false);
      context = H();
      ContextFactory dataSource =
          new ContextFactory(
              context,
              7);
      CachedSourceFactory cacheFactory =
          new CachedSourceFactory();
      cacheFactory.readSource = new FileSourceFactory();
      context = H();
      // The media cache is shared through the static H_2.b and built once, on the first call that
      // finds it null.
      if (H_2.b == null) {
        File cacheDir = context.getCacheDir();
        File mediaDir = new File(cacheDir, "media");
        Object cacheState = MediaCache.sharedState;
        EvictionPolicy evictor = new EvictionPolicy();
        Context applicationContext = context.getApplicationContext();
        InternalDatabase databaseHelper =
            new InternalDatabase(applicationContext, "exoplayer_internal.db", null, 1);
        H_2.b = new MediaCache(mediaDir, evictor, databaseHelper);
      }
      cacheFactory.cache =
          H_2.b;
      cacheFactory.upstream = dataSource;
      // Flag value 2 is given to the cached source factory; its meaning is defined by that
      // factory.
      cacheFactory.flags = 2;
      MediaEntry mediaItem =
          MediaEntry.fromUri(
              Uri.parse(mediaUrls));
      ExtractorSet extractors =
          new ExtractorSet();
      ModeAction extractorsFactory =
          new ModeAction(19, extractors);
      Object lock = new Object();
      Providers drmSessionManagerProvider =
          new Providers(12);
      mediaItem.localConfig.getClass();
      mediaItem.localConfig.getClass();
      DrmSettings drmConfiguration =
          mediaItem.localConfig.drmSettings;
      SessionManager drmSessionManager;
      if (drmConfiguration == null) {
        drmSessionManager =
            SessionManager.noop;
      } else {
        // A non-null DRM config must yield a manager; getClass() throws NullPointerException if
        // the factory returns null.
        synchronized (lock) {
          drmSessionManager = !drmConfiguration.equals(null)
              ? Factories.sessionManagerFor(drmConfiguration)
              : null;
          drmSessionManager.getClass();
        }
      }

      StreamSource programMediaSource =
          new StreamSource(
              mediaItem,
              cacheFactory,
              extractorsFactory,
              drmSessionManager,
              drmSessionManagerProvider,
              1048576,
              null);
      engine = player;
      engine.checkThread();
      List sources =
          Collections.singletonList(
              programMediaSource);
      engine.checkThread();
      engine.setSources(sources);
      engine = player;
      engine.checkThread();
      engine.applyPlayWhenReady(1, true);
      player.prepare();
      player.play();
      engine = player;
      PlayerEventListener listener =
          new PlayerEventListener(this);
      engine.getClass();
      // The listener is added after prepare() and play(), so state changes fired during those
      // calls are not seen.
      engine.listeners.add(listener);
    }
  }

  /**
   * Can run more than once: the player is nulled after release and the handler is still cleared.
   * The fragment is removed each time.
   */
  public final void release() {
    PlayerEngine player = this.player;
    if (player != null) {
      player.release();
      this.player = null;
    }
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    MainMenuHandler host = this.activityHost;
    if (host != null) {
      MainActivity activity = host.activity;
      activity.channelAdapter = null;
      activity.resumeContent();
    }
    // The removal is committed with d(false), which is the commit call used in this code.
    androidx.fragment.app.L_2 fragmentManager = G().m();
    fragmentManager.getClass();
    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
    transaction.h(this);
    transaction.d(false);
  }

  @Override
  public final View w(
      LayoutInflater inflater, ViewGroup container) {
    View rootView =
        inflater.inflate(
            Layout.fragment_ad, null, false);
    int viewId = Id.imageView;
    ImageView imageView =
        (ImageView) K1_2.h(rootView, viewId);
    if (imageView != null) {
      viewId = Id.playerView;
      PlayerView playerView =
          (PlayerView) K1_2.h(rootView, viewId);
      if (playerView != null) {
        viewId = Id.skipButton;
        AppCompatButton skipButton =
            (AppCompatButton) K1_2.h(rootView, viewId);
        if (skipButton != null) {
          FrameLayout rootLayout =
              (FrameLayout) rootView;
          viewId = Id.view;
          View view =
              K1_2.h(rootView, viewId);
          if (view != null) {
            FragmentViews views =
                new FragmentViews(
                    rootLayout, imageView, playerView, skipButton, view, 7);
            binding =
                views;
            return rootLayout;
          }
        }
      }
    }

    // Only reached when a required child view is missing; the message names the missing resource.
    throw new NullPointerException(
        "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(viewId)));
  }

  /**
   * Frees the same resources as release() but leaves the fragment and host activity as they are.
   */
  @Override
  public final void x() {
    PlayerEngine player = this.player;
    if (player != null) {
      player.release();
      this.player = null;
    }
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    Y = true;
  }

}
