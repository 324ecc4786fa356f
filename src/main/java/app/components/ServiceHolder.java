/*
 * Holds a cache, a listener slot and a store: the ComponentHost constructor fills all three with
 * empty defaults and only then registers a SaveCallback for this holder, while the EmojiCompat
 * constructor sets only listeners, leaving cache and store null.
 */
package app.components;

import support.Publishers;

import registry.ComponentHost;

import androidx.emoji2.text.EmojiCompat;

import deferred.EmptyRegistrar;

import java.util.ArrayList;

public final class ServiceHolder {
  public volatile Object cache;
  public final Object listeners;
  public volatile Object store;

  public ServiceHolder(ComponentHost componentContainer) {
    EmptyRegistrar noOpDeferredComponentRegistrar = new EmptyRegistrar();
    Publishers noOpDeferredProxyPublisher = new Publishers(11);
    this.cache = noOpDeferredComponentRegistrar;
    this.listeners = new ArrayList();
    this.store = noOpDeferredProxyPublisher;
    componentContainer.addListener(new SaveCallback(this));
  }

  public ServiceHolder(EmojiCompat delegate) {
    this.listeners = delegate;
  }
}
