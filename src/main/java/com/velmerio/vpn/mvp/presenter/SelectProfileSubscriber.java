/*
 * Confirms a server choice. When the selection request succeeds, the server object kept from
 * construction is broadcast on the event bus and the location screen closes. Any other status
 * leaves the screen open and shows nothing.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.velmerio.vpn.mvp.model.entity.ServersBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Subscriber for the server selection request. On status 200 posts the
 * selected server as the "SelectProfile" event and notifies the view.
 */
class SelectProfileSubscriber extends ErrorHandleSubscriber<MessageBean> {

    final VpnLocationPresenter presenter;
    final ServersBean profile;

    SelectProfileSubscriber(VpnLocationPresenter presenter, RxErrorHandler errorHandler, ServersBean profile) {
        super(errorHandler);
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onNext(MessageBean vpnServerBean) {
        int status = vpnServerBean.getStatus();
        if (status == 200) {
            // The server posted here is the one passed at construction. The response body is only
            // checked for its status.
            EventBus.getDefault().post(profile, "SelectProfile");
            presenter.mRootView.killMyself();
        }
    }
}
