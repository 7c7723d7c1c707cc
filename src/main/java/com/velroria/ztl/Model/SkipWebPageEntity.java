package com.velroria.ztl.Model;

/**
 * A web page's request to open another page (bridge code JL0500). paramsInfo names the user
 * fields to add to the url (com, '|'-separated) and those to send encoded in "info" (enc).
 */
public class SkipWebPageEntity {

    private String url;
    private boolean vip;
    private int more;
    private DataBean paramsInfo;

    public String getUrl() {
        return url;
    }

    public boolean isVip() {
        return vip;
    }

    public int getMore() {
        return more;
    }

    public DataBean getParamsInfo() {
        return paramsInfo;
    }

    public static class DataBean {

        private String com;
        private String enc;

        public String getCom() {
            return com;
        }

        public String getEnc() {
            return enc;
        }
    }
}
