// Stand-in for the list-adapter library's multi-type entity: an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
