/*
 * Maps a response with an error number and a result whose launch_image object lists image file
 * names under size keys plus an integer show value, across three nested classes. Only part of the
 * keys in the sample response have fields: errmsg, the numbered keys, s, g and every .origin key
 * except small.origin have none, so Gson skips them when parsing. A caller reaches a name through
 * getResult().getLaunch_image() and then a size getter, and each step returns null when that
 * object was absent.
 */
package com.velroria.ztl.Model;

import com.google.gson.annotations.SerializedName;

public class ImgEntity {


    /**
     * errno : 0
     * errmsg :
     * result : {"launch_image":{"32":"ad7ac9dca5b434aae207a97544f56b647d722250.jpg","30":"68d6231ed831f61ed22a522ec47252523f1b55de.jpg","31":"6322aa64d43823c18f75e32edc1cdc7cb43f26a6.jpg","s":"5caab8563ed6duixuan-3.png","g":"5caab8563ed6duixuan-5.png","big":"49a995df70faab804f93f162bfe007b06f456822","middle":"dfa6b67dd51f5132352ab40865804cbcb9ad4c9a","micro":"bb68710b2c3d160342238774b4cfce7d6637640b","small":"c81998a6109d493d362ab9368da37bd021881f7e","small0":"c81998a6109d493d362ab9368da37bd021881f7e","small1":"2e81a139b4f40df84271426c21c5b7bcb6fdb41f","small2":"5534a632d251486f3bb4d9782396d250ff50df28","small3":"6ed1181506746b0eaffb63699ff5df4671804dfc","small.origin":"5caab8563ed6duixuan-2.png","middle.origin":"5caab8563ed6duixuan-1.png","big.origin":"5caab8563ed6duixuan.png","micro.origin":"5caab8563ed6duixuan-4.png","show":100}}
     */

    private int errno;
    /**
     * Null when the response has no result; ResultBean has no toString of its own, so this prints
     * as the default Object text rather than its contents.
     */
    private ResultBean result;

    @Override
    public String toString() {
        return "ImgEntity{" +
                "errno=" + errno +
                ", result=" + result +
                '}';
    }

    public int getErrno() {
        return errno;
    }

    /**
     * A missing errno key leaves the field at 0, which cannot be told apart from an errno of 0.
     */
    public void setErrno(int errno) {
        this.errno = errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Maps only launch_image; any sibling keys in result are ignored.
     */
    public static class ResultBean {
        /**
         * launch_image : {"32":"ad7ac9dca5b434aae207a97544f56b647d722250.jpg","30":"68d6231ed831f61ed22a522ec47252523f1b55de.jpg","31":"6322aa64d43823c18f75e32edc1cdc7cb43f26a6.jpg","s":"5caab8563ed6duixuan-3.png","g":"5caab8563ed6duixuan-5.png","big":"49a995df70faab804f93f162bfe007b06f456822","middle":"dfa6b67dd51f5132352ab40865804cbcb9ad4c9a","micro":"bb68710b2c3d160342238774b4cfce7d6637640b","small":"c81998a6109d493d362ab9368da37bd021881f7e","small0":"c81998a6109d493d362ab9368da37bd021881f7e","small1":"2e81a139b4f40df84271426c21c5b7bcb6fdb41f","small2":"5534a632d251486f3bb4d9782396d250ff50df28","small3":"6ed1181506746b0eaffb63699ff5df4671804dfc","small.origin":"5caab8563ed6duixuan-2.png","middle.origin":"5caab8563ed6duixuan-1.png","big.origin":"5caab8563ed6duixuan.png","micro.origin":"5caab8563ed6duixuan-4.png","show":100}
         */

        private LaunchImageBean launch_image;

        public LaunchImageBean getLaunch_image() {
            return launch_image;
        }

        public void setLaunch_image(LaunchImageBean launch_image) {
            this.launch_image = launch_image;
        }

        /**
         * Field names equal the JSON keys except smallOrigin, so renaming one of them silently
         * stops it being filled.
         */
        public static class LaunchImageBean {
            /**
             * 32 : ad7ac9dca5b434aae207a97544f56b647d722250.jpg
             * 30 : 68d6231ed831f61ed22a522ec47252523f1b55de.jpg
             * 31 : 6322aa64d43823c18f75e32edc1cdc7cb43f26a6.jpg
             * s : 5caab8563ed6duixuan-3.png
             * g : 5caab8563ed6duixuan-5.png
             * big : 49a995df70faab804f93f162bfe007b06f456822
             * middle : dfa6b67dd51f5132352ab40865804cbcb9ad4c9a
             * micro : bb68710b2c3d160342238774b4cfce7d6637640b
             * small : c81998a6109d493d362ab9368da37bd021881f7e
             * small0 : c81998a6109d493d362ab9368da37bd021881f7e
             * small1 : 2e81a139b4f40df84271426c21c5b7bcb6fdb41f
             * small2 : 5534a632d251486f3bb4d9782396d250ff50df28
             * small3 : 6ed1181506746b0eaffb63699ff5df4671804dfc
             * small.origin : 5caab8563ed6duixuan-2.png
             * middle.origin : 5caab8563ed6duixuan-1.png
             * big.origin : 5caab8563ed6duixuan.png
             * micro.origin : 5caab8563ed6duixuan-4.png
             * show : 100
             */

            private String micro;
            /**
             * Declaration order has no effect on parsing, which matches by name.
             */
            private String small2;
            private String small;
            private String small3;
            private String small1;
            /**
             * The key small.origin contains a dot, which a Java field name cannot, so
             * SerializedName supplies it.
             */
            @SerializedName("small.origin")
            private String smallOrigin;
            /**
             * small and small0 through small3 are separate fields; nothing in the code ties them
             * together.
             */
            private String small0;
            private String middle;
            private String big;
            /**
             * The only numeric field; it stays 0 when the key is missing, whereas the string
             * fields stay null.
             */
            private int show;

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public String getMicro() {
                return micro;
            }

            public void setMicro(String micro) {
                this.micro = micro;
            }

            public String getSmall2() {
                return small2;
            }

            public void setSmall2(String small2) {
                this.small2 = small2;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            public String getSmall3() {
                return small3;
            }

            public void setSmall3(String small3) {
                this.small3 = small3;
            }

            public String getSmall1() {
                return small1;
            }

            public void setSmall1(String small1) {
                this.small1 = small1;
            }

            /**
             * These accessors do not follow the field name, so callers must use
             * get_$SmallOrigin156 and set_$SmallOrigin156 as written; Gson reads the field itself,
             * so the names do not affect parsing.
             */
            public String get_$SmallOrigin156() {
                return smallOrigin;
            }

            public void set_$SmallOrigin156(String smallOrigin) {
                this.smallOrigin = smallOrigin;
            }

            public String getSmall0() {
                return small0;
            }

            public void setSmall0(String small0) {
                this.small0 = small0;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }
        }
    }
}
