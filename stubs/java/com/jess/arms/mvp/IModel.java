// Stand-in for the MVP framework's model interface (IModel).
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
