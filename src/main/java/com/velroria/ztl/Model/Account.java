package com.velroria.ztl.Model;

import com.velroria.ztl.Util.MyUtils;

/**
 * Login id and password as typed. getPassword returns the password as typed (it refills the
 * login form); getPassword1 is the second form sent beside it, the MD5 hex of the password.
 */
public class Account {

    private String pwd;

    public void setId(String id) {
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPassword() {
        return pwd;
    }

    public String getPassword1() {
        return MyUtils.getMD5(pwd);
    }
}
