// Stand-in for the MVP framework's presenter interface (IPresenter).
package com.jess.arms.mvp;

public interface b_2 {
    void onStart();

    void onDestroy();
}
