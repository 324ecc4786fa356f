/*
 * One tab listener serving four targets, chosen by kind. Kinds 0 and 1 filter the channel list of
 * HomeFragment or ChannelsFragment by the tab's text. Kind 2 moves a ViewPager to the tab's
 * position, and any other kind moves a ViewPager2 with animation. Unselecting or reselecting a tab
 * does nothing.
 */
package app.home;

import app.model.Channel;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabSelectedListener implements OnTabSelectedListener {
    public final int kind;
    /**
     * The target's type must match kind; a mismatch throws ClassCastException on the first
     * selection.
     */
    public final Object target;
    @Override
    public final void onTabSelected(Tab tab) {
        switch (kind) {
            case 0:

                Object obj = tab.getText();
                // A tab without text makes toString throw NullPointerException.
                String category = obj.toString();
                HomeFragment self = (HomeFragment) target;
                self.getClass();
                // Exactly "All" shows the full list; any other text must equal a channel's
                // category exactly, so a "Sports" tab drops channels whose category is "sports" or
                // null.
                if ("All".equals(category)) {
                    self.channelAdapter.setChannels(self.channels);
                } else {
                    // A new list is built on each selection, and the fragment's full channel list
                    // is left untouched.
                    ArrayList newChannelList = new ArrayList();
                    Iterator it = self.channels.iterator();
                    while (it.hasNext()) {
                        Channel channel = (Channel) it.next();
                        String str2 = channel.category;
                        if (str2 != null && str2.equals(category)) {
                            newChannelList.add(channel);
                        }
                    }
                    self.channelAdapter.setChannels(newChannelList);
                }
                break;
                case 1:
                    Object categoryObj = tab.getText();
                String categoryseri = categoryObj.toString();
                ChannelsFragment channelsFragment = (ChannelsFragment) target;
                channelsFragment.getClass();
                // Same rule as kind 0, applied to ChannelsFragment's list and adapter.
                if ("All".equals(categoryseri)) {
                    channelsFragment.channelAdapter.setChannels(channelsFragment.channels);
                }else {
                    ArrayList newChannelList = new ArrayList();
                    Iterator it = channelsFragment.channels.iterator();
                    while (it.hasNext()){
                        Channel chnlObj = (Channel) it.next();
                        String strChannel = chnlObj.category;
                        if (strChannel != null && strChannel.equals(categoryseri)){
                            newChannelList.add(chnlObj);
                        }
                    }
                    channelsFragment.channelAdapter.setChannels(newChannelList);
                }

                    break;
            case 2:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                break;
            default:
                int position = tab.getPosition();
                ViewPager2 viewPager = (ViewPager2) this.target;
                // Passing true animates the scroll to the page.
                viewPager.setCurrentItem(position, true);
                break;
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }

    public TabSelectedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
