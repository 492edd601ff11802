/*
 * Handles the response to a default-server request by weighing it against the server text already
 * kept in preferences. It then passes the chosen server to the presenter's save and apply methods.
 * It reads the presenter's application and model fields, so those must be set before the request
 * is subscribed. Responses with any status other than 200 are ignored and touch neither
 * preferences nor the view.
 */
package com.velmerio.vpn.mvp.presenter;

import android.text.TextUtils;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.velmerio.vpn.mvp.model.entity.VpnLocalBean;
import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for the default server request.
 *
 * <p>If a stored server can be parsed, the fetched default is applied when it
 * has the same id, and the stored server is saved again. Otherwise the fetched
 * default is saved and applied.
 */
class DefaultServerSubscriber extends ErrorHandleSubscriber<VpnLocalBean> {

    final VpnMainPresenter presenter;

    DefaultServerSubscriber(VpnMainPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VpnLocalBean bfb) {
        int status = bfb.getStatus();
        f_2.b("-------------------获取默认服务器地址-----------------");
        if (status == 200) {
            String defServer = AppPreferences.getDefAddress(presenter.application);
            if (!TextUtils.isEmpty(defServer)) {
                // parseServer can return null for stored text. In that case control falls through
                // to the branch below, and the fetched default replaces the stored text.
                ServersBean cachedServer = presenter.mModel.parseServer(defServer);
                if (cachedServer != null) {
                    ServersBean newDef = bfb.getData();
                    // same server as the stored one: apply the freshly fetched data
                    if (cachedServer.getId().equals(newDef.getId())) {
                        presenter.applyServer(newDef);
                    }
                    // The cached server is saved, not the fresh one, so the stored choice stays
                    // even after the fetched default has been applied. The return skips the
                    // fallback below.
                    presenter.saveCachedServer(cachedServer);
                    return;
                }
            }

            // Reached when nothing is stored or the stored text does not parse. The default is
            // saved before it is applied, so the next response finds it as the stored server.
            ServersBean bean = bfb.getData();
            presenter.saveCachedServer(bean);
            presenter.applyServer(bean);
        }

    }
}
