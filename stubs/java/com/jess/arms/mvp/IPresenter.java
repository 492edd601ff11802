// Stand-in for the MVP framework's presenter interface (IPresenter).
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
