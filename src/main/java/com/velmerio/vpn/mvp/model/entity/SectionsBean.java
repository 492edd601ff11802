/*
 * Top-level row of a two-level expandable list. It reports item type 0 and level 0, while its
 * ServersBean children report item type 1, so a multi-type adapter can tell the two kinds of row
 * apart.
 */
package com.velmerio.vpn.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SectionsBean extends AbstractExpandableItem<ServersBean> implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    /**
     * The adapter expands the sub-item list inherited from AbstractExpandableItem. setServers only
     * fills this separate field and does not change that inherited list.
     */
    private List<ServersBean> servers;

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public List<ServersBean> getServers() {
        return servers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServers(List<ServersBean> servers) {
        this.servers = servers;
    }
}
