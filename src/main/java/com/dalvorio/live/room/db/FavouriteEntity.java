package com.dalvorio.live.room.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A favourite event. Only its key is stored; the event itself is looked up again in the current
 * events list (MatchInfo.matchFavourites), so a favourite whose event is gone simply does not show.
 */
@Entity(tableName = "favourite_events")
public class FavouriteEntity {
    /**
     * One row per event key. Saving a key twice keeps one row, since MediaDao.insertEvent replaces
     * on conflict.
     */
    @PrimaryKey
    @NonNull
    public String key = "";

    /**
     * Room's constructor; Room ignores the keyed one below.
     */
    public FavouriteEntity() {
    }

    @Ignore
    public FavouriteEntity(@NonNull String key) {
        this.key = key;
    }

    // MatchInfo.matchFavourites compares the favourites by their text with the events' keys.
    @Override
    public String toString() {
        return key;
    }
}
