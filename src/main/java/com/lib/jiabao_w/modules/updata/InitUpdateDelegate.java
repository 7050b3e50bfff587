package com.lib.jiabao_w.modules.updata;

import com.lib.jiabao.updata.UpdateManager;

/** Update check started by the app (false) or by the user (true). */
public class InitUpdateDelegate implements UpdateManager.Delegate {
    private final boolean manual;

    public InitUpdateDelegate(boolean manual) {
        this.manual = manual;
    }

    @Override
    public boolean isManual() {
        return manual;
    }
}
