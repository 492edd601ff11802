/*
 * Turns a server-list response into the flat list of sections that the location view shows. Each
 * section gets its servers attached as sub items before it is added to the list. The view is
 * always notified through ca first, and a 200 response with sections then replaces the shown
 * products.
 */
package com.velmerio.vpn.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.mvp.model.entity.SectionsBean;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for the VPN-server list request. Adds each section's servers to
 * it as sub items and passes the sections to the view.
 */
class VpnServersSubscriber extends ErrorHandleSubscriber<VpnServerBean> {

    final VpnLocationPresenter presenter;

    VpnServersSubscriber(VpnLocationPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VpnServerBean bfb) {
        int status = bfb.getStatus();
        // This runs for every response before the status check, whatever the outcome.
        presenter.mRootView.ca();
        if (status == 200) {
            VpnServerBean.DataBean data = bfb.getData();
            // Null data or null sections skip the view update, so the previously shown list stays.
            if (data!=null && data.getSections()!=null) {
                List<MultiItemEntity> lists = new ArrayList<>();
                List<SectionsBean> sections = data.getSections();
                for (int i = 0;i<sections.size();i++){
                    SectionsBean section = sections.get(i);
                    List<ServersBean> servers = section.getServers();
                    for (int k = 0;k<servers.size();k++){
                        // Sub items are attached to the section object itself. The list passed to
                        // the view holds only sections, and servers are reached through them.
                        section.addSubItem(servers.get(k));
                    }
                    lists.add(section);
                }
                // This is still called when sections is empty, which passes an empty list and
                // clears the shown products.
                presenter.mRootView.showProducts(lists);
            }
        }
    }
}
