package com.dalvorio.live.room.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A favourite channel, stored whole because channel lists are fetched per category and may not be
 * loaded when the favourites tab opens. url holds the channel's links JSON, which is what the player
 * is started with.
 */
@Entity(tableName = "favourite_channels")
public class FavouriteChannelEntity {
    /**
     * The links JSON is the key. Saving the same channel again replaces its row instead of adding
     * one, even with another name or category.
     */
    @PrimaryKey
    @NonNull
    public String url = "";
    public String name;
    public String logo;
    public String category;

    public FavouriteChannelEntity() {
    }

    @Ignore
    public FavouriteChannelEntity(String name, String logo, @NonNull String url, String category) {
        this.name = name;
        this.logo = logo;
        this.url = url;
        this.category = category;
    }
}
