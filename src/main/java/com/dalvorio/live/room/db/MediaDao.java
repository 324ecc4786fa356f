/*
 * Room queries over the two favourite tables, one keyed by event key and one by channel url.
 */
package com.dalvorio.live.room.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Favourite events and channels. Every method blocks, so callers run it off the main thread.
 */
@Dao
public interface MediaDao {
    @Query("SELECT * FROM favourite_events")
    List<FavouriteEntity> getFavouriteEvents();

    /**
     * The column name is quoted because KEY is an SQL keyword. Returns null when no row matches.
     */
    @Query("SELECT * FROM favourite_events WHERE `key` = :key LIMIT 1")
    FavouriteEntity find(String key);

    /**
     * REPLACE makes adding an existing key overwrite that row instead of failing, so adding twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEvent(FavouriteEntity favourite);

    @Query("DELETE FROM favourite_events WHERE `key` = :key")
    void deleteEvent(String key);

    @Query("SELECT * FROM favourite_channels")
    List<FavouriteChannelEntity> getFavouriteChannels();

    @Query("SELECT * FROM favourite_channels WHERE url = :url LIMIT 1")
    FavouriteChannelEntity findChannel(String url);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannel(FavouriteChannelEntity favourite);

    @Query("DELETE FROM favourite_channels WHERE url = :url")
    void deleteChannel(String url);
}
