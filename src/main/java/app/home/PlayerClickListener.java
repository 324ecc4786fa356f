/*
 * Handles clicks on the ad player's views for a PlayerFragment, with mode choosing the action: 0
 * opens the fragment's externalUrl in whatever activity handles ACTION_VIEW, and any other value
 * asks the fragment to release itself.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class PlayerClickListener
    implements
        View.OnClickListener {
  public final int mode;
  public final PlayerFragment owner;

  public PlayerClickListener(PlayerFragment fragment, int mode) {
    this.mode = mode;
    this.owner = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Only 0 has its own case; PlayerFragment passes 0 for fifthView and 1 for the skip button, so
    // the skip button reaches the default branch.
    switch (this.mode) {
          case 0:
            {
              PlayerFragment fragment = this.owner;
              fragment.getClass();
              try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                    Uri.parse(
                        fragment.externalUrl));
                fragment.requireActivity().startActivity(intent);
              } catch (ActivityNotFoundException e) {
                // When no activity can handle the link, the click shows the exception message as a
                // short toast instead of crashing.
                Toast.makeText(
                        fragment.requireActivity(), e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
              }
              return;
            }
          default:
            {
              PlayerFragment fragment = this.owner;
              // Skipping only works once skipCountdown reaches zero; before that the click does
              // nothing.
              if (fragment.skipCountdown
                  <= 0) {
                fragment.release();
              }
              return;
            }
    }
  }

}
