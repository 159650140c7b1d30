/*
 * List item for one banner page, carrying only the image URL it shows.
 */
package com.quavetro.module_home.announce;

import com.zy.core.customview.ListItem;

public class AnnouncementItemModel extends ListItem {

    public String imageUrl;
}
