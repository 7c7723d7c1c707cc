/*
 * Holds four values, body, total_fee, pro_id and env, read and written through plain getters and
 * setters with no checks on any of them.
 */
package com.velroria.ztl.Model;

public class GoodsEntity {

    private String body;
    /**
     * An int, so the fee can hold no fractional part.
     */
    private int total_fee;
    private String pro_id;
    private String env;

    @Override
    public String toString() {
        // total_fee is printed inside quotes although it is a number.
        return "GoodsEntity{" +
                "body='" + body + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", pro_id='" + pro_id + '\'' +
                ", env='" + env + '\'' +
                '}';
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}
