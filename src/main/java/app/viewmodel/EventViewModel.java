package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

import org.json.JSONArray;

/**
 * The events payload of app.json for the events screens. items is a ready list of MatchInfo (the
 * TV player overlay hands one over); otherwise the screen groups events itself.
 */
public class EventViewModel extends ViewModel {
    public JSONArray events;
    /**
     * A raw List of MatchInfo, so elements need a cast; when it is set, the screen shows it
     * without grouping events.
     */
    public List items;
    public String message;
    public String messageUrl;
    public String bannerAd;
    public String bannerAdAction;
    public String primaryConfig;
    public String secondaryConfig;
}
