// Stand-in for the maker's geetolsdk SDK (not served here): what the SDK fetched from the maker's server: the VIP offers and the codes of the switches
// that are on.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean {
    private List<Gds> gds;
    private List<String> swt;

    public UpdateBean(List<Gds> gds, List<String> swt) {
        this.gds = gds;
        this.swt = swt;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public List<String> getSwt() {
        return swt;
    }
}
