// Stand-in for the list-adapter library's expandable entity: a header row holding sub-items that
// the adapter shows below it once expanded. Adding an item it already holds changes nothing (a
// cached header may be filled again).
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private List<T> subItems;

    public abstract int getLevel();

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        // Skips an item already held; the library's addSubItem adds it again.
        if (!subItems.contains(subItem)) {
            subItems.add(subItem);
        }
    }

    public List<T> getSubItems() {
        return subItems;
    }
}
