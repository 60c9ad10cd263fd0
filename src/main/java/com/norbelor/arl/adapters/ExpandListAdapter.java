/*
 * Feeds the drawer's ExpandableListView from a list of Group objects, each holding its Child
 * items. Counts and lookups go straight to groups and Group.getItems, so the adapter always
 * reports the list's current contents. Group rows use drawer_group_item and child rows use
 * drawer_child_item; a row is inflated only when no recycled one is passed in. Ids are plain
 * positions and hasStableIds is false.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.Child;
import com.norbelor.arl.model.Group;

import java.util.ArrayList;

/**
 * Drawer rows: one per Group with its icon and name, and one per Child under it. The counter
 * image shows only for groups that ask for it; its picture is the drawable id kept as the count.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * The caller's own list is kept, so later changes to it are what the adapter reports on its
     * next query.
     */
    ArrayList<Group> groups;

    public ExpandListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so children in different groups share ids; for
        // example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Group group = (Group) getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_group_item, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.drawer_group_icon);
        TextView name = (TextView) convertView.findViewById(R.id.drawer_group_name);
        ImageView counter = (ImageView) convertView.findViewById(R.id.drawer_group_counter);

        icon.setImageResource(group.getIcon());
        name.setText(group.getName());
        // Both branches set the visibility because a recycled row may come from a group with the
        // opposite setting. Without the else, a group with a hidden counter could show another
        // group's counter.
        if (group.getCounterVisibility()) {
            counter.setImageResource(group.getCount());
            counter.setVisibility(View.VISIBLE);
        } else {
            counter.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Child child = (Child) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_child_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.drawer_child_image);
        TextView name = (TextView) convertView.findViewById(R.id.drawer_child_name);

        // Image and name are set on every call, whether the row is new or reused, so a recycled
        // row never keeps another child's content.
        image.setImageResource(child.getImage());
        name.setText(child.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child-click listener.
        return true;
    }
}
