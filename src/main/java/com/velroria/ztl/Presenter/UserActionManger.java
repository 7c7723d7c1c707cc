/*
 * Lazily creates one shared instance on the first getInstance call; the private constructor starts
 * a background thread when that instance is built.
 */
package com.velroria.ztl.Presenter;

import android.os.Handler;

public class UserActionManger {

    private static UserActionManger userActionManger;

    public static UserActionManger getInstance(){
        if(userActionManger == null){
            userActionManger = new UserActionManger();
        }
        return userActionManger;
    }

    private Handler handler;

    private  UserActionManger(){
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
    }



}
