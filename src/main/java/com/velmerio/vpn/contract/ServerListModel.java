package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.mvp.a_2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Server names come back synchronously, while subscription checks come back as an observable.
 */
public interface ServerListModel extends a_2 {
    List<String> getServerNames();

    Observable<VerifySubBean> verifySubscription(RequestBody requestBody);
}
