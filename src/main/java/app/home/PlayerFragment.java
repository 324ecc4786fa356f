/*
 * Plays a video ad in a fragment and hands control back to the main activity when it is released.
 * onCreateView binds the ad layout's views. onViewCreated wires the link and skip buttons, then
 * either passes a multi-entry mediaUrls to PlaylistStore.resolveStream or builds an ExoPlayer that
 * streams the single URL through a shared on-disk cache. PlayerEventListener, PlayerClickListener
 * and the posted Job act on this fragment's public player, handler and skipCountdown. release()
 * tears everything down and removes the fragment, while onDestroy only frees the player and
 * handler.
 */
package app.home;

import playback.ModeAction;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DefaultRenderersFactory;

import app.misc.Id;
import app.misc.Layout;
import app.misc.MainMenuHandler;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import bindings.FragmentViews;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cache.CacheDataSource;
import download.listener.PlaylistStore;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.common.MediaItem;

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
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.MainActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PlayerFragment extends androidx.fragment.app.Fragment {
  /** The ad's media cache, shared by every ad of the process and built by the first one. */
  public static SimpleCache mediaCache;

  /**
   * Set only by onCreateView, which throws rather than leave it unset, so onViewCreated can read
   * its views.
   */
  public FragmentViews binding;
  /**
   * One URL or several joined by '|'; null or empty makes onViewCreated release the fragment at
   * once.
   */
  public String mediaUrls;
  public String externalUrl;
  /**
   * May be null; release() then skips the activity callback and only removes the fragment.
   */
  public MainMenuHandler activityHost;
  public ExoPlayer player;
  /**
   * Main-looper handler shared with PlayerEventListener, which posts a Job on READY and clears the
   * queue on buffering; release and onDestroy clear it too.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Starts at 3; skip clicks release the fragment only at zero or less, and READY posts a Job only
   * while it is above zero.
   */
  public int skipCountdown = 3;

  @Override
  public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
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
    // For example "a|b" splits into two entries, so mediaUrls becomes "a" and goes to
    // resolveStream with a ModeAction for this fragment; no player is built in this branch.
    if (urls.length > 1) {
      mediaUrls = urls[0];
      PlaylistStore.resolveStream(
          requireActivity(),
          mediaUrls,
          new ModeAction(15, this));
    } else {
      Context context = requireContext();
      DefaultRenderersFactory
          renderersFactory =
              new DefaultRenderersFactory(context);
      // Decoder fallback lets playback try another decoder if the first fails to initialise, and
      // extension renderers are added when available.
      renderersFactory
          .setEnableDecoderFallback(true);
      renderersFactory
          .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
      ExoPlayer.Builder playerBuilder =
          new ExoPlayer.Builder(context);
      playerBuilder.setRenderersFactory(
          renderersFactory);
      ExoPlayer engine =
          playerBuilder.build();
      // The view's controller is then set not to auto-show, so the controls stay hidden when
      // playback starts, pauses or ends.
      player = engine;
      ((PlayerView)
              binding.thirdView)
          .setPlayer(engine);
      ((PlayerView) binding.thirdView)
          .setControllerAutoShow(false);
      DefaultDataSource.Factory dataSource =
          new DefaultDataSource.Factory(
              context);
      CacheDataSource.Factory cacheFactory =
          new CacheDataSource.Factory();
      // Cache hits are read straight from files; misses go to the DefaultDataSource upstream set
      // below.
      cacheFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
      // The media cache is shared through the static mediaCache and built once, on the first call
      // that finds it null.
      if (mediaCache == null) {
        File cacheDir = context.getCacheDir();
        File mediaDir = new File(cacheDir, "media");
        // NoOpCacheEvictor never removes entries, so cached ads stay on disk until the media
        // folder is cleared.
        NoOpCacheEvictor evictor = new NoOpCacheEvictor();
        Context applicationContext = context.getApplicationContext();
        StandaloneDatabaseProvider databaseHelper =
            new StandaloneDatabaseProvider(applicationContext);
        mediaCache = new SimpleCache(mediaDir, evictor, databaseHelper);
      }
      cacheFactory.setCache(
          mediaCache);
      cacheFactory.setUpstreamDataSourceFactory(dataSource);
      // A cache read error falls back to the network instead of failing the ad.
      cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
      MediaItem mediaItem =
          MediaItem.fromUri(
              Uri.parse(mediaUrls));
      DefaultExtractorsFactory extractors =
          new DefaultExtractorsFactory();
      // DRM sessions, the load error policy and the 1 MiB loading check are the factory's
      // defaults.
      MediaSource programMediaSource =
          new ProgressiveMediaSource.Factory(cacheFactory, extractors)
              .createMediaSource(mediaItem);
      List sources =
          Collections.singletonList(
              programMediaSource);
      engine.setMediaSources(sources);
      // Play-when-ready is set before prepare(), and play() sets it again, so playback starts as
      // soon as the media is ready.
      engine.setPlayWhenReady(true);
      player.prepare();
      player.play();
      PlayerEventListener listener =
          new PlayerEventListener(this);
      engine.addListener(listener);
    }
  }

  /**
   * Frees the player and nulls it, so a second call or onDestroy skips that step; clears all
   * handler work; tells the host activity to drop its ad reference and resume content; then
   * removes this fragment. requireActivity() throws IllegalStateException if the fragment is no
   * longer attached.
   */
  public final void release() {
    ExoPlayer player = this.player;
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
      activity.videoAdFragment = null;
      activity.resumeContent();
    }
    // The removal is a plain commit(), which does not allow state loss.
    androidx.fragment.app.FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    fragmentManager.getClass();
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.remove(this);
    transaction.commit();
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(
            Layout.fragment_ad, null, false);
    // viewId always holds the id last looked up, so the exception below names the first required
    // view that is missing.
    int viewId = Id.imageView;
    ImageView imageView =
        (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (imageView != null) {
      viewId = Id.playerView;
      PlayerView playerView =
          (PlayerView) ViewBindings.findChildViewById(rootView, viewId);
      if (playerView != null) {
        viewId = Id.skipButton;
        AppCompatButton skipButton =
            (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
        if (skipButton != null) {
          // The layout's root must be a FrameLayout; any other root type fails this cast with
          // ClassCastException.
          FrameLayout rootLayout =
              (FrameLayout) rootView;
          viewId = Id.view;
          View view =
              ViewBindings.findChildViewById(rootView, viewId);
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

    throw new NullPointerException(
        "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(viewId)));
  }

  /**
   * Frees the player and pending handler work like release(), but neither calls the host nor
   * removes the fragment, which is already being destroyed.
   */
  @Override
  public final void onDestroy() {
    ExoPlayer player = this.player;
    if (player != null) {
      player.release();
      this.player = null;
    }
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

}
