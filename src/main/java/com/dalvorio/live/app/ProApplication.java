package com.dalvorio.live.app;

import android.app.Activity;
import android.app.Application;

import app.misc.PlaylistItemCallback;

import components.ComponentContainer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The application object. Screens keep the lists they loaded here so that the player overlays and
 * the suggestions panel can read them later.
 */
public class ProApplication extends Application {
    /** Set once setup has run in this process; TvSplashActivity then skips loading. */
    public Object config;

    /** The channels of the last TV grid (sports or a channel source); the TV player overlay lists them. */
    public ArrayList channelList;
    /** The events list on screen (MatchInfo). */
    public List events;
    /** The raw events array the TV events screen grouped. */
    public JSONArray matchesJson;
    /** The events' ad settings from the view model; "no" turns a setting off. */
    public String primaryConfig;
    public String secondaryConfig;
    /** Names of the nested playlists opened from TV grids, oldest first. */
    public List<String> history = new ArrayList<>();
    /** A player activity that is already showing; a new choice is handed to itemCallback or it is finished. */
    public Activity currentActivity;
    /**
     * Gets a new choice for the showing player; see currentActivity.
     */
    public PlaylistItemCallback itemCallback;
    /** The title of the nested list open on the phone (a playlist inside a channel grid). */
    public androidx.lifecycle.MutableLiveData<String> currentTitle = new androidx.lifecycle.MutableLiveData<>();
    /** What the phone player is playing (MatchInfo.primaryKey or Channel.links); suggestions leave it out. */
    public String currentId;
    /** Suggestions grid with 3 channel columns instead of 4 (RunnableTask kind 17). */
    public boolean compactLayout;

    @Override
    public void onCreate() {
        // super.onCreate runs first. The container is set up here, before any activity is created,
        // so the splash screens can ask it for remote config at once.
        super.onCreate();
        // Firebase's default app, which hands out Remote Config to the splash screens.
        ComponentContainer.initialize(this);
    }
}
