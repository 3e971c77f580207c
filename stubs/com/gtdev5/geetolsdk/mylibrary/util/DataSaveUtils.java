// Stand-in for the maker's geetolsdk SDK (not served here): keeps on the device, in memory, what the SDK fetched from the
// maker's server. A fetch, or a test, stores it with the save methods.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

public class DataSaveUtils {
    private static final DataSaveUtils instance = new DataSaveUtils();
    private UpdateBean update;
    private Vip vip;

    public static DataSaveUtils getInstance() {
        return instance;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    public void saveUpdate(UpdateBean update) {
        this.update = update;
    }

    public Vip getVip() {
        return vip;
    }

    public void saveVip(Vip vip) {
        this.vip = vip;
    }
}
