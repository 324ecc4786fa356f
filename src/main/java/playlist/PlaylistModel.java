package playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.misc.Id;

/**
 * View holder of an event card (item_event), shared by the phone EventAdapter and the TV events
 * list. bindId grows on every bind, so a countdown started for an earlier event sees the change
 * and stops (LiveCountdownTimer).
 */
public class PlaylistModel extends RecyclerView.ViewHolder {
    public final View clickView;
    public final ImageView eventLogo;
    public final TextView title;
    public final ImageView favouriteIcon;
    public final ImageView teamAImage;
    public final TextView teamAName;
    public final ImageView teamBImage;
    public final TextView teamBName;
    public final LottieAnimationView liveAnim;
    public final TextView timerText;
    /**
     * Only the binder changes bindId; a countdown compares it with the value it started with.
     */
    public int bindId;

    /**
     * findViewById gives null for any id the inflated layout lacks; each field is set once per
     * holder.
     */
    public PlaylistModel(View itemView) {
        super(itemView);
        clickView = itemView.findViewById(Id.event_card);
        eventLogo = itemView.findViewById(Id.event_logo);
        title = itemView.findViewById(Id.title);
        favouriteIcon = itemView.findViewById(Id.favBtn);
        teamAImage = itemView.findViewById(Id.teamAImage);
        teamAName = itemView.findViewById(Id.teamAName);
        teamBImage = itemView.findViewById(Id.teamBImage);
        teamBName = itemView.findViewById(Id.teamBName);
        liveAnim = itemView.findViewById(Id.live_anim);
        timerText = itemView.findViewById(Id.timeDataTxt);
    }

    // The event has started: the live animation replaces the countdown's "Starts in" text, and
    // the timer goes on showing the time since the start.
    public final void markStarted() {
        liveAnim.setVisibility(View.VISIBLE);
        liveAnim.playAnimation();
    }

    // Before the start, or with no start time: no live animation.
    public final void markNotStarted() {
        // The animation is cancelled before hiding, so a recycled holder does not go on animating
        // out of sight.
        liveAnim.cancelAnimation();
        liveAnim.setVisibility(View.GONE);
    }
}
